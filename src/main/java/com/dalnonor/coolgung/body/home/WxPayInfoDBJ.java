/*
 * Carries payment parameters nested two levels deep, data then payParm, as seven strings. Gson
 * binds fields by name, so each field name here is its JSON key.
 */
package com.dalnonor.coolgung.body.home;

import com.google.gson.annotations.SerializedName;

public class WxPayInfoDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PayParmBean payParm;

        public PayParmBean getPayParm() {
            return payParm;
        }

        public static class PayParmBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * "package" is a Java keyword and cannot name a field, so the field is packageX and
             * this annotation maps it back to the "package" key. Dropping the annotation leaves
             * packageX null.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
