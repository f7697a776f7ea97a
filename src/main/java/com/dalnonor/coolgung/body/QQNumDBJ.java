/*
 * Wraps one qq string inside a data object; both levels have getters only.
 */
package com.dalnonor.coolgung.body;

public class QQNumDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qq;

        public String getQq() {
            return qq;
        }
    }
}
