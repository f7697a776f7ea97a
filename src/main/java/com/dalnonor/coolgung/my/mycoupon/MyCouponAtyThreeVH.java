/*
 * Binds a coupon row that has no info text. It shows only the price, passed through
 * DataUtil.saveString and then DataUtil.clearString, and the validity range joined with " ~ ". It
 * sets no click listener, so taps on these rows do nothing here.
 */
package com.dalnonor.coolgung.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.utils.DataUtil;

public class MyCouponAtyThreeVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView couponPrice,timeTT;
    private View view;

    public MyCouponAtyThreeVH(View itemView, Context context) {
        super(itemView);
        this.context=context;
        couponPrice= itemView.findViewById(R.id.couponPrice);
        timeTT= itemView.findViewById(R.id.timeTT);
        view=itemView;
    }
    public void bindHolder(MyCouponDB data){
        couponPrice.setText(DataUtil.clearString(DataUtil.saveString(data.getPrice())));
        timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart())+" ~ "+DataUtil.getDateToCoupon(data.getTimeEnd()));
    }
}
