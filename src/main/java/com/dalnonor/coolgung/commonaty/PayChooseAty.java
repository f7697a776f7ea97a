/*
 * Lets the user pick one of three payment methods for an order handed over by the launching
 * screen, then carries the payment through to a success panel. The intent's fromPay value decides
 * which extras are read and, after the pay button and a confirmation dialog, which HttpUtils
 * request is sent, each paired with a callback registered under the same string tags. A callback
 * either reports success at once, or hands server data to the Alipay SDK on a worker thread or to
 * the WeChat SDK as a PayReq. Success paths post SUREPAY to mHandler, which reveals paySuccess;
 * the confirm view then closes the screen and opens a list screen chosen by fromPay.
 */
package com.dalnonor.coolgung.commonaty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung.body.pay.AliPayDBJ;
import com.dalnonor.coolgung.body.pay.PayEventDB;
import com.dalnonor.coolgung.body.pay.YebPayDBJ;
import com.dalnonor.coolgung.callback.pay.AliPayCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.callback.pay.YebPayCB;
import com.dalnonor.coolgung.my.DrivingApplyAty;
import com.dalnonor.coolgung.my.MyOrderForm;
import com.dalnonor.coolgung.my.MyTraningStudyAty;
import com.dalnonor.coolgung.my.mycolloquia.MyColloquiaSignUPAty;
import com.dalnonor.coolgung.my.mytraveltosignup.MyTravelToSignUpAty;
import com.dalnonor.coolgung.utils.AuthResult;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the back, pay and confirm views and as the change listener
 * for the three payment checkboxes, so both interfaces are handled in onClick and onCheckedChanged
 * below.
 */
public class PayChooseAty extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Kept so anonymous callbacks and dialog builders can use the activity as a Context without
     * writing PayChooseAty.this.
     */
    private Context context = this;
    private LinearLayout backLL,paySuccess;
    private Button payBtn;
    /**
     * Behave as a single-choice group: onCheckedChanged unchecks the other two whenever one is
     * checked.
     */
    private CheckBox wePayCheck, coolPayCheck, aliPayCheck;
    private TextView payMoneyNum, titleText, surePayTT;
    /**
     * Server response from the latest WeChat payment request; wechatPay reads every PayReq field
     * from it, so it must be set before that call.
     */
    private WxPayInfoDBJ wxData;
    private IWXAPI api;
    /**
     * Message what-code that makes mHandler reveal the paySuccess layout; the server callbacks,
     * the Alipay result branch and the EventBus subscriber all post it.
     */
    private final static int SUREPAY = 4;


    /**
     * Amount as text from the intent; shown in payMoneyNum, sent with most requests, and tested
     * with DataUtil.notZero to decide whether a payment SDK is launched at all.
     */
    private String price = "";
    /**
     * Source key from the intent; initGetData, choosePayFrom and checkFromIntnet all branch on it,
     * and each handles only the keys listed in its own branches.
     */
    private String fromPay = "";
    /**
     * Order number for the non-shop sources; for orderNow it comes from the orderNo extra instead
     * of orderId.
     */
    private String orderId = "";
    private HttpUtils hu;
    /**
     * Selected method key: wx, zfb or yeb, or empty when no box is checked; checkPayWay refuses to
     * continue while it is empty.
     */
    private String payWay = "";
    /**
     * Filled from the server's Alipay response and passed unchanged to PayTask.payV2 on the worker
     * thread.
     */
    private String orderInfo = ""; //阿里支付订单信息
    /**
     * Set when a payment request starts and cleared by the first back press, which lets that press
     * dismiss the loading dialog instead of leaving the screen.
     */
    private boolean isPay = false;

    // 商品购物的ID
    private String orderType = "";   //提交订单类型
    private String buyModel = "";// 购买方式
    private String goods_id = "";  //购物商品ID
    private String count = "";     // 商品数量
    private String cartIdStr = "";  //购物车ID集合
    private String addressId = "";  //收货地址ID
    private String coupon_id = "";   //优惠券ID
    private String remark = "";  //备注信息
    private String logisticsType = "";  // 物流方式
    /**
     * Read only for the shop and shopCar sources and forwarded unchanged to okHttpCreateOrder.
     */
    private String recode = "";
    private String  attr_code  =""; //商品属性
    private String spec_key = "";   // 商品规格


    /**
     * Message what-code carrying the result map from the Alipay worker thread back to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there;
     * this is how the Alipay worker thread reaches views and toasts, only through messages.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // The raw map from payV2 is wrapped so its status, result code and auth code
                    // can be read by name; the unchecked cast relies on aliPay putting exactly
                    // that map in msg.obj.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.dissLoadDialog();
                        // Success goes through the same SUREPAY message as the other paths instead
                        // of showing the panel here, so one place reveals it.
                        mHandler.sendEmptyMessage(SUREPAY);
                    } else {
                        Log.e("打印一下这个resultStatus---:" + resultStatus, "打印这个result_code---:" + authResult.getResultCode());
                        ToastUtil.dissLoadDialog();
                        // 其他状态值则为授权失败
                        Toast.makeText(PayChooseAty.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

                case SUREPAY: {
                    Log.e("显现？？", "显现");
                    // Reveals the success layout; its surePayTT view then drives the exit through
                    // onClick.
                    paySuccess.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //EventBus注册
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_pay_choose_aty);

        // Extras must be read before initView, because initView puts price into payMoneyNum.
        initGetData();
        initView();
    }

    private void initView() {

        wePayCheck = findViewById(R.id.wePayCheck);
        coolPayCheck = findViewById(R.id.coolPayCheck);
        aliPayCheck = findViewById(R.id.aliPayCheck);
        payMoneyNum = findViewById(R.id.payMoneyNum);
        Log.e("打印这个Price",price+"++++");
        // price goes through DataUtil.saveString before display; it can be null here when the
        // launching intent lacked the extra.
        payMoneyNum.setText("¥"+ DataUtil.saveString(price));
        payBtn = findViewById(R.id.payBtn);
        backLL = findViewById(R.id.backLL);
        paySuccess = findViewById(R.id.paySuccess);
        titleText = findViewById(R.id.titleText);
        surePayTT = findViewById(R.id.surePayTT);

        titleText.setText("选择支付方式");
        payBtn.setOnClickListener(this);
        backLL.setOnClickListener(this);
        // All three boxes share one listener, which keeps payWay in step with whichever box is
        // checked.
        wePayCheck.setOnCheckedChangeListener(this);
        coolPayCheck.setOnCheckedChangeListener(this);
        aliPayCheck.setOnCheckedChangeListener(this);
        surePayTT.setOnClickListener(this);

    }

    private void initGetData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so fromPay and any field read below can
        // end up null instead of the empty string it started with; an unknown fromPay leaves every
        // field at its default.
        fromPay = intent.getStringExtra("fromPay");
        if ("collorquia".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("training".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("car".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("travel".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("orderNow".equals(fromPay)){
            // This source sends its order number under orderNo, unlike the four sources above,
            // which use orderId.
            orderId = intent.getStringExtra("orderNo");
            price = intent.getStringExtra("price");
        }else if ("shop".equals(fromPay)){
            orderType = intent.getStringExtra("orderType");
            buyModel = intent.getStringExtra("buyModel");
            goods_id = intent.getStringExtra("goods_id");
            count = intent.getStringExtra("count");
            cartIdStr = intent.getStringExtra("cartIdStr");
            addressId = intent.getStringExtra("addressId");
            coupon_id = intent.getStringExtra("coupon_id");
            remark = intent.getStringExtra("remark");
            logisticsType = intent.getStringExtra("logisticsType");
            recode = intent.getStringExtra("recode");
            // Shop sources send the amount as pay_money instead of price; orderId is not read and
            // stays empty, yet it is still passed to okHttpCreateOrder.
            price = intent.getStringExtra("pay_money");
            spec_key = intent.getStringExtra("spec_key");
            attr_code = intent.getStringExtra("attr_code");

        }else if ("shopCar".equals(fromPay)){     //购物车
            // Same extras as shop except spec_key and attr_code, which keep their empty defaults
            // for cart orders.
            orderType = intent.getStringExtra("orderType");
            buyModel = intent.getStringExtra("buyModel");
            goods_id = intent.getStringExtra("goods_id");
            count = intent.getStringExtra("count");
            cartIdStr = intent.getStringExtra("cartIdStr");
            addressId = intent.getStringExtra("addressId");
            coupon_id = intent.getStringExtra("coupon_id");
            remark = intent.getStringExtra("remark");
            logisticsType = intent.getStringExtra("logisticsType");
            recode = intent.getStringExtra("recode");
            price = intent.getStringExtra("pay_money");
        }

    }

    @Override
    public void onClick(View v) {
        // Only these three views are routed here; any other id falls through with no action.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            // checkPayWay validates the choice and shows a confirmation dialog; no request is sent
            // before the user confirms.
            case R.id.payBtn:
                checkPayWay();
                break;

            case R.id.surePayTT:
                finish();
                // Navigation runs after finish because finish only requests closing; the context
                // stays usable long enough to start the next screen.
                checkFromIntnet();
                break;
        }
    }

    private void checkPayWay() {
        // Nothing proceeds until a box is checked; an empty payWay only gets a prompt toast.
        if (payWay != null && !payWay.isEmpty()){
            if ("yeb".equals(payWay)){      // 钱包支付
               showNormalDialog();
            }else if ("wx".equals(payWay)){
                 showWxDialog();
            }else if ("zfb".equals(payWay)){
                showZfbDialog();
            }else {
                choosePayFrom();
            }
        }else {
            ToastUtil.toastInfor(context,"请选择输入方式");
        }
    }

    /**
     * The three confirmation dialogs differ only in text; confirming calls choosePayFrom, while
     * closing starts no request.
     */
    private void showZfbDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("支付宝支付");
        builder.setMessage("确定使用支付宝支付?");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choosePayFrom();
            }
        });

        // An empty listener still closes the dialog, because AlertDialog buttons dismiss it by
        // default.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    private void showWxDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("微信支付");
        builder.setMessage("确定使用微信支付?");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choosePayFrom();
            }
        });

        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    private void showNormalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("酷呱钱包支付");
        builder.setMessage("确定使用钱包支付?");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choosePayFrom();
            }
        });

        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }


    /**
     * Shows the loading dialog and sets isPay before dispatch, so the back key can dismiss that
     * dialog while a request is pending; an unknown fromPay only toasts and leaves both in place.
     */
    private void choosePayFrom() {
        ToastUtil.loadDialog(context);
        isPay = true;
        switch (fromPay){
            case "collorquia":
                collorPay();        // 座谈会支付
                break;

            case "training":
                 trainingPay();     //   培训支付
                break;

            case "car":
                carPay();       //   驾车支付
                break;

            case "travel":
                 travelPay();       //   旅行报名支付
                 break;

            case "shop":
                shopPay();
                break;

            case "orderNow":
                ordeNowPay(); // 订单结算
                break;

            case "shopCar":    //  购物车
                 shopCarPay();
                break;

            default:
                ToastUtil.toastInfor(context,"出现故障请稍后再试");
                break;
        }
    }

    /**
     * Pays an existing order with okHttpOrderNowPay, passing the method, the order number and the
     * tag pair 2610 and 261, then registers a callback for the chosen method under 261; each
     * callback branches on which of the two tags comes back.
     */
    private void ordeNowPay() {
        hu = new HttpUtils(context);
        // The request goes out before the matching callback is registered below; both use the same
        // HttpUtils instance, created fresh for each attempt.
        hu.okHttpOrderNowPay(context,payWay,orderId,"2610","261");
        switch (payWay){
            case "wx":
                hu.WxPayInfoCallBack("261", new WxPayInfoCB() {
                    @Override
                    public void send(String id, WxPayInfoDBJ payInfoData) {
                        if ("261".equals(id)){
                            ToastUtil.dissLoadDialog();
                            // Unlike the car, training and travel flows, this branch launches
                            // WeChat whenever data is present without checking price; when data is
                            // null it only closes the loading dialog.
                            if (payInfoData.getData() != null){
                                wxData = new WxPayInfoDBJ();
                                wxData = payInfoData;
                                wechatPay();
                            }
                        }else if ("2610".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            // The 2610 reply counts as a finished payment only when
                            // DataUtil.notZero(price) is false; otherwise it just re-enables the
                            // pay button.
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage(SUREPAY);
                            }
                        }
                    }
                });
                break;

            case "zfb":
                hu.AliPayCallBack("261", new AliPayCB() {
                    @Override
                    public void send(String id, AliPayDBJ AliData) {
                        if ("261".equals(id)){
                            payBtn.setClickable(true);
                            ToastUtil.dissLoadDialog();
                            if (AliData.getData() != null){
                                // Alipay data from the server becomes orderInfo, and aliPay runs
                                // the SDK on a worker thread; its result comes back as an
                                // SDK_AUTH_FLAG message.
                                orderInfo = AliData.getData();
                                aliPay();
                            }else {
                                ToastUtil.toastInfor(context,"系统忙，请稍后~");
                            }
                        }else if ("2610".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage(SUREPAY);
                            }
                        }
                    }
                });
                break;

            case "yeb":
                hu.YebPayCallBack("261", new YebPayCB() {
                    @Override
                    public void send(String id, YebPayDBJ yebData) {
                        // For the wallet method the 261 reply is itself the success signal; no SDK
                        // is involved.
                        if ("261".equals(id)){
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }else if ("2610".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                        }
                    }
                });
                break;
        }

    }

    /**
     * Creates the order from the cart fields and pays it in one request with tags 1870 and 187;
     * attr_code and spec_key stay empty here because initGetData does not read them for shopCar.
     */
    private void shopCarPay() {
        hu = new HttpUtils(context);
        Log.e("打印这个PayMoney",price+"--");
        // Argument order must match okHttpCreateOrder's parameters exactly; all are strings, so a
        // swap would still compile and send the wrong values.
        hu.okHttpCreateOrder(context,orderType,buyModel,goods_id,count,cartIdStr,payWay,orderId,addressId,coupon_id,
                remark,logisticsType,recode,price,"1870","187",attr_code,spec_key);
        switch (payWay){
            case "wx":
                hu.WxPayInfoCallBack("187", new WxPayInfoCB() {
                    @Override
                    public void send(String id, WxPayInfoDBJ payInfoData) {
                        if ("187".equals(id)){
                            ToastUtil.dissLoadDialog();
                            if (payInfoData.getData() != null){
                                wxData = new WxPayInfoDBJ();
                                wxData = payInfoData;
                                wechatPay();
                            }
                        }else if ("1870".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage(SUREPAY);
                            }
                        }
                    }
                });
                break;

            case"zfb":
                hu.AliPayCallBack("187", new AliPayCB() {
                    @Override
                    public void send(String id, AliPayDBJ AliData) {
                        if ("187".equals(id)){
                            payBtn.setClickable(true);
                            ToastUtil.dissLoadDialog();
                            if (AliData.getData() != null){
                                orderInfo = AliData.getData();
                                // orderInfo is stored first, but the SDK only opens when
                                // notZero(price) is true; otherwise the order counts as paid
                                // straight away.
                                if (DataUtil.notZero(price)){
                                    aliPay();
                                }else{
                                    ToastUtil.toastInfor(context,"支付成功");
                                    mHandler.sendEmptyMessage(SUREPAY);
                                }
                            }else {
                                ToastUtil.toastInfor(context,"系统忙，请稍后~");
                            }
                        }else if ("1870".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage(SUREPAY);
                            }

                        }
                    }
                });
                break;

            case "yeb":
                hu.YebPayCallBack("187", new YebPayCB() {
                    @Override
                    public void send(String id, YebPayDBJ yebData) {
                        if ("187".equals(id)){
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }else if ("1870".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                        }
                    }
                });
                break;

        }


    }

    /**
     * Same request, tags and callbacks as shopCarPay; the two differ only in which extras
     * initGetData filled, spec_key and attr_code being read for shop alone.
     */
    private void shopPay() {
        hu = new HttpUtils(context);
        Log.e("打印这个PayMoney",price+"--");
        hu.okHttpCreateOrder(context,orderType,buyModel,goods_id,count,cartIdStr,payWay,orderId,addressId,coupon_id,
                remark,logisticsType,recode,price,"1870","187",attr_code,spec_key);
        switch (payWay){
            case "wx":
                hu.WxPayInfoCallBack("187", new WxPayInfoCB() {
                    @Override
                    public void send(String id, WxPayInfoDBJ payInfoData) {

                        if ("187".equals(id)){
                            ToastUtil.dissLoadDialog();
                            if (payInfoData.getData() != null){
                                wxData = new WxPayInfoDBJ();
                                wxData = payInfoData;
                                wechatPay();
                            }
                        }else if ("1870".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage(SUREPAY);
                            }
                        }
                    }
                });
                break;

            case"zfb":
                hu.AliPayCallBack("187", new AliPayCB() {
                    @Override
                    public void send(String id, AliPayDBJ AliData) {
                        if ("187".equals(id)){
                            payBtn.setClickable(true);
                            ToastUtil.dissLoadDialog();
                            if (AliData.getData() != null){
                                orderInfo = AliData.getData();
                                if (DataUtil.notZero(price)){
                                    aliPay();
                                }else{
                                    ToastUtil.toastInfor(context,"支付成功");
                                    mHandler.sendEmptyMessage(SUREPAY);
                                }
                            }else {
                                ToastUtil.toastInfor(context,"系统忙，请稍后~");
                            }
                        }else if ("1870".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage(SUREPAY);
                            }

                        }
                    }
                });
                break;

            case "yeb":
                hu.YebPayCallBack("187", new YebPayCB() {
                    @Override
                    public void send(String id, YebPayDBJ yebData) {
                        if ("187".equals(id)){
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }else if ("1870".equals(id)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                        }
                    }
                });
                break;

        }
    }

    /**
     * Creates the shared HttpUtils, then hands off to one method-specific helper; each helper
     * sends okHttpGetTravelSignPay with tags 1760 and 176 and registers the matching callback.
     */
    private void travelPay() {
        hu = new HttpUtils(context);

        switch (payWay){
            case "wx":
                travelWXPay();
                break;
            case "zfb":
                travelAliPay();
                break;
            case "yeb":
                travelYebPay();
                break;
        }
    }

    /**
     * Wallet path: reply 176 means success, while reply 1760 only re-enables the pay button
     * without showing success.
     */
    private void travelYebPay() {
        hu.okHttpGetTravelSignPay(context,payWay,orderId,price,"1760","176");
        hu.YebPayCallBack("176", new YebPayCB() {
            @Override
            public void send(String id, YebPayDBJ yebData) {
                if ("176".equals(id)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage(SUREPAY);
                }else if ("1760".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }

    private void travelAliPay() {
        hu.okHttpGetTravelSignPay(context,payWay,orderId,price,"1760","176");
        hu.AliPayCallBack("176", new AliPayCB() {
            @Override
            public void send(String id, AliPayDBJ AliData) {
                // Tag 176 stores the Alipay order string and launches the SDK only when
                // notZero(price) is true; tag 1760 re-enables the button and reports success only
                // when it is false. The car and training helpers repeat this two-tag pattern.
                if ("176".equals(id)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (AliData.getData() != null){
                        orderInfo = AliData.getData();
                        if (DataUtil.notZero(price)){
                            aliPay();
                        }else{
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1760".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });
    }

    private void travelWXPay() {
        hu.okHttpGetTravelSignPay(context,payWay,orderId,price,"1760","176");
        hu.WxPayInfoCallBack("176", new WxPayInfoCB() {
            @Override
            public void send(String id, WxPayInfoDBJ payInfoData) {
                if ("176".equals(id)){
                    ToastUtil.dissLoadDialog();
                    // Unlike collorWXPay, a null data field here gives no message; only the
                    // loading dialog is dismissed.
                    if (payInfoData.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = payInfoData;
                        // A price for which DataUtil.notZero is false skips the WeChat app and
                        // treats the order as paid, even though the server returned payment data.
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }
                }else if ("1760".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });
    }

    /**
     * Mirrors travelPay with okHttpGetCarSignPay and tags 2160 and 216; the three helpers below
     * follow the same callback pattern.
     */
    private void carPay() {
        hu = new HttpUtils(context);
        switch (payWay){
            case "wx":
                carWXPay();
                break;
            case "zfb":
                carAliPay();
                break;
            case "yeb":
                carYebPay();
                break;
        }
    }

    private void carYebPay() {
        hu.okHttpGetCarSignPay(context,payWay,orderId,price,"2160","216");
        hu.YebPayCallBack("216", new YebPayCB() {
            @Override
            public void send(String id, YebPayDBJ yebData) {
                if ("216".equals(id)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage(SUREPAY);
                }else if ("2160".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }

    private void carAliPay() {

        hu.okHttpGetCarSignPay(context,payWay,orderId,price,"2160","216");
        hu.AliPayCallBack("216", new AliPayCB() {
            @Override
            public void send(String id, AliPayDBJ AliData) {
                if ("216".equals(id)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (AliData.getData() != null){
                        orderInfo = AliData.getData();
                        if (DataUtil.notZero(price)){
                            aliPay();
                        }else{
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("2160".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });

    }

    private void carWXPay() {
        hu.okHttpGetCarSignPay(context,payWay,orderId,price,"2160","216");
        hu.WxPayInfoCallBack("216", new WxPayInfoCB() {
            @Override
            public void send(String id, WxPayInfoDBJ payInfoData) {
                if ("216".equals(id)){
                    ToastUtil.dissLoadDialog();
                    if (payInfoData.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = payInfoData;
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }
                }else if ("2160".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });
    }

    /**
     * Mirrors travelPay with okHttpGetTrainSignPay and tags 1660 and 166.
     */
    private void trainingPay() {
        hu = new HttpUtils(context);
        switch (payWay){
            case "wx":
                trainingWXPay();
                break;
            case "zfb":
                trainingAliPay();
                break;
            case "yeb":
                trainingYebPay();
                break;
        }
    }

    private void trainingYebPay() {
        hu.okHttpGetTrainSignPay(context,payWay,orderId,price,"1660","166");
        hu.YebPayCallBack("166", new YebPayCB() {
            @Override
            public void send(String id, YebPayDBJ yebData) {
                if ("166".equals(id)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage(SUREPAY);
                }else if ("1660".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }

    private void trainingAliPay() {
        hu.okHttpGetTrainSignPay(context,payWay,orderId,price,"1660","166");
        hu.AliPayCallBack("166", new AliPayCB() {
            @Override
            public void send(String id, AliPayDBJ AliData) {
                if ("166".equals(id)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (AliData.getData() != null){
                        orderInfo = AliData.getData();
                        if (DataUtil.notZero(price)){
                            aliPay();
                        }else{
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1660".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });
    }


    private void trainingWXPay() {

        hu.okHttpGetTrainSignPay(context,payWay,orderId,price,"1660","166");
        hu.WxPayInfoCallBack("166", new WxPayInfoCB() {
            @Override
            public void send(String id, WxPayInfoDBJ payInfoData) {
                if ("166".equals(id)){
                    ToastUtil.dissLoadDialog();
                    if (payInfoData.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = payInfoData;
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }
                }else if ("1660".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });

    }

    /**
     * Mirrors the other flows with tags 1450 and 145, but the helpers send the request through the
     * static HttpUtils.okHttpGetColloquiaPayMent while their callbacks are registered on the
     * instance hu.
     */
    private void collorPay() {
        hu = new HttpUtils(context);
        Log.e("打印这个OrderId：：",orderId+"-------");
        Log.e("打印这个price：：",price+"-------");
        switch (payWay){
            case "wx":
                collorWXPay();
                break;
            case "zfb":
                collorAliPay();
                break;
            case "yeb":
                collorYbePay();
                break;
        }
    }

    private void collorYbePay() {
        HttpUtils.okHttpGetColloquiaPayMent(context,payWay,orderId,price,"1450","145");
        hu.YebPayCallBack("145", new YebPayCB() {
            @Override
            public void send(String id, YebPayDBJ yebData) {
                if ("145".equals(id)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage(SUREPAY);
                }else if ("1450".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }

    private void collorAliPay() {
        HttpUtils.okHttpGetColloquiaPayMent(context,payWay,orderId,price,"1450","145");
        hu.AliPayCallBack("145", new AliPayCB() {
            @Override
            public void send(String id, AliPayDBJ AliData) {
                if ("145".equals(id)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (AliData.getData() != null){
                        orderInfo = AliData.getData();
                        // This branch calls aliPay whenever data is present, without the notZero
                        // check that the car, training and travel Alipay flows apply.
                        aliPay();
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1450".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });
    }

    private void collorWXPay() {

        HttpUtils.okHttpGetColloquiaPayMent(context,payWay,orderId,price,"1450","145");
        hu.WxPayInfoCallBack("145", new WxPayInfoCB() {
            @Override
            public void send(String id, WxPayInfoDBJ payInfoData) {
                if ("145".equals(id)){
                    ToastUtil.dissLoadDialog();
                    // This WeChat callback re-enables the pay button as soon as the 145 reply
                    // arrives and toasts a busy message when data is null, which the other WeChat
                    // callbacks do not.
                    payBtn.setClickable(true);
                    if (payInfoData.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = payInfoData;
                        Log.e("座谈会",price+"---");
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage(SUREPAY);
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1450".equals(id)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage(SUREPAY);
                    }
                }
            }
        });

    }

    //  支付宝支付
    private void aliPay() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread started for
        // each call; the result reaches the UI only through mHandler.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayChooseAty.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp-------------", result.toString());

                 // The result map travels in msg.obj under SDK_AUTH_FLAG, and handleMessage casts
                 // it back to Map<String, String>.
                 Message msg = new Message();
                 msg.what = SDK_AUTH_FLAG;
                 msg.obj = result;
                 mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //  微信支付
    private void wechatPay() {
        // The API object is recreated and registered on every call before the request is sent.
        api = WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WX_APP_ID");
        final PayReq req = new PayReq();
        // Every PayReq field comes from the server's payParm block; getData() is non-null here
        // because each caller checks it before calling wechatPay.
        req.appId = wxData.getData().getPayParm().getAppid();
        req.partnerId = wxData.getData().getPayParm().getPartnerid();
        req.prepayId = wxData.getData().getPayParm().getPrepayid();
        req.nonceStr = wxData.getData().getPayParm().getNoncestr();
        // Whatever type getTimestamp returns is turned into text with String.valueOf, since
        // PayReq.timeStamp is a String.
        req.timeStamp = String.valueOf(wxData.getData().getPayParm().getTimestamp());
        req.packageValue = wxData.getData().getPayParm().getPackageX();
        req.sign = wxData.getData().getPayParm().getSign();
        Toast.makeText(PayChooseAty.this,  "正常调起支付", Toast.LENGTH_SHORT).show();
        // sendReq returns only whether the request was handed to the WeChat app, not the payment
        // result; in this class that result is acted on only in wxPaySureOrNot.
        api.sendReq(req);
    }

    //判断是从哪而来的
    private void checkFromIntnet() {
        // Picks the list screen to open after payment; both shop sources go to MyOrderForm, and
        // orderNow opens nothing, so the activity just closes.
        switch (fromPay){
            case "collorquia":
                IntentUtil.intentJust(context, MyColloquiaSignUPAty.class);
                break;

            case "training":
                IntentUtil.intentJust(context, MyTraningStudyAty.class);
                break;

            case "car":
                IntentUtil.intentJust(context, DrivingApplyAty.class);
                break;

            case "travel":
                IntentUtil.intentJust(context, MyTravelToSignUpAty.class);
                break;

            case "shop":
                IntentUtil.intentJust(context, MyOrderForm.class);
                break;

            case "shopCar":
                IntentUtil.intentJust(context, MyOrderForm.class);
                break;

            case "orderNow":

                break;


            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.wePayCheck:
                if (isChecked){
                    payWay = "wx";
                    // setChecked(false) on the other boxes re-enters this method with isChecked
                    // false, and the equals guard in their branches keeps the new payWay. For
                    // example, with zfb checked, tapping wx sets payWay to wx; the aliPayCheck
                    // callback then sees wx, not zfb, and leaves it.
                    aliPayCheck.setChecked(false);
                    coolPayCheck.setChecked(false);
                }else if ("wx".equals(payWay)){
                    payWay = "";
                }
                break;
            case R.id.coolPayCheck:
                if (isChecked){
                    payWay = "yeb";
                    wePayCheck.setChecked(false);
                    aliPayCheck.setChecked(false);
                }else if ("yeb".equals(payWay)){
                    payWay = "";
                }
                break;
            case R.id.aliPayCheck:
                if (isChecked){
                    payWay = "zfb";
                    wePayCheck.setChecked(false);
                    coolPayCheck.setChecked(false);
                }else if ("zfb".equals(payWay)){
                    payWay = "";
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // While a payment is pending, the first back press only dismisses the loading dialog
            // and clears isPay, consuming the event; nothing here cancels the request, so a later
            // reply can still show the success panel.
            if (isPay){
                ToastUtil.dissLoadDialog();
                isPay = false;
                return true;
            }else {
                // Without a pending payment the screen finishes, and the event still passes on to
                // the default handling.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySureOrNot(PayEventDB db) {
        // ThreadMode.MAIN delivers on the UI thread. Only an EVENT_PAY value of 100 counts, and
        // resetting it to 1 means the same event object will not pass this test if delivered
        // again.
        if (100 == db.getEVENT_PAY()) {
            db.setEVENT_PAY(1);
            mHandler.sendEmptyMessage(SUREPAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //EventBus注销
        EventBus.getDefault().unregister(this);
        // Clearing queued messages keeps a late SUREPAY or Alipay result from updating views after
        // destruction; the subscriber removal just above matches the register call in onCreate.
        mHandler.removeCallbacksAndMessages(null);
    }
}
