/*
 * Binds one reply to its row: avatar, sender name, send time and text, each read from a ReplyBean.
 * Picasso loads the avatar from the bean's head-image value into showHead.
 */
package com.dalnonor.coolgung.circle.hottalk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleReplyDBJ;
import com.squareup.picasso.Picasso;

public class CircleMoreReplyVH extends RecyclerView.ViewHolder {
    private ImageView showHead;
    private TextView userName;
    private TextView sendTime;
    private TextView tvContent;
    private Context context;
    public CircleMoreReplyVH(View root ,Context context){
        super(root);
        this.context=context;
        showHead = root.findViewById(R.id.showHead);
        userName = root.findViewById(R.id.userName);
        sendTime = root.findViewById(R.id.sendTime);
        tvContent = root.findViewById(R.id.tv_content);
    }

    /**
     * Called from CircleMoreReplyAdp.onBindViewHolder on every bind, so all four views are
     * overwritten and nothing from a recycled row survives.
     */
    public void bindHolder(CircleReplyDBJ.DataBean.ListBean.ReplyBean replyBean){
        Picasso.with(context).load(replyBean.getHead_img()).into(showHead);
        userName.setText(replyBean.getReply_name());
        sendTime.setText(replyBean.getReply_time());
        tvContent.setText(replyBean.getFcontent());
    }
}
