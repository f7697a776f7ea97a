/*
 * Stand-in for previewlibrary (com.previewlibrary, the zoom-preview picture viewer), which no
 * registry serves: only the members the app calls.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one picture of the preview into its view and tells the target when it is done. */
public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView, MySimpleTarget simpleTarget);
}
