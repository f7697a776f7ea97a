/*
 * Shows the user's orders as swipeable pages under a tab bar, with a back button that closes the
 * screen. The pages come from MyOrderTabLayoutAdp, built on the support fragment manager so its
 * fragments are managed by this activity.
 */
package com.dalnonor.coolgung.my;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.my.myorder.MyOrderTabLayoutAdp;

/**
 * 描述：我的订单表单
 */

public class MyOrderForm extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;
    private ViewPager mMyOrderView;
    private TabLayout mMyOrderTab;
    private MyOrderTabLayoutAdp myAdapter;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_form);
        initView();
    }

    private void initView() {
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        mMyOrderView = findViewById(R.id.mMyOrderView);
        mMyOrderTab = findViewById(R.id.mMyOrderTab);
        myAdapter = new MyOrderTabLayoutAdp(getSupportFragmentManager());
        mMyOrderView.setAdapter(myAdapter);
        // setupWithViewPager creates one tab per adapter page, takes tab titles from the adapter's
        // page titles, and keeps the selected tab and current page in step.
        mMyOrderTab.setupWithViewPager(mMyOrderView);
        backLL.setOnClickListener(this);
        titleText.setText("我的订单");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }

}
