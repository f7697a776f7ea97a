/*
 * Adapts a list of wallet detail records for a RecyclerView, inflating item_financial_details_item
 * into a MyWalletDetailsVH and binding the record at each position. clearList and addList change
 * the backing list without notifying the view, so callers follow them with notifyDataSetChanged.
 */
package com.dalnonor.coolgung.my.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDB;

import java.util.ArrayList;
import java.util.List;

public class MyWalletDetailsAdp extends RecyclerView.Adapter {

    /**
     * Public and also returned as-is by getData, so changes through either reference alter the
     * shown rows.
     */
    public List<MyWalletDetailsDB> datas = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public MyWalletDetailsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyWalletDetailsDB> lists){
        datas.addAll(lists);
    }

    public void clearList(){
        datas.clear();
    }

    public List<MyWalletDetailsDB> getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_financial_details_item, parent, false);
        return (new MyWalletDetailsVH(view, context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyWalletDetailsVH.
        MyWalletDetailsVH hd = (MyWalletDetailsVH) holder;
        hd.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
