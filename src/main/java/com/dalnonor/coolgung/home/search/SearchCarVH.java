/*
 * Shows one car search result as a row with name, price and picture, and on tap opens
 * OnlineStudentsDetailsAty with the result's id under the key driverId.
 */
package com.dalnonor.coolgung.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchCarVH extends RecyclerView.ViewHolder{
    private TextView schoolName, schoolPrice;
    private ImageView drivingSchoolPic;
    private Context context;
    private View view;

    public SearchCarVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        schoolName = itemView.findViewById(R.id.schoolName);
        schoolPrice = itemView.findViewById(R.id.schoolPrice);
        drivingSchoolPic = itemView.findViewById(R.id.drivingSchoolPic);
        view=itemView;
    }

    public void bindHolder(final OnlineCarSearchDBJ.DataBean.ListBean data) {
        schoolName.setText(data.getDsname());
        schoolPrice.setText("¥"+DataUtil.saveString(data.getPrice()));

        // default_bg1 shows while the picture loads and bg_reall_bg replaces it if loading fails,
        // so a recycled row does not keep the previous result's picture.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(drivingSchoolPic);

        // A new listener is set on each bind, replacing the one from the item this recycled row
        // showed before, so a tap always uses the data bound now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","驾校");
                IntentUtil.intentStringNoF(context, OnlineStudentsDetailsAty.class,"driverId",data.getId());
            }
        });
    }
}
