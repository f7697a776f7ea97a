/*
 * Shows hint entries as single text rows in a RecyclerView and reports a tapped row's name and
 * code through a TwoStringCB. The owner fills or empties the backing list with addList and
 * clearList, then refreshes the view itself. Each HintVH binds one entry's name and sets its click
 * listener. TwoStringCallBack must be called before any row is tapped, since the listener calls
 * the callback without a null check.
 */
package com.dalnonor.coolgung.parttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung.callback.TwoStringCB;

import java.util.ArrayList;
import java.util.List;

public class HintAdapter extends RecyclerView.Adapter {
    /**
     * Public, and getData returns this same list, so outside edits change the rows directly.
     */
    public List<HintTitleDBJ.DataBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    /**
     * Appends without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    public void addList(List<HintTitleDBJ.DataBean> data) {
        this.datas.addAll(data);
    }


    public void clearList() {
        this.datas.clear();
    }


    public HintAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }

    public List<HintTitleDBJ.DataBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView while still using the parent's
        // layout params.
        return new HintVH(inflater.inflate(R.layout.item_text_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HintVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }

    class HintVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView text;
        private View view;

        public HintVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            text = itemView.findViewById(R.id.text);
            view=itemView;
        }


        public void bindHolder(final HintTitleDBJ.DataBean data) {
            //绑定数据


            text.setText(data.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("点击了条目","兼职");
                // Passes a fixed first value, the entry's name, the literal key "id" and the
                // entry's code.
                twoStringCB.send("777", data.getName(),"id",data.getCode());
                }
            });
        }
    }

    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    private TwoStringCB twoStringCB;
}
