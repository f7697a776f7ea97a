/*
 * Models a paged response three levels deep. DataBean holds paging values and a list of ListBeanX
 * groups, and each group holds totals, a status and its own list of ListBean items. Walking it
 * means iterating DataBean.getList() and then each group's getList(). No class has setters, so
 * values arrive only by reflection, and any list may be null.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyOrderAllDBJ {
    /**
     * Reads 0 when never assigned.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Outer list of groups, each with its own item list, so the item total is the sum of the
         * inner sizes; groups of 2 and 3 items give 5.
         */
        private List<ListBeanX> list;
        private String allPage;
        private String page;
        private String pageSize;
        private String totalCount;

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this DataBean.
         */
        public List<ListBeanX> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public String getPage() {
            return page;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public static class ListBeanX {
            /**
             * This group's item list may be null independently of the outer list, so check each
             * level before iterating.
             */
            private List<ListBean> list;
            private String total_money;
            private String orderNo;
            private String pay_money;
            private String status;

            public List<ListBean> getList() {
                return list;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getStatus() {
                return status;
            }

            public static class ListBean {
                private String img;
                private String id;
                /**
                 * Each item repeats orderNo and status next to its group's fields, and nothing
                 * here keeps the two copies in step.
                 */
                private String orderNo;
                private String goods_id;
                private String attr_id;
                private String count;
                /**
                 * Prices, counts and the isComment value are text, so parse them or compare them
                 * as strings; none is typed.
                 */
                private String price;
                private String cost_price;
                private String status;
                private String total_money;
                private String pay_money;
                private String isComment;
                private String name;
                private String old_price;
                private String new_price;
                private String attr_code;
                private String spec_key;

                public String getImg() {
                    return img;
                }

                public String getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getAttr_id() {
                    return attr_id;
                }

                public String getCount() {
                    return count;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }

                public String getStatus() {
                    return status;
                }

                public String getTotal_money() {
                    return total_money;
                }

                public String getPay_money() {
                    return pay_money;
                }

                public String getIsComment() {
                    return isComment;
                }

                public String getName() {
                    return name;
                }

                public String getOld_price() {
                    return old_price;
                }

                public String getNew_price() {
                    return new_price;
                }

                public String getAttr_code() {
                    return attr_code;
                }

                public String getSpec_key() {
                    return spec_key;
                }
            }
        }
    }
}
