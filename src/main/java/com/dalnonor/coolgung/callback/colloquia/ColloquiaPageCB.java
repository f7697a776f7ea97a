package com.dalnonor.coolgung.callback.colloquia;

import com.dalnonor.coolgung.body.colloquia.ColloquiaPageDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface ColloquiaPageCB {
    void send(String code, ColloquiaPageDBJ colloquiaPageDBJ);
}
