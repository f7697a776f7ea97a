package com.dalnonor.coolgung.callback.circle;

import com.dalnonor.coolgung.body.circle.CircleGetReplyDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyCircleGetReplyCB {
    void send(String code, CircleGetReplyDBJ circleGetReplyDBJ);
}
