/*
 * Lists the course packages of one driving school. addList appends the packages and copies the
 * full details response into allData. Each row is inflated from item_car_sign_up_item and bound by
 * OnlineSignUpVH with its package plus that shared allData.
 */
package com.dalnonor.coolgung.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarDetailsDBJ;

import java.util.ArrayList;
import java.util.List;

public class OnlineSignUpAdp extends RecyclerView.Adapter{
    public List<OnLineCarDetailsDBJ.DataBean.PackageBean> datas = new ArrayList();
    /**
     * One object shared by every row. Each addList call overwrites its data with that of the
     * latest dbj, so all rows read the school phone from the newest response.
     */
    public OnLineCarDetailsDBJ allData = new OnLineCarDetailsDBJ();
    private Context context;
    private LayoutInflater inflater;

    public OnlineSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<OnLineCarDetailsDBJ.DataBean.PackageBean> dataBeen , OnLineCarDetailsDBJ dbj){
        datas.addAll(dataBeen);
        allData.setData(dbj.getData());
    }

    public void clearList(){
        datas.clear();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<OnLineCarDetailsDBJ.DataBean.PackageBean>  getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineSignUpVH(inflater.inflate(R.layout.item_car_sign_up_item, parent, false) , context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineSignUpVH onlineStudentsAdvVH = (OnlineSignUpVH)holder;
        // The cast holds because onCreateViewHolder builds only OnlineSignUpVH.
        onlineStudentsAdvVH.bindHolder(datas.get(position) , allData);
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
