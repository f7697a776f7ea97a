package com.dalnonor.coolgung.callback.campusmall;

import com.dalnonor.coolgung.body.campusmall.CampusMallListPageDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface CampusMallListPageCB {
    void send(String code, CampusMallListPageDBJ campusMallListPageDBJ);
}
