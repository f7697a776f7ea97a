package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyWalletDetailsDB;

import java.util.List;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyWalletDetailsCB {
    void send(String code, List<MyWalletDetailsDB> list);
}
