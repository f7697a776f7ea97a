package com.dalnonor.coolgung.body.car;

import java.util.List;

public class OnLineCarDetailsDBJ {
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
        private List<PackageXBean> packageX;

        public List<PackageXBean> getPackageX() {
            return packageX;
        }

        public static class PackageXBean {
        }
    }
}
