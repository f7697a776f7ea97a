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
    }
}
