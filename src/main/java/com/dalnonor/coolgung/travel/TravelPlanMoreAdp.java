/*
 * Works like TravelPlanAdp over the same entry type, but inflates item_travel_plan_more_item rows
 * and binds them through TravelPlanMoreVH. Rows change only through addList, clearList or the
 * shared datas list. The caller must notify the adapter after each change, because nothing here
 * does it.
 */
package com.dalnonor.coolgung.travel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.travelplan.TravelPlanListDBJ;

import java.util.ArrayList;
import java.util.List;

public class TravelPlanMoreAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * getData returns this same list object, so outside edits to it show up on the next bind.
     */
    public List<TravelPlanListDBJ.DataBean.ListBean> datas = new ArrayList<>();


    public TravelPlanMoreAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void addList(List<TravelPlanListDBJ.DataBean.ListBean> list){
        datas.addAll(list);
    }

    public void clearList(){
        datas.clear();
    }

    public List<TravelPlanListDBJ.DataBean.ListBean> getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type is created, so the cast to TravelPlanMoreVH in onBindViewHolder
        // always matches.
        return new TravelPlanMoreVH(inflater.inflate(R.layout.item_travel_plan_more_item,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TravelPlanMoreVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Item count is simply the list size, so it is zero when the list is empty.
        if( datas.size()==0){
            return 0;
        }
        return datas.size();
    }
}
