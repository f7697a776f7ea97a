/*
 * Holds one address record: code, receiver, tel, province, city, county and address, all strings,
 * under an int result code. The outer data has a setter; the inner values have only getters.
 */
package com.dalnonor.coolgung.body.my;

public class MyAddressDefaultDBJ {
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
         * A string field separate from the outer int code, so the two can hold different values.
         * It is null when absent.
         */
        private String code;
        private String receiver;
        private String tel;
        private String province;
        private String city;
        private String county;
        private String address;

        public String getCode() {
            return code;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }
    }
}
