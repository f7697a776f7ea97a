package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyPartTimeJobSignUpDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyPartTimeJobSignUpCB {
    void send(String code, MyPartTimeJobSignUpDBJ myPartTimeJobSignUpDBJ);
}
