/*
 * Binds one HnewsDB item to a news row: title, tag and tag source as text, a date and a time
 * formatted by two DataUtil calls from the item's timestamp, and an image loaded by Picasso with
 * placeholder and error drawables. A click on the row opens NewsDetailAty with a "new_url" extra
 * that is a constant, the same for every item.
 */
package com.dalnonor.coolgung.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.HnewsDB;
import com.dalnonor.coolgung.details.NewsDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class NewsVH extends RecyclerView.ViewHolder {

    private TextView title, fromHintText, fromText, yearMonthText, momentText;
    private ImageView showPic;
    private View view;
    private Context context;

    public NewsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        title = itemView.findViewById(R.id.title);
        fromHintText = itemView.findViewById(R.id.fromHintText);
        fromText = itemView.findViewById(R.id.fromText);
        yearMonthText = itemView.findViewById(R.id.yearMonthText);
        momentText = itemView.findViewById(R.id.momentText);
        showPic = itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    /**
     * Runs on every bind; setOnClickListener replaces the previous listener, so a recycled row
     * does not keep an earlier one.
     */
    public void bindHolder(HnewsDB data) {
        title.setText(data.getTitle());
        fromText.setText(data.getTagFrom());
        fromHintText.setText(data.getTag());
        // Both text fields come from the same getCurrentTime value.
        yearMonthText.setText(DataUtil.getDateToTime(data.getCurrentTime()));
        momentText.setText(DataUtil.getDateToHMS(data.getCurrentTime()));
        Picasso.with(context).load(data.getImage()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(showPic);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentStringNoF(context, NewsDetailAty.class,
                        "new_url","http://192.168.0.164:8020/web-kugua/views/peixunban/detail.html?__hbt=1513129867882");
            }
        });

    }
}
