/*
 * Sign-up form for an event. It loads the event's title, time, place and price by the id passed in
 * the intent, collects a name, a phone number and an optional code, and submits the sign-up with
 * any chosen coupon. The coupon is picked on a separate screen started for result, whose reply
 * fills couponPrice and couponId before submission. A successful sign-up opens the payment chooser
 * with the returned order number and price. Page data reaches the views through the handler, which
 * reads the shared mData.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.colloquia.ColloquiaPageDBJ;
import com.dalnonor.coolgung.body.colloquia.ColloquiaSignUpDBJ;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung.callback.colloquia.ColloquiaSignUpCB;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 论坛、聚焦会报名
 */
public class ColloquiaSignUpAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL;
    private TextView titleTT;
    private TextView titleText;
    private TextView showTime;
    private TextView showAddress;
    private TextView price;
    private EditText inputName;
    private EditText inputPhone;
    private EditText inputRcode;
    private HttpUtils hu;
    /**
     * Event id from the intent, used by both the page request and the sign-up request.
     */
    private String collorId = "";
    private String reCode = "";
    private String name;
    private String phone;
    private Button sureAndPay;
    private static final int UPDATA = 11;
    private static final int NODATA = 12;
    /**
     * Filled by initData. Its getData() stays null until a "144" reply arrives, which the coupon
     * click checks for.
     */
    private ColloquiaPageDBJ mData = new ColloquiaPageDBJ();
    private RefreshLayout refreshLayout;
    //优惠券
    private RelativeLayout chooseCouponRL;
    private TextView couponText;
    /**
     * Both coupon fields stay empty until a coupon is chosen, and are sent as empty strings in the
     * sign-up request if none is picked.
     */
    private String couponPrice = "";
    private String couponId = "";
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA:
                    titleTT.setText(mData.getData().getTitle());
                    showTime.setText(mData.getData().getActivity_time());
                    showAddress.setText(mData.getData().getActivity_place());
                    price.setText("¥" + DataUtil.saveString(mData.getData().getPrice()));
                    break;
                // NODATA overwrites only the title and time; the address and price keep whatever
                // they showed before.
                case NODATA:
                    titleTT.setText("无数据请刷新");
                    showTime.setText("无数据请刷新");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused input stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_colloquia_sign_up_aty);
        initGetData();
        initView();
        initData();
        initGetDataCoupon();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从选择优惠券界面传回来的数据
        if (data != null) {
            // 222 has to match the request code passed to startActivityForResult in onClick.
            if (requestCode == 222) {
                //赋值给全局变量
                couponPrice = data.getStringExtra("couponPrice");
                couponId = data.getStringExtra("couponId");
                couponText.setText(data.getStringExtra("couponTitle"));
            }
        }
    }

    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetColloquiaSignPage(context, collorId);
        hu.ColloquiaPageCallBack("144", new ColloquiaPageCB() {
            @Override
            public void send(String headCode, ColloquiaPageDBJ object) {
                // Codes other than "144" and "1440" leave the views unchanged.
                if ("144".equals(headCode)) {
                    mData.setData(object.getData());
                    handler.sendEmptyMessage(UPDATA);
                } else if ("1440".equals(headCode)) {
                    handler.sendEmptyMessage(NODATA);
                }
            }
        });
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        //优惠券选项
        chooseCouponRL = findViewById(R.id.chooseCouponRL);
        couponText = findViewById(R.id.couponText);
        couponText.setText("选择优惠券");
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The spinner closes after a fixed 2000 ms, whether or not the reload has
                // answered.
                refreshlayout.finishRefresh(2000);
            }
        });

        backLL = findViewById(R.id.backLL);
        titleTT = findViewById(R.id.titleTT);
        titleText = findViewById(R.id.titleText);
        showTime = findViewById(R.id.showTime);
        showAddress = findViewById(R.id.showAddress);
        price = findViewById(R.id.price);
        inputName = findViewById(R.id.inputName);
        inputPhone = findViewById(R.id.inputPhone);
        inputRcode = findViewById(R.id.inputRcode);
        sureAndPay = findViewById(R.id.sureAndPay);
        backLL.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);
        sureAndPay.setOnClickListener(this);
        titleText.setText("报名");
    }

    private void initGetData() {
        collorId = getIntent().getStringExtra("collorId");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.sureAndPay:
                checkInput();
                break;
            case R.id.chooseCouponRL:
                // The price passed below comes from mData, so the coupon screen opens only after
                // the page data has loaded.
                if (mData.getData() == null) {
                    ToastUtil.toastInfor(context, "无数据请刷新");
                    break;
                }
                Intent intentCoupon = new Intent(this, MyCouponAty.class);
                intentCoupon.putExtra("from", "talkSign");
                // The coupon screen gets the current price and the "talkSign" source tag. Page
                // data is checked above before it is read.
                intentCoupon.putExtra("price", mData.getData().getPrice());//价格传过去
                startActivityForResult(intentCoupon, 222);//有回调
                break;
        }
    }

    /**
     * 检查输入数据
     */

    private void checkInput() {
        name = inputName.getText().toString();
        phone = inputPhone.getText().toString();
        reCode = inputRcode.getText().toString();
        // The name must pass DataUtil.isChinese and the phone DataUtil.isPhone. The code field is
        // sent without any check.
        if (name == null || name.isEmpty() || !DataUtil.isChinese(name)) {
            ToastUtil.toastInfor(context, "请检查输入姓名");
        } else if (phone == null || phone.isEmpty() || !DataUtil.isPhone(phone)) {
            ToastUtil.toastInfor(context, "请检查输入联系手机号");
        } else {
            //防止重复点击
            sureAndPay.setClickable(false);
            // The button stays unclickable until the callback answers. The "1460" code and any
            // unknown code turn it back on.
            hu = new HttpUtils(context);
            hu.okHttpGetColloquiaSignUp(context, collorId, name, phone, reCode, couponPrice, couponId);
            hu.ColloquiaSignUpCallBack("146", new ColloquiaSignUpCB() {
                @Override
                public void send(String headCode, ColloquiaSignUpDBJ object) {
                    // A "146" reply with data re-enables the button and opens PayChooseAty with
                    // the "collorquia" tag, passing the reply's order number and price under the
                    // "orderId" and "price" keys.
                    if ("146".equals(headCode)) {
                        if (object.getData() != null) {
                            sureAndPay.setClickable(true);
                            IntentUtil.intentPayStringNF(context, PayChooseAty.class, "collorquia", "orderId", object.getData().getOrderno(), "price", object.getData().getPrice());
                        }

                    } else if ("1460".equals(headCode)) {
                        sureAndPay.setClickable(true);
                    } else {
                        sureAndPay.setClickable(true);
                    }
                }
            });
        }
    }

    private void initGetDataCoupon() {

    }
}
