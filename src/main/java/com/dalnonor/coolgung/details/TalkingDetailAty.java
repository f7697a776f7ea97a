/*
 * Shows a colloquium page and its sign-up button. The page counts as already signed up only when
 * both the "issign" and "status" extras are "1". For a logged-in user who has not signed up, the
 * button opens ColloquiaSignUpAty with the colloquium's id.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.content.Intent;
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
 * 座谈会详情：座谈会的网页与报名按钮（已报名并已支付时只提示已报名）
 */
public class TalkingDetailAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private Button signUpBtn;
    private String talkString = "";
    private String collorId;
    /**
     * Set once in onCreate; nothing on this screen changes it afterwards.
     */
    private boolean signTrue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talking_detail_aty);
        Intent intent = getIntent();
        talkString = intent.getStringExtra("talk_url");
        collorId = intent.getStringExtra("collorId");
        ((TextView) findViewById(R.id.titleText)).setText(intent.getStringExtra("talkingTitle"));
        findViewById(R.id.backLL).setOnClickListener(this);
        signUpBtn = findViewById(R.id.signUpBtn);
        signUpBtn.setOnClickListener(this);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(talkString);
        // Example: issign "1" with status "0" leaves the button unchanged, so a click still opens
        // the sign-up page.
        if ("1".equals(intent.getStringExtra("issign")) && "1".equals(intent.getStringExtra("status"))) {
            signUpBtn.setText("已报名");
            signTrue = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signUpBtn:
                // Login is checked before signTrue, so a logged-out user always goes to LoginAty.
                if (SpUtil.getLoginState(context)) {
                    if (signTrue) {
                        ToastUtil.toastInfor(context, "已报名");
                    } else {
                        // Only collorId is passed; the sign-up page gets no other details of the
                        // colloquium.
                        IntentUtil.intentStringNoF(context, ColloquiaSignUpAty.class, "collorId", collorId);
                    }
                } else {
                    IntentUtil.intentJust(context, LoginAty.class);
                    ToastUtil.toastInfor(context, "请先登录后进行报名操作");
                }
                break;
            case R.id.backLL:
                finish();
                break;
        }
    }
}
