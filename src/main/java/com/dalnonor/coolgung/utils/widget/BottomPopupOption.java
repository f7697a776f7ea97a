/*
 * Bottom popup built anew on each showPopupWindow call: one text row for each string from
 * setItemText plus a cancel row, stacked in a white vertical layout across the screen width. A tap
 * on a string row goes to the listener with its index and leaves the popup open, so the listener
 * has to call dismiss. The cancel row, or any row when no listener is set, closes the popup.
 */
package com.dalnonor.coolgung.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 从底部弹出的选项（例如 拍照 / 相册，朋友 / 朋友圈），最后一项为取消
 */
public class BottomPopupOption {

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Empty by default, so showing without setItemText gives only the cancel row.
     */
    private String[] items = new String[0];
    private onPopupWindowItemClickListener listener;
    private PopupWindow popupWindow;

    public BottomPopupOption(Context context) {
        this.context = context;
    }

    public void setItemText(String... items) {
        this.items = items;
    }

    public void setItemClickListener(onPopupWindowItemClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        // Runs items.length + 1 times; the extra index equals items.length and becomes the cancel
        // row.
        for (int i = 0; i <= items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(i < items.length ? items[i] : "取消");
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setPadding(0, 32, 0, 32);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < items.length && listener != null) {
                        listener.onItemClick(position);
                    } else {
                        dismiss();
                    }
                }
            });
            layout.addView(item);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // context must be an Activity, since it is cast to reach the window's decor view.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
