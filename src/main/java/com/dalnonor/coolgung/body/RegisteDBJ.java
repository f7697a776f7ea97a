/*
 * Carries only an int code and a msg string, both read through getters.
 */
package com.dalnonor.coolgung.body;

public class RegisteDBJ {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
