package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.OrderLogisticsInfoDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface OrderLogisticsInfoCB {
    void send(String code, OrderLogisticsInfoDBJ orderLogisticsInfoDBJ);
}
