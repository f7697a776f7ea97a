package com.dalnonor.coolgung.callback.my.collection;

import com.dalnonor.coolgung.body.my.collection.MyCollectionDBJ;

/**
 * Describe:我的收藏回调
 */

public interface MyCollectionCB {
    /**
     * @param string           返回数据类型
     * @param myCollectionDBJ,模型类
     */

    void send(String string, MyCollectionDBJ myCollectionDBJ);

}
