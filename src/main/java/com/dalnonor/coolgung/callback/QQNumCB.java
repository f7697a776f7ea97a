package com.dalnonor.coolgung.callback;

import com.dalnonor.coolgung.body.QQNumDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface QQNumCB {
    void send(String code, QQNumDBJ qQNumDBJ);
}
