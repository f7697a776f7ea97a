/*
 * Shows MyNoWayDB items in a RecyclerView, one single-text row each displaying getNamename(). A
 * tap on a row sends that item's getIdid() value and its name to the registered TwoStringCB. The
 * list is filled by addList and emptied by clearList.
 */
package com.dalnonor.coolgung.my.myaddress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyNoWayDB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MySchoolAdp extends RecyclerView.Adapter {

    public List<MyNoWayDB> datas = new ArrayList<>();
    private LayoutInflater inflater;
    public Context context;


    private TwoStringCB twoStringCB;

    /**
     * Register this before rows become clickable, because onClick calls twoStringCB directly.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public MySchoolAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Adds items to the end of datas without any notify call, so new rows appear only after the
     * caller notifies the adapter.
     */
    public void addList(List<MyNoWayDB> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyNoWayDB> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySchoolVH(inflater.inflate(R.layout.item_one_string_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MySchoolVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }

    class MySchoolVH extends RecyclerView.ViewHolder {

        private View view;
        private TextView textView;
        private String codeId;

        public MySchoolVH(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            view = itemView;
        }

        private void bindHolder(final MyNoWayDB data) {
            textView.setText(data.getNamename());
            // codeId is overwritten on each bind, since a recycled holder may have shown a
            // different item before.
            codeId = data.getIdid();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataUtil.isFastDoubleClick()) {
                        // The pair keyed position holds the name, not a row index. Rapid repeat
                        // taps that DataUtil.isFastDoubleClick reports are ignored.
                        twoStringCB.send("code", codeId, "position", data.getNamename());
                        Log.e("点击了222222222222地址", "codeId = ：："+codeId);

                    }
                }
            });
        }
    }
}
