/*
 * Renders one row of a ranked topic list from MoreCirleTalkDBJ data: a 1-based rank in a badge and
 * the topic title. Unlike HotSubjectTalkVH and BigSubjectTalkVH, it has no "more" slot, so every
 * position shows a topic. Tapping the row opens ClassifiedTopicAty with the topic id as "themeId".
 */
package com.dalnonor.coolgung.circle.hottalk;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung.circle.ClassifiedTopicAty;
import com.dalnonor.coolgung.utils.IntentUtil;

public class HotMoreSubjectTalkVH extends RecyclerView.ViewHolder {
    private Context context;
    private LinearLayout numLL;
    private TextView numTT;
    private TextView contentTT;
    private View view;

    public HotMoreSubjectTalkVH(){
        super(null);
    }

    public HotMoreSubjectTalkVH(View root ,Context context){
        super(root);
        this.context = context;
        numLL = root.findViewById(R.id.numLL);
        numTT = root.findViewById(R.id.numTT);
        contentTT = root.findViewById(R.id.contentTT);
        view = root;
    }

    /**
     * The top two positions get a theme-coloured badge with white digits. From position 2 on, the
     * badge is white with black digits, so position 2 shows rank 3 in black.
     */
    public void bindHolder(final MoreCirleTalkDBJ.DataBean.ListBean data, final int position){
        Log.e("打印这个position",position+"");
        if(position==0){
            numLL.setBackgroundResource(R.color.colorTheme);
            numTT.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
        }else if(1==position){
            numLL.setBackgroundResource(R.color.colorTheme);
            numTT.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
        }else{
            numLL.setBackgroundResource(R.color.colorWhite);
            numTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        }
        numTT.setVisibility(View.VISIBLE);
        numTT.setText((position+1)+"");
        contentTT.setText(data.getTitle());
        contentTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        // The listener captures this bind's data and position and replaces the previous listener,
        // so a recycled row opens its current topic.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","话题position"+position);
                IntentUtil.intentStringNoF(context, ClassifiedTopicAty.class,"themeId",data.getId());
            }
        });
    }
}
