/*
 * Stand-in for TakePhoto's CropOptions (com.jph.takephoto), which no registry serves: only the
 * members the app calls, and what TakePhoto reads.
 */
package com.jph.takephoto.model;

/** The crop's size in pixels; its shape is outputX by outputY. */
public class CropOptions {
    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** Which crop screen the library would open; this stand-in crops in place either way. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
