package com.dalnonor.coolgung.callback;

import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface ShopSizeCB {
    void send(String code, ShopSizeDBJ shopSizeDBJ);
}
