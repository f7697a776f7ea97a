package com.dalnonor.coolgung.callback.pay;

import com.dalnonor.coolgung.body.pay.YebPayDBJ;

/**
 * Describe:余额支付接口充值
 */

public interface YebPayCB {
    /**
     * @param string    返回数据类型
     * @param yebPayDBJ，模型类
     */

    void send(String string, YebPayDBJ yebPayDBJ);

}
