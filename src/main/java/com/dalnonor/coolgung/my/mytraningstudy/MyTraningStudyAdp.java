/*
 * Feeds a RecyclerView with training or study sign-up entries, each drawn with the
 * item_training_study_sign_up_item layout by a MyTraningStudyVH. Entries sit in the public datas
 * list; addList appends and clearList empties it. getData returns that same list, so changes made
 * through it show up in the adapter.
 */
package com.dalnonor.coolgung.my.mytraningstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyTraningStudyDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyTraningStudyAdp extends RecyclerView.Adapter {
    public List<MyTraningStudyDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;

    /**
     * Appends to the current entries; call clearList first to replace them.
     */
    public void addList(List<MyTraningStudyDBJ.DataBean.ListBean> typeList) {
        datas.addAll(typeList);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyTraningStudyDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    private LayoutInflater inflater;

    public MyTraningStudyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_training_study_sign_up_item, parent, false);
        return new MyTraningStudyVH(view, context);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyTraningStudyVH) holder).bindHolder(datas.get(position));
    }

    @Override public int getItemCount() {
        // Same as datas.size(); an empty list gives 0.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
