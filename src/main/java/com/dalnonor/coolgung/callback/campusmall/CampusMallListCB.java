package com.dalnonor.coolgung.callback.campusmall;

import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface CampusMallListCB {
    void send(String code, CampusMallListDBJ campusMallListDBJ);
}
