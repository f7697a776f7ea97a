/*
 * Reply holder with an integer code, which can only be read, and a list of strings, which can be
 * read and replaced.
 */
package com.dalnonor.coolgung.my.mysetting.feedback;

import java.util.List;

public class FeedBackDBJ {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
