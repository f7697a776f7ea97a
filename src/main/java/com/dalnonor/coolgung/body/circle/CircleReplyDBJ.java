/*
 * Carries one reply thread. Unlike the similar list classes, list is a single ListBean object
 * rather than a List. It holds the top reply's head_img, nickname, time and content, plus its
 * nested replies, each with its own head_img, name, time and content. The page total is an int.
 */
package com.dalnonor.coolgung.body.circle;

import java.util.List;

public class CircleReplyDBJ {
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
        /**
         * Typed as one ListBean, not a List, so a caller gets at most one top-level reply from
         * this class.
         */
        private ListBean list;
        /**
         * An int, so a missing value reads 0 rather than null.
         */
        private int allPage;

        public ListBean getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String head_img;
            private String nickname;
            private String reply_time;
            private String reply_content;
            private List<ReplyBean> reply;

            public String getHead_img() {
                return head_img;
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

            /**
             * Returns the stored list itself, so changes by the caller show through. It is null
             * when absent.
             */
            public List<ReplyBean> getReply() {
                return reply;
            }

            public static class ReplyBean {
                private String head_img;
                private String reply_name;
                private String reply_time;
                private String fcontent;

                public String getHead_img() {
                    return head_img;
                }

                public String getReply_name() {
                    return reply_name;
                }

                public String getReply_time() {
                    return reply_time;
                }

                public String getFcontent() {
                    return fcontent;
                }
            }
        }
    }
}
