package com.dalnonor.coolgung.callback.home;

import com.dalnonor.coolgung.body.home.HomeNewsInfoDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface HomeNewsInfoCB {
    void send(String code, HomeNewsInfoDBJ homeNewsInfoDBJ);
}
