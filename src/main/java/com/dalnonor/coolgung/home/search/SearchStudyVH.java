/*
 * Shows one training search result with price, title and picture, and on tap opens
 * TrainingAndStudyDetailAty with six string extras built from the item.
 */
package com.dalnonor.coolgung.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchStudyVH extends RecyclerView.ViewHolder {
    private TextView trainingPrice, showTitle;
    private ImageView trainingPreview;
    private LinearLayout immediateUseLL;
    private View view;
    private Context context;

    public SearchStudyVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        trainingPrice = itemView.findViewById(R.id.trainingPrice);
        showTitle = itemView.findViewById(R.id.showTitle);

        trainingPreview = itemView.findViewById(R.id.trainingPreview);
        immediateUseLL = itemView.findViewById(R.id.immediateUseLL);

        view = itemView;
    }

    public void bindHolder(final TrainingStudySearchDBJ.DataBean.ListBean data) {
        // The price is shown without any unit, unlike SearchTravelVH, which appends 元 to the same
        // view of the shared layout.
        trainingPrice.setText(DataUtil.saveString(data.getPrice()));
        showTitle.setText(data.getTitle());
        // default_bg1 shows while loading and bg_reall_bg if the picture fails.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(trainingPreview);

        // The listener is replaced on each bind, so a recycled row opens the item it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","培训详情");
              // Keys and values alternate; issign is turned into text with String.valueOf, and
              // trainingContent is always the empty string, so the detail screen gets no content
              // value from this list.
              IntentUtil.intentSixStringNF(context, TrainingAndStudyDetailAty.class,
                      "training_url",data.getHref(),
                      "trainingId",data.getId(),
                      "issign",String.valueOf(data.getIssign()),
                      "status",data.getStatus(),
                      "trainingContent","",
                      "trainingTitle",data.getTitle());
            }
        });
    }
}
