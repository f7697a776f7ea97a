/*
 * Fills a fund record row with its formatted time, type label and a signed, colored amount;
 * tapping the row only writes a log entry.
 */
package com.dalnonor.coolgung.my.mywallet;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung.utils.DataUtil;

public class MyWalletDetailsVH extends RecyclerView.ViewHolder {

    private Context context;

    private TextView timeTT;
    private TextView titleTT;
    private TextView priceTT;

    private View view;

    public MyWalletDetailsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;

        timeTT = itemView.findViewById(R.id.timeTT);
        titleTT = itemView.findViewById(R.id.titleTT);
        priceTT = itemView.findViewById(R.id.priceTT);

        view = itemView;
    }

    public void bindHolder(final MyWalletDetailsDB data){

        // create_time is parsed as a long before formatting, so a non-numeric value throws
        // NumberFormatException.
        timeTT.setText(DataUtil.getDateToTime(Long.valueOf(data.getCreate_time())));
        titleTT.setText(data.getType_1());
        // isin decides the sign. A value of "0" or any positive value gives a theme-colored "+"
        // amount, and a negative value gives a black "-" amount. The count itself is passed
        // through DataUtil.saveString.
        if(Integer.valueOf(data.getIsin())>=0){
            priceTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
            priceTT.setText("+"+DataUtil.saveString(data.getCount()));
        }else{
            priceTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            priceTT.setText("-"+DataUtil.saveString(data.getCount()));
        }

        // Replaced on each bind; it only logs and starts nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","商城");

            }
        });
    }
}
