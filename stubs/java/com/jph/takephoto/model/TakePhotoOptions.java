/*
 * Stand-in for TakePhoto's TakePhotoOptions (com.jph.takephoto), which no registry serves: only the
 * members the app calls, and what TakePhoto reads.
 */
package com.jph.takephoto.model;

/** Whether TakePhoto turns a picture upright by its EXIF orientation. */
public class TakePhotoOptions {
    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
