/*
 * Wraps a single data string with a getter and setter; nothing here parses it.
 */
package com.dalnonor.coolgung.body.campusmall;

public class CampusMallListPageDBJ {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
