/*
 * Shows the detail screen for one circle post: it renders the post carried by the launching
 * Intent, lists the post's replies page by page with pull-to-refresh and load-more, and lets the
 * user reply, like the post and share it to WeChat. onCreate must run initView before initGetData
 * and initData, because the handler and reply callbacks write into the views that initView binds.
 * Each network action calls a static HttpUtils request method and then registers a listener under
 * a code; the listener is handed back that code for success or the code with a trailing 0 for
 * failure. page, lists and myData are shared by first load, refresh and load-more. The share
 * panel's visibility is tracked in isShare, which both the back button and the hardware back key
 * check before leaving the screen.
 */
package com.dalnonor.coolgung.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetReplyCB;
import com.dalnonor.coolgung.circle.mycircle.MyCircleDetailAdp;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailAty extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, used as the Context for HttpUtils, toasts and Picasso.
     */
    private Context context = this;
    private LinearLayout backLL, showMoreLL, shareLL, likeLL, commentLL;
    private NineGridImageView<String> mNglContent;
    private TextView titleText, mTvContent, userName, sendTime, likeNum, commentNum;
    private String circleId = "";
    private MyCircleDetailAdp myAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Replaced by the Intent extra in initGetData, so it is null when the extra is absent; the
     * header is then never rendered.
     */
    private CircleGetThemeDBJ.DataBean.ListBean mData = new CircleGetThemeDBJ.DataBean.ListBean();
    private RelativeLayout bgBlank;
    /**
     * Scratch list rather than a mirror of the adapter: after a first load it holds page 1, after
     * a load-more only the newly fetched page. Its size also gates load-more.
     */
    private List<CircleGetReplyDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the latest page-1 response; loadMoreData reads the total page count from it, and
     * load-more responses do not replace it.
     */
    private CircleGetReplyDBJ myData = new CircleGetReplyDBJ();
    private static final int SHOWTITLE = 11;
    private ImageView showHead, likePic, shareOne, shareTwo;
    private RelativeLayout shareRL, topRL, bottomRL, shareOneRL, shareTwoRL;
    private EditText commentET;
    private HttpUtils hu;
    /**
     * 1-based number of the last reply page requested; initData resets it to 1.
     */
    private int page = 0;
    private Button sendNews;
    private BottomPopupOption bottomPopupOption;
    /**
     * Taken from the Intent and sent with every reply-list, comment and praise request.
     */
    private String themeId = "", type = "";
    /**
     * True while the share panel is visible; back handling closes the panel instead of leaving.
     */
    private boolean isShare = false;
    /**
     * Edge length in pixels of the square share thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Rebuilt on every grid image tap, so it always matches the images currently shown.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    private IWXAPI api;
    /**
     * Filled by the handler from the post; they stay empty if no post was passed, and sharing then
     * sends empty values.
     */
    private String circleUrl= "", circleContent = "";

    /**
     * Overwritten by each share method just before sending.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail_aty);
        // Each share method creates its own IWXAPI again, so this instance is replaced before any
        // request is sent.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        initView();
        initGetData();
        initData();
    }

    /**
     * Loads page 1 of the replies and replaces the adapter's contents. On "139" the response list
     * goes into lists and the adapter; on "1390" or any other code the adapter is emptied, the
     * list hidden and the blank placeholder shown.
     */
    private void initData() {
        // Made visible first because the failure branches hide the list, and a later refresh must
        // show it again.
        recyclerView.setVisibility(View.VISIBLE);
        page = 1;
        hu = new HttpUtils(context);
        HttpUtils.okHttpCircleGetReplay(context, String.valueOf(page), themeId, type);
        hu.MyCircleGetReplyCallBack("139", new MyCircleGetReplyCB() {
            @Override
            public void send(String s, CircleGetReplyDBJ d) {
                if ("139".equals(s)) {
                    lists.clear();
                    // Stored so loadMoreData can compare page against the total page count.
                    myData = d;
                    lists.addAll(myData.getData().getList());
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    bgBlank.setVisibility(View.GONE);
                } else if ("1390".equals(s)) {
                    myAdapter.clearList();
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the next page and appends it to the adapter. Example: with allPage "3" and page 2,
     * page becomes 3 and page 3 is requested; with page 3, page becomes 4, the check fails and
     * only the toast is shown. allPage must be a numeric string or Integer.valueOf throws.
     */
    private void loadMoreData(){
        page = page + 1;
        if (page <= Integer.valueOf(myData.getData().getAllPage()).intValue()) {
            hu = new HttpUtils(context);
            HttpUtils.okHttpCircleGetReplay(context, String.valueOf(page), themeId, type);
            hu.MyCircleGetReplyCallBack("139", new MyCircleGetReplyCB() {
                @Override
                public void send(String s, CircleGetReplyDBJ d) {
                    if("139".equals(s)){
                        // Cleared so that only the new page is appended; the adapter itself
                        // accumulates the earlier pages.
                        lists.clear();
                        lists.addAll(d.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if("1390".equals(s)){
                        // Rolls page back so the next load-more asks for the same page again.
                        page = page - 1;
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }else{
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    /**
     * Reads themeId, type and the post object from the Intent. The header is drawn through the
     * handler, which runs the message later on the main thread, after onCreate returns.
     */
    private void initGetData() {
        Intent intent = getIntent();
        themeId = intent.getStringExtra("themeId");
        type = intent.getStringExtra("type");
        mData = (CircleGetThemeDBJ.DataBean.ListBean) intent.getSerializableExtra("imageDatas");
        if (mData != null) {
            handler.sendEmptyMessage(SHOWTITLE);
        }
    }

    private void initView() {
        shareRL = findViewById(R.id.shareRL);
        topRL = findViewById(R.id.topRL);
        bottomRL = findViewById(R.id.bottomRL);
        shareOneRL = findViewById(R.id.shareOneRL);
        shareTwoRL = findViewById(R.id.shareTwoRL);
        shareOne = findViewById(R.id.shareOne);
        shareTwo = findViewById(R.id.shareTwo);
        commentET = findViewById(R.id.commentET);
        bgBlank = findViewById(R.id.bgBlank);
        likeLL = findViewById(R.id.likeLL);
        // Hidden until a reply load reports failure.
        bgBlank.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        sendNews = findViewById(R.id.sendNews);
        myAdapter = new MyCircleDetailAdp(context);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page 1; the header is closed after 2000 ms whether or not the
                // response has arrived.
                initData();//获取数据
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more runs only after a successful first load has put replies into lists, so
                // myData then holds a real response. finishLoadmore(500) runs on both paths, also
                // right after finishLoadmore(1000).
                if(lists.size()>0){
                    loadMoreData();
                    refreshLayout.finishLoadmore(1000);
                }
                refreshLayout.finishLoadmore(500);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //每个children的间隔
                outRect.top = 2;
            }
        });
        titleText.setText("详情");
        mTvContent = findViewById(R.id.tv_content);
        userName = findViewById(R.id.userName);
        sendTime = findViewById(R.id.sendTime);
        likeNum = findViewById(R.id.likeNum);
        commentNum = findViewById(R.id.commentNum);

        showHead = findViewById(R.id.showHead);
        likePic = findViewById(R.id.likePic);

        commentLL = findViewById(R.id.commentLL);
        shareLL = findViewById(R.id.shareLL);
        showMoreLL = findViewById(R.id.showMoreLL);
        mNglContent = findViewById(R.id.ngl_images);
        // mAdapter is a field initializer, set when the activity is constructed, so it is ready
        // before onCreate calls initView.
        mNglContent.setAdapter(mAdapter);
        mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                // Builds the thumbnail bounds first, then opens the full-screen preview at the
                // tapped index with a dot indicator.
                Log.d("onItemImageClick", list.get(index));
                computeBoundsBackward(list);
                GPreviewBuilder.from((Activity) context).setData(mThumbViewInfoList).setCurrentIndex(index).setType(GPreviewBuilder.IndicatorType.Dot).start();
            }
        });

        backLL.setOnClickListener(this);
        sendNews.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        shareOneRL.setOnClickListener(this);
        shareTwoRL.setOnClickListener(this);
    }

    /**
     * Pairs each grid child's on-screen rectangle with the URL at the same index so the preview
     * knows where each image sits on screen. Every child must be an ImageView, and mImags needs at
     * least as many entries as the grid has children or get(i) throws; a null child leaves an
     * empty rectangle.
     */
    private void computeBoundsBackward(List<String> mImags) {
        mThumbViewInfoList.clear();
        for (int i = 0; i < mNglContent.getChildCount(); i++) {
            View itemView = mNglContent.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            ThumbViewInfo info = new ThumbViewInfo(mImags.get(i));
            info.setBounds(bounds);
            mThumbViewInfoList.add(info);

        }
    }

    /**
     * Supplies the nine-grid images: each URL is loaded by Picasso into its cell, showing
     * no_banner until it arrives.
     */
    private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            Picasso.with(context)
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
            Toast.makeText(context, "image position is " + index, Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Routes the screen's clicks. Back closes an open share panel before it will finish the
     * activity; topRL and bottomRL dismiss the panel; each share option dismisses it and then
     * sends; sending a comment requires the saved login state.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                if (isShare) {
                    isShare = false;
                    shareRL.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.shareLL:
                isShare = true;
                shareRL.setVisibility(View.VISIBLE);
                break;
            case R.id.topRL:
                isShare = false;
                shareRL.setVisibility(View.GONE);
                break;
            case R.id.bottomRL:
                isShare = false;
                shareRL.setVisibility(View.GONE);
                break;
            case R.id.shareOneRL:
                isShare = false;
                shareRL.setVisibility(View.GONE);
                sendToWei();
                break;
            case R.id.shareTwoRL:
                isShare = false;
                shareRL.setVisibility(View.GONE);
                sendToFriend();
                break;
            case R.id.sendNews:
                if (SpUtil.getLoginState(context)) {
                    sendComment();
                } else {
                    ToastUtil.toastInfor(context, "评论操作需要登录哦");
                }
                break;
            default:
                break;
        }
    }

    //分享朋友圈
    private void sendToFriend() {
        // Builds a webpage message from circleUrl and the post's displayed text and sends it to
        // the timeline scene; sendToWei builds the same message for the chat scene.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "酷友圈子，拉近你我他";
        msg.description = circleContent;

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // The full-size logo is recycled once the 150x150 copy exists, since only the scaled copy
        // is encoded.
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string lets a response be matched to this request.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    //分享给朋友
    private void sendToWei() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "酷友圈子，拉近你我他";
        msg.description = circleContent;

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Produces a unique-enough id from the current time, e.g. "webpage" followed by the
     * millisecond count, or only the count when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Posts the text in commentET as a reply to the theme. Empty text only shows a toast. The send
     * button is disabled while the request is pending and re-enabled on "141" or "1410"; any other
     * code leaves it disabled.
     */
    private void sendComment() {
        final String edit = commentET.getText().toString();
        if (edit != null && !edit.isEmpty()) {
            sendNews.setClickable(false);
            hu = new HttpUtils(context);
            HttpUtils.okHttpCircleThemeReply(context, edit, "", themeId,type);
            hu.regCallBack("141", new RegListenerCB() {
                @Override
                public void receive(String s) {
                    if ("141".equals(s)) {
                        sendNews.setClickable(true);
                        commentET.setText("");
                        // On success the box is cleared and the sent text is shown as its hint,
                        // then initData reloads page 1 so the new reply appears.
                        SpannableString sp = new SpannableString(edit);
                        commentET.setHint(sp);
                        ToastUtil.toastInfor(context, "回复成功");
                        initData();
                    } else if ("1410".equals(s)) {
                        ToastUtil.toastInfor(context, "请稍后再试");
                        sendNews.setClickable(true);
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "请输入评论~");
        }
    }

    /**
     * Renders the post header from mData on the main thread: image grid, text, like and comment
     * counts, author, time and avatar, and sets circleUrl and circleContent for sharing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SHOWTITLE) {
                circleUrl = mData.getHref();
                List<String> mImgUrls = new ArrayList<>();
                for (int i = 0; i < mData.getImg().size(); i++) {
                    mImgUrls.add(mData.getImg().get(i).getSrc());
                }
                if(mData.getFtitle()!=null&&!mData.getFtitle().isEmpty()){
                    // Text is "#title#【ftitle】fcontent" when ftitle is non-empty, otherwise
                    // "#title#content".
                    SpannableString ss = new SpannableString("#" + mData.getTitle() + "#"+"【"+mData.getFtitle()+"】"+mData.getFcontent());
                    // The green span covers the title plus its two hashes; for title "abc" it
                    // spans 0 to 5, which is "#abc#".
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")), 0, mData.getTitle().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvContent.setText(ss);
                }else{
                    SpannableString ss = new SpannableString("#" + mData.getTitle() + "#"+mData.getContent());
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")), 0, mData.getTitle().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvContent.setText(ss);
                }
                // The plain displayed text, without the span, becomes the share description.
                circleContent = mTvContent.getText().toString();
                likeNum.setText(mData.getZan_number());
                // A zero comment count shows the label "评论" instead of a number.
                if(mData.getComment()==0){
                    commentNum.setText("评论");
                }else {
                    commentNum.setText(mData.getComment()+"");
                }
                // iszan 1 means already liked: liked icon and the button is disabled. 2 attaches
                // the like listener. Any other value sets neither.
                if (1 == mData.getIszan()) {
                    likePic.setImageResource(R.mipmap.like_per_pic);
                    likeLL.setClickable(false);
                } else if (2 == mData.getIszan()) {
                    likeLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("点赞了！","++++++");
                            hu = new HttpUtils(context);
                            HttpUtils.okHttpCirclePraise(context, themeId, type);
                            hu.regCallBack("140", new RegListenerCB() {
                                @Override
                                public void receive(String s) {
                                    if ("140".equals(s)) {
                                        ToastUtil.toastInfor(context, "点赞成功！");
                                        mData.setIszan(1);
                                        likeLL.setClickable(false);
                                        likePic.setImageResource(R.mipmap.like_per_pic);
                                        // The count shown is zan_number plus one; mData's stored
                                        // zan_number is left unchanged.
                                        likeNum.setText((Integer.valueOf(mData.getZan_number()) + 1) + "");
                                    } else if ("1400".equals(s)) {
                                        mData.setIszan(2);
                                        ToastUtil.toastInfor(context, "网络阻塞，请稍后再试");
                                        likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                    } else  {
                                        likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                    }
                                }
                            });
                        }
                    });
                }
                mNglContent.setImagesData(mImgUrls);
                userName.setText(mData.getAdmin_name());
                sendTime.setText(mData.getRele_time());
                Picasso.with(context).load(mData.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * The hardware back key first closes an open share panel and consumes the event; otherwise
     * normal back handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isShare && keyCode == KeyEvent.KEYCODE_BACK) {
            isShare = false;
            shareRL.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
