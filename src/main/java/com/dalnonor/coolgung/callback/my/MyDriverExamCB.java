package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyDriverExamDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyDriverExamCB {
    void send(String code, MyDriverExamDBJ myDriverExamDBJ);
}
