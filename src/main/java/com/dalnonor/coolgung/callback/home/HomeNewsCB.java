package com.dalnonor.coolgung.callback.home;

import com.dalnonor.coolgung.body.home.HomeNewsDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface HomeNewsCB {
    void send(String code, HomeNewsDBJ homeNewsDBJ);
}
