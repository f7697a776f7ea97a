/*
 * Stand-in for NineGridImageView (com.jaeger.ninegridimageview), which no registry serves: only the
 * members the app calls.
 */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine images in a grid of three columns (one image alone takes two columns' width);
 * each image is made and filled by the adapter, and a tap on one reports its index to the adapter
 * and to the click listener.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX = 9;
    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> listener;
    private final List<T> data = new ArrayList<>();
    private final List<ImageView> views = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes the gap at 4 dp and ignores the layout's attributes, and it also fixes
        // the image limit at nine. In the library, the gap and the largest image count come from
        // XML attributes such as imgGap and maxSize.
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        this.listener = listener;
    }

    public void setImagesData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list.subList(0, Math.min(MAX, list.size())));
        }
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView v = imageView(i);
            addView(v);
            adapter.onDisplayImage(getContext(), v, data.get(i));
        }
        setVisibility(data.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    /** The image view for a position, made once by the adapter and kept. */
    private ImageView imageView(final int index) {
        while (views.size() <= index) {
            final ImageView v = adapter.generateImageView(getContext());
            final int i = views.size();
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    adapter.onItemImageClick(getContext(), v, i, data);
                    if (listener != null) {
                        listener.onItemImageClick(getContext(), v, i, data);
                    }
                }
            });
            views.add(v);
        }
        return views.get(index);
    }

    private int columns() {
        return data.size() == 4 ? 2 : 3;
    }

    private int cell(int width) {
        int usable = width - getPaddingLeft() - getPaddingRight();
        int cell = (usable - 2 * gap) / 3;
        return data.size() == 1 ? cell * 2 + gap : cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (!data.isEmpty() && width > 0) {
            int cell = cell(width);
            int rows = (data.size() + columns() - 1) / columns();
            height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (data.isEmpty()) {
            return;
        }
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns()) * (cell + gap);
            int top = getPaddingTop() + (i / columns()) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
