package com.dalnonor.coolgung.callback;

/**
 * Callback that a cart or collection row answers with a flag and five values.
 */
public interface ThreeStringCB {
    void send(String flag, String check, String cardId, String goodId, String collecGoodsId, String skuId);
}
