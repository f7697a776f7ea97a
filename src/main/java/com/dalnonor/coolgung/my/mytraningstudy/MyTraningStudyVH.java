/*
 * Fills one sign-up row with the title, creation time, price and image of a training entry, and
 * opens the entry's detail screen when the row is tapped. The detail screen receives the entry's
 * link, id, sign-up flag, status and title as string extras through IntentUtil.
 */
package com.dalnonor.coolgung.my.mytraningstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyTraningStudyVH extends RecyclerView.ViewHolder {

    private TextView titleTT;
    private TextView signUpTimeTT;
    private TextView price;
    private ImageView showPic;

    private Context context;
    private View view;

    public MyTraningStudyVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        //初始化控件
        titleTT = itemView.findViewById(R.id.titleTT);
        signUpTimeTT = itemView.findViewById(R.id.signUpTimeTT);
        price = itemView.findViewById(R.id.price);
        showPic = itemView.findViewById(R.id.showPic);

        view = itemView;
    }

    /**
     * data must be non-null: unlike the cart holders, this method reads it with no null check.
     */
    public void bindHolder(final MyTraningStudyDBJ.DataBean.ListBean data) {

        titleTT.setText(data.getTitle());
        signUpTimeTT.setText(data.getCreate_time());
        price.setText("¥" + DataUtil.saveString(data.getPrice()));
        // The same no-head image serves as the placeholder while loading and as the fallback on
        // failure.
        Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(
                R.mipmap.user_no_head_pic).into(showPic);

        // Opens TrainingAndStudyDetailAty with six string extras. trainingContent is always empty,
        // and issign is turned into a string.
        view.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on each bind, so a reused row always opens the entry it was
            // last bound to.
            @Override public void onClick(View v) {
                IntentUtil.intentSixStringNF(context, TrainingAndStudyDetailAty.class, "training_url",data.getHref(), "trainingId",
                        data.getId(), "issign", String.valueOf(data.getIssign()), "status",
                        data.getStatus(), "trainingContent", "", "trainingTitle",
                        data.getTitle());
            }
        });
    }
}
