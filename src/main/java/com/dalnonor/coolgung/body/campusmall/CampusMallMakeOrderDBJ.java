/*
 * Read-only shape of an order-preparation reply: an int code and, under data, the goods lines, a
 * totalPrice string, integral settings, one delivery address and a coupon list. Only data itself
 * has a setter. Every nested value is read through getters, and a missing list or address comes
 * back as null.
 */
package com.dalnonor.coolgung.body.campusmall;

import java.util.List;

public class CampusMallMakeOrderDBJ {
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
        private List<OrderGoodsListBean> orderGoodsList;
        /**
         * Price and integral values mix types: totalPrice, integralRate and userIntegral are
         * Strings while allowIntegral is an int, so callers parse the strings before combining
         * them with it.
         */
        private String totalPrice;
        private int allowIntegral;
        private String integralRate;
        /**
         * A single AddressBean, not a list; getAddress returns null when none was filled.
         */
        private AddressBean address;
        /**
         * Each coupon gives its id, price and title as Strings.
         */
        private List<CouponListBean> couponList;
        private String userIntegral;

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getAllowIntegral() {
            return allowIntegral;
        }

        public String getIntegralRate() {
            return integralRate;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public static class OrderGoodsListBean {
            private String img;
            private String attr_code;
            private String spec_key;
            private String name;
            /**
             * Both prices are Strings, as in CampusMallListDBJ.
             */
            private String new_price;
            private String old_price;
            /**
             * count is an int but stocks is a String, so checking a count against stock means
             * parsing stocks first.
             */
            private int count;
            private String stocks;

            public String getImg() {
                return img;
            }

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public String getName() {
                return name;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public int getCount() {
                return count;
            }

            public String getStocks() {
                return stocks;
            }
        }

        /**
         * The address is split into receiver, tel, province, city, county and the street line
         * address, with its own id.
         */
        public static class AddressBean {
            private String id;
            private String receiver;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address;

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
        }

        public static class CouponListBean {
            private String id;
            private String price;
            private String title;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
