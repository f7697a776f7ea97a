/*
 * Stand-in for NineGridImageView (com.jaeger.ninegridimageview), which no registry serves: only the
 * members the app calls.
 */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
