/*
 * Lists MyAddressDB items in a RecyclerView, one text row for each item showing its name. Callers
 * fill the list through addList and clearList and register a TwoStringCB. Each row tap then
 * reports the item's code and name back through that callback. Every row uses the same single-text
 * layout, so there is one view type.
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
import com.dalnonor.coolgung.body.my.MyAddressDB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdp extends RecyclerView.Adapter {

    public List<MyAddressDB> datas = new ArrayList<>();
    private LayoutInflater inflater;
    public Context context;


    private TwoStringCB twoStringCB;

    /**
     * Must be called before any row can be tapped, because the click handler calls twoStringCB
     * without a null check.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public MyAddressAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without notifying the RecyclerView, so the caller has to call a notify method
     * afterwards; clearList behaves the same way.
     */
    public void addList(List<MyAddressDB> list) {
        datas.addAll(list);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyAddressDB> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAddressVH(inflater.inflate(R.layout.item_one_string_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyAddressVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * The holder keeps the bound item's code in codeId, so the click listener reports the code of
     * the row it currently shows.
     */
    class MyAddressVH extends RecyclerView.ViewHolder {

        private View view;
        private TextView textView;
        private String codeId;
        private long time;

        public MyAddressVH(View itemView) {
            super(itemView);
            time = System.currentTimeMillis();
            textView = itemView.findViewById(R.id.textView);
            view = itemView;
        }

        private void bindHolder(final MyAddressDB data) {
            textView.setText(data.getName());
            codeId = data.getCode();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataUtil.isFastDoubleClick()) {
                        // Sends two key-value pairs: code with the item code, and a pair keyed
                        // position that carries the item's name rather than an index. Taps that
                        // DataUtil.isFastDoubleClick flags are dropped.
                        twoStringCB.send("code", codeId, "position", data.getName());
                        Log.e("点击了222222222222地址", "codeId = ：："+codeId);

                    }
                }
            });
        }
    }
}
