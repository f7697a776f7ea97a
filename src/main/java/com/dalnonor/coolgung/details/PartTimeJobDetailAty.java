/*
 * Shows a part-time job page and handles signing up for it. A click on the sign-up button checks
 * login and then the isSign flag. If both pass, getResume runs first and then signUp with the
 * resume id it got. isSign starts from the intent extra. After a "193" success it becomes "1",
 * which makes later clicks only show the toast.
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
import com.dalnonor.coolgung.body.jobparttime.GetMyResumeDBJ;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.callback.jobparttime.GetMyResumeCB;
import com.dalnonor.coolgung.my.MyResumeAty;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * 兼职详情：显示岗位网页（job_url），报名时先取我的简历，再带简历报名；
 * 没有简历（"19200"）时去填写简历，已报名（isSign 为 "1"）时只提示
 */
public class PartTimeJobDetailAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    /**
     * All four come from the intent; jobId and the resume id are the two values sent in the
     * sign-up request.
     */
    private String jobUrl, jobId, isSign, partTimeTitle;
    private Button signUpBtn;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_job_detail_aty);
        Intent intent = getIntent();
        jobUrl = intent.getStringExtra("job_url");
        jobId = intent.getStringExtra("jobId");
        isSign = intent.getStringExtra("isSign");
        partTimeTitle = intent.getStringExtra("partTimeTitle");
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.titleText)).setText(partTimeTitle);
        signUpBtn = findViewById(R.id.signUpBtn);
        // The label starts as "已报名" only when the extra isSign is exactly "1".
        if ("1".equals(isSign)) {
            signUpBtn.setText("已报名");
        }
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(jobUrl);
        findViewById(R.id.backLL).setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.signUpBtn:
                // Login is checked first, so a logged-out user is sent to log in even if isSign is
                // "1".
                if (!SpUtil.getLoginState(context)) {
                    IntentUtil.intentJust(context, LoginAty.class);
                    ToastUtil.toastInfor(context, "请先登录后进行报名操作");
                } else if ("1".equals(isSign)) {
                    ToastUtil.toastInfor(context, "已报名");
                } else {
                    getResume();
                }
                break;
        }
    }

    /**
     * 取我的简历："192" 带它报名，"19200" 没有简历时去填写
     */
    private void getResume() {
        // Each request uses its own HttpUtils instance, stored in `hu`.
        hu = new HttpUtils(context);
        hu.okHttpGetResume(context);
        hu.GetMyResumeCallBack("192", new GetMyResumeCB() {
            @Override
            public void send(String code, GetMyResumeDBJ data) {
                if ("192".equals(code)) {
                    // The id of the fetched resume is the one used to sign up.
                    signUp(data.getData().getId());
                } else if ("19200".equals(code)) {
                    ToastUtil.toastInfor(context, "请先填写简历");
                    IntentUtil.intentJust(context, MyResumeAty.class);
                }
            }
        });
    }

    /**
     * 报名："193" 成功；服务器拒绝时 HttpUtils 提示它的原因
     */
    private void signUp(String resumeId) {
        // Replaces `hu` with a new instance for the sign-up request.
        hu = new HttpUtils(context);
        hu.okHttpSignUpJob(context, jobId, resumeId);
        hu.regCallBack("193", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if ("193".equals(code)) {
                    ToastUtil.toastInfor(context, "报名成功");
                    // Setting the flag here makes later button clicks take the "已报名" branch
                    // without new requests.
                    isSign = "1";
                    signUpBtn.setText("已报名");
                }
            }
        });
    }
}
