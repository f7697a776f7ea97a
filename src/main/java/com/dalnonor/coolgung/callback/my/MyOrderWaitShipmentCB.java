package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyOrderAllDB;

import java.util.List;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyOrderWaitShipmentCB {
    void send(String code, List<MyOrderAllDB> list);
}
