package com.dalnonor.coolgung.body.campusmall;

import java.util.List;

public class CampusMallMakeOrderDBJ {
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
        private List<OrderGoodsListBean> orderGoodsList;

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public static class OrderGoodsListBean {
        }
    }
}
