/*
 * Binds a coupon's price, info and validity range to a row. Unlike the nested holder in
 * MyCouponAtyAdp, it shows the price text unchanged, and its click only writes a log entry.
 */
package com.dalnonor.coolgung.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCouponDB;
import com.dalnonor.coolgung.utils.DataUtil;

public class MyCouponAtyOneVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView couponPrice,tagTT,timeTT;
    private View view;

    public MyCouponAtyOneVH(View itemView, Context context) {
        super(itemView);
        this.context=context;
        couponPrice= itemView.findViewById(R.id.couponPrice);
        tagTT= itemView.findViewById(R.id.tagTT);
        timeTT= itemView.findViewById(R.id.timeTT);
        view=itemView;
    }
    public void bindHolder(MyCouponDB data){
        couponPrice.setText(data.getPrice());
        tagTT.setText(data.getInfo());
        // Both ends are formatted by DataUtil.getDateToCoupon and joined as "start ~ end".
        timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart())+" ~ "+DataUtil.getDateToCoupon(data.getTimeEnd()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","优惠券");
            }
        });
    }
}
