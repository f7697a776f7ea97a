/*
 * Binds one order row by showing only its price in couponPrice; tagTT and timeTT are looked up but
 * never set, and a tap only writes a log entry.
 */
package com.dalnonor.coolgung.my.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyOrderAllDB;

public class MyOrderAllVH extends RecyclerView.ViewHolder {
    private View view;
    private Context context;
    private TextView couponPrice,tagTT,timeTT;
    public MyOrderAllVH(View itemView,Context context) {
        super(itemView);
        this.context = context;
        couponPrice = itemView.findViewById(R.id.couponPrice);
        tagTT = itemView.findViewById(R.id.tagTT);
        timeTT = itemView.findViewById(R.id.timeTT);
        view = itemView;

    }
    public void bindHolder(MyOrderAllDB data){
        couponPrice.setText(data.getPrice());

        // Set again on every bind, replacing the listener left from the row this view showed
        // before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","优惠券");
            }
        });
    }
}
