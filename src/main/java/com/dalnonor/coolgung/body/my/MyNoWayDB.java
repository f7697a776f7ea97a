/*
 * Holds a mutable pair of text values, an id and a name, each null until its setter runs and never
 * validated.
 */
package com.dalnonor.coolgung.body.my;

public class MyNoWayDB {
    private String idid;
    private String namename;

    public String getIdid() {
        return idid;
    }

    public void setIdid(String idid) {
        this.idid = idid;
    }

    public String getNamename() {
        return namename;
    }

    public void setNamename(String namename) {
        this.namename = namename;
    }
}
