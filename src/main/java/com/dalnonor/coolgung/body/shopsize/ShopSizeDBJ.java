package com.dalnonor.coolgung.body.shopsize;

import java.util.List;

public class ShopSizeDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AttrBean> attr;
        private List<SpecBean> spec;

        public List<AttrBean> getAttr() {
            return attr;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public static class AttrBean {
        }

        public static class SpecBean {
        }
    }
}
