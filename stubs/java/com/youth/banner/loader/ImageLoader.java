/*
 * Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: only the members the app
 * calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image, a URL or a drawable id, into the page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
