/*
 * Models a response whose data is a list of entries, each holding a name, an image value and an id
 * as text. Only the list can be replaced, through setData, and the entries have no setters.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyOrderGoodsCommentDBJ {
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
        private String name;
        private String img;
        private String id;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }
    }
}
