package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyAddressDefaultDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyAddressDefaultCB {
    void send(String code, MyAddressDefaultDBJ myAddressDefaultDBJ);
}
