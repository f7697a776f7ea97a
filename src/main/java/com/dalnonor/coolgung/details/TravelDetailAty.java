/*
 * Shows one travel activity's web page and lets the user sign up for it or share it. onCreate
 * reads the page URL, travel id, two sign-up flags, title and description from the launching
 * Intent. initView then sets up the WebView, pull-to-refresh and click listeners and loads the
 * URL. The two flags set signSure once, and onClick uses it to choose between a toast and opening
 * TravelPlanSignUpAty with the travel id; users who are not logged in go to LoginAty instead.
 * Sharing opens a two-item popup that builds a WeChat webpage message from the same URL, title and
 * description, and onDestroy clears cookies and destroys the WebView.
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

/**
 * Description:旅游活动的详情页
 */

public class TravelDetailAty extends AppCompatActivity implements View.OnClickListener {
    /***** 控件相关 ******/
    private ImageView backPic;//返回
    private Button signUpBtn;//点击注册的按钮
    private WebView webView;//显示和加载进来网页的内容,核心组件
    private ProgressBar progressBar;//显示网页的加载进度
    private RefreshLayout refreshLayout;

    /**
     * Read from the Intent and handed on unchanged to the sign-up screen under the key "travelId".
     */
    private String travelId;//获取旅游id
    /**
     * Page URL that is loaded on create and on every pull-to-refresh, and that is also the link
     * placed in the share message.
     */
    private String travelString="";//获取旅游网页
    private Context context=this;
    private LinearLayout shareLL;
    private LinearLayout qqSendBtn;//点击传递问题给qq的按钮
    /**
     * The default "2" is overwritten in initGetData, possibly with null, which the "1".equals(...)
     * test further down handles without error.
     */
    private String isSign="2";//用于判断是否注册
    private String status="";//用于判断是否可以报名
    /**
     * True only when both isSign and status equal "1"; decides whether the sign-up button shows a
     * toast or opens the sign-up screen.
     */
    private boolean signSure=false;//控制按钮信号
    private String travelTitle="";
    /**
     * Becomes a fixed slogan when the extra is missing or empty, so the share description is never
     * null.
     */
    private String travelContent="";
    /**
     * A new popup is created on every share tap, so this holds the most recent one for the item
     * listener to dismiss.
     */
    private BottomPopupOption bottomPopupOption;

    /********* 微信分享相关 ***********/
    private IWXAPI api;//微信分享的组件
    /**
     * Both popup branches reassign this before building their request, so the value sent always
     * matches the chosen item.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;//分享的场景
    //微信图标大小
    private static final int THUMB_SIZE = 150;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_detail_aty);
        // initGetData must run before initView, because initView loads travelString and tests
        // isSign and status.
        initGetData();
        initView();
    }

    /**
     * 获取前几个页面传递过来的数据
     */
    private void initGetData(){
        Intent mIntent=getIntent();
        travelString=mIntent.getStringExtra("travel_url");
        travelId=mIntent.getStringExtra("travelId");
        isSign=mIntent.getStringExtra("issign");
        status=mIntent.getStringExtra("status");
        travelTitle=mIntent.getStringExtra("travelTitle");

        if (mIntent.getStringExtra("travelContent")==null||mIntent.getStringExtra("travelContent").isEmpty()){
            travelContent="酷呱校园,旅游行天下";
        }else {
            travelContent=mIntent.getStringExtra("travelContent");
        }

    }

    private void initView(){
        backPic= findViewById(R.id.backPic);
        signUpBtn= findViewById(R.id.signUpBtn);
        webView= findViewById(R.id.webView);
        progressBar= findViewById(R.id.progressBar1);
        refreshLayout= findViewById(R.id.refreshLayout);
        qqSendBtn= findViewById(R.id.qqSendBtn);
        shareLL= findViewById(R.id.shareLL);

        // A refresh resets the bar and reloads the same URL; finishRefresh is given a fixed 1000,
        // so the refresh indicator closes on a timer rather than when the page finishes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                progressBar.setProgress(0);
                webView.loadUrl(travelString);
                refreshlayout.finishRefresh(1000);
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳
                view.loadUrl(url);
                return true;
            }
        });
        //加载html网页
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar and any lower value shows it again, so a reload after
                // a finished load brings the bar back.
                if (newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        progressBar.setProgress(0);
        webView.getSettings().setJavaScriptEnabled(true);
        //以下是对webview得优化操作
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        webView.getSettings().setBuiltInZoomControls(false);//设置缩放按钮
        webView.getSettings().setSupportZoom(true);//允许缩放
        webView.getSettings().setDomStorageEnabled(true);//使用localStorage则必须打开
        webView.loadUrl(travelString);//装载网页

        /****** 针对注册的按钮状态进行设置 **********/
        if ("1".equals(isSign)&&"1".equals(status)){
            signUpBtn.setText("已报名");
            signSure=true;
        }

        backPic.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
        qqSendBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除webview的cookie
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        //结束webview运行
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backPic:
                finish();
                break;
            case R.id.signUpBtn://报名的按钮
                // Login is checked first: a logged-in user who is already signed up only gets a
                // toast; otherwise the sign-up screen opens with travelId, which it reads in its
                // initGetData. A user who is not logged in gets a toast and the login screen.
                if (SpUtil.getLoginState(context)){
                    if (signSure){
                        ToastUtil.toastInfor(context,"已报名");
                    }else {
                        IntentUtil.intentStringNoF(context, TravelPlanSignUpAty.class,"travelId",travelId);
                    }
                }else {
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context, LoginAty.class);
                }
                break;
            case R.id.qqSendBtn://直接传递问题给qq
                IntentUtil.sendQuestionToQQ(context);
                break;
            case R.id.shareLL:
                shareURL();
                break;
        }
    }

    //分享URL到微信
    private void shareURL() {
        // The item texts are given in the order chat, then timeline; this order matches positions
        // 0 and 1 in onItemClick.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("朋友","朋友圈");
        bottomPopupOption.showPopupWindow();

        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is closed before the request is built, whichever item was picked.
                bottomPopupOption.dismiss();
                switch (position){
                    case 0:
                        // Both branches build the same webpage message and differ only in the
                        // scene they set.
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = travelString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = travelTitle;
                        msg.description = travelContent;
                        // The logo is decoded, then scaled to THUMB_SIZE on both sides with
                        // filtering; the full-size bitmap is recycled only after the scaled copy
                        // exists.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id is the type plus the current time in milliseconds,
                        // for example "webpage" followed by 1234567890123.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                        break;
                    case 1:
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpage2= new WXWebpageObject();
                        webpage2.webpageUrl = travelString;
                        WXMediaMessage msgg = new WXMediaMessage(webpage2);
                        msgg.title = travelTitle;
                        msgg.description = travelContent;
                        Bitmap bmpp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmpp = Bitmap.createScaledBitmap(bmpp, THUMB_SIZE, THUMB_SIZE, true);
                        bmpp.recycle();
                        msgg.thumbData = Util.bmpToByteArray(thumbBmpp, true);
                        SendMessageToWX.Req reqq = new SendMessageToWX.Req();
                        reqq.transaction = buildTransaction("webpage");
                        reqq.message = msgg;
                        reqq.scene = mTargetScene;
                        api.sendReq(reqq);
                        break;
                }
            }
        });

    }

    /**
     * A null type returns only the millisecond count as text; two calls in the same millisecond
     * with the same type return equal strings.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
