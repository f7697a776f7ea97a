/*
 * Phone-number change screen driven by two taps: the code area calls getCode and the confirm
 * button calls checkInput, and each builds a fresh HttpUtils and registers a callback for its
 * reply. getCode and handler share cuttent and the clickable state of authCodeRL. The tap disables
 * the area, a "100" reply starts the handler's once-a-second countdown, and the area is enabled
 * again when the count reaches zero or a "1000" reply comes back. checkInput sends nothing to the
 * server until all three fields pass their local checks.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

/**
 * 更换手机号：给新手机号发验证码（act "102"），再凭验证码与登录密码 okHttpChangeTell，
 * 回 "107" 后存下新手机号并关闭
 */
public class SetThePhoneNumberAty extends AppCompatActivity implements View.OnClickListener {

    /**
     * The same act value goes with both the code request and the change request.
     */
    private static final String ACT = "102";
    private static final int CUTTON_DOWM = 1;

    private Context context = this;
    private EditText inputPhone, authCode, passWord;
    private TextView sendCode;
    private View authCodeRL;
    /**
     * Seconds left in the countdown; getCode sets it to 61 before the first message is sent, so
     * this starting value is never shown.
     */
    private int cuttent = 60;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_the_phone_number_aty);
        ((TextView) findViewById(R.id.titleText)).setText("更换手机号");
        inputPhone = findViewById(R.id.input_phone);
        authCode = findViewById(R.id.auth_code);
        passWord = findViewById(R.id.pass_word);
        sendCode = findViewById(R.id.send_code);
        authCodeRL = findViewById(R.id.auth_code_RL);
        // Taps land on the surrounding authCodeRL rather than on sendCode, so disabling authCodeRL
        // is what blocks repeat requests.
        authCodeRL.setOnClickListener(this);
        findViewById(R.id.backLL).setOnClickListener(this);
        findViewById(R.id.sureBtn).setOnClickListener(this);
    }

    /**
     * 验证码倒计时：每秒减一，到 0 时恢复“发送验证码”
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message lowers the count and, while it stays above zero, shows it and schedules
            // the next message one second later; starting from 61 the label runs from 60s down to
            // 1s, and the 61st message restores the original text.
            if (msg.what == CUTTON_DOWM) {
                cuttent--;
                if (cuttent > 0) {
                    sendCode.setText("重新发送" + cuttent + "s后");
                    handler.sendEmptyMessageDelayed(CUTTON_DOWM, 1000);
                } else {
                    sendCode.setText("发送验证码");
                    authCodeRL.setClickable(true);
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.auth_code_RL:
                getCode();
                break;
            case R.id.sureBtn:
                checkInput();
                break;
        }
    }

    private void getCode() {
        String tel = inputPhone.getText().toString().trim();
        if (tel.isEmpty()) {
            ToastUtil.toastInfor(context, "请检查手机号");
            return;
        }
        // Disabled before the request so a second tap cannot ask for another code while this one
        // is pending.
        authCodeRL.setClickable(false);
        hu = new HttpUtils(context);
        hu.okHttpGetCode(context, tel, ACT);
        // A "100" reply starts the countdown, "1000" unlocks the code area at once, and any other
        // reply leaves it disabled.
        hu.regCallBack("100", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if ("100".equals(code)) {
                    // 61 rather than 60 because the first message decrements before it displays.
                    cuttent = 61;
                    handler.sendEmptyMessage(CUTTON_DOWM);
                } else if ("1000".equals(code)) {
                    authCodeRL.setClickable(true);
                }
            }
        });
    }

    private void checkInput() {
        final String tel = inputPhone.getText().toString().trim();
        // The code and password are not trimmed, unlike the number, so spaces count towards their
        // checks.
        String code = authCode.getText().toString();
        String pass = passWord.getText().toString();
        if (tel.isEmpty()) {
            ToastUtil.toastInfor(context, "请检查手机号");
            return;
        }
        // Only the length is checked here: any code of four or more characters is sent.
        if (code.length() < 4) {
            ToastUtil.toastInfor(context, "请检查验证码");
            return;
        }
        if (pass.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入登录密码");
            return;
        }
        hu = new HttpUtils(context);
        hu.okHttpChangeTell(context, pass, tel, code, ACT);
        hu.regCallBack("107", new RegListenerCB() {
            @Override
            public void receive(String s) {
                if ("107".equals(s)) {
                    // tel is the trimmed number captured when the button was tapped, not whatever
                    // the field holds when the reply arrives.
                    SpUtil.changeUserInfo(context, "tel", tel);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so handleMessage does not update the views of a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
}
