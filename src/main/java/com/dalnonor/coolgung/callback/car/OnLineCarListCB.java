package com.dalnonor.coolgung.callback.car;

import com.dalnonor.coolgung.body.car.OnLineCarListDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OnLineCarListCB {
    void send(String code, OnLineCarListDBJ onLineCarListDBJ);
}
