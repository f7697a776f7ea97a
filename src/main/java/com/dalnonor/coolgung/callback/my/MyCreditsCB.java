package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyCreditsDB;

import java.util.List;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyCreditsCB {
    void send(String code, List<MyCreditsDB> list);
}
