package com.dalnonor.coolgung.callback;

/**
 * Callback that a list row or dialog answers with a code and three values.
 */
public interface TwoStringCB {
    void send(String code, String value1, String value2, String value3);
}
