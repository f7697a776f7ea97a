/*
 * Shows one home news item in a recycled row. The constructor looks up the row's views once, and
 * bindHolder fills them from an item. It also installs a click listener that opens the detail
 * screen with the item's id under the key newsId.
 */
package com.dalnonor.coolgung.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung.details.HomeNewsDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class HomeNewsVH extends RecyclerView.ViewHolder {

    private TextView familyEducationTitle, someContent, familyEducationPrice;
    private ImageView familyEducationImage, hintImage;
    private Context context;
    private View view;

    public HomeNewsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        familyEducationImage = itemView.findViewById(R.id.familyEducationImage);
        hintImage = itemView.findViewById(R.id.hintImage);
        familyEducationTitle = itemView.findViewById(R.id.familyEducationTitle);
        someContent = itemView.findViewById(R.id.someContent);
        familyEducationPrice = itemView.findViewById(R.id.familyEducationPrice);

        view = itemView;
    }

    /**
     * Every view is set on each bind, because a recycled holder still shows the state of the item
     * it held before.
     */
    public void bindHolder(final HomeNewsDBJ.DataBean.ListBean data) {
        // Only an isread of exactly "1" hides the unread hint; null or any other value shows the
        // hint.
        if ("1".equals(data.getIsread())){
            hintImage.setVisibility(View.GONE);
        } else {
            hintImage.setVisibility(View.VISIBLE);
        }

        // The same default head picture shows while the image loads and stays if loading fails.
        Picasso.with(context).load(data.getHead_img())
                .placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic)
                .into(familyEducationImage);

        familyEducationTitle.setText(data.getNickname());
        someContent.setText(data.getTitle());
        familyEducationPrice.setText(DataUtil.getDataToMDString(Long.valueOf(data.getTime())));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "消息或通知 详情");
                // Hiding the hint here changes only this view; the item's isread is left as it
                // was, so a later bind of the same item decides again from that value.
                hintImage.setVisibility(View.GONE);
                IntentUtil.intentStringNoF(context, HomeNewsDetailAty.class, "newsId", data.getId());
            }
        });
    }
}
