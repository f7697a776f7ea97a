/*
 * Shows a paged list of circle posts for one theme, read from the "themeId" intent extra, with
 * pull-to-refresh, load-more and a panel for sharing a post to WeChat. onCreate reads the extra,
 * builds the views, then initData requests page 1 and registers a "137" callback whose result code
 * chooses between filling the list and showing the blank view. loadMoreData steps page and appends
 * rows. Share taps reported by the adapter post SHARELL to open shareRL; back and the panel areas
 * close it, and the two share rows send the stored url and title.
 */
package com.dalnonor.coolgung.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung.circle.mycircle.PostAdapter;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedTopicAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * The activity itself, used for dialogs, toasts, the HttpUtils instances and the adapter.
     */
    private Context context = this;

    //返回  此活动的标题
    private LinearLayout backLL;
    private TextView titleText;

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;
    private PostAdapter mNineImageAdapter;
    private BottomPopupOption bottomPopupOption;

    private RelativeLayout topRL;
    private RelativeLayout bottomRL;
    private RelativeLayout centerRL;
    private ImageView userHeadPic;
    private ImageView shareTwo;
    private ImageView shareOne;
    private RelativeLayout shareRL;
    private RelativeLayout shareTwoRL;
    private RelativeLayout shareOneRL;
    private RelativeLayout bgBlank;


    /**
     * A scratch buffer: each response replaces its contents before it is handed to the adapter, so
     * it holds only the latest page rather than every loaded post.
     */
    private List<CircleGetThemeDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * The 1-based page last requested; initData resets it to 1 and loadMoreData raises it.
     */
    private int page = 1;
    private HttpUtils hu;
    /**
     * Set true only by a "137" response carrying at least one post; while false, load-more fetches
     * nothing.
     */
    private boolean isData;
    private static final int UPUP = 12;

    private int first = -1;
    /**
     * Mirrors whether shareRL is showing, so back presses close the panel instead of leaving the
     * activity.
     */
    private boolean isShare = false;
    /**
     * The last first-page response; loadMoreData reads its total page count from here.
     */
    private CircleGetThemeDBJ mData;

    /* 上面是平常需要定义的*/
    private String themeId = "";

    //下面关于微信分享的
    private String circleUrl = "";
    private String circleContent = "";
    private static final int SHARELL = 13;
    /**
     * Side length in pixels of the square share thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    private IWXAPI api;


    /**
     * The handler is created with the activity on the UI thread, so its cases may touch views;
     * returning false also lets the default handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPUP:
                    // Moves first on and reloads from page 1.
                    ClassifiedTopicAty.this.first++;
                    ClassifiedTopicAty.this.initData();
                    break;
                case SHARELL:
                    // Opens the share panel and records that it is open, so back closes it first.
                    ClassifiedTopicAty.this.isShare = true;
                    shareRL.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_topic_aty);
        // themeId must be read and the adapter and views built before initData, which uses all
        // three.
        initGetData();
        initView();
        initData();
    }

    private void initData() {
        ToastUtil.loadDialog(context);
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Refresh always restarts at page 1; load-more counts on from this value.
        page = 1;

        // A new HttpUtils is made on each load, the request is issued, and the result callback is
        // then registered on that instance under "137".
        hu = new HttpUtils(context);
        HttpUtils.okHttpCircleGetTheme(context, String.valueOf(page), themeId);
        hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
            @Override
            public void send(String what, CircleGetThemeDBJ data) {
                if ("137".equals(what)) {
                    // Only a non-empty page replaces the rows: lists and the adapter are both
                    // cleared first, so the adapter ends holding exactly this page.
                    if (data.getData().getList().size() > 0) {
                        isData = true;
                        // The new object is at once replaced by data, so mData ends up as the
                        // response itself.
                        mData = new CircleGetThemeDBJ();
                        mData = data;
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mNineImageAdapter.clearList();
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                        ToastUtil.dissLoadDialog();
                    }
                } else if ("1370".equals(what)) {
                    isData = false;
                    ToastUtil.dissLoadDialog();
                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    isData = false;
                    ToastUtil.dissLoadDialog();

                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        titleText.setText("分类话题");
        backLL = findViewById(R.id.backLL);

        shareOne = findViewById(R.id.shareOne);
        shareTwo = findViewById(R.id.shareTwo);

        topRL = findViewById(R.id.topRL);
        bottomRL = findViewById(R.id.bottomRL);
        centerRL = findViewById(R.id.centerRL);
        shareRL = findViewById(R.id.shareRL);
        shareOneRL = findViewById(R.id.shareOneRL);
        shareTwoRL = findViewById(R.id.shareTwoRL);

        userHeadPic = findViewById(R.id.userHeadPic);
        bgBlank = findViewById(R.id.bgBlank);
        recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15 px above every row.
                outRect.top = 15;
            }
        });
        mNineImageAdapter = new PostAdapter(context);
        recyclerView.setAdapter(mNineImageAdapter);
        // Scrolls to position 5 before any data arrives; the posted runnable then prints the
        // measured height of position 1's view if that view is laid out.
        manager.scrollToPositionWithOffset(5, 0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View v = manager.findViewByPosition(1);
                if (v != null) {
                    System.out.println(v.getMeasuredHeight());
                }
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reloads page 1; the header closes after 2000 ms, whenever the response arrives.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Fetches the next page only after a first load that had posts; the footer closes
                // after 1000 ms, or 500 ms when nothing is fetched.
                if (isData) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        // The adapter reports share taps here; for tag "share" the panel is opened and the title
        // and url are kept for the send methods, while logo is not used.
        mNineImageAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String tag, String title, String logo, String url) {
                if ("share".equals(tag)) {
                    handler.sendEmptyMessage(SHARELL);
                    circleContent = title;
                    circleUrl = url;
                }
            }
        });

        topRL.setOnClickListener(this);
        shareOneRL.setOnClickListener(this);
        shareTwoRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    private void initGetData() {
        // getStringExtra gives null when the extra is absent, and that value is passed unchanged
        // to each request.
        themeId = getIntent().getStringExtra("themeId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                // With the panel open, the back row only closes it; otherwise it finishes the
                // activity.
                if (isShare) {
                    isShare = false;
                    shareRL.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            // Tapping the areas around the panel closes it.
            case R.id.topRL:
                isShare = false;
                shareRL.setVisibility(View.GONE);
                break;
            case R.id.bottomRL:
                isShare = false;
                shareRL.setVisibility(View.GONE);
                break;
            // Each share row closes the panel before sending.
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
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the panel open the key is consumed after closing it; otherwise finish() is
            // called and the event still goes on to super.
            if (isShare) {
                isShare = false;
                shareRL.setVisibility(View.GONE);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadMoreData() {
        // page is raised before the bound check. For example, with page 2 and allPage "3" the
        // request for page 3 is made; the next call makes page 4, fails the check and shows the
        // "no more" toast.
        page = page + 1;
        // allPage arrives as a string; Integer.valueOf throws NumberFormatException if it is not
        // numeric.
        if (page <= (Integer.valueOf(mData.getData().getAllPage()))) {
            hu = new HttpUtils(context);
            HttpUtils.okHttpCircleGetTheme(context, String.valueOf(page), themeId);
            hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
                @Override
                public void send(String what, CircleGetThemeDBJ data) {
                    if ("137".equals(what)) {
                        // lists is refilled with only this response and then appended to the
                        // adapter's existing rows, so earlier pages stay on screen.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                    } else if ("1370".equals(what)) {
                        // A "1370" reply steps page back, so the next load-more asks for the same
                        // page again.
                        page = page - 1;
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    /**
     * Sends to WXSceneTimeline, while sendToWei sends to WXSceneSession; apart from the scene, the
     * two methods build identical messages.
     */
    private void sendToFriend() {
        // A new API object is created on every share.
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline; //分享到朋友圈
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(localWXWebpageObject);
        msg.title = "酷呱圈子，拉近你我他";
        msg.description = circleContent;
        // The logo is decoded, scaled to 150 by 150 and the full-size bitmap recycled; the scaled
        // copy becomes the thumbnail bytes.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" plus the current millis gives each request its own transaction id.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private void sendToWei() {
        // Same steps as sendToFriend, but the scene is set to a chat session.
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        mTargetScene = SendMessageToWX.Req.WXSceneSession; //分享给微信好友
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(localWXWebpageObject);
        msg.title = "酷呱圈子，拉近你我他";
        msg.description = circleContent;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A type of "webpage" at millis 12345 gives "webpage12345"; a null type gives just
        // "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
