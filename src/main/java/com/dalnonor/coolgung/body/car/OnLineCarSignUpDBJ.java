/*
 * Holds a parsed reply with an integer result code and a nested record carrying an order number
 * and a price, both kept as strings.
 */
package com.dalnonor.coolgung.body.car;

public class OnLineCarSignUpDBJ {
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
        private String orderno;
        private String price;

        public String getOrderno() {
            return orderno;
        }

        public String getPrice() {
            return price;
        }
    }
}
