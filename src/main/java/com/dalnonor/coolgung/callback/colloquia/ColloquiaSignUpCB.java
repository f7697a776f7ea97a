package com.dalnonor.coolgung.callback.colloquia;

import com.dalnonor.coolgung.body.colloquia.ColloquiaSignUpDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface ColloquiaSignUpCB {
    void send(String code, ColloquiaSignUpDBJ colloquiaSignUpDBJ);
}
