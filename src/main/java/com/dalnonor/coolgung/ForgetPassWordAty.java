/*
 * Lets a user reset the password tied to a phone number. A tap on the code area asks HttpUtils to
 * send a verification code, and a success reply starts a 60-second countdown that a Handler drives
 * one tick per second through the shared counter cuttent. A tap on the submit button checks phone,
 * code, new password and its repeat, sends them through HttpUtils, and closes the screen on reply
 * 103. Each request path disables its control first and re-enables it from the callback, and
 * onDestroy clears the Handler queue so no tick outlives the screen.
 */
package com.dalnonor.coolgung;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.ToastUtil;

public class ForgetPassWordAty extends AppCompatActivity implements View.OnClickListener , View.OnTouchListener{

    private EditText inputPhone, authCode, passWord, inputAgainPass;
    private TextView sendCode;
    private Button registerBtn;
    private Context context = this;

    private RelativeLayout authCodeRL, watchRL;
    /**
     * Latest values read from the inputs; tell is overwritten by both the code request and the
     * submit check.
     */
    private String tell, code, pass, againPass;
    /**
     * Seconds left on the resend countdown; reset to 60 on each successful code request and
     * lowered by one on every CUTTON_DOWM tick.
     */
    private int cuttent = 60;
    /**
     * isWatch records whether the password field currently shows plain text, and the watch toggle
     * flips it.
     */
    private boolean isRead = true, isWatch = false;

    /**
     * Replaced by a new instance on every code or submit request.
     */
    private HttpUtils hu;

    /**
     * Message codes for handler: CUTTON_DOWM is the per-second tick, CUTTON_DOWM_START posts an
     * immediate tick, and SURE_REGISTER clears every pending message.
     */
    private static final int CUTTON_DOWM = 1;
    private static final int SEND_CODE = 2;
    private static final int SURE_REGISTER = 3;
    private static final int CUTTON_DOWM_START = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_forget_pass_word_aty);

        // Must run after setContentView, since every findViewById lookup needs the inflated
        // layout.
        initView();
    }


    private void initView() {
        inputPhone = findViewById(R.id.input_phone);
        authCode = findViewById(R.id.auth_code);
        passWord = findViewById(R.id.pass_word);
        inputAgainPass = findViewById(R.id.input_again_pass);

        authCodeRL = findViewById(R.id.auth_code_RL);

        watchRL = findViewById(R.id.watch_RL);

        sendCode = findViewById(R.id.send_code);

        registerBtn = findViewById(R.id.registerBtn);

        authCodeRL.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        watchRL.setOnClickListener(this);

        // The touch listener only swaps the button background; because onTouch returns false, the
        // tap still reaches onClick.
        registerBtn.setOnTouchListener(this);

    }

    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * the ticks may update views directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what){
                case CUTTON_DOWM:
                    // Shows the value before lowering it, so from 60 the label reads 60, 59 and so
                    // on, with the counter one lower after each tick.
                    sendCode.setText("重新发送"+cuttent+"s后");
                    cuttent--;
                    // When a tick brings the counter to 1 or to 0, the code area becomes clickable
                    // again and the label returns to its send prompt. No tick is scheduled after
                    // the one that reaches 0, so a start at 60 runs exactly 60 ticks.
                    if(cuttent == 0 | cuttent == 1){
                        authCodeRL.setClickable(true);
                        sendCode.setText("发送验证码");
                    }
                    if(cuttent > 0){
                        handler.sendEmptyMessageDelayed(CUTTON_DOWM, 1000);
                    }
                    break;
                case CUTTON_DOWM_START:
                    handler.sendEmptyMessage(CUTTON_DOWM);
                    break;
                case SURE_REGISTER:
                    // Drops every pending tick and callback, ending any running countdown.
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which adds
            // nothing here.
            return false;
        }
    });

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.auth_code_RL:
                // okHttpGetCode checks the phone itself before sending.
                okHttpGetCode();
                break;
            case R.id.watch_RL:
                // PasswordTransformationMethod masks the characters;
                // HideReturnsTransformationMethod shows them as typed.
                if(isWatch){
                    //那就不看
                    isWatch = false;
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    isWatch = true;
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.registration_protocol:

                break;
            case R.id.registerBtn:
                checkInPut();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast, so one message appears per
     * tap. Example: a filled phone, code 1234 and password abc12 (5 characters) fail the third
     * check, and nothing is sent.
     */
    private void checkInPut() {

        tell = inputPhone.getText().toString();
        code = authCode.getText().toString();
        pass = passWord.getText().toString();
        againPass = inputAgainPass.getText().toString();
        //1 检查手机号
        if(tell == null || tell.isEmpty()){
            ToastUtil.toastInfor(context, "请检查手机号");
            return;
        }
        //2 检查验证码
        if(code == null || code.isEmpty() || code.length() < 4){
            ToastUtil.toastInfor(context, "请检查验证码");
            return;
        }
        //3检查密码位数
        if(pass == null || pass.isEmpty() || pass.length()<6 || pass.length()> 12){
            ToastUtil.toastInfor(context, "请输入6-12位密码");
            return;
        }
        //4 检查重输密码
        if(againPass == null || againPass.isEmpty() || !pass.equals(againPass)){
            ToastUtil.toastInfor(context, "请检查确认输入密码");
            return;
        }

        // Disabled before the request so repeated taps cannot submit twice. Only the 1030 reply
        // re-enables it, while 103 closes the screen.
        registerBtn.setClickable(false);

        hu = new HttpUtils(context);
        hu.okHttpPerfectPass(context, tell, code, pass, "101", "null");
        // The callback acts only on codes 103 and 1030; any other code leaves the button disabled.
        hu.regCallBack("103", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if("103".equals(code)){
                    //修改成功 关闭页面
                    finish();
                }
                if("1030".equals(code)){
                    //可能出现网络问题
                    registerBtn.setClickable(true);
                }
            }
        });



    }

    private void okHttpGetCode() {

        // Trimmed so surrounding spaces are not sent as part of the number.
        tell = inputPhone.getText().toString().trim();
        if(tell == null || tell.isEmpty()){
            ToastUtil.toastInfor(context, "请检查手机号");
            return;
        }
        // Stays blocked until the reply: 100 starts the countdown, which re-enables it near the
        // end, and 1000 re-enables it at once.
        authCodeRL.setClickable(false);
        hu = new HttpUtils(context);
        hu.okHttpGetCode(context, tell.trim(), "101");
        hu.regCallBack("100", new RegListenerCB() {
            @Override
            public void receive(String code) {
                if("100".equals(code)){
                    // Pending ticks are removed before the reset to 60, so a second success does
                    // not run two countdowns that each tick once per second.
                    handler.removeMessages(CUTTON_DOWM);
                    cuttent = 60;
                    handler.sendEmptyMessage(CUTTON_DOWM);
                }
                if("1000".equals(code)){
                    authCodeRL.setClickable(true);
                }
            }
        });

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (view.getId()){
            case R.id.watch_RL:
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.registerBtn:
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    registerBtn.setBackgroundResource(R.color.colorThemeText);
                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    registerBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delayed countdown ticks from reaching this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
