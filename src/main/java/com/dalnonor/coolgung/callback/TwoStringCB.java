package com.dalnonor.coolgung.callback;

/**
 * Callback that an adapter answers with a tag and three values.
 */
public interface TwoStringCB {
    void send(String code, String value1, String value2, String value3);
}
