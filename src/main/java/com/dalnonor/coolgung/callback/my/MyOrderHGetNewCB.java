package com.dalnonor.coolgung.callback.my;

/**
 * Callback that HttpUtils answers with a result code.
 */
public interface MyOrderHGetNewCB {}
