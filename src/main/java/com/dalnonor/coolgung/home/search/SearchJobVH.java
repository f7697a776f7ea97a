/*
 * Shows one part-time job search result with its title, release time and work area joined by a
 * bar, salary and icon. A tap opens PartTimeJobDetailAty with six string extras taken from the
 * same item.
 */
package com.dalnonor.coolgung.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchJobVH extends RecyclerView.ViewHolder {

    private TextView familyEducationTitle, timeAndAddressFamilyEducation, familyEducationPrice;
    private ImageView familyEducationImage;
    private Context context;
    private View view;

    public SearchJobVH(View itemView,Context context) {
        super(itemView);
        this.context=context;
        familyEducationTitle = itemView.findViewById(R.id.familyEducationTitle);
        timeAndAddressFamilyEducation = itemView.findViewById(R.id.timeAndAddressFamilyEducation);
        familyEducationPrice = itemView.findViewById(R.id.familyEducationPrice);
        familyEducationImage = itemView.findViewById(R.id.familyEducationImage);
        view=itemView;
    }

    public void bindHolder(final JobSearchDBJ.DataBean.ListBean data) {
        familyEducationTitle.setText(data.getTitle());
        // Example: time T and area A show as "T | A"; a null part appears as the text null, as
        // string concatenation does.
        timeAndAddressFamilyEducation.setText(data.getRele_time() + " | " + data.getWork_area());
        familyEducationPrice.setText(data.getSalary());

        // An empty icon becomes null because Picasso rejects an empty path but takes null, showing
        // the placeholder without a request.
        Picasso.with(context).load(TextUtils.isEmpty(data.getIcon()) ? null : data.getIcon())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(familyEducationImage);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目",  "兼职" );
                // Keys and values alternate; issign is converted with String.valueOf so it is sent
                // as text like the other five values.
                IntentUtil.intentSixStringNF(context, PartTimeJobDetailAty.class,
                        "job_url",data.getHref(),
                        "jobId",data.getId(),
                        "isSign",String.valueOf(data.getIssign()),
                        "tel",data.getTel(),
                        "partTimeTitle",data.getTitle(),
                        "partTimeContent",data.getWork_area());
            }
        });
    }
}
