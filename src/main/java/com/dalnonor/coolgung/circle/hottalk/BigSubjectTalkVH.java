/*
 * Renders one row of the ranked big-topic list: a rank number in a coloured badge and a topic
 * title. The sixth row (position 5) becomes a "more" link instead. HotSubjectTalkAdp creates this
 * holder when its type is "2" and calls bindHolder with the row's data, position and list size. A
 * click opens ClassifiedTopicAty with the topic id, or MoreCircleAty with type "2" from the last
 * row.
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
import com.dalnonor.coolgung.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung.circle.ClassifiedTopicAty;
import com.dalnonor.coolgung.circle.MoreCircleAty;
import com.dalnonor.coolgung.utils.IntentUtil;

public class BigSubjectTalkVH extends RecyclerView.ViewHolder {
    private Context context;
    private LinearLayout numLL;
    private TextView numTT;
    private TextView contentTT;
    private View view;

    public BigSubjectTalkVH(View root ,Context context){
        super(root);
        this.context = context;
        numLL = root.findViewById(R.id.numLL);
        numTT = root.findViewById(R.id.numTT);
        contentTT = root.findViewById(R.id.contentTT);
        view = root;
    }

    /**
     * Each branch sets visibility, text and colour together, because a recycled holder may still
     * carry the hidden badge or theme colour from an earlier position. size is only logged.
     */
    public void bindHolder(final CircleHotTalkDBJ.DataBean data, final int position, int size ){
        Log.e("BigPosition",position+"");
        // Positions 0 and 1 get a theme-coloured badge with white digits; every other position
        // resets to a white badge with black digits.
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
        // The sixth slot is shown as a "more" entry instead of a topic
        if((position)==5) {
            Log.e("打印这个Big的Size",size+"");
            Log.e("打印Big的Position",position+"");
            Log.e("打印Big内容",data.getTitle());
            numTT.setText(position+"");
            // INVISIBLE keeps the badge's space, so the "more" text stays aligned with the titles
            // above. The data for this position must still exist, because its title is logged.
            numTT.setVisibility(View.INVISIBLE);
            contentTT.setText("更多热搜>");
            contentTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
        }else{
            numTT.setVisibility(View.VISIBLE);
            // Ranks are 1-based: position 0 shows 1 and position 4 shows 5.
            numTT.setText((position+1)+"");
            contentTT.setText(data.getTitle());
            contentTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));

        }
        if((position)==5){
            // Each bind replaces the previous listener, so a reused row never opens the target of
            // its earlier position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了更多。。。","----热搜类型----");
                    IntentUtil.intentStringNoF(context, MoreCircleAty.class,"type","2");
                }
            });
        }else{
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目","话题position"+position);
                    IntentUtil.intentStringNoF(context, ClassifiedTopicAty.class,"themeId",data.getId());
                }
            });
        }

    }
}
