/*
 * Shows one news search result with title, source, release time and picture, and on tap opens
 * NewsDetailAty with the item's url, id, title and source.
 */
package com.dalnonor.coolgung.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung.details.NewsDetailAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchNewsVH extends RecyclerView.ViewHolder {
    private TextView fromHintText, fromText, yearMonthText, momentText, title;
    private ImageView showPic;
    private View view;
    private Context context;

    public SearchNewsVH(View itemView, Context context) {
        super(itemView);
        this.context=context;
        title = itemView.findViewById(R.id.title);

        fromHintText = itemView.findViewById(R.id.fromHintText);
        fromText = itemView.findViewById(R.id.fromText);

        yearMonthText = itemView.findViewById(R.id.yearMonthText);
        momentText = itemView.findViewById(R.id.momentText);

        showPic = itemView.findViewById(R.id.showPic);

        view = itemView;
    }

    public void bindHolder(final NewsSearchDBJ.DataBean.ListBean data) {
        title.setText(data.getTitle());
        fromText.setText(data.getSource());
        // The source label is fixed text and yearMonthText stays hidden, leaving the whole release
        // time to momentText.
        fromHintText.setText("来源：");
        yearMonthText.setVisibility(View.GONE);
        momentText.setText(data.getRele_time());
        // While loading, default_bg1 fills the picture; if loading fails, bg_reall_bg takes its
        // place.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(showPic);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source is passed under newsContent, so the detail screen gets the source
                // name, not body text, as its content value.
                IntentUtil.intentFourStringNF(context, NewsDetailAty.class, "new_url", data.getHref(),
                        "newsId",data.getId(),
                        "newTitle",data.getTitle(),
                        "newsContent",data.getSource());
            }
        });
    }
}
