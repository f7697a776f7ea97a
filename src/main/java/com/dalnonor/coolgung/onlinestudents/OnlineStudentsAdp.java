/*
 * Feeds the driving school list. Callers append to or clear the datas list. Each row is inflated
 * from item_online_students_item and bound by OnlineStudentsVH with the entry at its position. It
 * sends no change notification, so the caller must refresh the RecyclerView after editing the
 * list.
 */
package com.dalnonor.coolgung.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarListDBJ;

import java.util.ArrayList;
import java.util.List;

public class OnlineStudentsAdp extends RecyclerView.Adapter {
    public List<OnLineCarListDBJ.DataBean.ListBean> datas = new ArrayList();
    private Context context;
    private LayoutInflater inflater;

    public OnlineStudentsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<OnLineCarListDBJ.DataBean.ListBean> dataBeen){
        datas.addAll(dataBeen);
    }

    public void clearList(){
        datas.clear();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in the rows.
     */
    public List<OnLineCarListDBJ.DataBean.ListBean>  getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineStudentsVH(inflater.inflate(R.layout.item_online_students_item, parent, false) , context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineStudentsVH onlineStudentsAdvVH = (OnlineStudentsVH)holder;
        // The cast holds because onCreateViewHolder creates only OnlineStudentsVH, whatever the
        // viewType.
        onlineStudentsAdvVH.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
