/*
 * Callback that hands a type string and a FeedBackDBJ to its listener.
 */
package com.dalnonor.coolgung.my.mysetting.feedback;

public interface FeedBackCB {
    void send(String type,FeedBackDBJ content);
}
