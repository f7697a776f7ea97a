package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyNoWayDB;

import java.util.List;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyNoWayCB {
    void send(String code, List<MyNoWayDB> list);
}
