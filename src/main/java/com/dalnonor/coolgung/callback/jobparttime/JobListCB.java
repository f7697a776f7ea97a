package com.dalnonor.coolgung.callback.jobparttime;

import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;

/**
 * Callback that HttpUtils answers with a result code and its data.
 */
public interface JobListCB {
    void send(String code, JobListDBJ jobListDBJ);
}
