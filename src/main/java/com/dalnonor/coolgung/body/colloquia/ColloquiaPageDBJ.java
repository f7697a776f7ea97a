package com.dalnonor.coolgung.body.colloquia;

public class ColloquiaPageDBJ {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
