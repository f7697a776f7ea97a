/*
 * Models a paged response: an int status code, then a DataBean with a list of entries and four
 * paging values. No field has a setter or constructor, so values can only be assigned by
 * reflection, such as a deserializer. Until then every object field reads null and code reads 0.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyCreditsDBJ {
    /**
     * Reads 0 when never assigned, so a missing code looks the same as a literal 0.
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
        private List<ListBean> list;
        /**
         * Paging values stay text, so parse them before comparing; as strings, "10" sorts before
         * "9".
         */
        private String allPage;
        private String page;
        private String pageSize;
        private String totalCount;

        /**
         * Returns the stored list itself, not a copy, and returns null when no list was assigned.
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
            private String isin;
            private String integral;
            private String nickname;
            private String type_1;
            private String create_time;
            private String count;

            public String getIsin() {
                return isin;
            }

            public String getIntegral() {
                return integral;
            }

            public String getNickname() {
                return nickname;
            }

            public String getType_1() {
                return type_1;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
