/*
 * Shows one product's web page in a WebView and lets the user share it to WeChat, collect it, add
 * it to the cart or buy it. onCreate reads the product from the launching Intent, loads its URL,
 * and asks the server for the product's spec and attribute options. That reply decides whether the
 * actions must go through a selection panel. Collect, cart and buy store an action code in
 * clickString and open the panel. The confirm button checks the choices, builds goodsJson from
 * shopId, attrString and specGetString, then runs the stored action, while status tracks which
 * overlay is open so back and the share button close it first.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.LoginAty;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.ShopSizeCB;
import com.dalnonor.coolgung.callback.TwoStringCB;
import com.dalnonor.coolgung.campus.ShopDetailsAttrAdp;
import com.dalnonor.coolgung.campus.ShopDetailsSpecAdp;
import com.dalnonor.coolgung.utils.CreateJson;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.dalnonor.coolgung.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 商品详细信息
 */
public class ShoppingDetailAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * context is this activity, used for views, adapters, HttpUtils requests and toasts.
     */
    private Context context = this;

    private LinearLayout backLL;
    private LinearLayout shareLL;
    private LinearLayout shareShop;
    private LinearLayout collectShop;
    private LinearLayout rightLL;
    private LinearLayout specLL;
    private Button addCart;
    private Button goBuy;

    /**
     * A new HttpUtils is created for each request in initDetailData, collectShopPost and
     * addCartWay, so each callback is registered on the instance that sent its request.
     */
    private HttpUtils hu;

    private RelativeLayout qqSendRL;
    private WebView webView;
    private ProgressBar progressBar;
    private RefreshLayout refreshLayout;
    private RecyclerView specRecycleView;
    private RecyclerView attrRecyclerView;
    private RelativeLayout rightRL;
    private RelativeLayout leftRL;
    /**
     * hintTwoRL is the share panel, hintThreeRL the spec and attribute selection panel, and
     * shopSureRL its confirm button.
     */
    private RelativeLayout hintTwoRL;
    private RelativeLayout hintThreeRL;
    private RelativeLayout shopSureRL;
    private ShopDetailsSpecAdp mySpecAdp;
    private ShopDetailsAttrAdp myAttrAdp;


    private String shopString = "";
    private String shopId = "";
    private String isRob = "";
    private String shopTitle = "";
    /**
     * Values used: -1 before any action, 0 no overlay open, 1 share panel open, 2 selection panel
     * open; onClick and chechStatus read it to decide what to close.
     */
    private int status = -1;//判断状态,是分享还是收藏
    /**
     * Edge length in pixels of the square thumbnail attached to shared links.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Each share choice overwrites this before sending, so the start value only holds until the
     * first share.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    private String goodsAttrId = "";
    /**
     * Stays empty until a spec is tapped; the confirm button treats empty as no spec chosen.
     */
    private String specGetString = "";//规格
    private String specGetPrice = "";
    private String attrCodeString = "";//属性

    private String attrKey = "";
    private String attrValue = "";
    /**
     * Rebuilt from map by inputSomeThing and sent both in goodsJson and to the order screen.
     */
    private String attrString = "";//属性集合

    private TextView showPrice;
    /**
     * Built by CreateJson.create from shopId plus attribute and spec strings, with both strings
     * empty when the product has no options.
     */
    private String goodsJson = "";//传到服务器的json串

    /**
     * Records which action opened the selection panel: "1" collect, "2" cart, "3" buy;
     * chooseClickString runs it after confirmation.
     */
    private String clickString = "0";//根据按钮确定执行相应动作的字段

    private ShopSizeDBJ mData = new ShopSizeDBJ();
    /**
     * Set from the server's option reply; while false the action buttons skip the panel and act at
     * once with empty options.
     */
    private boolean showThreeRL = true;//是否弹出规格属性提示
    /**
     * One chosen value per attribute key, so picking again for the same key replaces its value;
     * its size is compared with attrSize to check that every attribute was picked.
     */
    private HashMap<String, String> map = new HashMap<>();
    private HashMap<String, String> mapSpec = new HashMap<>();
    private HashMap<String, String> mapAttr = new HashMap<>();
    private ImageView shopPic;

    private String pic = "";
    private String price = "";

    /**
     * haveSpec and haveAttr come from the option reply; sureSpec and sureAttr hold the last
     * confirm check and start true, so a product with only one kind of option is not blocked by
     * the other.
     */
    private boolean haveSpec = true;
    private boolean sureSpec = true;
    private boolean haveAttr = true;
    private boolean sureAttr = true;

    /**
     * Number of attribute groups in the reply, the count map must reach. Example: attrSize 2 with
     * only one group picked gives map size 1, and confirm shows the attribute prompt.
     */
    private int attrSize = 0;

    private BottomPopupOption bottomPopupOption;

    private IWXAPI api;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and the WeChat API are set up before initData and initDetailData, which use the
        // WebView, progress bar and adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail_aty);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //API接口
        initView();
        initData();
        initDetailData();
    }

    @Override
    protected void onDestroy() {
        // Cookies are cleared for the app's WebViews and synced, then clients are detached and
        // JavaScript turned off before destroy, so no page callback reaches this activity after it
        // closes.
        super.onDestroy();
        //清除Cookies
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        //移除Listener和Client，并清除缓存
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: chechStatus closes an open overlay first and only finishes the
        // activity when none is open.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            chechStatus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        mySpecAdp = new ShopDetailsSpecAdp(context);
        myAttrAdp = new ShopDetailsAttrAdp(context);
        showPrice = findViewById(R.id.showPrice);
        specRecycleView = findViewById(R.id.specRecycleView);
        attrRecyclerView = findViewById(R.id.attrRecyclerView);
        shopPic = findViewById(R.id.shopPic);
        specLL = findViewById(R.id.specLL);
        shareShop = findViewById(R.id.shareShop);
        collectShop = findViewById(R.id.collectShop);
        rightLL = findViewById(R.id.rightLL);
        rightRL = findViewById(R.id.rightRL);
        leftRL = findViewById(R.id.leftRL);
        hintTwoRL = findViewById(R.id.hintTwoRL);
        hintThreeRL = findViewById(R.id.hintThreeRL);
        shopSureRL = findViewById(R.id.shopSureRL);

        backLL = findViewById(R.id.backLL);//返回按钮
        shareLL = findViewById(R.id.shareLL);//点击分享
        addCart = findViewById(R.id.addCart);//加入购物车
        goBuy = findViewById(R.id.goBuy);//立即购买
        //添加recycleview
        GridLayoutManager manager = new GridLayoutManager(context,3);
        final GridLayoutManager gmAttr = new GridLayoutManager(context,3);
        gmAttr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 fill all three cells of a row and so start a new line; any
                // other type takes one cell.
                int type = attrRecyclerView.getAdapter().getItemViewType(position);
                if(type == 1){
                    return gmAttr.getSpanCount();
                }else{
                    return 1;
                }
            }
        });

        specRecycleView.setLayoutManager(manager);
        attrRecyclerView.setLayoutManager(gmAttr);

        specRecycleView.setAdapter(mySpecAdp);
        attrRecyclerView.setAdapter(myAttrAdp);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar1);//显示下载进度进度条
        refreshLayout= findViewById(R.id.refreshLayout);
        qqSendRL = findViewById(R.id.qqSendRL);//发送问题至QQ

        // Links tapped in the page load in this same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);//支持JS

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100 and shown with the current value for every other
                // step.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh reloads the product URL from zero progress; the indicator closes
                // after 1000 ms whether or not the page has finished.
                progressBar.setProgress(0);
                webView.loadUrl(shopString);
                refreshlayout.finishRefresh(1000);
            }
        });
        backLL.setOnClickListener(this);
        qqSendRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        leftRL.setOnClickListener(this);
        shopSureRL.setOnClickListener(this);
        shareShop.setOnClickListener(this);
        collectShop.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        addCart.setOnClickListener(this);
        goBuy.setOnClickListener(this);

        mySpecAdp.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String what, String specPrice, String clickPosition, String key) {
                // Only callbacks tagged "spec" are handled.
                if ("spec".equals(what)){
                    Log.e("接收！！",key+"key");
                    specGetPrice = specPrice;
                    // The spec callback carries the spec price, the row to highlight and the spec
                    // string in key. The shown price switches to the price of the chosen spec.
                    showPrice.setText("¥"+ DataUtil.saveString(specGetPrice));
                    specGetString = key;

                    // Passing the clicked position back and redrawing lets the adapter mark only
                    // the chosen spec.
                    mySpecAdp.setClickPosition(clickPosition);
                    mySpecAdp.notifyDataSetChanged();

                }
            }
        });

        myAttrAdp.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String what, String affiliation, String position, String value) {
                // For "attr" callbacks, affiliation carries the attribute key, value the chosen
                // value and position the tapped row.
                if ("attr".equals(what)){
                    attrKey = affiliation;//key值
                    attrValue = value;
                    // map keeps the picked value per attribute key, which inputSomeThing turns
                    // into the string sent to the server. mapAttr keeps the row position per key
                    // for the adapter's own use.
                    map.put(attrKey,attrValue);

                    mapAttr.put(attrKey,position);
                    myAttrAdp.addMap(mapAttr);
                    myAttrAdp.notifyDataSetChanged();
                    // attrString is rebuilt after each pick, so it always matches map when confirm
                    // is pressed.
                    inputSomeThing();
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // shop_url, shopId, shopTitle, pic and price all come from the launching Intent.
        shopString = intent.getStringExtra("shop_url");
        Log.e("打印这个商品详情页：：：",shopString);
        shopId = intent.getStringExtra("shopId");
        Log.e("打印这个商品ID：：：",shopId);
        shopTitle = intent.getStringExtra("shopTitle");

        // A missing and an empty isRob extra both become "", which is what the order screen
        // receives.
        if(intent.getStringExtra("isRob") == null
                ||intent.getStringExtra("isRob").isEmpty()){
            isRob = "";
        }else{
            isRob = intent.getStringExtra("isRob");
        }

        pic = intent.getStringExtra("pic");
        price = intent.getStringExtra("price");

        progressBar.setProgress(0);
        // JavaScript and DOM storage are on, the cache is skipped so each load fetches fresh
        // content, and pinch zoom is allowed with the zoom buttons hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);//设置可以支持缩放
        webView.getSettings().setDomStorageEnabled(true);//开启DOM存储
        webView.loadUrl(shopString);
    }

    /**
     * 数据
     */
    private void initDetailData() {
        // The option reply arrives later through the callback; until then showThreeRL keeps its
        // default true, so an action tapped early opens the panel.
        hu = new HttpUtils(context);
        hu.okHttpShopSizeChoose(context,shopId);
        hu.ShopSizeCallBack("288", new ShopSizeCB() {
            @Override
            public void send(String what,ShopSizeDBJ shopSizeDBJ) {
                // "288" carries the option data.
                if ("288".equals(what)){
                    mData.setData(shopSizeDBJ.getData());
                    //规格判断
                    if (shopSizeDBJ.getData().getSpec().size()>0
                            && shopSizeDBJ.getData().getSpec().get(0).getKey() != null
                            && !shopSizeDBJ.getData().getSpec().get(0).getKey().isEmpty()){
                        haveSpec = true;
                        Picasso.with(context).load(pic).into(shopPic);
                        showPrice.setText("¥"+ DataUtil.saveString(price));
                        Log.e("打印一个尺寸",shopSizeDBJ.getData().getSpec().get(0).getKey());
                        specLL.setVisibility(View.VISIBLE);
                        mySpecAdp.clearList();
                        mySpecAdp.addList(shopSizeDBJ.getData().getSpec());
                        mySpecAdp.notifyDataSetChanged();

                    }else{
                        haveSpec = false;
                        specLL.setVisibility(View.GONE);
                        mySpecAdp.clearList();
                    }

                    //属性判断
                    if (shopSizeDBJ.getData().getAttr().size()>0
                            && shopSizeDBJ.getData().getAttr().get(0).getKey() != null
                            && !shopSizeDBJ.getData().getAttr().get(0).getKey().isEmpty()){
                        haveAttr = true;
                        attrSize = shopSizeDBJ.getData().getAttr().size();
                        Picasso.with(context).load(pic).into(shopPic);
                        showPrice.setText("¥"+ DataUtil.saveString(price));
                        Log.e("打印一个尺寸",shopSizeDBJ.getData().getAttr().get(0).getKey());
                        specLL.setVisibility(View.VISIBLE);
                        myAttrAdp.clearList();
                        myAttrAdp.addList(shopSizeDBJ.getData().getAttr());
                        myAttrAdp.notifyDataSetChanged();
                    }else{
                        haveAttr = false;
                        attrRecyclerView.setVisibility(View.GONE);
                        myAttrAdp.clearList();
                    }

                    //判断属性与规则是否同时有或者都没有，如果没有则不弹出弹出框
                    if (!haveAttr && !haveSpec){//都没有则不弹出弹出框
                        showThreeRL = false;
                    }else{//只要有一个或者两个有，则弹出弹出框
                        showThreeRL = true;
                    }
                }else if("2880".equals(what))
                {
                    // On "2880" the panel is switched off and the spec list emptied, so actions
                    // proceed with empty options.
                    showThreeRL = false;
                    mySpecAdp.clearList();
                    mySpecAdp.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取自定义属性
     */
    private void inputSomeThing() {
        // Builds attrString as comma-separated key:value pairs. Example: map {color=red, size=L}
        // gives "color:red,size:L", in HashMap iteration order, which is not fixed. One entry
        // gives "color:red"; an empty map runs no loop and leaves attrString as it was.
        Iterator iter = map.entrySet().iterator();
        if(map.size()>1){
            // Reset so pairs from the previous build are not repeated.
            attrString = "";
            while (iter.hasNext()) {
                String key = (String) ((Map.Entry) iter.next()).getKey();
                if (attrString!=null&&!attrString.isEmpty()){
                    attrString =
                            attrString+","+ key+":"+map.get(key);
                }else{
                    attrString = key+":"+map.get(key);
                }
            }
        }else{
            for (String key : map.keySet()) {
                attrString = key+":"+map.get(key);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL: //返回按钮
                chechStatus();
                break;
            case R.id.qqSendRL: //发送问题至QQ
                IntentUtil.sendQuestionToQQ(context);
                break;
            case R.id.shareLL: //分享
                // The share button toggles: it closes an open share or selection overlay, and
                // otherwise opens the share panel.
                if (1 == status){//分享
                    hintTwoRL.setVisibility(View.GONE);
                    status = 0;
                }else if(2 == status){//规格
                    hintThreeRL.setVisibility(View.GONE);
                    status = 0;
                }else{
                    status = 1;//显示分享
                    hintTwoRL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shopSureRL: //确认按钮
                // Confirm acts only when the product has specs or attributes; with neither the tap
                // does nothing.
                if (haveSpec || haveAttr){//有规格属性

                    //判断有没有规格
                    if (haveSpec){
                        if (specGetString.isEmpty() || specGetString == null){
                            sureSpec = false;
                            ToastUtil.toastInfor(context,"请选择商品规格");
                        }else{
                            sureSpec = true;
                        }
                    }

                    if (haveAttr){
                        //判断属性是否能全部选择
                        if (map.size() == attrSize)
                        {
                            sureAttr = true;
                        }else{
                            sureAttr = false;
                            ToastUtil.toastInfor(context,"请选择商品属性");
                        }
                    }

                    // Both checks must pass; after a failure the panel stays open with status 2
                    // and the picks so far are kept for the next tap.
                    if (sureAttr && sureSpec){
                        // goodsJson is built before chooseClickString because collect and cart
                        // post it.
                        sureGoodId();
                        chooseClickString();
                    }

                }


                break;
            // Taps on either side of the share panel close it.
            case R.id.rightRL://关闭侧边栏
                status = 0;
                hintTwoRL.setVisibility(View.GONE);
                break;
            case R.id.leftRL://关闭侧边栏
                status = 0;
                hintTwoRL.setVisibility(View.GONE);
                break;
            case R.id.shareShop://分享商品
                // The share panel closes before the WeChat choice popup opens.
                status = 0;
                hintTwoRL.setVisibility(View.GONE);
                shareURL();
                break;
            case R.id.collectShop://收藏商品
                // Collect, cart and buy all require login; without it a prompt shows and the login
                // screen opens on top of this one.
                if (SpUtil.getLoginState(context))//判断是否登录
                {
                    // With options, collect opens the selection panel and waits for confirm;
                    // without them it posts at once with empty attribute and spec.
                    if (showThreeRL){
                        hintTwoRL.setVisibility(View.GONE);
                        status = 2;
                        clickString = "1";
                        addCollectShopSize();
                    }else{
                        goodsJson = CreateJson.create(shopId,"","");
                        collectShopPost();
                    }
                }else {
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context,LoginAty.class);
                }
                break;
            case R.id.addCart://购物车
                if (SpUtil.getLoginState(context))//判断是否登录
                {
                    // The cart uses the same panel, with action "2".
                    if (showThreeRL){
                        clickString = "2";
                        addCarChooseSize();
                    }else{
                        goodsJson = CreateJson.create(shopId,"","");
                        addCartWay();
                    }
                }else {
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context,LoginAty.class);
                }

                break;
            case R.id.goBuy://购买
                if (SpUtil.getLoginState(context))//判断是否登录
                {
                    // Buying reuses addCarChooseSize for the panel with action "3"; without
                    // options it opens the order screen at once with buyModel "0" and the current
                    // attr and spec strings.
                    if (showThreeRL){
                        clickString = "3";
                        addCarChooseSize();
                    }else{
                        goodsJson = CreateJson.create(shopId,"","");
                        IntentUtil.intentFiveStringNF(context, ShoppingSureOrderAty.class,
                                "buyModel", "0","goods_id",shopId,
                                "isRob",isRob,"attr",attrString,"spec",specGetString);
                    }
                }else {
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context,LoginAty.class);
                }
                break;

        }
    }

    //判断状态并隐藏相应的RelativeLayout
    private void chechStatus() {
        // Closes the overlay status points to; with status 0, -1 or any other value the activity
        // finishes.
        if (1 == status){//分享
            hintTwoRL.setVisibility(View.GONE);
            status = 0;
        }else if(2 == status){//规格
            hintThreeRL.setVisibility(View.GONE);
            status = 0;
        }else if (status == 0){
            finish();
        }else{
            finish();
        }
    }

    /**
     * 分享URL地址
     */
    private void shareURL() {

        // A new two-item popup is built on each share; position 0 sends to a chat, position 1 to
        // the timeline.
        bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.setItemText("朋友", "朋友圈");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                switch (position){
                    case 0: //分享微信好友
                        // Each choice builds a webpage message with the product URL, a fixed
                        // title, the product title as description and a logo thumbnail.
                        api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shopString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "\u9177\u5471\u5546\u57ce\u7269\u7f8e\u4ef7\u5ec9";
                        msg.description = shopTitle;
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        // The logo is scaled to a THUMB_SIZE square, and the full-size bitmap is
                        // recycled once the scaled copy exists.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                        thumb.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction tag is built from the type and the current time.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                        break;
                    case 1://分享到朋友圈
                        api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        //初始化一个WXWebpageObject并填充URL
                        WXWebpageObject webpagee = new WXWebpageObject();
                        webpagee.webpageUrl = shopString;
                        WXMediaMessage msgg = new WXMediaMessage(webpagee);
                        msgg.title = "\u9177\u5471\u5546\u57ce\u7269\u7f8e\u4ef7\u5ec9";
                        msgg.description = shopTitle;
                        Bitmap thumbb = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmpp = Bitmap.createScaledBitmap(thumbb, THUMB_SIZE, THUMB_SIZE, true);
                        thumbb.recycle();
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
     * 收藏商品：选择规格和属性弹出框
     */
    private void addCollectShopSize() {
        // status 2 lets back or the share button close the panel; the action run on confirm is set
        // by the caller in clickString.
        status = 2;
        hintThreeRL.setVisibility(View.VISIBLE);

    }

    /**
     * 收藏商品：提交至后台
     */
    private void collectShopPost() {
        hu = new HttpUtils(context);
        hu.okHttpAddCollection(context,goodsJson);
        // "237" means the item was collected; any other code shows a busy message. Both paths
        // reset status and hide the share panel.
        hu.regCallBack("237", new RegListenerCB() {
            @Override
            public void receive(String str) {
                if ("237".equals(str)){
                    status = 0;
                    hintTwoRL.setVisibility(View.GONE);
                    ToastUtil.toastInfor(context,"收藏成功");
                }else{
                    status = 0;
                    hintTwoRL.setVisibility(View.GONE);
                    ToastUtil.toastInfor(context,"服务器忙，请稍后再试");
                }
            }
        });

    }

    /**
     * 添加购物车：选择规格尺寸弹框
     */
    private void addCarChooseSize() {
        status = 2;
        hintThreeRL.setVisibility(View.VISIBLE);

    }

    /**
     * 添加购物车：提交至服务器方式
     */
    private void addCartWay() {
        //提交到后台接口
        Log.e("打印这个商品ID22：：：",shopId+"------");
        hu = new HttpUtils(context);
        hu.okHttpGetGoodsAddCarts(context,goodsJson);
        // "185" means added and "1850" shows a busy message; any other code shows nothing.
        hu.regCallBack("185", new RegListenerCB() {
            @Override
            public void receive(String str) {
                if ("185".equals(str)){
                    ToastUtil.toastInfor(context,"加入购物车成功！");
                }else if ("1850".equals(str)){
                    ToastUtil.toastInfor(context,"服务忙!请稍后再试~~");
                }
            }
        });

    }

    private String buildTransaction(final String type) {
        // Returns type followed by the current time in milliseconds, or only the time when type is
        // null, e.g. "webpage" plus the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sureGoodId() {
        // Called only after the confirm checks pass, so goodsJson carries the chosen attribute and
        // spec strings.
        goodsJson = CreateJson.create(shopId,attrString,specGetString);
    }

    private void chooseClickString() {
        // Runs the action that opened the selection panel; "0" means none was stored and nothing
        // is sent.
        switch (clickString){
            case "0"://初始化
                break;
            case "1"://收藏
                collectShopPost();
                break;
            case "2"://加购物车
                addCartWay();
                break;
            case "3"://购买
                IntentUtil.intentFiveStringNF(context, ShoppingSureOrderAty.class,
                        "buyModel", "0","goods_id",shopId,
                        "isRob",isRob,"attr",attrString,"spec",specGetString);
                break;
        }

        // The panel is hidden after any action, including "0", and status is reset with it.
        hintThreeRL.setVisibility(View.GONE);
        status = 0;
    }
}
