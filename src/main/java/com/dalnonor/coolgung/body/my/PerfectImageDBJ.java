/*
 * Models a response made of an int code plus a DataBean holding one image text value. Nothing has
 * setters, so unassigned values read null or 0.
 */
package com.dalnonor.coolgung.body.my;

public class PerfectImageDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;

        public String getHead_img() {
            return head_img;
        }
    }
}
