/*
 * Stand-in for TakePhoto's TResult (com.jph.takephoto), which no registry serves: only the members
 * the app calls.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

/** The pictures one pick gave. */
public class TResult {
    private ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
