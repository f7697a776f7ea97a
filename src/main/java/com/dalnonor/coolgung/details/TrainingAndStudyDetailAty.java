/*
 * Shows a training item's web page in a WebView and lets the user sign up for it or share its
 * link. onCreate reads the URL, id, sign-up flags, title and description from the launching
 * Intent. initView then wires the WebView, pull-to-refresh, progress bar and click handlers, and
 * starts the first load. The sign-up button either opens the sign-up screen with the training id,
 * sends the user to login, or only shows a message when the item is already marked signed up. The
 * share area opens a two-item popup that sends the page to WeChat, and onDestroy clears cookies
 * and tears the WebView down.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dalnonor.coolgung.LoginAty;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

public class TrainingAndStudyDetailAty extends AppCompatActivity implements View.OnClickListener{

    /**
     * Same object as this, kept so the anonymous listeners can pass the activity wherever a
     * Context is needed.
     */
    private Context context = this;

    private ImageView backPic;
    private Button signUpBtn;
    private String trainingString = "";
    private String trainingId;
    private WebView webView;
    private ProgressBar progressBar;
    private RefreshLayout refreshLayout;

    /**
     * Always overwritten in initGetData by the issign extra, which is null when the extra is
     * missing.
     */
    private String isSign = "2"; // 1已报名
    private String status = "";
    /**
     * Set only when both isSign and status are "1"; it decides whether the sign-up button opens
     * the form or only shows a message.
     */
    private boolean signTrue = false;

    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    /**
     * Reassigned in each share branch before the request is built, so this initial value is never
     * what gets sent.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    private LinearLayout qqSendBtn;

    private String trainingTitle = "";
    private String trainingContent = "";

    private LinearLayout shareLL;
    private BottomPopupOption bottomPopupOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_and_study_detail_aty);
        initGetData();
        initView();
    }

    private void initGetData(){
        Intent intent = getIntent();
        trainingString = intent.getStringExtra("training_url");
        trainingId = intent.getStringExtra("trainingId");
        isSign = intent.getStringExtra("issign");
        status = intent.getStringExtra("status");
        trainingTitle = intent.getStringExtra("trainingTitle");
        // A missing or empty trainingContent extra falls back to a fixed description, so the share
        // message always carries some description text.
        if (intent.getStringExtra("trainingContent") != null && !intent.getStringExtra("trainingContent").isEmpty()){
            trainingContent = intent.getStringExtra("trainingContent");
        }else {
            trainingContent = "示例校园,培训练天下";
        }
    }

    private void initView(){
        shareLL = findViewById(R.id.shareLL);
        backPic = findViewById(R.id.backPic);
        signUpBtn = findViewById(R.id.signUpBtn);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar1); // 进度条
        refreshLayout = findViewById(R.id.refreshLayout);
        qqSendBtn = findViewById(R.id.qqSendBtn);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 before reloading lets onProgressChanged show the bar again from
                // the start; the refresh indicator closes after a fixed 1000 ms, not when the page
                // finishes.
                progressBar.setProgress(0);
                webView.loadUrl(trainingString);
                refreshlayout.finishRefresh(1000); // 1000毫秒后关闭刷新
            }
        });

        webView.setWebViewClient(new WebViewClient() { // 重写 shouldOverrideUrlLoading 方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载
                return true; // 返回true,代表事件已处理,事件流到此终止
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
// 加载进度监听
        final WebChromeClient progressClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it again, so a reload after
                // a finished load makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        };
        progressBar.setProgress(0); // 进度条
        webView.getSettings().setJavaScriptEnabled(true); // 开启 JavaScript
        // This replaces the client set above, so the shouldOverrideUrlLoading override no longer
        // applies and the default client handles navigation.
        webView.setWebViewClient(new WebViewClient());
        // 加载 H5 的代码内部有 JavaScript 写的前进弹框
        webView.setWebChromeClient(progressClient);
        // Cache is bypassed, so the first load and every pull-to-refresh fetch the page from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false); // 关闭内置缩放控件
        webView.getSettings().setSupportZoom(true);// 可以缩放
        webView.getSettings().setDomStorageEnabled(true);// 大规模数据的存储
        webView.loadUrl(trainingString); // 加载链接地址
        // Calling equals on the literal means a missing extra (null) just leaves the button
        // unchanged; both flags must be "1".
        if ("1".equals(isSign) && "1".equals(status)){
            signUpBtn.setText("已报名");
            signTrue = true;
        }
        shareLL.setOnClickListener(this);
        backPic.setOnClickListener(this); // 返回
        signUpBtn.setOnClickListener(this);
        qqSendBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // CookieManager is shared by the whole app, so this clears cookies for every WebView, not
        // only this page; the sync call pushes the removal to storage.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Clients are detached and JavaScript switched off before the cache is cleared, and
        // destroy comes last because the WebView can't be used after it.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.signUpBtn: // 前往报名
                // Logged-out users are sent to the login screen; logged-in users get a message if
                // signTrue is set, and otherwise the sign-up form opens with the training id.
                if (SpUtil.getLoginState(context)){
                    if (signTrue){
                        ToastUtil.toastInfor(context,"已报名");
                    }else {
                        IntentUtil.intentStringNoF(context,TrainingAndStudySignUpAty.class,"trainingId",trainingId);
                    }
                }else {
                    IntentUtil.intentJust(context,LoginAty.class);
                    ToastUtil.toastInfor(context,"请先登录后进行报名操作");
                }
                break;
            case R.id.backPic: // 返回
                finish();
                break;
            case R.id.shareLL:
                shareURL();
                break;
            case R.id.qqSendBtn:
                IntentUtil.sendQuestionToQQ(context);
                break;
        }
    }

    private void shareURL(){
        // A new popup is built on every tap of the share area, and its listener dismisses it
        // before sending.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("朋友","朋友圈");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                // Position 0 sends to a WeChat chat (WXSceneSession) and position 1 to the
                // timeline (WXSceneTimeline); apart from that, both branches build the same
                // web-page message from trainingString, trainingTitle and trainingContent.
                switch (position){
                    case 0:
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = trainingString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = trainingTitle;
                        msg.description = trainingContent;
                        // The app logo is decoded and scaled to 150 by 150 with filtering, and the
                        // full-size source is recycled only after the scaled copy exists.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                        thumb.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The tag is "webpage" followed by the current time in ms, e.g.
                        // "webpage12345" when the clock reads 12345.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                        break;
                    case 1:
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpage1 = new WXWebpageObject();
                        webpage1.webpageUrl = trainingString;
                        WXMediaMessage msg1 = new WXMediaMessage(webpage1);
                        msg1.title = trainingTitle;
                        msg1.description = trainingContent;
                        Bitmap thumb1 = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp1 = Bitmap.createScaledBitmap(thumb1, THUMB_SIZE, THUMB_SIZE, true);
                        thumb1.recycle();
                        msg1.thumbData = Util.bmpToByteArray(thumbBmp1, true);
                        SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                        req1.transaction = buildTransaction("webpage");
                        req1.message = msg1;
                        req1.scene = mTargetScene;
                        api.sendReq(req1);
                        break;
                }
            }
        });
    }

    /**
     * A null type yields only the millisecond timestamp; otherwise the type is put in front of it,
     * so two calls in the same millisecond get the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
