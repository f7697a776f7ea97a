/*
 * Feeds part-time job entries to a RecyclerView, creating a PartTimeJobVH for each row from one
 * layout and handing it the entry at that position to bind. The caller fills or clears the list
 * and must refresh the view itself.
 */
package com.dalnonor.coolgung.parttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;

import java.util.ArrayList;
import java.util.List;

public class PartTimeJobAdp extends RecyclerView.Adapter {
    /**
     * Indexed by adapter position; getData hands out this same list, not a copy.
     */
    public List<JobListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public void addList(List<JobListDBJ.DataBean.ListBean> data) {
        this.datas.addAll(data);
    }


    public void clearList() {
        this.datas.clear();
    }


    public PartTimeJobAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }

    public List<JobListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartTimeJobVH(inflater.inflate(R.layout.item_part_time_holiday_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PartTimeJobVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, otherwise one row per entry.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
