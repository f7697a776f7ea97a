package com.dalnonor.coolgung.callback;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OneStringCB {
    void send(String code, String value);
}
