/*
 * Feeds a short ranked topic list in one of two modes chosen by type: "1" shows hotDatas through
 * HotSubjectTalkVH, and "2" shows bigDatas through BigSubjectTalkVH, both inflated from
 * item_theme_item_item. setType must run before the RecyclerView creates holders, because
 * creation, binding and the count all switch on the same field. The add and clear methods only
 * change the lists, so the caller has to notify the RecyclerView.
 */
package com.dalnonor.coolgung.circle.hottalk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleHotTalkDBJ;

import java.util.ArrayList;
import java.util.List;

public class HotSubjectTalkAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The default "" still creates HotSubjectTalkVH, but getItemCount returns 0 for it, so nothing
     * is bound.
     */
    private String type = "";
    public List<CircleHotTalkDBJ.DataBean> hotDatas = new ArrayList<>();
    public List<CircleHotTalkDBJ.DataBean> bigDatas = new ArrayList<>();

    public HotSubjectTalkAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void addHotList(List<CircleHotTalkDBJ.DataBean> list) {
        hotDatas.addAll(list);
    }

    public void addBigList(List<CircleHotTalkDBJ.DataBean> list) {
        bigDatas.addAll(list);
    }

    public void clearHotList() {
        hotDatas.clear();
    }

    public void clearBigList() {
        bigDatas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case "":
                holder = new HotSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
                break;
            case "1":
                holder = new HotSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
                break;
            case "2":
                holder = new BigSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on type being the same as when the holder was created.
        switch (type) {
            case "1":
                ((HotSubjectTalkVH) holder).bindHolder(hotDatas.get(position), position, hotDatas.size());
                break;
            case "2":
                ((BigSubjectTalkVH) holder).bindHolder(bigDatas.get(position), position, bigDatas.size());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts are capped so that the last shown slot is the one the holder turns into "more".
        // For example, 12 hot items give 10 rows with position 9 as the link, and 8 big items give
        // 6 rows with position 5 as the link. With only 3 hot items there are 3 rows and no link.
        if ("1".equals(type)) {
            if (hotDatas.size() > 0 && hotDatas.size() <10) {
                return hotDatas.size();
            } else if (hotDatas.size() > 9) {
                return 10;
            } else {
                return 0;
            }
        } else if ("2".equals(type)) {
            if (bigDatas.size() > 0 && bigDatas.size() <6) {
                return bigDatas.size();
            } else if (bigDatas.size() > 5) {
                return 6;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

}
