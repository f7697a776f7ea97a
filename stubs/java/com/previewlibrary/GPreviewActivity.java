/*
 * Stand-in for previewlibrary (com.previewlibrary, the zoom-preview picture viewer), which no
 * registry serves: only the members the app calls.
 */
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

/**
 * The full-screen preview: one page per picture, loaded through ZoomMediaLoader's loader with a
 * spinner until it is ready, swiped through sideways; the indicator (dots, or "2/5") marks the page
 * shown, and a tap on a picture closes the preview.
 */
public class GPreviewActivity extends Activity {
    static final String KEY_DATA = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_TYPE = "type";
    private ArrayList<ThumbViewInfo> infos;
    private ViewPager pager;
    private LinearLayout dots;
    private TextView number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each info's thumbnail bounds arrive with the list but are never read here; the library
        // uses them to animate a picture out of its thumbnail and back.
        infos = getIntent().getParcelableArrayListExtra(KEY_DATA);
        if (infos == null) {
            infos = new ArrayList<>();
        }
        boolean dotType = !GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(KEY_TYPE));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = 48;
        dots = new LinearLayout(this);
        number = new TextView(this);
        number.setTextColor(Color.WHITE);
        root.addView(dotType ? dots : number, bottom);
        for (int i = 0; dotType && i < infos.size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
            lp.setMargins(8, 0, 8, 0);
            dots.addView(dot, lp);
        }
        setContentView(root);
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        pager.setCurrentItem(index, false);
        mark(index);
    }

    /** The page now shown. */
    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    private void mark(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
        number.setText((position + 1) + "/" + infos.size());
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(GPreviewActivity.this);
            final ImageView image = new ImageView(GPreviewActivity.this);
            // Pages are a plain ImageView, so a picture cannot be pinched or dragged here, unlike
            // the library's preview, which lets the user zoom it.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap closes the screen at once, with none of the library's shrink back into
                    // the thumbnail.
                    finish();
                }
            });
            final ProgressBar spinner = new ProgressBar(GPreviewActivity.this);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            page.setTag(infos.get(position).getUrl());
            ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this,
                    infos.get(position).getUrl(), image, new MySimpleTarget() {
                        @Override
                        public void onResourceReady() {
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            spinner.setVisibility(View.GONE);
                            image.setImageDrawable(errorDrawable);
                        }
                    });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
