package com.dalnonor.coolgung.callback.my;

import com.dalnonor.coolgung.body.my.MyTraningStudyDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface MyTraningStudyCB {
    void send(String code, MyTraningStudyDBJ myTraningStudyDBJ);
}
