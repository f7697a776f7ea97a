/*
 * Read-only shape of a login reply: an int code and a msg string at the top, and under data the
 * user's profile, a token and a long get_time. Only getters exist, so every value comes from
 * whatever fills the private fields, and an absent data object makes getData return null.
 */
package com.dalnonor.coolgung.body;

public class LoginDBJ {
    /**
     * Kept as an int, while most numeric-looking profile values below are Strings.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private UserInfoBean userInfo;
        /**
         * Stored as a long, unlike the string fields beside it; this class fixes no unit for it.
         */
        private long get_time;
        private String token;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public long getGet_time() {
            return get_time;
        }

        public String getToken() {
            return token;
        }

        public static class UserInfoBean {
            private String id;
            private String nickname;
            /**
             * integral, coin, cartNum and collectionNum are Strings, so callers must parse them
             * before any arithmetic.
             */
            private String integral;
            private String coin;
            private String head_img;
            private String isallowmsg;
            private String userSign;
            private String recode;
            private String sex;
            private String school_id;
            private String tel;
            private String cartNum;
            private String sname;
            private String resumePic;
            /**
             * The only int in UserInfoBean; it stays 0 when the reply does not fill it.
             */
            private int couponNum;
            private String collectionNum;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCoin() {
                return coin;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getIsallowmsg() {
                return isallowmsg;
            }

            public String getUserSign() {
                return userSign;
            }

            public String getRecode() {
                return recode;
            }

            public String getSex() {
                return sex;
            }

            public String getSchool_id() {
                return school_id;
            }

            public String getTel() {
                return tel;
            }

            public String getCartNum() {
                return cartNum;
            }

            public String getSname() {
                return sname;
            }

            public String getResumePic() {
                return resumePic;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public String getCollectionNum() {
                return collectionNum;
            }
        }
    }
}
