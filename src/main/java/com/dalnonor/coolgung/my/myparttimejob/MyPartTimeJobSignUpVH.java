/*
 * Fills one applied-job row with the title, area, posting time, salary and image. Each bind keeps
 * the phone number in a field and sets two listeners. A tap on the row opens PartTimeJobDetailAty
 * with six string extras, and the contact button opens the dialer. The listeners are set again on
 * every bind, so a recycled holder always acts on its current item.
 */
package com.dalnonor.coolgung.my.myparttimejob;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyPartTimeJobSignUpVH extends RecyclerView.ViewHolder {

    private Context context;
    private View view;
    private ImageView showPic;         // 招聘图片
    private TextView informationText;   // 招聘标题
    private TextView area;              // 招聘地区
    private TextView sendTime;          // 发布时间
    private TextView price;             // 薪资
    private Button contactNowBtn;       // 立即联系
    /**
     * Updated on each bind and read only when the contact button is tapped, so it holds the number
     * of the item bound last.
     */
    private String tel;

    public MyPartTimeJobSignUpVH(View parent, Context context) {
        super(parent);
        this.context = context;
        informationText = parent.findViewById(R.id.informationText);
        area = parent.findViewById(R.id.area);
        sendTime = parent.findViewById(R.id.sendTime);
        price = parent.findViewById(R.id.price);
        contactNowBtn = parent.findViewById(R.id.contactNowBtn);
        showPic = parent.findViewById(R.id.showPic);
        view = parent;
    }

    public void bindHolder(final MyPartTimeJobSignUpDBJ.DataBean.ListBean data) {
        informationText.setText(data.getTitle());
        area.setText(data.getWork_area());
        sendTime.setText(data.getRele_time());
        price.setText(data.getSalary());
        tel = data.getTel();
        // An empty icon string becomes null, so no empty path is requested and the placeholder
        // image is shown instead.
        Picasso.with(context).load(TextUtils.isEmpty(data.getIcon()) ? null : data.getIcon()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "假日兼职");
                // Extras are key and value pairs. isSign goes through String.valueOf so every
                // extra is a string, and partTimeContent carries the work area.
                IntentUtil.intentSixStringNF(context, PartTimeJobDetailAty.class, "job_url", data.getHref(), "jobId", data.getId(), "isSign", String.valueOf(data.getIssign()),
                        "tel", data.getTel(), "partTimeTitle", data.getTitle(), "partTimeContent", data.getWork_area());
            }
        });

        contactNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Builds a tel: URI from the stored field; for example, a number 12345 becomes
                // tel:12345.
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                context.startActivity(intent);
            }
        });


    }
}
