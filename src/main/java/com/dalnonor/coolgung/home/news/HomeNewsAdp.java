/*
 * Feeds a RecyclerView from one list of home news items. The owner fills or empties the list, and
 * each row gets a HomeNewsVH inflated from item_home_news_item and bound to the item at its
 * position.
 */
package com.dalnonor.coolgung.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.HomeNewsDBJ;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdp extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    public List<HomeNewsDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;

    public HomeNewsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends to the list without notifying the RecyclerView, so the caller must call a notify
     * method afterwards for the change to show; a null argument makes addAll throw.
     */
    public void addList(List<HomeNewsDBJ.DataBean.ListBean> homeNewsDBJ) {
        datas.addAll(homeNewsDBJ);
    }

    public void clearList() {
        datas.clear();
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made through it are the rows the
     * adapter shows.
     */
    public List<HomeNewsDBJ.DataBean.ListBean> getData() {
        return datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeNewsVH(inflater.inflate(R.layout.item_home_news_item, parent,false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeNewsVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        if (datas.size()==0){
            return 0;
        }else {
            return datas.size();
        }
    }
}
