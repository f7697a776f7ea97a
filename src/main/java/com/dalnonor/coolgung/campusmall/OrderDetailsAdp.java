/*
 * Feeds a RecyclerView with the goods lines of an existing order. Callers fill the public datas
 * list with addList or clearList and then notify the adapter themselves. Each row is wrapped in an
 * OrderDetailsVH, which receives that position's bean on bind.
 */
package com.dalnonor.coolgung.campusmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.OrderDetailsDBJ;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    public List<OrderDetailsDBJ.DataBean.OrderlistBean> datas =new ArrayList<>();

    public OrderDetailsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without clearing, so replacing the rows needs clearList first.
     */
    public void addList(List<OrderDetailsDBJ.DataBean.OrderlistBean> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<OrderDetailsDBJ.DataBean.OrderlistBean> getData(){
        return datas ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the same row layout as the confirm-order list, which is why OrderDetailsVH
        // looks up the same view ids.
        return new OrderDetailsVH(inflater.inflate(R.layout.item_my_order_make_sure_item, viewGroup, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((OrderDetailsVH) viewHolder).bindHolder(datas.get(i));
    }

    @Override
    public int getItemCount() {
        // Both branches return datas.size(), so an empty list gives 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
