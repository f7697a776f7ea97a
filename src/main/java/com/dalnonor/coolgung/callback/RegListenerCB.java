package com.dalnonor.coolgung.callback;

/**
 * Callback that HttpUtils answers with a result code.
 */
public interface RegListenerCB {
    void receive(String code);
}
