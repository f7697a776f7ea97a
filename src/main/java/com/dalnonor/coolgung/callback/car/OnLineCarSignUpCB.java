package com.dalnonor.coolgung.callback.car;

import com.dalnonor.coolgung.body.car.OnLineCarSignUpDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OnLineCarSignUpCB {
    void send(String code, OnLineCarSignUpDBJ onLineCarSignUpDBJ);
}
