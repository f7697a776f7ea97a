package com.dalnonor.coolgung.callback.jobparttime;

import com.dalnonor.coolgung.body.jobparttime.GetMyResumeDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface GetMyResumeCB {
    void send(String code, GetMyResumeDBJ getMyResumeDBJ);
}
