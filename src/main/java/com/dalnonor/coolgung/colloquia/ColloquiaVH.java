/*
 * Row holder for the colloquia list. The constructor looks up the child views once, then
 * bindHolder fills them from one ListBean each time the adapter reuses the row. Tapping the row
 * opens TalkingDetailAty with the entry's fields passed as string extras.
 */
package com.dalnonor.coolgung.colloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung.details.TalkingDetailAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class ColloquiaVH extends RecyclerView.ViewHolder {
    private TextView title;
    private TextView fromHintText;
    private TextView fromText;
    private TextView momentText;
    private TextView yearMonthText;
    private ImageView showPic;
    private View view;
    private Context context;

    public ColloquiaVH(View inflate, Context context) {
        super(inflate);
        this.context = context;
        title = inflate.findViewById(R.id.title);
        fromHintText = inflate.findViewById(R.id.fromHintText);
        fromText = inflate.findViewById(R.id.fromText);
        momentText = inflate.findViewById(R.id.momentText);
        yearMonthText = inflate.findViewById(R.id.yearMonthText);
        showPic = inflate.findViewById(R.id.showPic);
        view = inflate;
    }

    public void bindHolder(final ColloquiaListDBJ.DataBean.ListBean data) {
        title.setText(data.getTitle());
        // fromText and yearMonthText are hidden on every colloquia row, so only the place and time
        // show.
        fromText.setVisibility(View.GONE);
        fromHintText.setText(data.getActivity_place());
        yearMonthText.setVisibility(View.GONE);
        momentText.setText(data.getActivity_time());
        // no_banner shows while the image loads and stays if loading fails.
        Picasso.with(context).load(data.getImg()).error(R.drawable.no_banner).placeholder(R.drawable.no_banner).into(showPic);

        // A new listener is set on each bind, so a recycled row opens the entry it shows now, not
        // an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issign is turned into a string with String.valueOf. talkingContent carries the
                // activity place, the same text shown in fromHintText.
                IntentUtil.intentSixStringNF(context, TalkingDetailAty.class, "talk_url", data.getHref(), "issign", String.valueOf(data.getIssign()), "status", data.getStatus(), "collorId", data.getId(), "talkingTitle", data.getTitle(), "talkingContent", data.getActivity_place());
                Log.e("点击了条目","座谈会");
            }
        });
    }
}
