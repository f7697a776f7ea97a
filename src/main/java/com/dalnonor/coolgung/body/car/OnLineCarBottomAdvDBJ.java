/*
 * Holds an int code and a list of entries that each carry only an img string; only the list has a
 * setter.
 */
package com.dalnonor.coolgung.body.car;

import java.util.List;

public class OnLineCarBottomAdvDBJ {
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
        private String img;

        public String getImg() {
            return img;
        }
    }
}
