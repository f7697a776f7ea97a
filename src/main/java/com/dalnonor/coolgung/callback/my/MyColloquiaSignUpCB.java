package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyColloquiaSignUpDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyColloquiaSignUpCB {
    void send(String code, MyColloquiaSignUpDBJ myColloquiaSignUpDBJ);
}
