/*
 * Carries a page of address entries, each with id, receiver, tel, province, city, county, address
 * and isdefault as strings, plus a string page total and an int result code.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyAddressReceivingDBJ {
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
         * Kept as a string and null when absent, so a caller must parse it before numeric paging
         * checks.
         */
        private String allPage;

        /**
         * Returns the stored list itself, not a copy, and null when absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private String id;
            private String receiver;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address;
            /**
             * A string, so checking it means comparing text, and a missing value is null rather
             * than false.
             */
            private String isdefault;

            public String getId() {
                return id;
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

            public String getIsdefault() {
                return isdefault;
            }
        }
    }
}
