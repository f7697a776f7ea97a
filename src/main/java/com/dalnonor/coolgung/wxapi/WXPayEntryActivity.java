/*
 * Receives WeChat SDK callbacks and turns each payment result into an event on the default
 * EventBus. Both onCreate and onNewIntent hand the current intent to the SDK, which calls back
 * onReq or onResp on this activity. onResp maps success, general error and user cancel to
 * PayEventDB codes 100, 101 and 102, then finishes the activity.
 */
package com.dalnonor.coolgung.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.pay.PayEventDB;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private TextView payText;

    private Context context = this;
	/**
	 * Created in onCreate; onNewIntent reuses it, so it depends on onCreate having run first.
	 */
	private IWXAPI api;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("生成？？", "生成");
        Log.e("打印包名：：：", getAppInfo() + "：：：包名");
	    setContentView(R.layout.pay_result);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        Log.e("打印这个getIntent:::", (getIntent().getData() !=null ? getIntent().getData() + "111" : "555！"));
        payText = findViewById(R.id.payText);

        Log.e("进入onCreat::","99999");

    }

    /**
     * For an already running instance, the new intent is stored with setIntent so getIntent
     * returns it, then passed to the SDK the same way as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("进入onNewIntent:::", "66666");
        super.onNewIntent(intent);
        setIntent(intent);
        Log.e("打印这个Intent:::", String.valueOf(intent.getData()) + "这个内容??");

        api.handleIntent(intent, this);
    }

    /**
     * Joins package name, version name and version code into one string for logging; any exception
     * makes it return null.
     */
    private String getAppInfo() {
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            int versionCode = this.getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            return pkName + " 包名 " + versionName + " " + versionCode;
        } catch (Exception e) {
        }
        return null;
    }

	@Override
	public void onReq(BaseReq req) {
        Log.e("错误？？？", "----");
        payText.setText("don't know::" + req.getType() + "555");

	}

	@Override
	public void onResp(BaseResp resp) {
	    Log.e("", "onPayFinish, errCode = " + resp.errCode);
        // Only pay responses are handled; responses of any other type leave the activity open.
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            if(resp.errCode==BaseResp.ErrCode.ERR_OK){
                // Example: errCode ERR_OK posts PayEventDB(100) and then closes the activity.
                EventBus.getDefault().post(new PayEventDB(100));
                finish();
            }else if(BaseResp.ErrCode.ERR_COMM==resp.errCode){
                EventBus.getDefault().post(new PayEventDB(101));
                finish();
            }else if(BaseResp.ErrCode.ERR_USER_CANCEL==resp.errCode){
                EventBus.getDefault().post(new PayEventDB(102));
                finish();
            }else{
                // Any other pay error code closes the activity without posting an event.
                finish();
            }

        }

	}
}
