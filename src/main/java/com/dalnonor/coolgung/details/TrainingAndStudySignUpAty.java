/*
 * Collects the sign-up details for one training item and submits them to create a payment order.
 * On create and on each pull-to-refresh, initData requests the sign-up page for the training id
 * from the launching Intent. It then posts UPDATA or NODATA to a Handler, which fills in the title
 * and price. Choosing a coupon opens MyCouponAty with request 222 and stores the returned coupon
 * price and id. The pay button runs checkInput, which validates name, phone and ID card in order,
 * submits them with any coupon, and on success opens PayChooseAty with the order number and price.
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
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySignUpDBJ;
import com.dalnonor.coolgung.body.trainningstudy.TrainingStudySignUpPageDBJ;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudySignUpCB;
import com.dalnonor.coolgung.callback.trainingstudy.TrainingStudySignUpPageCB;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TrainingAndStudySignUpAty extends AppCompatActivity implements View.OnClickListener{

    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private TextView price;

    private EditText inputName;
    private EditText inputPhone;
    private EditText inputRcode;
    private EditText idCard; // 身份证号

    private TextView titleTT;

    private RefreshLayout refreshLayout;

    private HttpUtils hu;

    private String trainingId = "";

    private String name = "";
    private String phone = "";
    private String rcode = "";
    private String id_Card = "";
    private String couponPrice = "";
    /**
     * Both stay empty until a coupon comes back in onActivityResult, and they are sent as they are
     * with the sign-up request.
     */
    private String couponId = "";

    /**
     * Starts as an empty object so the coupon click can check getData() before any page response
     * arrives; it is replaced by each 164 response.
     */
    private TrainingStudySignUpPageDBJ mData = new TrainingStudySignUpPageDBJ();
    /**
     * Message codes for the handler: UPDATA fills the title and price from mData, and NODATA shows
     * a no-data title.
     */
    private static final int UPDATA = 11;
    private static final int NODATA = 12;

    private Button sureAndPay;

    private RelativeLayout chooseCouponRL;
    private TextView couponText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard opens over the input
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_training_and_study_sign_up_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData(){
        trainingId = getIntent().getStringExtra("trainingId");
    }


    private void initView(){
        refreshLayout = findViewById(R.id.refreshLayout);

        chooseCouponRL = findViewById(R.id.chooseCouponRL);
        couponText = findViewById(R.id.couponText);
        couponText.setText("选择优惠券");

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));//设置经典样式刷新头
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The indicator closes after a fixed 2000 ms, whenever the page response actually
                // arrives.
                refreshlayout.finishRefresh(2000); // 2000毫秒后关闭刷新
            }
        });
        backLL = findViewById(R.id.backLL);
        titleTT = findViewById(R.id.titleTT);
        titleText = findViewById(R.id.titleText);
        price = findViewById(R.id.price);

        inputName = findViewById(R.id.inputName);
        inputPhone = findViewById(R.id.inputPhone);
        inputRcode = findViewById(R.id.inputRcode);
        idCard = findViewById(R.id.idCard); // 输入身份证

        sureAndPay = findViewById(R.id.sureAndPay);

        chooseCouponRL.setOnClickListener(this);
        backLL.setOnClickListener(this);

        sureAndPay.setOnClickListener(this);

        titleText.setText("报名");

    }

    private void initData(){
        // A fresh HttpUtils is made for each load. Code 164 carries page data and 1640 shows the
        // no-data title; any other code leaves the screen unchanged.
        hu = new HttpUtils(context);
        hu.okHttpGetTrainSignUpPage(context,trainingId);
        hu.TrainingStudySignUpPageCallBack("164", new TrainingStudySignUpPageCB() {
            @Override
            public void send(String code, TrainingStudySignUpPageDBJ dbj) {
                if ("164".equals(code)){
                    mData = dbj;
                    // View changes go through the handler instead of happening here, so they run
                    // on the thread whose looper the handler uses.
                    handler.sendEmptyMessage(UPDATA);
                }else if ("1640".equals(code)){
                    handler.sendEmptyMessage(NODATA);
                }
            }
        });
    }

    /**
     * Built as a field initializer while the activity is constructed on the main thread, so the
     * Callback runs on that looper. Returning false lets the Handler's own handleMessage run
     * afterwards, which does nothing by default.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case UPDATA:
                    // Expects getData() to be non-null for a 164 response; the price is shown with
                    // a ¥ prefix after passing through DataUtil.saveString.
                    titleTT.setText(mData.getData().getTitle());
                    price.setText("¥" + DataUtil.saveString(mData.getData().getPrice()));
                    break;

                case NODATA:
                    titleTT.setText("无数据请刷新");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data for request 222 is used, whatever the result code. The
        // coupon price and id feed checkInput, and the title replaces the initial coupon label.
        if (data != null){
            if (requestCode == 222){
                couponPrice = data.getStringExtra("couponPrice");
                couponId = data.getStringExtra("couponId");
                couponText.setText(data.getStringExtra("couponTitle"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL: // 返回
                finish();
                break;
            case R.id.sureAndPay: // 确认支付
                checkInput();
                break;
            case R.id.chooseCouponRL: // 选择优惠券
                // With no page data loaded there is no price to pass on, so the tap is ignored
                // until a 164 response has arrived.
                if (mData.getData() == null) {
                    break;
                }
                Intent intent = new Intent(this,MyCouponAty.class); // 选择优惠券
                intent.putExtra("from","studySign");
                intent.putExtra("price",mData.getData().getPrice()); // 总价格传给优惠券选择界面
                // 222 must match the requestCode checked in onActivityResult.
                startActivityForResult(intent,222);
                break;
        }
    }

    private void checkInput(){
        name = inputName.getText().toString();
        phone = inputPhone.getText().toString();
        rcode = inputRcode.getText().toString();
        // Only the ID card is trimmed; name and phone are checked exactly as typed, and rcode is
        // sent without any check.
        id_Card = idCard.getText().toString().trim();
        // Checks run in order: name present, name Chinese, phone present, phone format, then ID
        // card present and valid. The first failure shows its toast and stops, e.g. an empty phone
        // with a bad ID card reports only the phone.
        if (name != null && !name.isEmpty()){
            if (DataUtil.isChinese(name)){
                if (phone != null && !phone.isEmpty()){
                    if (DataUtil.isPhone(phone)){
                        if (DataUtil.notNull(id_Card) && DataUtil.isIDCard(id_Card)){
                            // Disabled while the request is pending so repeated taps don't submit
                            // again.
                            sureAndPay.setClickable(false); // 禁用按钮
                            hu = new HttpUtils(context);
                            hu.okHttpGetTrainSignUp(context,trainingId,name,phone,rcode,couponPrice,couponId,id_Card);
                            hu.TrainingStudySignUpCallBack("165", new TrainingStudySignUpCB() {
                                @Override
                                public void send(String code, TrainingStudySignUpDBJ dbj) {
                                    // On 165 with data, the order number and price from the
                                    // response go to PayChooseAty under the "training" type; 1650
                                    // and other codes only re-enable the button.
                                    if ("165".equals(code)){
                                        if (dbj.getData() != null){
                                            sureAndPay.setClickable(true);
                                            IntentUtil.intentPayStringNF(context,PayChooseAty.class,"training",
                                                    "orderId",dbj.getData().getOrderno(),"price",dbj.getData().getPrice());
                                        }
                                    }else if ("1650".equals(code)){
                                        sureAndPay.setClickable(true);
                                    }else {
                                        sureAndPay.setClickable(true);
                                    }
                                }
                            });
                        }else {
                            ToastUtil.toastInfor(context,"请检查并输入身份证号");
                        }
                    }else {
                        ToastUtil.toastInfor(context,"请检查输入联系手机号");
                    }
                }else {
                    ToastUtil.toastInfor(context,"请检查输入联系手机号");
                }
            }else {
                // 姓名不是中文
                ToastUtil.toastInfor(context,"请检查输入姓名");
            }
        }else {
            // 姓名为空
            ToastUtil.toastInfor(context,"请检查输入姓名");
        }
    }


}
