package com.dalnonor.coolgung.body.home;

public class WxPayInfoDBJ {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
