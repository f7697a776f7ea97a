/*
 * Shows a list of replies in a RecyclerView, each row with the replier's avatar, name, time and
 * text, up to two nested sub-replies and a "total replies" line. The host fills the shared datas
 * list through addList and clearList, or directly through the public field. No shown method
 * notifies RecyclerView after a change. onCreateViewHolder inflates a row and onBindViewHolder
 * hands the entry at that position to the holder. The holder sets the views and attaches click
 * listeners that open CircleTalkDetailsAty with the entry id under "contentId".
 */
package com.dalnonor.coolgung.circle.mycircle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung.details.CircleTalkDetailsAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyCircleDetailAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public, and getData returns this same list, so outside code can change the list that
     * getItemCount and onBindViewHolder read.
     */
    public List<CircleGetReplyDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public MyCircleDetailAdp(Context context) {
        this.context = context;
        // Fetched once here, so each onCreateViewHolder call reuses the same inflater.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without clearing; to replace the rows, call clearList first, then notify
     * RecyclerView, because neither method does.
     */
    public void addList(List<CircleGetReplyDBJ.DataBean.ListBean> list) {
        datas.addAll(list);
    }

    public void clearList(){
        datas.clear();
    }

    public List<CircleGetReplyDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the XML root's layout params apply.
        View view = inflater.inflate(R.layout.item_circle_detail_item, parent, false);
        return new MyCircleDetailReplyVH(view, context);
    }

    /**
     * The cast holds because onCreateViewHolder only returns MyCircleDetailReplyVH.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyCircleDetailReplyVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list shows no rows.
        return datas.size() == 0 ? 0 : datas.size();
    }


    /**
     * Holds one row's views, looked up once by id; the context passed in is used for Picasso and
     * for starting the details screen.
     */
    class MyCircleDetailReplyVH extends RecyclerView.ViewHolder {

        private ImageView showHead;
        private TextView userName, sendTime,tv_content;
        private TextView oneTT, twoTT, threeTT;
        private LinearLayout replyLL;
        private LinearLayout showMoreLL;
        private View view;
        private Context context;

        public MyCircleDetailReplyVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            showHead = itemView.findViewById(R.id.showHead);
            userName = itemView.findViewById(R.id.userName);
            oneTT = itemView.findViewById(R.id.oneTT);
            twoTT = itemView.findViewById(R.id.twoTT);
            threeTT = itemView.findViewById(R.id.threeTT);
            replyLL = itemView.findViewById(R.id.replyLL);
            sendTime = itemView.findViewById(R.id.sendTime);
            tv_content = itemView.findViewById(R.id.tv_content);
            showMoreLL = itemView.findViewById(R.id.showMoreLL);
            view = itemView;
        }

        public void bindHolder(final CircleGetReplyDBJ.DataBean.ListBean data) {
            // getReply() must not be null here; its size picks which of oneTT, twoTT and threeTT
            // show. Example: with 5 replies, the first two show as "name:  content" and threeTT
            // reads "共5条回复 >".
            int count = data.getReply().size();
            if (count > 0) {
                // the holder may be recycled from an item without replies
                replyLL.setVisibility(View.VISIBLE);
                // With one reply, the other two lines are hidden so text from a reused row does
                // not linger.
                if (count == 1) {
                    oneTT.setVisibility(View.VISIBLE);
                    oneTT.setText(data.getReply().get(0).getReply_name() + ":  " + data.getReply().get(0).getFcontent());
                    twoTT.setVisibility(View.GONE);
                    threeTT.setVisibility(view.GONE);
                } else if (count == 2) {
                    oneTT.setVisibility(View.VISIBLE);
                    twoTT.setVisibility(View.VISIBLE);
                    oneTT.setText(data.getReply().get(0).getReply_name() + ":  " + data.getReply().get(0).getFcontent());
                    twoTT.setText(data.getReply().get(1).getReply_name() + ":  " + data.getReply().get(1).getFcontent());
                    threeTT.setVisibility(view.GONE);
                } else if (count > 2) {
                    oneTT.setVisibility(View.VISIBLE);
                    twoTT.setVisibility(View.VISIBLE);
                    threeTT.setVisibility(View.VISIBLE);
                    oneTT.setText(data.getReply().get(0).getReply_name() + ":  " + data.getReply().get(0).getFcontent());
                    twoTT.setText(data.getReply().get(1).getReply_name() + ":  " + data.getReply().get(1).getFcontent());
                    threeTT.setText("共" + count + "条回复 >");
                }
            } else {
                replyLL.setVisibility(View.GONE);
            }
            // Only rows with more than two replies get this listener; it opens the same details
            // screen as showMoreLL.
            if (count > 2){
                threeTT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.intentStringNoF(context, CircleTalkDetailsAty.class,"contentId",data.getId());
                    }
                });
            }
            userName.setText(data.getNickname());
            sendTime.setText(data.getReply_time());
            tv_content.setText(data.getReply_content());
            // Picasso shows the default head picture while loading and again if the load fails.
            Picasso.with(context).load(data.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
            // The listener captures this bind's data, so each rebind replaces it with one that
            // carries the current entry's id.
            showMoreLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目","评论详情");
                    IntentUtil.intentStringNoF(context, CircleTalkDetailsAty.class,"contentId",data.getId());
                }
            });
        }
    }

}
