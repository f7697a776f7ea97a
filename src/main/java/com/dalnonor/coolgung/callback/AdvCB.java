package com.dalnonor.coolgung.callback;

import com.dalnonor.coolgung.body.AdvDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface AdvCB {
    void send(String code, AdvDBJ advDBJ);
}
