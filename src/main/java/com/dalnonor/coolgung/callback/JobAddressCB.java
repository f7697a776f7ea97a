package com.dalnonor.coolgung.callback;

import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface JobAddressCB {
    void send(String code, HintTitleDBJ hintTitleDBJ);
}
