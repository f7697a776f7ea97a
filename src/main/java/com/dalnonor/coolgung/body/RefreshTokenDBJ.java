/*
 * Wraps a single token string inside data; getData returns null if no data object was filled.
 */
package com.dalnonor.coolgung.body;

public class RefreshTokenDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
