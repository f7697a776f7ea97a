package com.dalnonor.coolgung.callback.car;

import com.dalnonor.coolgung.body.car.OnLineCarSignPageDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OnLineCarSignPageCB {
    void send(String code, OnLineCarSignPageDBJ onLineCarSignPageDBJ);
}
