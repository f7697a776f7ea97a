/*
 * Shows one travel-plan entry as a row with price, title, type, departure time and an image, and
 * opens TravelDetailAty when the row is tapped. The constructor looks up the views once per
 * recycled row. bindHolder runs on every bind and replaces the click listener each time, so a tap
 * always carries the entry the row currently shows.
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

public class TravelPlanMoreVH extends RecyclerView.ViewHolder {
    private View view;
    private TextView titleTxt;
    private TextView firstText;
    private TextView timeGo;
    private TextView price;
    private ImageView showPic;
    private Context context;

    public TravelPlanMoreVH(View itemView,Context context) {
        super(itemView);
        this.context=context;
        titleTxt = itemView.findViewById(R.id.titleTxt);
        firstText = itemView.findViewById(R.id.firstText);
        timeGo = itemView.findViewById(R.id.timeGo);
        price = itemView.findViewById(R.id.price);
        showPic = itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    public void bindHolder(final TravelPlanListDBJ.DataBean.ListBean data) {
        // The price goes through DataUtil.saveString before the 元 suffix is appended.
        price.setText(DataUtil.saveString(data.getPrice()) + "元");
        titleTxt.setText(data.getTitle());
        firstText.setText(data.getType());
        timeGo.setText(data.getDepart_time());
        // Picasso shows default_bg1 while the image loads and bg_reall_bg if the load fails.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1).
                into(showPic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "旅游详情");
                // Sends six string extras, and the entry's type travels as travelContent;
                // TravelPlanVH sends an empty travelContent instead.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class, "travel_url", data.getHref(), "travelId", data.getId(), "issign",data.getIssign(), "status", data.getStatus(), "travelTitle", data.getTitle(),"travelContent", data.getType());
            }
        });
    }
}
