package com.dalnonor.coolgung.callback.circle;

import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyCircleGetThemeCB {
    void send(String code, CircleGetThemeDBJ circleGetThemeDBJ);
}
