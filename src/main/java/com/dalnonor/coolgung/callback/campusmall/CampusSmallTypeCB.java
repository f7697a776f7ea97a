package com.dalnonor.coolgung.callback.campusmall;

import com.dalnonor.coolgung.body.campusmall.CampusSmallTypeDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface CampusSmallTypeCB {
    void send(String code, CampusSmallTypeDBJ campusSmallTypeDBJ);
}
