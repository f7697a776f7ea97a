package com.dalnonor.coolgung.callback.jobparttime;

import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface JobSearchCB {
    void send(String code, JobSearchDBJ jobSearchDBJ);
}
