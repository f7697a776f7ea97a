/*
 * Read-only shape of one order's details: an int code and, under data, a list of ordered goods
 * plus the order number, receiver, phone, an address split into province, city, county and street,
 * and total_money. Only data has a setter.
 */
package com.dalnonor.coolgung.body.campusmall;

import java.util.List;

public class OrderDetailsDBJ {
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
        private List<OrderlistBean> orderlist;
        private String orderNo;
        /**
         * The address fields sit directly on DataBean here, not in a nested object as in
         * CampusMallMakeOrderDBJ.
         */
        private String receiver;
        private String tel;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * total_money is a String, so any sum needs parsing first.
         */
        private String total_money;

        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public String getOrderNo() {
            return orderNo;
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

        public String getTotal_money() {
            return total_money;
        }

        public static class OrderlistBean {
            private String img;
            private String name;
            private String attr_code;
            private String spec_key;
            private String new_price;
            private String old_price;
            /**
             * count is a String here, whereas CampusMallMakeOrderDBJ's goods lines hold count as
             * an int; parse it before arithmetic.
             */
            private String count;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
