/*
 * Backs a RecyclerView of campus mall products with one shared, mutable list. Callers fill or
 * empty the list through addList and clearList. Every row inflates the same item layout into a
 * CampusMallVH. Binding passes each row's item together with the adapter-wide isRob string, which
 * the holder forwards to the detail screen when the row is tapped.
 */
package com.dalnonor.coolgung.campus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.CampusMallListDBJ;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:校园商城适配器
 */

public class CampusMallAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and also returned by getData, so outside code can change the rows directly; row count
     * and positions always come from this list.
     */
    public List<CampusMallListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * One string for all rows rather than one per item; it is read at bind time, so a change shows
     * only on rows bound afterwards.
     */
    private String isRob = "";

    public String getIsRob() {
        return isRob;
    }

    public void setIsRob(String isRob) {
        this.isRob = isRob;
    }

    /**
     * Appends without clearing and without notifying the RecyclerView; duplicate items are kept.
     */
    public void addList(List<CampusMallListDBJ.DataBean.ListBean> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<CampusMallListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    public CampusMallAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_campus_mall_item, parent, false);

        return new CampusMallVH(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((CampusMallVH) holder).bindHolder(datas.get(position), isRob);

    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list yields 0 rows.
        return datas.size() == 0 ? 0 : datas.size();

    }
}
