/*
 * Shows the user's coin balance and lets them choose between two payment check boxes before
 * opening the recharge screen, and it also links to the wallet details screen. The balance is
 * always read from the "coin" value stored through SpUtil. initView shows the stored value at
 * once, and onResume asks HttpUtils for fresh user info and redraws from storage when the reply
 * arrives. Checking either box unchecks the other one, and payWay holds the string passed to the
 * recharge screen.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.my.mywallet.MyWalletDetailsAty;
import com.dalnonor.coolgung.my.mywallet.MyWalletTopUpRechargeAty;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyWallet extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private Context context = this;

    private LinearLayout backLL,watchDetails;
    private CheckBox aliPayCheck,weChatCheck;
    private TextView topUpRechargeText,accountNum;
    private RefreshLayout refreshLayout;


    private HttpUtils hu;


    /**
     * Starts true to match the default payWay of "zfb".
     */
    private Boolean isAli = true;
    private Boolean isWeChat = false;

    /**
     * Changes only when a box becomes checked, so unchecking both boxes leaves the last value; the
     * recharge click is still blocked then, because both flags are false.
     */
    private String payWay = "zfb";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        initView();

    }


    private void initView(){

        backLL = findViewById(R.id.backLL);
        watchDetails = findViewById(R.id.watchDetails);

        aliPayCheck = findViewById(R.id.aliPayCheck);
        weChatCheck = findViewById(R.id.weChatCheck);

        topUpRechargeText = findViewById(R.id.topUpRechargeText);

        accountNum = findViewById(R.id.accountNum);
        refreshLayout = findViewById(R.id.refreshLayout);


        refreshLayout.setRefreshHeader(new ClassicsHeader(context))
                .setPrimaryColorsId(R.color.colorTheme,R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pulling only closes the header after 1000 ms; the balance is reloaded in
                // onResume, not here.
                refreshLayout.finishRefresh(1000);
            }
        });


        // Shows the stored balance before any network reply, so the screen is never empty while
        // onResume's request runs.
        accountNum.setText(DataUtil.saveString(SpUtil.getNormalData(context,"coin")));

        backLL.setOnClickListener(this);
        watchDetails.setOnClickListener(this);
        topUpRechargeText.setOnClickListener(this);

        aliPayCheck.setOnCheckedChangeListener(this);
        weChatCheck.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.watchDetails:
                IntentUtil.intentJust(context, MyWalletDetailsAty.class);
                break;
            case R.id.topUpRechargeText:
                //充值
                if (isWeChat || isAli){
                    // Sends payWay to the recharge screen under the key "payWay".
                    IntentUtil.intentStringNoF(context,MyWalletTopUpRechargeAty.class,"payWay",payWay);
                }else {
                    ToastUtil.toastInfor(context,"请选择充值方式");
                }
                break;
        }
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.aliPayCheck:

                // Unchecking the other box fires this listener again for weChatCheck, which takes
                // its else branch and sets isWeChat to false, so the two flags stay consistent.
                if (aliPayCheck.isChecked()){
                    isAli = true;
                    payWay = "zfb";
                    weChatCheck.setChecked(false);
                }else {
                    isAli = false;
                }

                break;
            case R.id.weChatCheck:
                // Mirror of the Alipay case: the nested callback for aliPayCheck clears isAli.
                if (weChatCheck.isChecked()){
                    isWeChat = true;
                    payWay = "wx";
                    aliPayCheck.setChecked(false);
                }else {
                    isWeChat = false;
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back, e.g. after recharging. Success "110" and failure
        // ("1100" for no reply, "1110" for a refused one) all redraw from the stored "coin" value.
        super.onResume();

        //刷新用户信息
        hu = new HttpUtils(context);
        hu.okHttpGetUserInfo(context);
        hu.regCallBack("110", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if ("110".equals(code)){
                    accountNum.setText(DataUtil.saveString(SpUtil.getNormalData(context,"coin")));
                }else if ("1100".equals(code) || "1110".equals(code)){
                    accountNum.setText(DataUtil.saveString(SpUtil.getNormalData(context,"coin")));
                }
            }
        });
    }
}
