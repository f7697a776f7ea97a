package com.dalnonor.coolgung.body.circle;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface CircleReplyCB {
    void send(String code, CircleReplyDBJ circleReplyDBJ);
}
