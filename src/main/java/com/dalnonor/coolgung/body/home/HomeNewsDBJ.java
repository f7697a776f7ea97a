/*
 * Carries a page of messages, each with isread, head_img, nickname, title, time and id as strings,
 * plus a string page total and an int result code.
 */
package com.dalnonor.coolgung.body.home;

import java.util.List;

public class HomeNewsDBJ {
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
         * A string, null when absent, so paging arithmetic needs it parsed first.
         */
        private String allPage;

        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public static class ListBean {
            /**
             * A string, so a missing value reads null rather than false, and testing it means
             * comparing text.
             */
            private String isread;
            private String head_img;
            private String nickname;
            private String title;
            private String time;
            private String id;

            public String getIsread() {
                return isread;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getId() {
                return id;
            }
        }
    }
}
