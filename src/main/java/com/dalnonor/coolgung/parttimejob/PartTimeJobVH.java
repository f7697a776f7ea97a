/*
 * Binds one part-time job entry to a list row: title, a time and area line, salary and a
 * Picasso-loaded icon. Binding also installs a click listener that passes the entry's link, id,
 * sign flag, phone, title and work area as string pairs to IntentUtil for PartTimeJobDetailAty.
 * The row views are looked up once in the constructor and reused on every bind.
 */
package com.dalnonor.coolgung.parttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class PartTimeJobVH extends RecyclerView.ViewHolder {
    private View view;
    private Context context;
    private TextView familyEducationTitle;
    private ImageView familyEducationImage;
    private TextView timeAndAddressFamilyEducation;
    private TextView familyEducationPrice;

    public PartTimeJobVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        familyEducationTitle = itemView.findViewById(R.id.familyEducationTitle);
        timeAndAddressFamilyEducation = itemView.findViewById(R.id.timeAndAddressFamilyEducation);
        familyEducationPrice = itemView.findViewById(R.id.familyEducationPrice);
        familyEducationImage= itemView.findViewById(R.id.familyEducationImage);
        view=itemView;
    }



    public void bindHolder(final JobListDBJ.DataBean.ListBean data) {
        familyEducationTitle.setText(data.getTitle());//标题
        // Joins release time and work area, so "10:00" and "East" show as "10:00 | East".
        timeAndAddressFamilyEducation.setText(data.getRele_time()+" | "+data.getWork_area());//时间+地址
        familyEducationPrice.setText(data.getSalary());//单价

        // An empty icon becomes null because Picasso rejects an empty path but treats null as no
        // image and shows the placeholder.
        Picasso.with(context)
                .load(TextUtils.isEmpty(data.getIcon()) ? null : data.getIcon())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(familyEducationImage);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf turns the sign flag into text so every value passed is a string.
                Log.e("点击了条目","兼职");
                //跳转详情
               IntentUtil.intentSixStringNF(context, PartTimeJobDetailAty.class, "job_url", data.getHref(), "jobId", data.getId(),"isSign",String.valueOf(data.getIssign()), "tel", data.getTel(), "partTimeTitle", data.getTitle(), "partTimeContent",data.getWork_area());
            }
        });
    }
}
