/*
 * Runs the registration screen. It requests a verification code for the entered phone, then checks
 * the phone, code, password, confirmation and agreement checkbox before sending the registration
 * to HttpUtils, together with the stored push id and the recomment field. Both calls report back
 * through callbacks registered on HttpUtils. A success code either closes the screen or starts a
 * 60-second countdown on a Handler that re-posts itself once a second, and a failure code
 * re-enables the button or the code row. onDestroy clears the Handler so the countdown stops with
 * the screen.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

public class RegisterAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    private EditText inputPhone, authCode, passWord, inputAgainPass, recomment;
    private TextView sendCode, registrationProtocol;
    private RelativeLayout authCodeRL;
    private Context context = this;
    /**
     * Seconds left before a new code may be requested; reset to 60 on each successful send and
     * counted down by the Handler.
     */
    private int cuttent = 60;
    /**
     * Message codes for the Handler's what field.
     */
    private static final int CUTTON_DOWM = 1, SEND_CODE = 2,SURE_REGISTER = 3,CUTTON_DOWM_START = 4;
    private Button registerBtn;
    private CheckBox checkBox;
    /**
     * Starts true to match the checkbox, which is checked in initView, and onCheckedChanged keeps
     * the two in step.
     */
    private boolean isRead = true;
    private String tell = "", pass = "", againPass = "", code = "",recode = "";
    private HttpUtils hu;
    private RelativeLayout watchRL;
    private boolean isWatch = false;
    private String jPushId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register_aty);
        initView();

    }

    private void initView() {
        inputPhone = findViewById(R.id.input_phone);
        authCode = findViewById(R.id.auth_code);
        passWord = findViewById(R.id.pass_word);
        inputAgainPass = findViewById(R.id.input_again_pass);
        recomment = findViewById(R.id.recomment);
        authCodeRL = findViewById(R.id.auth_code_RL);
        watchRL = findViewById(R.id.watch_RL);
        checkBox = findViewById(R.id.checkBox);
        // The box is checked before its listener is attached, so this does not call
        // onCheckedChanged; isRead is already true.
        checkBox.setChecked(true);
        registrationProtocol = findViewById(R.id.registration_protocol);
        sendCode = findViewById(R.id.send_code);
        registerBtn = findViewById(R.id.registerBtn);



        authCodeRL.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
        registrationProtocol.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        watchRL.setOnClickListener(this);
        // Only the register button gets the touch listener, which gives it a pressed colour.
        registerBtn.setOnTouchListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_code_RL:
                okHttpGetCode();
                break;
            case R.id.registration_protocol:
                IntentUtil.intentJust(context,RegisiterXYAty.class);
                break;
            case R.id.registerBtn:
                checkInPut();
                break;
            case R.id.watch_RL:
                if (isWatch){
                    isWatch = false;
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    isWatch = true;
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    private void checkInPut() {

        // Read on every submit instead of once in onCreate, so the latest stored value is used.
        jPushId = SpUtil.getPushId(context);
        Log.e("打印这个jPush",jPushId+"----");

        tell = inputPhone.getText().toString();
        code = authCode.getText().toString();
        pass = passWord.getText().toString();
        againPass = inputAgainPass.getText().toString();
        recode = recomment.getText().toString();

        if (tell==null||tell.isEmpty()){
            ToastUtil.toastInfor(context,"请检查手机号");
        }else if (code == null||code.isEmpty()||code.length()<4){
            ToastUtil.toastInfor(context,"请检查验证码");
        }else if (pass == null ||pass.isEmpty()||pass.length()<6||pass.length()>12){
            ToastUtil.toastInfor(context,"请输入6-12位密码");
        }else if (againPass == null||againPass.isEmpty()||!pass.equals(againPass)){
            ToastUtil.toastInfor(context,"请检查确认输入密码");
        }else if (!isRead){
            ToastUtil.toastInfor(context,"请确认阅读协议");
        }else{
            registerBtn.setClickable(false);
            /**
             * 联网注册
             * 成功 关闭当前页面
             * 失败 恢复按钮
             * */


            hu = new HttpUtils(context);
            hu.okHttpReg(context,tell,code,pass,"100",jPushId,recode);
            // Listens under key "101": result "101" closes the screen, "1010" re-enables the
            // button, and other values leave it unclickable.
            hu.regCallBack("101", new RegListenerCB() {
                @Override
                public void receive(String result) {
                    if ("101".equals(result)){
                        RegisterAty.this.finish();
                    }else if ("1010".equals(result)){
                        registerBtn.setClickable(true);
                    }
                }
            });
        }


    }

    /**
     * Drives the resend countdown on the main thread. Each CUTTON_DOWM shows the current count,
     * decrements it and re-posts itself 1000 ms later while the count is above zero. Starting from
     * 60 the label reads 60 down to 1; the tick that shows 1 reaches 0, restores the label and
     * makes the code row clickable again without re-posting.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what){
                case CUTTON_DOWM:
                    sendCode.setText("重新发送" + cuttent + "s后");
                    cuttent--;
                    if (cuttent==0){
                        authCodeRL.setClickable(true);
                        sendCode.setText("发送验证码");
                    }

                    if (cuttent>0){
                        handler.sendEmptyMessageDelayed(CUTTON_DOWM, 1000);
                    }

                    break;
                case SURE_REGISTER:
                    // Drops every pending message, which halts a running countdown.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case CUTTON_DOWM_START:
                    handler.sendEmptyMessage(CUTTON_DOWM);
                    break;


            }

            return false;
        }
    });

    private void okHttpGetCode() {

         // Trimmed so a phone made only of spaces counts as empty.
         tell = inputPhone.getText().toString().trim();
        if (tell==null||tell.isEmpty()){
            ToastUtil.toastInfor(context,"请检查手机号");
        }else{

            /**
             * 联网获取验证码
             * 失败 恢复按钮
             * 成功 开启60秒倒计时
             * */
            authCodeRL.setClickable(false);
            hu = new HttpUtils(context);
            // The phone is trimmed before the emptiness check above.
            hu.okHttpGetCode(context,tell.trim(),"100");
            // Listens under key "100": result "100" starts the countdown, which re-enables the
            // code row when it ends, and "1000" re-enables the row at once.
            hu.regCallBack("100", new RegListenerCB() {
                @Override
                public void receive(String result){

                    if ("100".equals(result)){
                        // Reset so that a resend after an earlier countdown starts again from the
                        // full 60 seconds.
                        cuttent = 60;
                        handler.sendEmptyMessage(CUTTON_DOWM);
                    }

                    if ("1000".equals(result)){
                        authCodeRL.setClickable(true);
                    }

                }
            });
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()){
            case R.id.registerBtn:

                // Pressed colour on ACTION_DOWN and theme colour on ACTION_UP; returning false
                // below lets onClick still run.
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    registerBtn.setBackgroundResource(R.color.colorThemeText);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    registerBtn.setBackgroundResource(R.color.colorTheme);
                }

                break;


            case R.id.watch_RL:

                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    // Adding the visible-password variation shows the characters while the view is
                    // held, and the plain password variation hides them again on release.
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|
                            InputType.TYPE_CLASS_TEXT);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the self-re-posting countdown would keep running and updating views after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the checkbox state into isRead, which checkInPut checks before it registers.
        switch (buttonView.getId()){
            case R.id.checkBox:
                if (isChecked){
                    isRead = true;
                }else{
                    isRead = false;
                }
                break;
        }
    }
}
