package com.dalnonor.coolgung.callback.colloquia;

import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface ColloquiaListCB {
    void send(String code, ColloquiaListDBJ colloquiaListDBJ);
}
