/*
 * Holds one page of list entries, each with dsname, price, img, id and issign, plus allPage for
 * the page count. Only data has a setter.
 */
package com.dalnonor.coolgung.body.car;

import java.util.List;

public class OnLineCarListDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * An int, unlike the String entry fields, so it can be compared directly with a page
         * number.
         */
        private int allPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String dsname;
            private String price;
            private String img;
            private String id;
            /**
             * issign is a String, not a boolean, so callers compare it as text.
             */
            private String issign;

            public String getDsname() {
                return dsname;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }

            public String getId() {
                return id;
            }

            public String getIssign() {
                return issign;
            }
        }
    }
}
