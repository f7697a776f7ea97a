/*
 * Holds two keyed lists under data. Each attr entry pairs a key with a list of string values,
 * while each spec entry pairs a key with one string value. Every inner field is getter-only and
 * stays null unless set reflectively.
 */
package com.dalnonor.coolgung.body.shopsize;

import java.util.List;

public class ShopSizeDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
            private String key;
            /**
             * Holds several values per key, unlike SpecBean.val, which holds exactly one string.
             */
            private List<String> val;

            public String getKey() {
                return key;
            }

            public List<String> getVal() {
                return val;
            }
        }

        public static class SpecBean {
            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
