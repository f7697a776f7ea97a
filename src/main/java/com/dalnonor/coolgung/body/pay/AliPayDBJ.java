/*
 * Wraps a single string payload, data, with a getter and a setter.
 */
package com.dalnonor.coolgung.body.pay;

public class AliPayDBJ {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
