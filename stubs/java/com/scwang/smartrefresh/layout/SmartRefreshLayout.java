/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
 * only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. A pull down while the content is at its top fires the refresh listener,
 * a pull up while it is at its bottom fires the load-more listener; the header or footer shows
 * until finishRefresh or finishLoadmore ends it.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    private boolean refreshing, loading;
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A pull counts only once it passes four times the touch slop. The library drags its
        // header or footer along with the finger as the pull goes on; this stub never moves them
        // and only shows one when the finger lifts.
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) {
                return v;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View c = content();
        if (c != null) {
            c.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader h) {
        if (header != null) {
            removeView(header);
        }
        header = (View) h;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter f) {
        if (footer != null) {
            removeView(footer);
        }
        footer = (View) f;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // Only the header takes these colours here; the library passes them to the footer as well.
        if (header != null && colorIds.length > 0) {
            header.setBackgroundColor(getResources().getColor(colorIds[0]));
            if (colorIds.length > 1 && header instanceof TextView) {
                ((TextView) header).setTextColor(getResources().getColor(colorIds[1]));
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            if (header != null) {
                header.setVisibility(GONE);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(() -> {
            loading = false;
            if (footer != null) {
                footer.setVisibility(GONE);
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev, true);
        return true;
    }

    /** Tracks one gesture; returns true once it has become a pull that this layout takes. */
    private boolean pull(MotionEvent ev, boolean own) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > slop && (c == null || !c.canScrollVertically(-1)))
                        || (dy < -slop && (c == null || !c.canScrollVertically(1)));
            case MotionEvent.ACTION_UP:
                if (!own) {
                    return false;
                }
                float d = ev.getY() - downY;
                if (d > slop && !refreshing && !loading && refreshListener != null) {
                    refreshing = true;
                    if (header != null) {
                        header.setVisibility(VISIBLE);
                    }
                    refreshListener.onRefresh(this);
                } else if (d < -slop && !refreshing && !loading && loadmoreListener != null) {
                    loading = true;
                    if (footer != null) {
                        footer.setVisibility(VISIBLE);
                    }
                    loadmoreListener.onLoadmore(this);
                }
                return false;
            default:
                return false;
        }
    }
}
