/*
 * Feeds a RecyclerView of circle posts. Each row shows the author, the time, text led by a
 * coloured "#title#", a nine-grid of images, comment and like counts, and share, comment and like
 * actions. The host fills mData through addList and clearList, and onBindViewHolder passes each
 * entry to PostViewHolder.bind, which stores it in boundPost and derives themeId and type from it.
 * Tapping an image opens a full-screen preview, and comment or more taps start CircleDetailAty.
 * Share taps go to the TwoStringCB set by TwoStringCallBack, which must be set before any share
 * tap. A like tap sends a request through HttpUtils and updates the post and, if the row still
 * shows that post, its views.
 */
package com.dalnonor.coolgung.circle.mycircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.details.CircleDetailAty;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    private int mShowStyle = 1;//默认显示样式为网格显示
    private List<CircleGetThemeDBJ.DataBean.ListBean> mData = new ArrayList<>();
    private List<Post> mPostList;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Receives share requests; stays null until TwoStringCallBack is called.
     */
    private TwoStringCB twoStringCB;
    /**
     * Shared by all rows and replaced on each like tap, so it points to the helper of the latest
     * request.
     */
    private HttpUtils hu;
    public PostAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    public void TwoStringCallBack(TwoStringCB twoStringCB){
        this.twoStringCB = twoStringCB;
    }
    /**
     * Appends without clearing; callers use clearList first to replace the rows and must notify
     * RecyclerView, because neither method does.
     */
    public void addList(List<CircleGetThemeDBJ.DataBean.ListBean> list) {
        mData.addAll(list);
    }
    public void clearList() {
        mData.clear();
    }
    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (mShowStyle == 1) {
            v = mInflater.inflate(R.layout.item_post_grid_style, parent, false);
        } else {
            v = mInflater.inflate(R.layout.item_post_grid_style, parent, false);
        }
        return new PostViewHolder(v);
    }

    @Override
    public void onBindViewHolder
            (PostViewHolder holder,
             int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Equals mData.size(), so an empty list shows no rows.
        return mData.size() > 0 ? mData.size() : 0;
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each grid item is an image URL string; mAdapter controls how each one is loaded.
         */
        private NineGridImageView<String> mNglContent;
        private TextView mTvContent;
        private LinearLayout showMoreLL;
        private ImageView showHead;
        private TextView userName;
        private TextView sendTime,commentNum,likeNum;
        private LinearLayout likeLL,commentLL,shareLL;
        private ImageView likePic;
        /**
         * Rewritten on every bind; the click listeners read these fields when tapped, so they use
         * the values of the post last bound to this holder.
         */
        private String themeId = "",type="1";
        /**
         * Lets the asynchronous like result check whether this holder still shows the post the
         * request was made for.
         */
        private CircleGetThemeDBJ.DataBean.ListBean boundPost;
        /**
         * Rebuilt on every image tap and passed to the preview builder.
         */
        private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
        private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // Glide shows no_banner while each grid URL loads.
                Glide.with(context)
                        .load(s)
                        .placeholder(R.drawable.no_banner)
                        .into(imageView);
            }
            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {

            }
        };


        public PostViewHolder(View v) {
            super(v);
            mTvContent = v.findViewById(R.id.tv_content);
            commentNum = v.findViewById(R.id.commentNum);
            userName = v.findViewById(R.id.userName);
            sendTime = v.findViewById(R.id.sendTime);
            likeNum = v.findViewById(R.id.likeNum);
            showHead = v.findViewById(R.id.showHead);
            likePic = v.findViewById(R.id.likePic);
            likeLL = v.findViewById(R.id.likeLL);
            commentLL = v.findViewById(R.id.commentLL);
            shareLL = v.findViewById(R.id.shareLL);
            showMoreLL = v.findViewById(R.id.showMoreLL);
            mNglContent = v.findViewById(R.id.ngl_images);
            mNglContent.setAdapter(mAdapter);
            // The context handed to this listener is cast to Activity, so the grid has to sit in a
            // view hosted by an Activity.
            mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    Log.d("onItemImageClick", list.get(index));
                    computeBoundsBackward(list);
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(index)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            });
        }

        /**
         * Pairs grid child i with listPic.get(i) and records the child's on-screen rectangle so
         * the preview knows where each thumbnail sits; listPic must have at least as many entries
         * as the grid has children.
         */
        private void computeBoundsBackward(List<String> listPic) {


            mThumbViewInfoList.clear();
            for (int i = 0; i < mNglContent.getChildCount(); i++) {
                View itemView = mNglContent.getChildAt(i);
                Rect bounds = new Rect();
                // A null child keeps an empty Rect, and its entry is still added so the indexes
                // stay aligned with listPic.
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                ThumbViewInfo info = new ThumbViewInfo(listPic.get(i));
                info.setBounds(bounds);
                mThumbViewInfoList.add(info);
            }
        }

        public void bind
                (final CircleGetThemeDBJ.DataBean.ListBean
                         post, int position) {
            boundPost = post;
            // A non-empty fid gives themeId = fid and type "2"; otherwise the post's own id is
            // used with type "1". Both values go to the details screen and to the like request.
            if (post.getFid() != null&&!post.getFid().isEmpty()){
                themeId = post.getFid();
                type = "2";
            }else {
                themeId = post.getId();
                type = "1";
            }
            List<String> imgsUrl = new ArrayList<String>();
            // getImg() must not be null; an empty list gives the grid no images.
            for(int i =0;i<post.getImg().size();i++){
                imgsUrl.add(post.getImg().get(i).getSrc());
            }
            mNglContent.setImagesData(imgsUrl);

            if (post.getFtitle()!=null&&!post.getFtitle().isEmpty()){
                // The colour span covers the '#', the title and the closing '#', which is title
                // length + 2 characters. Example: title "abc" colours indexes 0 to 4 of "#abc#…".
                // This branch adds the forwarded title in 【】 followed by fcontent.
                SpannableString msp =new SpannableString("#"+post.getTitle()+"#"+"【"+post.getFtitle()+"】"+post.getFcontent());
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")),0, post.getTitle().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvContent.setText(msp);
            }else{
                SpannableString msp =new SpannableString("#"+post.getTitle()+"#"+post.getContent());
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")),0, post.getTitle().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvContent.setText(msp);
            }
            // With zero comments the count view shows a text label instead of the number 0.
            if (post.getComment() == 0){
                commentNum.setText("评论");
            }else {
                commentNum.setText(""+post.getComment());
            }
            userName.setText(post.getAdmin_name());
            sendTime.setText(post.getRele_time());
            // getZan_number is shown as text; the like handler later parses it with
            // Integer.valueOf, so it must hold an integer string.
            likeNum.setText(post.getZan_number());
            Picasso.with(context).load(post.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
            // showMoreLL and commentLL start CircleDetailAty with the same three extras; the post
            // bean can go into the Intent because its type is Serializable or Parcelable.
            showMoreLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CircleDetailAty.class);
                    intent.putExtra("imageDatas", post);
                    intent.putExtra("themeId", themeId);
                    intent.putExtra("type",type);
                    context.startActivity(intent);
                }
            });
            commentLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CircleDetailAty.class);
                    intent.putExtra("imageDatas", post);
                    intent.putExtra("themeId", themeId);
                    intent.putExtra("type",type);
                    context.startActivity(intent);
                }
            });
            Log.e("打印这个点赞的东西",post.getIszan()+"+++");
            // An iszan of 1 means already liked: filled icon, row not clickable. A value of 2
            // means the post can be liked. Any other value changes neither the icon nor the
            // clickability.
            int canPraise = post.getIszan();
            if (1==canPraise){
                likePic.setImageResource(R.mipmap.like_per_pic);
                likeLL.setClickable(false);
            }else if(2==canPraise){
                // the holder may be recycled from an already liked post
                likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                likeLL.setClickable(true);
                likeLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("点赞了！","++++++");
                        // Each tap creates a new HttpUtils, sends the like for this holder's
                        // themeId and type, and registers the result callback under "140".
                        hu = new HttpUtils(context);
                        hu.okHttpCirclePraise(context,themeId,type);
                        hu.regCallBack("140", new RegListenerCB() {
                            @Override
                            public void receive(String s) {
                                // "140" means success: the model is marked liked and, if the row
                                // still shows it, the count rises by one, e.g. "7" becomes "8".
                                // "1400" resets the model to likable. Any other result only resets
                                // the icon on a row still showing the post.
                                if ("140".equals(s)) {
                                    post.setIszan(1);
                                    // A recycled row now shows another post, so its views stay as they are.
                                    ToastUtil.toastInfor(context,"点赞成功！");
                                    if (boundPost != post) return;
                                    likeLL.setClickable(false);
                                    likePic.setImageResource(R.mipmap.like_per_pic);
                                    likeNum.setText(""+(Integer.valueOf(post.getZan_number())+1));
                                }else if ("1400".equals(s)){
                                    post.setIszan(2);
                                    ToastUtil.toastInfor(context,"网络阻塞，请稍后再试");
                                    if (boundPost != post) return;
                                    likeLL.setClickable(true);
                                    likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                }else if (boundPost == post){
                                    likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                }
                            }
                        });
                    }
                });
            }
            // Sends the action "share", the text currently displayed, the key "circleUrl" and the
            // post's href through twoStringCB.
            shareLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   twoStringCB.send("share",mTvContent.getText().toString(),"circleUrl",post.getHref());
                }
            });

        }
    }
}
