/*
 * Carries a page of replies. Each entry holds poster details, the reply text and time, and its own
 * list of nested replies that give only a replier name and content. The page total, allPage, is a
 * string in this class.
 */
package com.dalnonor.coolgung.body.circle;

import java.util.List;

public class CircleGetReplyDBJ {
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
         * Kept as a string, so a caller comparing it with a page number must parse it first. It is
         * null when absent.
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
             * The second and last level of replies under one entry: ReplyBean has no list of its
             * own, so nesting stops here.
             */
            private List<ReplyBean> reply;
            private String id;
            private String nickname;
            private String reply_time;
            private String reply_content;
            private String head_img;

            public List<ReplyBean> getReply() {
                return reply;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReply_time() {
                return reply_time;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getHead_img() {
                return head_img;
            }

            public static class ReplyBean {
                private String reply_name;
                private String fcontent;

                public String getReply_name() {
                    return reply_name;
                }

                public String getFcontent() {
                    return fcontent;
                }
            }
        }
    }
}
