/*
 * Models a paged response with no status code: DataBean holds a list of entries and the total page
 * count as an int. Each entry holds text fields for a name, prices, an image, ids and a link.
 * setData replaces the DataBean; all other fields have no setters and stay null unless assigned by
 * reflection.
 */
package com.dalnonor.coolgung.body.my.collection;

import java.util.List;

public class MyCollectionDBJ {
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
         * This count is an int, unlike the text page counts in the sibling classes, so it reads 0
         * when absent and needs no parsing.
         */
        private int allPage;

        /**
         * Returns the stored list itself, not a copy, so edits through it change this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String name;
            private String attr_code;
            private String spec_key;
            private String new_price;
            private String old_price;
            private String img;
            /**
             * collectionId and id are distinct fields and may hold different values, so code
             * acting on an entry must choose which one it passes.
             */
            private String collectionId;
            private String id;
            private String href;

            public String getName() {
                return name;
            }

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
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

            public String getCollectionId() {
                return collectionId;
            }

            public String getId() {
                return id;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
