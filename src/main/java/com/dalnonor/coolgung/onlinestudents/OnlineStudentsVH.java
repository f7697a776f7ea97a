/*
 * Binds one driving school entry: its name, its price text and a picture loaded with Picasso. It
 * also makes the whole row open the school's detail screen with its id and sign flag.
 */
package com.dalnonor.coolgung.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class OnlineStudentsVH extends RecyclerView.ViewHolder{
    private Context context;
    private TextView schoolName  , schoolPrice;
    private ImageView drivingSchoolPic;
    private View view;

    public OnlineStudentsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        schoolName = itemView.findViewById(R.id.schoolName);
        schoolPrice = itemView.findViewById(R.id.schoolPrice);
        drivingSchoolPic = itemView.findViewById(R.id.drivingSchoolPic);
        view = itemView;
    }

    public void bindHolder(OnLineCarListDBJ.DataBean.ListBean data){
        schoolName.setText(data.getDsname());
        // Shown as "¥" followed by DataUtil.saveString of the price.
        schoolPrice.setText("¥" + DataUtil.saveString(data.getPrice()));
        // Null and empty URLs both take the local-picture branch; the empty check matters because
        // Picasso rejects an empty path string.
        if (data.getImg() != null && !data.getImg().isEmpty()) {
            Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(drivingSchoolPic);
        }else{
            Picasso.with(context).load(R.mipmap.bg_reall_bg).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(drivingSchoolPic);
        }
        // The listener goes on the row view kept in the constructor and is replaced on each bind,
        // so a recycled row opens the school it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs each click at error level before navigating.
                Log.e("点击了条目","驾校");
                IntentUtil.intentTwoStringNF(context ,OnlineStudentsDetailsAty.class , "driverId" ,
                        data.getId() , "isSign" , String.valueOf(data.getIssign()));
            }
        });
    }
}
