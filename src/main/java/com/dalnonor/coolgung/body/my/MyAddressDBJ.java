/*
 * Wraps a reply with an int result code and a data record whose code field, despite the name, is a
 * list of code and name pairs.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MyAddressDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Separate from the outer int code: a list of pairs, null when absent.
         */
        private List<CodeBean> code;

        public List<CodeBean> getCode() {
            return code;
        }

        public static class CodeBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
