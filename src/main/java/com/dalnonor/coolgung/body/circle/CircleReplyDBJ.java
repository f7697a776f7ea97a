package com.dalnonor.coolgung.body.circle;

public class CircleReplyDBJ {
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
        private String list;

        public String getList() {
            return list;
        }
    }
}
