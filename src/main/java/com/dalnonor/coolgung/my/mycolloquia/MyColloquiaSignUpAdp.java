/*
 * Backs the sign-up list with one in-memory list of entries. The activity changes that list
 * through addList and clearList and then calls notifyDataSetChanged itself, because neither method
 * notifies RecyclerView. Every row uses one layout and is bound by MyColloquiaSignUpVH.
 */
package com.dalnonor.coolgung.my.mycolloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyColloquiaSignUpDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyColloquiaSignUpAdp extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    public List<MyColloquiaSignUpDBJ.DataBean.ListBean> datas= new ArrayList<MyColloquiaSignUpDBJ.DataBean.ListBean>();

    public MyColloquiaSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void addList(List<MyColloquiaSignUpDBJ.DataBean.ListBean> list){
        // Appends without checking for duplicates, so callers clear first when they replace the
        // content.
        datas.addAll(list);
    }
    public void clearList(){
        datas.clear();
    }

    public List<MyColloquiaSignUpDBJ.DataBean.ListBean> getData() {
        return datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyColloquiaSignUpVH(inflater.inflate(R.layout.item_colloquia_sign_up_item,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((MyColloquiaSignUpVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list shows 0 rows.
        return datas.size()==0?0:datas.size();
    }

}
