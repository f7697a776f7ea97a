package com.dalnonor.coolgung.body.my;

public class MyWalletTopUpRechargeDB {
    private String txt;
    private String value;

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
