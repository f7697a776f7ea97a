/*
 * Feeds a RecyclerView with bottom advertisement entries. Callers fill the datas list through
 * addList and clearList. Each row is inflated from item_car_school_item and handed to an
 * OnlineBottomAdvVH, which binds the entry at that position. The adapter calls no notify method,
 * so whoever changes the list must refresh the RecyclerView afterwards.
 */
package com.dalnonor.coolgung.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;

import java.util.ArrayList;
import java.util.List;

public class OnlineBottomAdvAdp extends RecyclerView.Adapter{
    /**
     * Public and live: getData returns this same list, so edits made through either path change
     * what the rows show.
     */
    public List<OnLineCarBottomAdvDBJ.DataBean> datas = new ArrayList();
    public OnLineCarDetailsDBJ allData = new OnLineCarDetailsDBJ();
    private Context context;
    private LayoutInflater inflater;

    public OnlineBottomAdvAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<OnLineCarBottomAdvDBJ.DataBean> dataBeen){
        datas.addAll(dataBeen);
    }

    public void clearList(){
        datas.clear();
    }

    public List<OnLineCarBottomAdvDBJ.DataBean>  getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineBottomAdvVH(inflater.inflate(R.layout.item_car_school_item, parent, false) , context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineBottomAdvVH onlineStudentsAdvVH = (OnlineBottomAdvVH)holder;
        // The cast holds because onCreateViewHolder creates only OnlineBottomAdvVH, whatever the
        // viewType.
        onlineStudentsAdvVH.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
