/*
 * Carries a page of entries, each with status, price, id, sname, end_time, create_time and title
 * as strings. It also holds the paging values allPage, page, pageSize and totalCount, all strings,
 * under an int result code.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyCouponDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Every paging value is a string and null when absent, so a comparison such as page <
         * allPage needs each parsed first.
         */
        private String allPage;
        private String page;
        private String pageSize;
        private String totalCount;

        /**
         * Returns the stored list itself, not a copy, and null when absent.
         */
        public List<ListBean> getList() {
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

        public static class ListBean {
            private String status;
            private String price;
            private String id;
            private String sname;
            /**
             * The times here are strings while MyCouponDB keeps its times as longs, so moving a
             * value between them needs a conversion.
             */
            private String end_time;
            private String create_time;
            private String title;

            public String getStatus() {
                return status;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
