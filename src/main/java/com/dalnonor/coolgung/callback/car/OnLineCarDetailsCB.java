package com.dalnonor.coolgung.callback.car;

import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OnLineCarDetailsCB {
    void send(String code, OnLineCarDetailsDBJ onLineCarDetailsDBJ);
}
