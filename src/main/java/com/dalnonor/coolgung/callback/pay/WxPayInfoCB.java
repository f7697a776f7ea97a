package com.dalnonor.coolgung.callback.pay;

import com.dalnonor.coolgung.body.home.WxPayInfoDBJ;

/**
 * Describe:微信支付对接口
 */

public interface WxPayInfoCB {
    /**
     * @param string         返回数据类型
     * @param weChatPayDBJ，模型类
     */

    void send(String string, WxPayInfoDBJ weChatPayDBJ);

}
