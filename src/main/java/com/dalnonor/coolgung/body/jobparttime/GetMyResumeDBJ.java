/*
 * Wraps a reply with an int result code and a nested record carrying only an id string, which is
 * null when the reply has none.
 */
package com.dalnonor.coolgung.body.jobparttime;

public class GetMyResumeDBJ {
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
        private String id;

        public String getId() {
            return id;
        }
    }
}
