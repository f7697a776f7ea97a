/*
 * Models a response made of an int code plus one DataBean holding a key/value text pair. setData
 * replaces that pair, whose fields have no setters and stay null unless assigned by reflection.
 */
package com.dalnonor.coolgung.body.my;

public class OrderLogisticsInfoDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
