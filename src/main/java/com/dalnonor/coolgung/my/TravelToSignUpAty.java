/*
 * Shows a screen with a title bar, a back button and a tab strip over swipeable pages. onCreate
 * inflates the layout and then initView wires the views. The pages come from a TravelToSignUpAdp
 * built on the support fragment manager, and the TabLayout is linked to the ViewPager so tabs and
 * pages stay in step. Taps on backLL go through onClick, which closes the activity.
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
import com.dalnonor.coolgung.my.traveltosignup.TravelToSignUpAdp;

public class TravelToSignUpAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;
    private Context context = this;
    private TabLayout mTravelToSignUpTab;
    private ViewPager mTravelToSignUpView;
    private TravelToSignUpAdp myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_to_sign_up);
        initView();
    }

    private void initView() {
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        mTravelToSignUpTab = findViewById(R.id.mTravelToSignUpTab);
        mTravelToSignUpView = findViewById(R.id.mTravelToSignUpView);


        // The adapter is attached before setupWithViewPager so the tab strip can build its tabs
        // from the adapter's pages.
        myAdapter = new TravelToSignUpAdp(getSupportFragmentManager());
        mTravelToSignUpView.setAdapter(myAdapter);
        mTravelToSignUpTab.setupWithViewPager(mTravelToSignUpView);

        backLL.setOnClickListener(this);
        titleText.setText("我的旅行");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            default:break;
        }
    }
}
