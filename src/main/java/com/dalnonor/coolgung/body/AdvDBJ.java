/*
 * Holds a list of entries, each an img string and an href string; only the outer list has a
 * setter, and entries are read through getters.
 */
package com.dalnonor.coolgung.body;

import java.util.List;

public class AdvDBJ {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String img;
        private String href;

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }
    }
}
