package com.dalnonor.coolgung.body.my;

public class MyAddressDB {
    private boolean lists;
    private String code;
    private String name;

    public void setLists(boolean lists) {
        this.lists = lists;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
