/*
 * Shows a screen whose pay button builds a WeChat payment request from fixed values and sends it
 * through the WeChat SDK. onCreate creates the IWXAPI instance before the click listener is
 * attached, so every click reuses that one instance. The payment outcome is not handled in this
 * class.
 */
package com.dalnonor.coolgung.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dalnonor.coolgung.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayAty extends AppCompatActivity {

    private Context context = this;

    /**
     * Set in onCreate and used by the click handler to send the payment request.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_pay_aty);

        //创建微信API实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建支付请求
                PayReq payReq = new PayReq();
                //APP ID
                payReq.appId = "YOUR_WECHAT_APP_ID";
                //微信支付的商户号
                payReq.partnerId = "YOUR_PARTNER_ID";
                //支付的ID
                payReq.prepayId = "YOUR_PREPAY_ID";
                payReq.nonceStr= "EnICeS0Qzw0DswHn0b9oQcNJLwLl";
                //String  类型的
                payReq.timeStamp= "1513761013";
                //固定值
                payReq.packageValue = "Sign=WXPay";
                //签名
                payReq.sign= "YOUR_SIGN";

                // The toast appears before sendReq runs, whatever the outcome of the request.
                Toast.makeText(WeChatPayAty.this, "正常调起支付", Toast.LENGTH_SHORT).show();
                //发起支付请求
                api.sendReq(payReq);
            }
        });

    }
}
