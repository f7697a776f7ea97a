/*
 * Binds one training entry to a row: formatted price, title, sign-up count and a Picasso image,
 * with the no_banner drawable both while loading and on failure. A tap passes the entry's link,
 * id, sign flag, status, an empty content value and title as string pairs to IntentUtil for
 * TrainingAndStudyDetailAty. Views are found once in the constructor and reused on every bind.
 */
package com.dalnonor.coolgung.trainingandstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class TrainingAndStudyMoreVH extends RecyclerView.ViewHolder {
    private View view;
    private Context context;
    private ImageView showPic;
    private TextView titleTxt;
    private TextView peopleNums;
    private TextView price;


    public TrainingAndStudyMoreVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTxt = itemView.findViewById(R.id.titleTxt);
        peopleNums = itemView.findViewById(R.id.peopleNums);
        price = itemView.findViewById(R.id.price);
        showPic = itemView.findViewById(R.id.showPic);
        view = itemView;
    }


    public void bindHolder(final TrainingStudyListDBJ.DataBean.ListBean data) {
        //绑定数据
        price.setText( DataUtil.saveString( data.getPrice()));
        titleTxt.setText(data.getTitle());
        // Appends a fixed suffix to the count, so a count of 12 shows as 12 followed by that text.
        peopleNums.setText(data.getCount() + "人报名");
        Picasso.with(context)
                .load(data.getImg())
                .error(R.drawable.no_banner)
                .placeholder(R.drawable.no_banner)
                .into(showPic);
        // Each bind replaces the listener, so a recycled row always opens the entry it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("点击了条目","培训");
                IntentUtil.intentSixStringNF(context, TrainingAndStudyDetailAty.class, "training_url", data.getHref(), "trainingId", data.getId(), "issign", data.getIssign(),"status",data.getStatus(), "trainingContent",  "","trainingTitle",data.getTitle());
            }
        });
    }
}
