/*
 * Adapts a list of travel entries for a RecyclerView: onCreateViewHolder inflates item_travel_cool
 * into a MyTravelToSignUpVH, and onBindViewHolder passes the entry at each position to that
 * holder's bindHolder. Callers fill it through clearList and addList. Neither method notifies the
 * view, so each change must be followed by notifyDataSetChanged.
 */
package com.dalnonor.coolgung.my.mytraveltosignup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyTravelToSignUpDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyTravelToSignUpAdp extends RecyclerView.Adapter {

    /**
     * Public and also returned as-is by getData, so edits made through either reference change
     * what the list shows.
     */
    public List<MyTravelToSignUpDBJ.DataBean.ListBean> datas = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public MyTravelToSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyTravelToSignUpDBJ.DataBean.ListBean> lists){
        datas.addAll(lists);
    }

    public void clearList(){
        datas.clear();
    }

    public List<MyTravelToSignUpDBJ.DataBean.ListBean> getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_travel_cool, parent, false);
        return (new MyTravelToSignUpVH(view, context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyTravelToSignUpVH.
        MyTravelToSignUpVH hd = (MyTravelToSignUpVH) holder;
        hd.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
