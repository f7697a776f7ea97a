package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyWalletTopUpRechargeDB;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyWalletTopUpRechargeCB {
    void send(String code, MyWalletTopUpRechargeDB myWalletTopUpRechargeDB);
}
