package com.dalnonor.coolgung.callback.car;

import com.dalnonor.coolgung.body.car.OnLineCarBottomAdvDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OnLineCarBottomAdvCB {
    void send(String code, OnLineCarBottomAdvDBJ onLineCarBottomAdvDBJ);
}
