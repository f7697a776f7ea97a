/*
 * Fills one credit row with a formatted time, a source label and a signed amount whose color shows
 * whether the amount is a gain or a loss.
 */
package com.dalnonor.coolgung.my.mycredits;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyCreditsDB;
import com.dalnonor.coolgung.utils.DataUtil;

public class MyCreditsVH extends RecyclerView.ViewHolder {
    private View view;
    private Context context;
    private TextView timeTT,fromTT,sizeTT;
    public MyCreditsVH(View itemView,Context context) {
        super(itemView);
        this.context = context;
        timeTT = itemView.findViewById(R.id.timeTT);
        fromTT = itemView.findViewById(R.id.fromTT);
        sizeTT = itemView.findViewById(R.id.sizeTT);
        view = itemView;
    }
    public void bindHolder(MyCreditsDB data){
        // create_time, isin and count arrive as strings and are parsed with Long.valueOf and
        // Integer.valueOf, so a non-numeric value throws NumberFormatException while binding.
        timeTT.setText(DataUtil.getDateToTime(Long.valueOf(data.getCreate_time())));
        fromTT.setText(data.getType_1());
        // A zero or positive isin counts as a gain: isin "1" with count "20" shows "+20" in the
        // theme color, while isin "-1" with count "5" shows "-5" in red.
        if(Integer.valueOf(data.getIsin())>=0){
            sizeTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
            sizeTT.setText("+"+Integer.valueOf(data.getCount()));
        }else {
            sizeTT.setTextColor(ContextCompat.getColor(context,R.color.red));
            sizeTT.setText("-"+Integer.valueOf(data.getCount()));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","商城");
            }
        });
    }
}
