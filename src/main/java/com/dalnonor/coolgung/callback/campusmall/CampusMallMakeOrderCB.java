package com.dalnonor.coolgung.callback.campusmall;

import com.dalnonor.coolgung.body.campusmall.CampusMallMakeOrderDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface CampusMallMakeOrderCB {
    void send(String code, CampusMallMakeOrderDBJ campusMallMakeOrderDBJ);
}
