package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyAddressReceivingDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyAddressReceivingCB {
    void send(String code, MyAddressReceivingDBJ myAddressReceivingDBJ);
}
