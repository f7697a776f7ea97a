/*
 * Stand-in for TakePhoto's TImage (com.jph.takephoto), which no registry serves: only the members
 * the app calls.
 */
package com.jph.takephoto.model;

/** One picture taken: the raw file and its compressed copy. */
public class TImage {
    private String originalPath;
    private String compressPath;

    public static TImage of(String originalPath, String compressPath) {
        TImage image = new TImage();
        image.originalPath = originalPath;
        image.compressPath = compressPath;
        return image;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
