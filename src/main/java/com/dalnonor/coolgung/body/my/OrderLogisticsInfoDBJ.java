package com.dalnonor.coolgung.body.my;

public class OrderLogisticsInfoDBJ {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
