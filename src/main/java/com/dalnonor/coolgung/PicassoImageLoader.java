/*
 * Loads banner images with Picasso from either an Integer drawable resource ID or a String URL,
 * showing no_banner while loading and on failure; any other path type leaves the view unchanged.
 */
package com.dalnonor.coolgung;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path.getClass().equals(Integer.class) ) {
            Picasso.with(context).load((int)path).error(R.drawable.no_banner).placeholder(R.drawable.no_banner).into(imageView);
        }else if(path.getClass().equals(String.class) ){
            String url = (String)path;
            Picasso.with(context).load(url).error(R.drawable.no_banner).placeholder(R.drawable.no_banner).into(imageView);
        }
    }
}
