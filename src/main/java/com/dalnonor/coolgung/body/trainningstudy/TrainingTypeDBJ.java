/*
 * Holds a list of type entries, each pairing a type label with an id string. Unlike the news type
 * entries, each entry carries an id alongside its label. data is null until set.
 */
package com.dalnonor.coolgung.body.trainningstudy;

import java.util.List;

public class TrainingTypeDBJ {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
