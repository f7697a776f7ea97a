package com.dalnonor.coolgung.callback;

/**
 * Callback that an adapter answers with two tagged values: send(tag1, value1, tag2, value2).
 */
public interface TwoStringCB {
    void send(String tag1, String value1, String tag2, String value2);
}
