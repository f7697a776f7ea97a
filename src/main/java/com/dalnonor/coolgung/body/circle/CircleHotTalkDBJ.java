/*
 * Wraps a reply whose data is a bare list of entries, each with a title and an id, alongside an
 * integer result code that reads 0 when absent.
 */
package com.dalnonor.coolgung.body.circle;

import java.util.List;

public class CircleHotTalkDBJ {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
