/*
 * Shows the logistics details of the order named by the "orderNo" intent extra as one key and
 * value pair, with the key in fromTT and the value in infoTT. initData sends the request on create
 * and on each pull-to-refresh. Reply "129" shows the info panel, and reply "1290" shows the blank
 * background instead. initGetData and initView must both run before initData, because the request
 * needs orderNo and the reply handler uses the views.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.my.OrderLogisticsInfoDBJ;
import com.dalnonor.coolgung.callback.my.OrderLogisticsInfoCB;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderLogisticsInformationAty extends AppCompatActivity implements View.OnClickListener {


    private Context context = this;

    private LinearLayout backLL;
    private TextView fromTT,infoTT,titleText;
    private RefreshLayout refreshLayout;
    private RelativeLayout infoRL,bgBlank;



    private String orderNo;


    private HttpUtils hu;
    private OrderLogisticsInfoDBJ mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics_information_aty);

        initGetData();
        initView();
        initData();

    }

    private void initGetData(){
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initData(){

        if (orderNo != null){

            mData = new OrderLogisticsInfoDBJ();
            hu = new HttpUtils(context);
            hu.okHttpGetOrderLogistics(context,orderNo);
            hu.OrderLogisticsInfoCallBack("129", new OrderLogisticsInfoCB() {
                @Override
                public void send(String code, OrderLogisticsInfoDBJ mData) {
                    // "129" fills the two text views from the reply's data; "1290" hides the panel
                    // and shows the blank background.
                    if ("129".equals(code)){
                        bgBlank.setVisibility(View.GONE);
                        infoRL.setVisibility(View.VISIBLE);

                        fromTT.setText(mData.getData().getKey());
                        infoTT.setText(mData.getData().getValue());


                    }else if ("1290".equals(code)){
                        bgBlank.setVisibility(View.VISIBLE);
                        infoRL.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            // Without an order number no request is made, and the panel is shown with whatever
            // text the layout gives it.
            bgBlank.setVisibility(View.GONE);
            infoRL.setVisibility(View.VISIBLE);
        }

    }


    private void initView(){

        backLL = findViewById(R.id.backLL);
        refreshLayout = findViewById(R.id.refreshLayout);
        infoRL = findViewById(R.id.infoRL);
        bgBlank = findViewById(R.id.bgBlank);
        fromTT = findViewById(R.id.fromTT);
        infoTT = findViewById(R.id.infoTT);
        titleText = findViewById(R.id.titleText);


        // The blank background is hidden at start, so it appears only after a "1290" reply.
        bgBlank.setVisibility(View.GONE);


        backLL.setOnClickListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                initData();

                // The header closes after 2000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
        }
    }




}
