/*
 * Binds one sign-up entry to its row. It fills the text fields, builds a price label and loads the
 * image with Picasso. A click on the row opens TalkingDetailAty with six named string extras taken
 * from the entry.
 */
package com.dalnonor.coolgung.my.mycolloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung.details.TalkingDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyColloquiaSignUpVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView  titleTT,addressTT,priceTT,sendTimeTT,startTT,endTT;
    private ImageView showPic;
    private View view;

    public MyColloquiaSignUpVH(View itemView,Context context) {
        super(itemView);
        this.context=context;
        titleTT= itemView.findViewById(R.id.titleTT);
        addressTT= itemView.findViewById(R.id.addressTT);
        priceTT= itemView.findViewById(R.id.priceTT);
        sendTimeTT= itemView.findViewById(R.id.sendTimeTT);
        startTT= itemView.findViewById(R.id.startTT);
        endTT= itemView.findViewById(R.id.endTT);
        showPic= itemView.findViewById(R.id.showPic);
        view=itemView;
    }
    public void bindHolder(final MyColloquiaSignUpDBJ.DataBean.ListBean data){
        titleTT.setText(data.getTitle());
        startTT.setText(data.getStart_time());
        endTT.setText(data.getEnd_time());
        sendTimeTT.setText(data.getCreate_time());
        addressTT.setText(data.getActivity_place());
        // The price goes through DataUtil.saveString and is shown after a ¥ sign; a result of "20"
        // displays as "¥20".
        priceTT.setText("¥"+ DataUtil.saveString(data.getPrice()));
        // One drawable serves both as the placeholder while loading and as the image shown when
        // loading fails.
        Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        // The listener is set again on every bind because holders are recycled; it captures the
        // entry passed in, so a click uses the row's current data.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issign is turned into a string first, and activity_place is sent under the key
                // "talkingContent".
                IntentUtil.intentSixStringNF(context, TalkingDetailAty.class,"talk_url",data.getHref(),
                        "issign",String.valueOf( data.getIssign()),"status",data.getStatus(),
                        "collorId",data.getId(),"talkingTitle",data.getTitle(),"talkingContent",data.getActivity_place());

            }
        });
    }
}
