/*
 * Wraps a sign-up reply carrying an order number and a price as strings. This class has no result
 * code field.
 */
package com.dalnonor.coolgung.body.colloquia;

public class ColloquiaSignUpDBJ {
    private DataBean data;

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
