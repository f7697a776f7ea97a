package com.dalnonor.coolgung.callback.my;

/**
 * Callback that an order row answers with a code, an amount and a text.
 */
public interface MyOrderEditTextCB {
    void send(String code, String num, String info);
}
