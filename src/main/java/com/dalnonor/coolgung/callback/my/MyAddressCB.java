package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyAddressDB;

import java.util.List;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyAddressCB {
    void send(String code, List<MyAddressDB> list);
}
