package com.dalnonor.coolgung.body.jobparttime;

public class GetMyResumeDBJ {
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
