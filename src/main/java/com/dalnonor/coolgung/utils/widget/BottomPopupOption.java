package com.dalnonor.coolgung.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung.R;

/**
 * 底部弹出的选项：setItemText 给出的几项加一个取消，点中一项时把它的位置（从 0 起）交给监听
 */
public class BottomPopupOption {

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private PopupWindow popupWindow;
    private String[] items = new String[0];
    private onPopupWindowItemClickListener itemClickListener;

    public BottomPopupOption(Context context) {
        this.context = context;
    }

    public void setItemText(String... items) {
        this.items = items;
    }

    public void setItemClickListener(onPopupWindowItemClickListener listener) {
        itemClickListener = listener;
    }

    public void showPopupWindow() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        for (int i = 0; i <= items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
            item.setTextSize(16);
            item.setText(i < items.length ? items[i] : "取消");
            item.setTextColor(ContextCompat.getColor(context, i < items.length ? R.color.colorBlack : R.color.colorTextGray));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == items.length) {
                        dismiss();
                    } else if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            list.addView(item);
        }
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
