package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyCouponDB;

import java.util.List;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyCouponCB {
    void send(String code, List<MyCouponDB> list);
}
