/*
 * Backs a RecyclerView of credit records: the adapter keeps its own list of MyCreditsDB rows,
 * inflates item_credits_item for each row and hands the row to MyCreditsVH.bindHolder. Callers
 * fill or empty the list with addList and clearList and must then notify the adapter themselves,
 * because neither method does.
 */
package com.dalnonor.coolgung.my.mycredits;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCreditsDB;

import java.util.ArrayList;
import java.util.List;

public class MyCreditsAdp  extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;

    public MyCreditsAdp(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Public and also returned by getData, so outside code can change the rows directly;
     * getItemCount always reports this list's size.
     */
    public List<MyCreditsDB> datas = new ArrayList<>();

    public void addList(List<MyCreditsDB> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyCreditsDB> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor's context is passed on so the holder can resolve colors.
        return new MyCreditsVH(inflater.inflate(R.layout.item_credits_item, parent, false),context );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyCreditsVH)holder).bindHolder(datas.get(position));

    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
