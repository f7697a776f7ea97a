/*
 * Feeds a vertical list of colloquia entries. It keeps the entries in an in-memory list, inflates
 * item_news_item for each row and hands that row's entry to ColloquiaVH for binding. addList and
 * clearList only change the list, so the caller must call notifyDataSetChanged afterwards.
 */
package com.dalnonor.coolgung.colloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;

import java.util.ArrayList;
import java.util.List;

public class ColloquiaFGAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Public, and returned as-is by getData, so outside code that changes this list changes the
     * adapter's rows directly.
     */
    public List<ColloquiaListDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public ColloquiaFGAdp(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<ColloquiaListDBJ.DataBean.ListBean> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<ColloquiaListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColloquiaVH(inflater.inflate(R.layout.item_news_item, parent, false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColloquiaVH vh = (ColloquiaVH) holder;
        vh.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
