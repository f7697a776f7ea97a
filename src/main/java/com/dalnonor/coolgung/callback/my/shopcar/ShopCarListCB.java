package com.dalnonor.coolgung.callback.my.shopcar;

import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;

/**
 * Describe:购物车列表回调接口
 */

public interface ShopCarListCB {
    /**
     * @param string          返回数据类型
     * @param shopCarListDBJ，模型类
     */

    void send(String string, ShopCarListDBJ shopCarListDBJ);

}
