/*
 * Binds a coupon's price, info text and validity range to a row. The price goes through
 * DataUtil.saveString then DataUtil.clearString, and the dates through DataUtil.getDateToCoupon.
 * No click listener is set, so these rows never reach the adapter's callback.
 */
package com.dalnonor.coolgung.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.utils.DataUtil;

public class MyCouponAtyTwoVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView couponPrice,tagTT,timeTT;
    private View view;

    public MyCouponAtyTwoVH(View itemView, Context context) {
        super(itemView);
        this.context=context;
        couponPrice= itemView.findViewById(R.id.couponPrice);
        tagTT= itemView.findViewById(R.id.tagTT);
        timeTT= itemView.findViewById(R.id.timeTT);
        view=itemView;
    }
    public void bindHolder(MyCouponDB data){
        couponPrice.setText(DataUtil.clearString(DataUtil.saveString(data.getPrice())));
        tagTT.setText(data.getInfo());
        timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart())+" ~ "+DataUtil.getDateToCoupon(data.getTimeEnd()));
    }
}
