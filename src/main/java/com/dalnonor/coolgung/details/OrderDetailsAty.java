/*
 * Fetches one order by the "orderNo" extra and shows its number, receiver and address, total
 * amount and item list. The callback fills everything only on code "253"; any other code leaves
 * the screen as it was laid out. OrderDetailsAdp holds the items, and each successful response
 * replaces them.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung.campusmall.OrderDetailsAdp;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;

/**
 * 订单详情：订单号、收货信息、商品与金额（orderNo 由我的订单传入）
 */
public class OrderDetailsAty extends AppCompatActivity {

    private Context context = this;
    private TextView orderNoTT, addressTT, totalTT;
    private OrderDetailsAdp myAdapter;
    private HttpUtils hu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_aty);
        ((TextView) findViewById(R.id.titleText)).setText("订单详情");
        findViewById(R.id.backLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderNoTT = findViewById(R.id.orderNoTT);
        addressTT = findViewById(R.id.addressTT);
        totalTT = findViewById(R.id.totalTT);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        myAdapter = new OrderDetailsAdp(context);
        recyclerView.setAdapter(myAdapter);
        initData();
    }

    private void initData() {
        hu = new HttpUtils(context);
        // The request is made once per activity instance; there is no refresh.
        hu.okHttpGetOrderInfo(context, getIntent().getStringExtra("orderNo"));
        hu.OrderDetailsCallBack("253", new OrderDetailsCB() {
            @Override
            public void send(String code, OrderDetailsDBJ data) {
                if ("253".equals(code)) {
                    orderNoTT.setText("订单号：" + data.getData().getOrderNo());
                    // Line one is the receiver and phone separated by two spaces; line two joins
                    // province, city, county and street address with no separators.
                    addressTT.setText(data.getData().getReceiver() + "  " + data.getData().getTel() + "\n" + data.getData().getProvince()
                            + data.getData().getCity() + data.getData().getCounty() + data.getData().getAddress());
                    // The total goes through DataUtil.saveString and is then shown after the
                    // "合计：¥" prefix.
                    totalTT.setText("合计：¥" + DataUtil.saveString(data.getData().getTotal_money()));
                    // Clear, add, then notify, so the item list always matches the latest
                    // response.
                    myAdapter.clearList();
                    myAdapter.addList(data.getData().getOrderlist());
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
