/*
 * Read-only profile reply: an int code and, under data, one userInfo object. Its ten fields are a
 * subset of LoginDBJ's UserInfoBean, and this reply has no token or get_time.
 */
package com.dalnonor.coolgung.body;

public class UserInfoDBJ {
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
         * getUserInfo returns null when data held no userInfo object, so callers check getData and
         * then getUserInfo in turn.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private String cartNum;
            /**
             * couponNum is the only int field; cartNum, collectionNum, integral and coin are
             * Strings and need parsing before they are used as numbers.
             */
            private int couponNum;
            private String collectionNum;
            private String integral;
            private String head_img;
            private String nickname;
            private String coin;
            private String isallowmsg;
            private String recode;
            private String id;

            public String getCartNum() {
                return cartNum;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public String getCollectionNum() {
                return collectionNum;
            }

            public String getIntegral() {
                return integral;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCoin() {
                return coin;
            }

            public String getIsallowmsg() {
                return isallowmsg;
            }

            public String getRecode() {
                return recode;
            }

            public String getId() {
                return id;
            }
        }
    }
}
