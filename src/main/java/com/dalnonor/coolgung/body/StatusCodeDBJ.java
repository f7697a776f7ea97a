/*
 * Same two fields as RegisteDBJ: an int code and a msg string.
 */
package com.dalnonor.coolgung.body;

public class StatusCodeDBJ {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
