/*
 * Holds a list of news type entries, each carrying only a type string. data is null until setData
 * is called or it is filled reflectively.
 */
package com.dalnonor.coolgung.body.news;

import java.util.List;

public class NewsTypeDBJ {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
