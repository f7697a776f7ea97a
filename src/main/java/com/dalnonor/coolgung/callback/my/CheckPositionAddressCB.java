package com.dalnonor.coolgung.callback.my;

/**
 * Callback that an address row answers with a code and a value.
 */
public interface CheckPositionAddressCB {
    void send(String code, String value);
}
