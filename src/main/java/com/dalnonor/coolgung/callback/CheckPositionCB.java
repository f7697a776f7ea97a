package com.dalnonor.coolgung.callback;

/**
 * Callback that a cart row answers when its check box changes.
 */
public interface CheckPositionCB {
    void sendCheck(String code, boolean check, int id, int goodsId);
}
