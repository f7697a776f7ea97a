package com.dalnonor.coolgung.my.mysetting.feedback;

public class FeedBackDBJ {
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
