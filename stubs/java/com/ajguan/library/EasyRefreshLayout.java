/*
 * Stand-in for EasyRefreshLayout (com.ajguan.library), which no registry serves: only the members
 * the app calls. A pull down at the top of the content refreshes, a pull up at its bottom loads
 * more; the head view shows until refreshComplete.
 */
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class EasyRefreshLayout extends LinearLayout {
    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private View head;
    private EasyEvent event;
    private float downY;
    private final int slop;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setRefreshHeadView(View headView) {
        if (head != null) {
            removeView(head);
        }
        head = headView;
        head.setVisibility(GONE);
        addView(head, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addEasyEvent(EasyEvent easyEvent) {
        event = easyEvent;
    }

    public void refreshComplete() {
        if (head != null) {
            head.setVisibility(GONE);
        }
    }

    /**
     * Does nothing in this stub. In the library it closes the load-more footer once loading ends.
     * This stub never adds such a footer, so a pull up only calls onLoadMore and leaves nothing to
     * hide.
     */
    public void closeLoadView() {
    }

    private View content() {
        return getChildAt(getChildCount() - 1) == head ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View c = content();
            float dy = ev.getY() - downY;
            return (dy > slop && (c == null || !c.canScrollVertically(-1)))
                    || (dy < -slop && (c == null || !c.canScrollVertically(1)));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && event != null) {
            float dy = ev.getY() - downY;
            if (dy > slop) {
                if (head != null) {
                    head.setVisibility(VISIBLE);
                }
                event.onRefreshing();
            } else if (dy < -slop) {
                event.onLoadMore();
            }
        }
        return true;
    }
}
