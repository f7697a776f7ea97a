/*
 * Holds one entry with a code and a name plus a lists boolean that starts false. Every field has a
 * setter, so callers build and edit it directly.
 */
package com.dalnonor.coolgung.body.my;

public class MyAddressDB {
    private boolean lists;
    private String code;
    private String name;

    public boolean isLists() {
        return lists;
    }

    public void setLists(boolean lists) {
        this.lists = lists;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
