/*
 * Models a response made of an int code plus one DataBean with a txt/value text pair. With no
 * setters, values come only from reflection, and code reads 0 when unassigned.
 */
package com.dalnonor.coolgung.body.my;

public class MyWalletTopUpRechargeDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String txt;
        private String value;

        public String getTxt() {
            return txt;
        }

        public String getValue() {
            return value;
        }
    }
}
