/*
 * Holds a growing list of job rows for the RecyclerView in MyPartTimeJobAty. addList appends and
 * clearList empties the list, but neither one tells the view, so the caller must call
 * notifyDataSetChanged afterwards. Each row inflates item_part_job_travel_item and is filled by
 * MyPartTimeJobSignUpVH.bindHolder.
 */
package com.dalnonor.coolgung.my.myparttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyPartTimeJobSignUpDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyPartTimeJobSignUpAdp extends RecyclerView.Adapter {
    /**
     * Public and also returned by getData, so callers that change this list change the adapter's
     * rows directly.
     */
    public List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MyPartTimeJobSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> datas) {
        // addAll copies the element references, so the activity can later clear its own buffer
        // list without removing rows here.
        this.datas.addAll(datas);
    }

    public void clearList() {
        this.datas.clear();
    }

    public List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching to the RecyclerView while still using the parent for
        // layout params.
        View view = inflater.inflate(R.layout.item_part_job_travel_item, viewGroup, false);
        return new MyPartTimeJobSignUpVH(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        //  数据填充
        MyPartTimeJobSignUpVH s = (MyPartTimeJobSignUpVH) viewHolder;
        s.bindHolder(datas.get(i));
    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list yields 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
