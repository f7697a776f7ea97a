/*
 * Loads images for the zoom-preview library with Picasso. Success is reported to the library's
 * target, and failure is reported with the no_banner drawable.
 */
package com.dalnonor.coolgung.circle.mycircle;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.dalnonor.coolgung.R;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * 大图预览的图片加载：Picasso 加载网址，失败时显示 no_banner
 */
public class PreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(final Context context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        // error() also puts no_banner into the ImageView itself, so the view and the target both
        // get the same fallback.
        Picasso.with(context).load(path).error(R.drawable.no_banner).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                simpleTarget.onResourceReady();
            }

            @Override
            public void onError() {
                simpleTarget.onLoadFailed(ContextCompat.getDrawable(context, R.drawable.no_banner));
            }
        });
    }
}
