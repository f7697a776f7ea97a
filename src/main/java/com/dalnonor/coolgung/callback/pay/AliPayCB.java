package com.dalnonor.coolgung.callback.pay;

import com.dalnonor.coolgung.body.pay.AliPayDBJ;

/**
 * Describe:线上支付直接到支付网页
 */

public interface AliPayCB {

    /**
     * @param string      返回数据类型
     * @param aliPayDBJ   模型类
     */

    void send(String string, AliPayDBJ aliPayDBJ);

}
