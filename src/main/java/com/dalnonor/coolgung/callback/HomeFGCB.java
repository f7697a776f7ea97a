package com.dalnonor.coolgung.callback;

import com.dalnonor.coolgung.body.home.HomeFGDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface HomeFGCB {
    void send(String code, HomeFGDBJ homeFGDBJ);
}
