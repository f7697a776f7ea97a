/*
 * Wraps a bare list of entries, each naming a type and an id as strings. The list has a setter, so
 * a caller can replace it.
 */
package com.dalnonor.coolgung.body.colloquia;

import java.util.List;

public class ColloquiaDBJ {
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
