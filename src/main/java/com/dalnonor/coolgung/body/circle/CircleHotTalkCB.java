package com.dalnonor.coolgung.body.circle;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface CircleHotTalkCB {
    void send(String code, CircleHotTalkDBJ circleHotTalkDBJ);
}
