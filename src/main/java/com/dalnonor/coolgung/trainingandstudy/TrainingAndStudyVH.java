/*
 * Binds one training entry to a preview row with price, title and a Picasso image, then sets a
 * click listener that sends the entry's link, id, sign flag, status, an empty content value and
 * title as string pairs to IntentUtil for TrainingAndStudyDetailAty. Row views are looked up once
 * in the constructor so binding only sets their contents.
 */
package com.dalnonor.coolgung.trainingandstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class TrainingAndStudyVH extends RecyclerView.ViewHolder {

    private View view;
    private Context context;
    private TextView trainingPrice;
    private TextView showTitle;
    private ImageView trainingPreview;
    private LinearLayout immediateUseLL;
    public TrainingAndStudyVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        trainingPrice= itemView.findViewById(R.id.trainingPrice);
        showTitle= itemView.findViewById(R.id.showTitle);
        trainingPreview= itemView.findViewById(R.id.trainingPreview);
        immediateUseLL= itemView.findViewById(R.id.immediateUseLL);
        view=itemView;
    }



    public void bindHolder(final TrainingStudyListDBJ.DataBean.ListBean data) {
        //绑定数据
        trainingPrice.setText(DataUtil.saveString( data.getPrice()));
        showTitle.setText(data.getTitle());
        // default_bg1 shows while the image loads and bg_reall_bg replaces it if loading fails.
        Picasso.with(context)
                .load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(trainingPreview);
        // A new listener per bind captures the current entry, so a recycled row never opens the
        // entry it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("点击了条目","培训详情");
                IntentUtil.intentSixStringNF(context, TrainingAndStudyDetailAty.class, "training_url", data.getHref(), "trainingId", data.getId(), "issign", data.getIssign(),"status",data.getStatus(), "trainingContent",  "","trainingTitle",data.getTitle());
            }
        });
    }
}
