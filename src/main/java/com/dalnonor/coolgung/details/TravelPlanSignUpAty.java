/*
 * Collects sign-up details for one travel activity and submits an order for it. onCreate reads the
 * travel id and binds the views, then initData asks HttpUtils for the activity's page data. Its
 * callback stores the result in mData and posts SHOWDATA to the handler, which fills in the title,
 * type/time/place line and price. Choosing a coupon opens MyCouponAty with the order total and
 * gets the coupon price, id and title back through onActivityResult under request code 222. The
 * pay button checks name, phone and ID number, disables itself and submits everything; on success,
 * the returned order number and price open PayChooseAty.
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
import com.dalnonor.coolgung.body.travelplan.TravelPlanPageDBJ;
import com.dalnonor.coolgung.body.travelplan.TravelPlanSignUpDBJ;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanPageCB;
import com.dalnonor.coolgung.callback.travelplan.TravelPlanSignUpCB;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * Description:报名
 */

public class TravelPlanSignUpAty extends AppCompatActivity implements View.OnClickListener {
    /******** 控件 ********/
    private LinearLayout backLL;
    private TextView titleText;
    private EditText  idCard, inputName,inputPhone,inputRecommend;
    private EditText inputNum;//购买数量
    private RelativeLayout chooseCouponRL;
    private TextView couponText;

    private TextView price;//展示价格
    private TextView titleTT;
    private TextView showType;
    private TextView showTime;
    private TextView showAddress;
    private Button sureAndPay;//确定支付按钮
    /**************ok http**************/
    private HttpUtils hu;
    /************传递参数**********/
    private String travelId="";
    /**
     * Filled from the quantity field at submit time; an empty field is sent as "1".
     */
    private String num="";
    private String name="";
    private String phone="";
    private String rcode="";
    /**
     * couponPrice and couponId stay empty until a coupon result arrives, and are sent with the
     * order either way.
     */
    private String couponPrice="";
    private String couponId="";
    private String id_card="";//身份证号码
    /******** hanlder *****/
    private final static int SHOWDATA=11;

    /**
     * Null until the page request reports "174"; the coupon click and the SHOWDATA handler both
     * read it.
     */
    private TravelPlanPageDBJ mData;
    private Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused input stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_travel_plan_sign_up_aty);
        // The travel id must be read before initData sends it, and the views must be bound before
        // the callback can write to titleTT.
        initGetData();
        initView();
        initData();
    }

    /**
     * 获取前面传递的参数
     */
    private void initGetData(){
        Intent mIntent=getIntent();
        travelId=mIntent.getStringExtra("travelId");
    }
    private void initView(){
        chooseCouponRL= findViewById(R.id.chooseCouponRL);
        couponText= findViewById(R.id.couponText);
        backLL= findViewById(R.id.backLL);
        titleText= findViewById(R.id.titleText);
        titleTT= findViewById(R.id.titleTT);
        showType= findViewById(R.id.showType);
        showTime= findViewById(R.id.showTime);
        showAddress= findViewById(R.id.showAddress);
        price= findViewById(R.id.price);
        inputNum= findViewById(R.id.inputNum);
        inputName= findViewById(R.id.inputName);
        inputPhone= findViewById(R.id.inputPhone);
        inputRecommend= findViewById(R.id.inputRecommend);
        idCard= findViewById(R.id.idCard);

        sureAndPay= findViewById(R.id.sureAndPay);

        sureAndPay.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);
        backLL.setOnClickListener(this);

        titleText.setText("报名");
    }

    private void initData(){
        hu=new HttpUtils(context);
        hu.okHttpGetTravelSignUpPage(context,travelId);
        // Only state "174" stores data; "1740" and any other state show the same placeholder in
        // the title view.
        hu.TravelPlanPageCallBack("174", new TravelPlanPageCB() {
            @Override
            public void send(String state, TravelPlanPageDBJ Data) {
                if ("174".equals(state)){
                    // Only the data part is copied into a fresh holder, and SHOWDATA is posted
                    // only when that data is non-null, so the handler can use it directly.
                    mData =new TravelPlanPageDBJ();
                    mData.setData(Data.getData());
                    if (mData.getData()!=null){
                        handler.sendEmptyMessage(SHOWDATA);
                    }
                }else if("1740".equals(state)){
                    titleTT.setText("无数据 请刷新");
                }else{
                    titleTT.setText("无数据 请刷新");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with an Intent under code 222 updates the coupon; a picker that returns no
        // Intent leaves any earlier choice in place.
        if (data!=null&&requestCode==222){
            couponPrice=data.getStringExtra("couponPrice");
            couponId=data.getStringExtra("couponId");
            couponText.setText(data.getStringExtra("couponTitle"));

        }
    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.chooseCouponRL://选择优惠券
                mIntent=new Intent(TravelPlanSignUpAty.this, MyCouponAty.class);
                mIntent.putExtra("from","travelSign");
                // Without loaded page data there is no price to send, so the picker is not opened
                // at all.
                if (mData==null||mData.getData()==null){
                    break;
                }

                // An empty quantity sends the unit price. Otherwise total = unit price × quantity,
                // e.g. "120.5" × "3" sends "361.5". This needs mData loaded.
                if (inputNum.getText().toString()==null||inputNum.getText().toString().isEmpty()){
                    mIntent.putExtra("price",mData.getData().getPrice());
                }else{
                    double priceAll=Double.valueOf(mData.getData().getPrice())*Integer.valueOf(inputNum.getText().toString());//算出总价格
                    mIntent.putExtra("price",String.valueOf(priceAll));
                }
                startActivityForResult(mIntent,222);
                break;
            case R.id.sureAndPay:
                checkInput();
                break;
        }
    }

    /**
     * 对输入的字符进行检查
     */
    private void checkInput(){
        // Fields are read fresh on every tap, so edits made after a failed check are picked up.
        num=inputNum.getText().toString();
        if (num==null||num.isEmpty()){
            num="1";
        }
        name=inputName.getText().toString();
        /**判断身份证号码**/
        id_card=idCard.getText().toString();
        phone=inputPhone.getText().toString();
        rcode=inputRecommend.getText().toString();
        // Name, phone and ID number are checked in that order; the first that fails shows its
        // toast and nothing is sent. The name must also pass isChinese.
        if (name==null||name.isEmpty()||!DataUtil.isChinese(name)){
            ToastUtil.toastInfor(context,"请检查输入姓名");
        }else if (phone==null||phone.isEmpty()||!DataUtil.isPhone(phone)){
            ToastUtil.toastInfor(context,"请检查输入联系手机号");
        }else if (!DataUtil.notNull(id_card)||!DataUtil.isIDCard(id_card)){ //检查身份证号码
            ToastUtil.toastInfor(context,"请检查并输入身份证号");
        }else{
            /**************传递数据*****************/
            sureAndPay.setClickable(false);
            hu=new HttpUtils(context);
            hu.okHttpGetTravelPlanSignUp(context,travelId,num,name,phone,rcode,couponPrice,couponId,id_card);
            hu.TravelPlanSignUpCallBack("175", new TravelPlanSignUpCB() {
                @Override
                public void send(String state, TravelPlanSignUpDBJ Data) {
                    if ("175".equals(state)){
                        if (Data.getData()!=null){
                            sureAndPay.setClickable(true);
                            // The order number and price from the response go to the payment
                            // screen together with the "travel" tag.
                            IntentUtil.intentPayStringNF(context,PayChooseAty.class,"travel","orderId",Data.getData().getOrderno(),"price",Data.getData().getPrice());
                        }
                    }else if ("1750".equals(state)){
                        sureAndPay.setClickable(true);
                    }else{
                        sureAndPay.setClickable(true);
                    }
                }
            });
        }
    }

    /**
     * The handler is created during activity construction on the main thread, so SHOWDATA runs
     * there and can update views.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case SHOWDATA:
                    titleTT.setText(mData.getData().getTitle());
                    showType.setText(mData.getData().getType()+"  "+mData.getData().getDepart_time()+"  "+mData.getData().getDepart_place());
                    // The price from the response is passed through DataUtil.saveString and then
                    // shown with a "¥" prefix.
                    price.setText("¥"+ DataUtil.saveString(mData.getData().getPrice()));
                    break;
            }
            return false;
        }
    });
}
