package com.dalnonor.coolgung.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung.R;

/**
 * 底部弹出的选项窗：setItemText 给出各项文字，点中某项时把它的位置（从 0 起）交给 onItemClick，
 * “取消”关闭窗口
 */
public class BottomPopupOption {

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final LinearLayout itemsLL;
    private onPopupWindowItemClickListener itemClickListener;

    public BottomPopupOption(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_bottom_option, null);
        itemsLL = (LinearLayout) view.findViewById(R.id.itemsLL);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.cancelTT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setItemText(String... items) {
        itemsLL.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_popup_option, itemsLL, false);
            item.setText(items[i]);
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            itemsLL.addView(item);
        }
    }

    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
