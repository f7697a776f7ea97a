/*
 * Shows a driving-school package page from the extras it receives. The activity itself makes no
 * requests. Its buttons dial the school's number, go back, or open the sign-up page, and that last
 * one works only for a logged-in user. driverId, isSign and status are read once in onCreate and
 * passed on unchanged to the sign-up page.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.dalnonor.coolgung.LoginAty;
import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * 驾校套餐详情：显示套餐网页（driverUrl），可拨打驾校电话（tel），登录后去报名（driverId、isSign、status）
 */
public class OnlineStudentsBaseDetailsAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private Button signUpBtn;
    private String driverUrl = "";
    private String tel = "";
    private String isSign = "";
    private String status = "";
    private String driverId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_base_details_aty);
        // Every value comes from the starting intent, so whoever opens this screen must supply all
        // five extras.
        driverUrl = getIntent().getStringExtra("driverUrl");
        tel = getIntent().getStringExtra("tel");
        isSign = getIntent().getStringExtra("isSign");
        status = getIntent().getStringExtra("status");
        driverId = getIntent().getStringExtra("driverId");
        ((TextView) findViewById(R.id.titleText)).setText("套餐详情");
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(driverUrl);
        signUpBtn = findViewById(R.id.signUpBtn);
        signUpBtn.setOnClickListener(this);
        findViewById(R.id.callLL).setOnClickListener(this);
        findViewById(R.id.backLL).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.callLL:
                // Dials the tel extra exactly as it was received.
                IntentUtil.tellPhone(context, tel);
                break;
            case R.id.signUpBtn:
                // 和套餐列表的报名按钮一样：登录后才进报名页，是否已报名由报名页判断
                if (SpUtil.getLoginState(context)) {
                    IntentUtil.intentThreeStringNF(context, OnlineStudentsBaseSignUpAty.class, "driverId", driverId,
                            "isSign", isSign, "status", status);
                } else {
                    // The user gets a toast and the login page, and this screen stays open behind
                    // it.
                    ToastUtil.toastInfor(context, "请先登录");
                    IntentUtil.intentJust(context, LoginAty.class);
                }
                break;
        }
    }
}
