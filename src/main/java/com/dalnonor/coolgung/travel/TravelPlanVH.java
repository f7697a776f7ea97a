/*
 * Shows one travel-plan entry as a row with a fixed sign-up label, price, title and preview image,
 * and opens TravelDetailAty on tap. The views are looked up once in the constructor. bindHolder
 * refills them and swaps in a new click listener on every bind, so a recycled row never opens the
 * entry it showed before.
 */
package com.dalnonor.coolgung.travel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung.details.TravelDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class TravelPlanVH extends RecyclerView.ViewHolder {
    private View view;
    private TextView trainingPrice;
    private TextView ljUseTT;
    private TextView showTitle;
    private ImageView trainingPreview;
    private Context context;

    public TravelPlanVH(View itemView,Context context) {
        super(itemView);
        this.context=context;
        trainingPrice = itemView.findViewById(R.id.trainingPrice);
        ljUseTT = itemView.findViewById(R.id.ljUseTT);
        showTitle = itemView.findViewById(R.id.showTitle);
        trainingPreview = itemView.findViewById(R.id.trainingPreview);
        view = itemView;
    }

    public void bindHolder(final TravelPlanListDBJ.DataBean.ListBean data) {
        // The label is set on every bind, so the text is the same for every row whatever the entry
        // holds.
        ljUseTT.setText("立即报名");
        trainingPrice.setText(DataUtil.saveString(data.getPrice()) + "元");
        showTitle.setText(data.getTitle());
        // When DataUtil.notNull accepts the image URL, it is loaded with no_banner as the error
        // image. Otherwise the no_banner resource itself is loaded, so a recycled row still gets a
        // fresh image instead of keeping the one from its previous entry.
        if (DataUtil.notNull(data.getImg())) {
            Picasso.with(context).load(data.getImg()).error(R.drawable.no_banner)
                    .placeholder(R.drawable.default_bg1).into(trainingPreview);
        } else {
            Picasso.with(context).load(R.drawable.no_banner)
                    .error(R.drawable.no_banner)
                    .placeholder(R.drawable.default_bg1).into(trainingPreview);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "旅游详情");
                // travelContent goes out as an empty string and travelTitle carries the title, so
                // the detail screen always receives both keys.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class, "travel_url", data.getHref(), "travelId", data.getId(), "issign",data.getIssign(), "status", data.getStatus(), "travelContent", "", "travelTitle",data.getTitle());
            }
        });

    }
}
