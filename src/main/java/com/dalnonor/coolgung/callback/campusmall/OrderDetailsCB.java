package com.dalnonor.coolgung.callback.campusmall;

import com.dalnonor.coolgung.body.campusmall.OrderDetailsDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OrderDetailsCB {
    void send(String code, OrderDetailsDBJ orderDetailsDBJ);
}
