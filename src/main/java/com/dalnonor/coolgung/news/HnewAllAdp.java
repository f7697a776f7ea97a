/*
 * Recycler adapter that shows a list of HnewsDB items, one item_news_item row each, filled by
 * NewsVH. Callers change the list with addList or clearList and then call notifyDataSetChanged
 * themselves, because neither method notifies the view.
 */
package com.dalnonor.coolgung.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.HnewsDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部导航的适配器
 */

public class HnewAllAdp extends RecyclerView.Adapter {

    /**
     * Public and also returned by getData, so outside code can change it directly; the view only
     * redraws after a notify call.
     */
    public List<HnewsDB> datas = new ArrayList<>();
    private Context context;

    private LayoutInflater inflater;
    public HnewAllAdp(Context context){
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after the current items; call clearList first to replace them instead.
     */
    public void addList(List<HnewsDB> lists){
        datas.addAll(lists);
    }
    public void clearList(){
        datas.clear();
    }
    //获取数据
    public List<HnewsDB> getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_item,parent,false);
        return new NewsVH(view,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NewsVH.
        NewsVH vh = (NewsVH)holder;
        vh.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as its size, so both branches return datas.size().
        if(datas.size()==0){
            return 0;
        }else{
            return  datas.size();
        }
    }
}
