/*
 * Holds one page of mall goods, a list of items with name, prices, image, link and id, plus
 * allPage for the page count. SearchAllAty appends getList to its adapter and sets haveMore from
 * allPage.
 */
package com.dalnonor.coolgung.body.campusmall;

import java.util.List;

public class CampusMallListDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * SearchAllAty keeps loading while page < allPage: with allPage 4, pages 1 to 3 allow
         * another pull-up and page 4 stops it.
         */
        private int allPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String name;
            /**
             * new_price and old_price are Strings, so comparing or summing them needs parsing
             * first.
             */
            private String new_price;
            private String old_price;
            private String img;
            private String href;
            private String id;

            public String getName() {
                return name;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }

            public String getId() {
                return id;
            }
        }
    }
}
