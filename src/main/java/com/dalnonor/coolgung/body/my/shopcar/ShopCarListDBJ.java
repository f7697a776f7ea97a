/*
 * Models a paged response with no status code: DataBean holds a list of entries and an int page
 * count. Each entry holds text fields for a spec, a name, prices, a count, an image, ids and
 * stocks. Only data and each entry's count can be changed through setters. Every other field is
 * assigned by reflection or stays null.
 */
package com.dalnonor.coolgung.body.my.shopcar;

import java.util.List;

public class ShopCarListDBJ {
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
         * Because this is an int, it reads 0 when absent and needs no parsing.
         */
        private int allPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String attr_code;
            private String spec_key;
            private String name;
            private String new_price;
            private String old_price;
            private String count;
            private String img;
            private String id;
            private String goods_id;
            /**
             * stocks and count are both text, so compare them only after parsing: count "3"
             * against stocks "12" gives 3 < 12, whereas as strings "3" sorts after "12".
             */
            private String stocks;

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public String getName() {
                return name;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getCount() {
                return count;
            }

            /**
             * Stores the new count unchecked; nothing here keeps it above zero or at or below
             * stocks.
             */
            public void setCount(String count) {
                this.count = count;
            }

            public String getImg() {
                return img;
            }

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getStocks() {
                return stocks;
            }
        }
    }
}
