/*
 * Feeds a RecyclerView with the goods lines of an order being confirmed. Callers fill the public
 * datas list through addList and clearList and must then call a notify method themselves, because
 * neither method notifies the adapter. Each row inflates item_my_order_make_sure_item, wraps it in
 * a MakeSureOrderListVH, and binding passes that position's bean to the holder.
 */
package com.dalnonor.coolgung.campusmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.CampusMallMakeOrderDBJ;

import java.util.ArrayList;
import java.util.List;

public class MakeSureOrderListAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and also returned by getData, so outside code can change the rows directly; any such
     * change also needs a notify call.
     */
    public List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> datas =new ArrayList<>();

    public MakeSureOrderListAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> list) {
        // Appends to the current rows, so a full replace needs clearList first.
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> getData(){
        return datas ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MakeSureOrderListVH(inflater.inflate(R.layout.item_my_order_make_sure_item, viewGroup, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((MakeSureOrderListVH) viewHolder).bindHolder(datas.get(i));
    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list simply yields 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
