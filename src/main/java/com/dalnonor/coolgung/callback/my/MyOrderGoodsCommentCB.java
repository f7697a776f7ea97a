package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyOrderGoodsCommentDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyOrderGoodsCommentCB {
    void send(String code, MyOrderGoodsCommentDBJ myOrderGoodsCommentDBJ);
}
