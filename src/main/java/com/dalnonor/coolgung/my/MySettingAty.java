/*
 * Settings screen that opens the address, account, feedback and about screens, tints rows while
 * they are pressed, logs out by clearing stored data, and turns push notifications on or off. The
 * switch starts from the stored "isallowmsg" value. Flipping it changes the local push service at
 * once and sends the new flag ("1" or "0") through HttpUtils. A listener registered under "255"
 * then either saves the state or undoes the change. The switch handler and that listener share
 * isPush and isP, so the listener acts on whatever values were set last.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.my.mysetting.AccountAndSecurityAty;
import com.dalnonor.coolgung.my.mysetting.FeedBackAty;
import com.dalnonor.coolgung.my.mysetting.InRegardToCoolGungAty;
import com.dalnonor.coolgung.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * The activity is its own click, touch and switch listener, so each handler uses the view id to
 * tell which widget fired.
 */
public class MySettingAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {
    private Context context = this;
    private TextView titleText;
    private LinearLayout backLL;
    private RelativeLayout myAdressRL, accountSecurityRL, sendNewsRL, feedBackRL, forCoolRL;
    private Button exitAccountBtn;
    private Switch switchBar;
    /**
     * A new instance is created on every postPush, so this holds the helper for the latest request
     * only.
     */
    private HttpUtils hu;
    /**
     * isPush and isP always move together: true pairs with "1" and false with "0". The switch
     * handler sets them, and a "2550" answer flips them back.
     */
    private boolean isPush = false;
    private String isP = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_aty);
        initView();
        initData();

    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        myAdressRL = findViewById(R.id.myAdressRL);
        accountSecurityRL = findViewById(R.id.accountSecurityRL);
        sendNewsRL = findViewById(R.id.sendNewsRL);
        feedBackRL = findViewById(R.id.feedBackRL);
        forCoolRL = findViewById(R.id.forCoolRL);
        switchBar = findViewById(R.id.switchBar);
        exitAccountBtn = findViewById(R.id.exitAccountBtn);
        // The switch is checked only when the stored value is exactly "1"; a missing value leaves
        // it unchecked. This runs before the change listener is attached, so showing the starting
        // state sends no request.
        switchBar.setChecked("1".equals(SpUtil.getNormalData(context, "isallowmsg")));
        backLL.setOnClickListener(this);
        myAdressRL.setOnClickListener(this);
        accountSecurityRL.setOnClickListener(this);
        exitAccountBtn.setOnClickListener(this);
        feedBackRL.setOnClickListener(this);
        forCoolRL.setOnClickListener(this);
        // Touch listeners only tint the row. The same rows keep their click listeners, so a tap
        // both highlights the row and opens its screen.
        myAdressRL.setOnTouchListener(this);
        accountSecurityRL.setOnTouchListener(this);
        feedBackRL.setOnTouchListener(this);
        forCoolRL.setOnTouchListener(this);
        switchBar.setOnCheckedChangeListener(this);
        titleText.setText("设置");


    }

    private void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.accountSecurityRL:
                IntentUtil.intentJust(context, AccountAndSecurityAty.class);
                break;
            case R.id.exitAccountBtn:
                // Logging out clears the "user" and "login" stores and closes this screen, without
                // going to any other screen.
                SpUtil.clear(context, "user");
                SpUtil.clear(context, "login");
                SpUtil.clear(context, "user");
                SpUtil.clear(context, "login");
                finish();
                break;
            case R.id.feedBackRL:
                IntentUtil.intentJust(context, FeedBackAty.class);
                break;
            case R.id.forCoolRL:
                IntentUtil.intentJust(context, InRegardToCoolGungAty.class);
                break;
            case R.id.myAdressRL:
                IntentUtil.intentJust(context, ManageTheReceivingAddressAty.class);
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.accountSecurityRL:
                // The row turns the hint colour on press and goes back to white on release. Other
                // actions leave the colour as it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    accountSecurityRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    accountSecurityRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.feedBackRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    feedBackRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    feedBackRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.forCoolRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forCoolRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    forCoolRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.myAdressRL:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    myAdressRL.setBackgroundResource(R.color.cool_hint_color);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    myAdressRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }


        // Returning false leaves the event unconsumed, so the row's click listener still gets the
        // tap after the tint change.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switchBar:
                if (isChecked) {
                    isPush = true;
                    isP = "1";
                    // The local push service is resumed or stopped right away, and is put back if
                    // the server answers with the failure code.
                    JPushInterface.resumePush(getApplicationContext());
                    // isPush and isP are set before this call, because both the request and the
                    // later answer read them.
                    postPush();
                } else {
                    isPush = false;
                    isP = "0";
                    JPushInterface.stopPush(getApplicationContext());
                    postPush();
                }
                break;
        }
    }

    private void postPush() {
        // The loading dialog stays up until the answer arrives; each handled branch of the
        // listener closes it.
        ToastUtil.loadDialog(context);
        hu = new HttpUtils(context);
        // The request goes out before the listener is registered on the new helper instance.
        HttpUtils.okHttpPerfectPush(context, isP);
        hu.regCallBack("255", new RegListenerCB() {
            @Override
            public void receive(String inData) {
                // Only "255" saves isPush. On "2550" the saved push state keeps its old value,
                // and the switch and the push service are put back to match it.
                if ("255".equals(inData)) {
                    SpUtil.setPushState(context, isPush);
                    ToastUtil.dissLoadDialog();
                } else if ("2550".equals(inData)) {
                    // Example: the user turns the switch off, so isPush becomes false, isP becomes
                    // "0" and push stops. A "2550" answer then makes isPush true and isP "1",
                    // restarts push and checks the switch again.
                    isPush = !isPush;
                    isP = isPush ? "1" : "0";
                    if (isPush) {
                        JPushInterface.resumePush(getApplicationContext());
                    } else {
                        JPushInterface.stopPush(getApplicationContext());
                    }
                    // The listener is removed during setChecked so that putting the switch back
                    // does not call onCheckedChanged again and send another request. It is
                    // attached again right after.
                    switchBar.setOnCheckedChangeListener(null);
                    switchBar.setChecked(isPush);
                    switchBar.setOnCheckedChangeListener(MySettingAty.this);
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }
}
