package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyTravelToSignUpDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyTravelToSignUpCB {
    void send(String code, MyTravelToSignUpDBJ myTravelToSignUpDBJ);
}
