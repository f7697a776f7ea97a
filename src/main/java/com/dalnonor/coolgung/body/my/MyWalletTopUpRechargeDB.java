/*
 * Holds a mutable pair of text values, txt and value, mirroring MyWalletTopUpRechargeDBJ.DataBean;
 * both are null until set.
 */
package com.dalnonor.coolgung.body.my;

public class MyWalletTopUpRechargeDB {
    private String txt;
    private String value;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
