package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyResumeDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyResumeCB {
    void send(String code, MyResumeDBJ myResumeDBJ);
}
