/*
 * Wraps a list of code and name pairs under an int result code. The nested code is a separate
 * String field, unrelated to the outer int. Both nested values have setters, so a caller can build
 * or edit entries.
 */
package com.dalnonor.coolgung.body.jobparttime;

import java.util.List;

public class HintTitleDBJ {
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
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
