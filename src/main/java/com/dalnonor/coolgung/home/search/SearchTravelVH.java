/*
 * Shows one travel search result in the training layout, reusing its price, title and picture
 * views, and on tap opens TravelDetailAty with six string extras from the item.
 */
package com.dalnonor.coolgung.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung.details.TravelDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchTravelVH extends RecyclerView.ViewHolder {
    private TextView trainingPrice, showTitle;
    private ImageView trainingPreview;
    private View view;
    private Context context;

    public SearchTravelVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        trainingPrice = itemView.findViewById(R.id.trainingPrice);
        showTitle = itemView.findViewById(R.id.showTitle);
        trainingPreview = itemView.findViewById(R.id.trainingPreview);

        view = itemView;
    }

    public void bindHolder(final TravelPlanSearchDBJ.DataBean.ListBean data) {
        // Example: if saveString returns 199, the view shows 199元; the unit is appended after
        // saveString, not passed into it.
        trainingPrice.setText(DataUtil.saveString(data.getPrice())+"元");
        showTitle.setText(data.getTitle());
        // default_bg1 fills the view while loading and bg_reall_bg if loading fails.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(trainingPreview);

        // Each bind sets a new listener over the old one, so a tap uses the item currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","旅游详情");
                // As in SearchStudyVH, issign is sent as text and the content extra, here
                // travelContent, is the empty string.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class,
                        "travel_url",data.getHref(),
                        "travelId",data.getId(),
                        "issign",String.valueOf(data.getIssign()),
                        "status",data.getStatus(),
                        "travelContent","",
                        "travelTitle",data.getTitle());
            }
        });

    }
}
