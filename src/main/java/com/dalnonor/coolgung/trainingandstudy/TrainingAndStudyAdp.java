/*
 * Feeds training entries to a RecyclerView with the item_training_and_study_item row, creating a
 * TrainingAndStudyVH per row and binding the entry at each position. Callers change the list
 * through addList and clearList, which do not notify the RecyclerView, so they must refresh it
 * afterwards.
 */
package com.dalnonor.coolgung.trainingandstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;

import java.util.ArrayList;
import java.util.List;

public class TrainingAndStudyAdp extends RecyclerView.Adapter {
    /**
     * Read by position on every bind; getData returns this same list object.
     */
    public List<TrainingStudyListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public void addList(List<TrainingStudyListDBJ.DataBean.ListBean> data) {
        this.datas.addAll(data);
    }


    public void clearList() {
        this.datas.clear();
    }


    public TrainingAndStudyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }

    public List<TrainingStudyListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false defers attaching the row to RecyclerView, which adds it itself.
        return new TrainingAndStudyVH(inflater.inflate(R.layout.item_training_and_study_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TrainingAndStudyVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
