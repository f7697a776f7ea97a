/*
 * Top-up screen of the wallet. On start it reads the payment way from the intent, asks the server
 * for recharge settings and the daily limit, and shows the limit text. When the user confirms an
 * amount, checkInput multiplies it by 100, checks it against maxPrice and requests an order. The
 * order response is routed by payWay to WeChat (wechatPay) or Alipay (aliPay). Both paths end by
 * posting SUREPAY to mHandler, which shows the success panel: Alipay through the SDK result from a
 * worker thread, WeChat through a PayEventDB delivered on EventBus between onCreate and onDestroy.
 */
package com.dalnonor.coolgung.my.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung.body.my.MyWalletTopUpRechargeDB;
import com.dalnonor.coolgung.body.pay.AliPayDBJ;
import com.dalnonor.coolgung.body.pay.PayEventDB;
import com.dalnonor.coolgung.callback.my.MyWalletTopUpRechargeCB;
import com.dalnonor.coolgung.callback.pay.AliPayCB;
import com.dalnonor.coolgung.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung.utils.AuthResult;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面名称：我的钱包_充值页面
 */
public class MyWalletTopUpRechargeAty extends AppCompatActivity implements View.OnClickListener {

    /**
     * Expected to be "wx" or "zfb". checkInput starts a payment only for these two values, so any
     * other value, null included, sends the order request but registers no payment callback.
     */
    private String payWay;//传递进来的支付方式
    /**
     * Limit string taken from the "113" config callback, in the same scaled units as price. It
     * stays null until that callback arrives, and checkInput parses it.
     */
    private String maxPrice;//充值金额限制
    /**
     * Entered amount after it is multiplied by 100 and passed through DataUtil.clearString; it is
     * compared with maxPrice and also sent to the server.
     */
    private String price;//用户输入的金额
    private TextView surePayTT,hintText;

    private IWXAPI api;//微信
    /**
     * Filled from the "262" WeChat response just before wechatPay reads its pay parameters.
     */
    private WxPayInfoDBJ wxData;//微信的参数
    /**
     * Signed order string from the "262" Alipay response; aliPay passes it unchanged to
     * PayTask.payV2.
     */
    private String orderInfo="";//支付宝的参数

    private LinearLayout paySuccess;//支付成功
    private Button sureBtn;
    private EditText priceNum;
    private HttpUtils hu;
    private RelativeLayout backRL;
    /**
     * Same object as this; used where an inner callback needs the activity as a Context.
     */
    Context context=this;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_top_up_recharge_aty);
        // Registration is what lets wxPaySureOrNot receive PayEventDB; onDestroy removes it.
        EventBus.getDefault().register(this);

        // Views must be bound first, because the limit callback in initData writes to hintText.
        initView();
        initData();
    }

    private void initData() {
        //获取支付方式
        payWay=getIntent().getStringExtra("payWay");
        hu=new HttpUtils(context);
        // Only this request falls back to "zfb" when the extra is missing; the payWay field keeps
        // the raw value, which is null in that case.
        hu.okHttpGetRechargeConf(context,payWay == null ?"zfb":payWay);
        //获取金额限制
        hu.MyWalletTopUpRechargeCallBack("113", new MyWalletTopUpRechargeCB() {
            @Override
            public void send(String code, MyWalletTopUpRechargeDB dbj) {
                if ("113".equals(code)){
                    hintText.setText(dbj.getTxt());
                    maxPrice=dbj.getValue();
                }else if ("1130".equals(code)){
                    ToastUtil.toastInfor(context,"系统忙,请稍后再试");
                }
            }
        });
    }

    private void initView() {
        surePayTT=findViewById(R.id.surePayTT);
        hintText=findViewById(R.id.hintText);
        paySuccess=findViewById(R.id.paySuccess);

        priceNum=findViewById(R.id.priceNum);
        sureBtn=findViewById(R.id.sureBtn);
        backRL=findViewById(R.id.backRL);

        backRL.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        surePayTT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backRL:
                finish();
                break;

            case R.id.sureBtn://确认金额
                checkInput();
                break;

            case R.id.surePayTT:
                finish();
                break;
        }
    }

    private void checkInput() {
        //验证输入
        String input=priceNum.getText().toString().trim();
        if (TextUtils.isEmpty(input)){
            ToastUtil.toastInfor(context,"请输入充值金额");
            return;
        }
        // Example: input "12.5" becomes 1250.0, and money+"" gives "1250.0" before clearString.
        // Double.valueOf throws NumberFormatException for text that is not a number, so the field
        // must hold numeric text.
        double money=Double.valueOf(input)*100;
        price = DataUtil.clearString(money+"");

        if (!price.isEmpty()&&price!=null){
            //验证充值金额
            if (Double.valueOf(price)>Double.valueOf(maxPrice)){
                Log.e("打印计算过得金额","我自己计算过得金额"+price+"---限额数目"+maxPrice);
                ToastUtil.toastInfor(context,"超出每日限额,请重新输入！");
            }else {
                Log.e("打印计算222过得金额","我自己计算过得金额"+price+"---限额数目"+maxPrice);
                //生成订单
                hu=new HttpUtils(context);
                Log.e("打印信息payType：：",payWay+"555");
                Log.e("打印信息coin：：",price+"555");
                // The codes "2620" and "262" passed here are the ones the callbacks below test for
                // failure and success.
                hu.okHttpRechargePay(context,payWay,price,"2620","262");
                //微信
                if ("wx".equals(payWay)){
                    hu.WxPayInfoCallBack("262",new WxPayInfoCB() {
                        @Override
                        public void send(String code, WxPayInfoDBJ dbj) {
                            if ("262".equals(code)){
                                //调取微信支付
                                if (dbj.getData()!=null){
                                    wxData=new WxPayInfoDBJ();
                                    wxData=dbj;
                                    wechatPay();
                                }
                            }else if ("2620".equals(code)){

                            }
                        }
                    });
                }else if ("zfb".equals(payWay)){
                    hu.AliPayCallBack("262", new AliPayCB() {
                        @Override
                        public void send(String code, AliPayDBJ dbj) {
                            if ("262".equals(code)){
                                if (dbj.getData()!=null){
                                    orderInfo=dbj.getData();
                                    aliPay();
                                }else {
                                    ToastUtil.toastInfor(context,"系统忙，请稍后~");
                                }
                            }else if ("2620".equals(code)){

                            }
                        }
                    });
                }

            }

        }else {
            ToastUtil.toastInfor(context,"请输入充值金额");
        }
    }

    //支付成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySureOrNot(PayEventDB payEventPb){
        // 100 marks a successful payment (WXPayEntryActivity: 101 failed, 102 cancelled); the code
        // on this event object is then set to 1, so a later check for 100 on it fails.
        if (100==payEventPb.getEVENT_PAY()){
            payEventPb.setEVENT_PAY(1);
            // Shares the SUREPAY path with a successful Alipay result.
            mHandler.sendEmptyMessage(SUREPAY);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from calling wxPaySureOrNot on a destroyed activity and
        // drops its reference to it.
        super.onDestroy();
        //解除EventBus注册
        EventBus.getDefault().unregister(this);
    }
    // 支付宝-----------------------------------------------------------------------------------------------
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Message codes handled by mHandler: SDK_AUTH_FLAG carries the Alipay result map, and SUREPAY
     * shows the success panel.
     */
    private static final int SUREPAY = 4;

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views; the Alipay worker thread reaches the UI only through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // AuthResult reads the SDK's result map, and only its status decides success
                    // here.
                    String resultInfo = authResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        mHandler.sendEmptyMessage(SUREPAY);
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("打印一下这个resultStatus---:" + resultInfo, "打印这个result_code---:" + authResult.getResultCode());
                        // The failure toast shows the auth code taken from the same result.
                        Toast.makeText(MyWalletTopUpRechargeAty.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SUREPAY:
                    // The panel is only made visible; nothing here hides it again or clears the
                    // amount field.
                    paySuccess.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        };
    };
    // 微信-----------------------------------------------------------------------------------------------

    private void wechatPay() {
        //这里的APP_ID是到微信开放平台申请的APP_ID。
        api = WXAPIFactory.createWXAPI(this, null);//开始app调用
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Each field is copied from the pay parameters in the "262" response; the timestamp is
        // turned into a String because PayReq holds it as text.
        PayReq req = new PayReq();
        req.appId = wxData.getData().getPayParm().getAppid();//你的微信appid
        req.partnerId = wxData.getData().getPayParm().getPartnerid();//商户号
        req.prepayId = wxData.getData().getPayParm().getPrepayid();//预支付交易会话ID
        req.nonceStr = wxData.getData().getPayParm().getNoncestr();//随机字符串
        req.timeStamp = String.valueOf(wxData.getData().getPayParm().getTimestamp());//时间戳
        req.packageValue = wxData.getData().getPayParm().getPackageX();//扩展字段
        req.sign = wxData.getData().getPayParm().getSign();//签名
        Toast.makeText(this,"正常调起支付",Toast.LENGTH_SHORT).show();
        // sendReq hands off to the WeChat app; the outcome comes back later as a PayEventDB
        // handled by wxPaySureOrNot.
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and the result
     * map is posted back to mHandler as an SDK_AUTH_FLAG message.
     */
    private void aliPay() {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask authTask = new PayTask(MyWalletTopUpRechargeAty.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = authTask.payV2(orderInfo, true);
                Log.e("msp-------------", result.toString());

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
