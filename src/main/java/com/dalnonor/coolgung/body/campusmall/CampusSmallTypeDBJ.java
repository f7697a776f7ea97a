/*
 * Holds a list of entries, each a name, an img string and a goodsCat string; only the top-level
 * list has a setter, while entries are read through getters.
 */
package com.dalnonor.coolgung.body.campusmall;

import java.util.List;

public class CampusSmallTypeDBJ {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String goodsCat;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getGoodsCat() {
            return goodsCat;
        }
    }
}
