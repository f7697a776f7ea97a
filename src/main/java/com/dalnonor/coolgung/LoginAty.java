/*
 * Runs the login screen: it checks the phone and password fields, then sends them to HttpUtils
 * along with the push registration id read from SpUtil. The result code that comes back through a
 * registered callback either closes the screen or re-enables the login button. Taps also open the
 * forgotten-password and registration screens, and toggle the password between masked and plain
 * text. The nested MyReceiver handles push-service broadcasts; on a registration broadcast it
 * stores the id with SpUtil.setPushId, and checkLogin reads it with SpUtil.getPushId.
 */
package com.dalnonor.coolgung;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.callback.RegListenerCB;
import com.dalnonor.coolgung.push.Logger;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAty extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private EditText inputPhone,passWord;
    private Button loginBtn;
    private TextView forgetPassWord,registerLogin;
    /**
     * The activity itself, used as the Context for toasts, navigation and each HttpUtils instance.
     */
    private Context context = this;
    private String tell,pass;
    private RelativeLayout watchRL;
    /**
     * True while the password shows as plain text; each tap on watchRL flips it and swaps the
     * transformation method to match.
     */
    private boolean isWatch = false;
    private LinearLayout backLL;
    /**
     * A fresh HttpUtils is created for every login attempt that passes validation, so each attempt
     * gets its own callback registration.
     */
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window to keep the focused field above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login_aty);
        initView();
        initData();
    }


    private void initView() {
        inputPhone = findViewById(R.id.input_phone);
        passWord = findViewById(R.id.pass_word);
        watchRL = findViewById(R.id.watch_RL);
        loginBtn = findViewById(R.id.loginBtn);
        forgetPassWord = findViewById(R.id.forget_pass_word);
        registerLogin = findViewById(R.id.register_login);
        backLL = findViewById(R.id.backLL);

        loginBtn.setOnClickListener(this);
        forgetPassWord.setOnClickListener(this);
        registerLogin.setOnClickListener(this);
        watchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the id of the tapped view; ids with no case are ignored.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.loginBtn:
                checkLogin();
                break;
            case R.id.forget_pass_word:
                IntentUtil.intentJust(context,ForgetPassWordAty.class);
                break;
            case R.id.register_login:
                IntentUtil.intentJust(context,RegisterAty.class);
                break;
            case R.id.watch_RL:
                // HideReturnsTransformationMethod shows the text unmasked, and
                // PasswordTransformationMethod masks it again.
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

    /**
     * Reads both fields, shows a toast for the first failing check, and otherwise starts the
     * network login.
     */
    private void checkLogin() {

         tell = inputPhone.getText().toString();
         pass = passWord.getText().toString();

         // The phone only has to be non-empty; its format is not checked here.
         if (tell==null||tell.isEmpty()){
             ToastUtil.toastInfor(context,"请检查手机号");
         }else if (pass==null||pass.isEmpty()||pass.length()<6||pass.length()>12){
             ToastUtil.toastInfor(context,"请输入6-12位密码");
         }else{
             /**
              * 联网登陆
              * 成功 关闭当前页面
              * 失败 恢复按钮
              * */

             loginBtn.setClickable(false);
             // The button was made unclickable just before this, so further taps do nothing while
             // the request runs; only the failure code turns it back on.
             hu = new HttpUtils(context);
             // The stored push id goes with the credentials, so a value saved earlier by
             // MyReceiver reaches the server here.
             hu.okHttpLogin(context,tell,pass,SpUtil.getPushId(context));
             // Listens under key "102": result "102" closes the screen, "1020" re-enables the
             // button, and any other value leaves the button unclickable.
             hu.regCallBack("102", new RegListenerCB() {
                 @Override
                 public void receive(String result) {

                     if ("102".equals(result)){
                         LoginAty.this.finish();
                     }else if ("1020".equals(result)){
                         loginBtn.setClickable(true);
                     }
                 }
             });
         }

    }

    /**
     * Swaps the button colour on press and release, and toggles masking while watchRL is held;
     * returning false lets the click still be handled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()){
            case R.id.loginBtn:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    loginBtn.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    loginBtn.setBackgroundResource(R.color.colorTheme);
                }
                break;
            case R.id.watch_RL:

                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
        return false;
    }

    private void initData() {
    }

    /**
     * Receives push-service broadcasts, logs every extra through printBundle, and for a
     * registration broadcast saves the id with SpUtil.
     */
    public static class MyReceiver extends BroadcastReceiver {
        private static final String TAG = "JIGUANG-Example";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception inside this block, for example when the intent carries no extras, is
            // caught below and dropped, so the broadcast ends quietly.
            try {
                Bundle bundle = intent.getExtras();
                Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    // This id is what checkLogin and registration later read back through
                    // SpUtil.getPushId.
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    SpUtil.setPushId(context,regId);
                    Log.e("测试测试测试","[MyReceiver] 接收Registration Id : " + regId);
                    Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                    // Bundle.getInt yields 0 when the key is absent.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // Defaults to false when the extra is missing.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
                } else {
                    Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            } catch (Exception e){

            }

        }

        // 打印所有的 intent extra 数据
        private static String printBundle(Bundle bundle) {
            // Builds one line per extra, reading each known key with its own type, because the
            // notification id is an int and the connection flag is a boolean.
            StringBuilder sb = new StringBuilder();
            for (String key : bundle.keySet()) {
                if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else if (key.equals("cn.jpush.android.EXTRA")) {
                    // An empty or missing EXTRA gets an info log and adds no line.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        Logger.i(TAG, "This message has no Extra data");
                        continue;
                    }

                    try {
                        // EXTRA holds a JSON object whose members each become a line, e.g.
                        // {"a":"1","b":"2"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]" and
                        // "[b - 2]".
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it =  json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            sb.append("\nkey:" + key + ", value: [" +
                                    myKey + " - " +json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                        // A parse failure is logged and the loop moves on to the next key.
                        Logger.e(TAG, "Get message extra JSON error!");
                    }

                } else {
                    // Other keys are read as strings; a value stored under another type prints as
                    // null.
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
            return sb.toString();
        }

    }
}
