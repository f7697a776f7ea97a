package com.dalnonor.coolgung.callback.colloquia;

import com.dalnonor.coolgung.body.colloquia.ColloquiaDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface ColloquiaCB {
    void send(String code, ColloquiaDBJ colloquiaDBJ);
}
