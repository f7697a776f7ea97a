/*
 * A news list row that fills its views from one NewsListDBJ list bean and opens NewsDetailAty when
 * tapped. The constructor looks up the row's views once, and bindHolder runs on each bind, setting
 * every view and replacing the click listener, so a reused row keeps nothing from its previous
 * item.
 */
package com.dalnonor.coolgung.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.news.NewsListDBJ;
import com.dalnonor.coolgung.details.NewsDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class NewsNewVH extends RecyclerView.ViewHolder {


    //标题
    private TextView title;
    //来源于
    private TextView fromHintText;
    //来源于内容
    private TextView fromText;
    //年月
    private TextView yearMonthText;
    //什么时候
    private TextView momentText;
    //显示的图片
    private ImageView showPic;

    private View view;
    private Context context;

    public NewsNewVH(View itemView,Context context){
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

    public void bindHolder(final NewsListDBJ.DataBean.ListBean data) {

        title.setText(data.getTitle());
        fromText.setText(data.getSource());
        fromHintText.setText("来源：");
        // Hidden on every bind; this row shows only rele_time, in momentText.
        yearMonthText.setVisibility(View.GONE);
        momentText.setText(data.getRele_time());

        // When DataUtil.notNull accepts the image address, Picasso loads it, showing default_bg1
        // while loading and bg_reall_bg on failure; otherwise no_banner is used in all three
        // states.
        if(DataUtil.notNull(data.getImg())){
            Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(showPic);
        }else{
            Picasso.with(context).load(R.drawable.no_banner).error(R.drawable.no_banner) .placeholder(R.drawable.no_banner).into(showPic);
        }

        // data is final so the listener reads the item bound now; each bind replaces the listener
        // from the row's previous use.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Passes four key and value pairs: new_url with href, newsId with id, newTitle with
              // title, and newsContent with source.
              IntentUtil.intentFourStringNF(context, NewsDetailAty.class,"new_url",data.getHref(),"newsId",data.getId(),
                      "newTitle",data.getTitle(),"newsContent",data.getSource());
            }
        });
    }
}
