/*
 * Binds one bottom advertisement entry to an image loaded with Picasso, falling back to a local
 * picture, and makes that image open the more-listings screen with a fixed title extra.
 */
package com.dalnonor.coolgung.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung.home.OnlineStudentsMoreAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class OnlineBottomAdvVH  extends RecyclerView.ViewHolder{
    private Context context;
    private ImageView showPic;

    public OnlineBottomAdvVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        showPic = itemView.findViewById(R.id.showPic);
    }

    public void bindHolder(OnLineCarBottomAdvDBJ.DataBean data){
        // With no URL the local picture is loaded directly; with a URL the same picture stands in
        // while loading and replaces the image if the load fails.
        if (data.getImg() != null){
            Picasso.with(context).load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(showPic);
        }else{
            Picasso.with(context).load(R.mipmap.user_no_head_pic)
                    .into(showPic);
        }

        // Set on every bind, replacing the recycled view's previous listener; the click reads
        // nothing from data.
        showPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intentStringNoF(context , OnlineStudentsMoreAty.class , "title_name" , "网上学车");
            }
        });

    }
}
