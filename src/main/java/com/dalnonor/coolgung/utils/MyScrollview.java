/*
 * ScrollView subclass with no behaviour of its own; its two constructors let it be built in code
 * or inflated from layout XML.
 */
package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 简历等长表单外层的滚动视图
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
