/*
 * Holds a growing list of replies and shows each one through CircleMoreReplyVH in the
 * item_circle_talk_detail_item layout. Callers append pages with addList or empty the list with
 * clearList. Neither method tells the RecyclerView, so callers must notify it themselves.
 */
package com.dalnonor.coolgung.circle.hottalk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleReplyDBJ;

import java.util.ArrayList;
import java.util.List;

public class CircleMoreReplyAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and also returned by getData, so outside code edits the same list the adapter reads
     * from.
     */
    public List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> datas = new ArrayList<>();

    public CircleMoreReplyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> list){
        datas.addAll(list);
    }

    public void clearList(){
        datas.clear();
    }

    public List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleMoreReplyVH(inflater.inflate(R.layout.item_circle_talk_detail_item,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CircleMoreReplyVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, so nothing is bound.
        return datas.size()==0?0:datas.size();
    }

}
