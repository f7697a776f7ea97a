/*
 * Carries a page of event entries, each with title, start_time, end_time, create_time,
 * activity_place, price, img, href, issign, status and id as strings, plus a string page total and
 * an int result code.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyColloquiaSignUpDBJ {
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
         * A string that is null when absent, so paging arithmetic needs it parsed first.
         */
        private String allPage;

        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String title;
            /**
             * The three time values are strings passed through unparsed, so ordering or range
             * checks on them need a parse first.
             */
            private String start_time;
            private String end_time;
            private String create_time;
            private String activity_place;
            /**
             * A string, so sums or comparisons need parsing, and a missing price is null rather
             * than 0.
             */
            private String price;
            private String img;
            private String href;
            private String issign;
            private String status;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getActivity_place() {
                return activity_place;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }

            public String getIssign() {
                return issign;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }
        }
    }
}
