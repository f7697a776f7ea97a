package com.dalnonor.coolgung.callback;

/**
 * Callback that adapters answer with a code and three strings.
 */
public interface TwoStringCB {
    void send(String code, String one, String two, String three);
}
