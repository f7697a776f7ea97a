/*
 * Binds one travel entry to the row views of item_travel_cool and makes the row open
 * TravelDetailAty for that entry. The constructor looks up the child views once. bindHolder runs
 * on every reuse of the holder, resetting all texts, the image and the click listener to the new
 * entry.
 */
package com.dalnonor.coolgung.my.mytraveltosignup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung.details.TravelDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyTravelToSignUpVH extends RecyclerView.ViewHolder {

    private Context context;

    private TextView titleTT;

    private TextView firstText;

    private TextView timeGo;

    private TextView informationContent;

    private TextView payLabel;

    private ImageView showPic;

    private View view;

    public MyTravelToSignUpVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTT = itemView.findViewById(R.id.titleTT);
        firstText = itemView.findViewById(R.id.firstText);
        timeGo = itemView.findViewById(R.id.timeGo);
        informationContent = itemView.findViewById(R.id.informationContent);
        payLabel = itemView.findViewById(R.id.payLabel);
        showPic = itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    /**
     * data is final so the click listener below captures the entry bound at this moment, replacing
     * any listener from an earlier bind.
     */
    public void bindHolder(final MyTravelToSignUpDBJ.DataBean.ListBean data) {
        titleTT.setText(data.getTitle());
        // People count and departure time get fixed suffixes appended to the raw values.
        informationContent.setText(data.getPeople_number() + "人");
        firstText.setText(data.getType());
        timeGo.setText(data.getDepart_time() + "出发");

        // While the image loads, and if loading fails, the default user picture is shown in its
        // place.
        Picasso.with(context)
                .load(data.getImg())
                .placeholder(R.mipmap.user_no_head_pic)//加载站位图，可不写
                .error(R.mipmap.user_no_head_pic)//加载错误站位图，可不写
                .into(showPic);
        // The price goes through DataUtil.saveString and gets a ¥ prefix.
        payLabel.setText("¥" + DataUtil.saveString(data.getPrice()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "优惠券");
                // Passes six key/value string pairs; issign is converted to a String and
                // travelContent is always empty.
                IntentUtil.intentSixStringNF(
                        context,
                        TravelDetailAty.class,
                        "travel_url",
                        data.getHref(),
                        "travelId",
                        data.getId(),
                        "issign",
                        String.valueOf(data.getIssign()),
                        "status",
                        data.getStatus(),
                        "travelContent",
                        "",
                        "travelTitle",
                        data.getTitle()
                );
            }
        });
    }
}
