package com.dalnonor.coolgung.callback.car;

import com.dalnonor.coolgung.body.car.OnlineCarSearchDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OnlineCarSearchCB {
    void send(String code, OnlineCarSearchDBJ onlineCarSearchDBJ);
}
