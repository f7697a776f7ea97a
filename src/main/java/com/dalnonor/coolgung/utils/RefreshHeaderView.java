/*
 * Centered TextView showing a fixed refreshing message, padded 24 pixels above and below.
 */
package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 下拉刷新时显示的头部
 */
public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
