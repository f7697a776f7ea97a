/*
 * Mutable holder for one news entry: a long currentTime plus image, tag, tagFrom and title
 * strings, each with a plain getter and setter. Nothing is checked, so unset strings stay null and
 * currentTime stays 0.
 */
package com.dalnonor.coolgung.body;

public class HnewsDB {
    private long currentTime;
    private String image;
    private String tag;
    private String tagFrom;
    private String title;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagFrom() {
        return tagFrom;
    }

    public void setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
