package com.dalnonor.coolgung.body.my;

public class MyNoWayDB {
    private String idid;
    private String namename;

    public void setIdid(String idid) {
        this.idid = idid;
    }

    public void setNamename(String namename) {
        this.namename = namename;
    }
}
