/*
 * Shows the account-and-security screen: the stored nickname and phone number in two rows, plus
 * rows that lead to the phone-number and password screens. initView binds the views and registers
 * this activity as both click and touch listener for the rows. initData then fills the two text
 * rows from local storage, and onResume repeats initData so the rows reflect any value stored
 * while another screen was on top. Touch events only tint the pressed row; click events do the
 * navigation.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.dalnonor.coolgung.utils.SpUtil;

/**
 * 账户与安全
 */

public class AccountAndSecurityAty extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    private Context context=this;
    private LinearLayout backLL;

    private RelativeLayout oneRL;
    private RelativeLayout twoRL;
    private RelativeLayout threeRL;

    private TextView titleText;
    private TextView oneTT;
    private TextView twoTT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_security);
        initView();
        initData();
    }

    private void initData() {
        // Reads the saved nickname and phone number by key. Since initData runs from both onCreate
        // and onResume, these two lines are where the rows get their text.
        oneTT.setText(SpUtil.getNormalData(context,"nickname"));
        twoTT.setText(SpUtil.getNormalData(context,"tel"));
    }

    private void initView() {
        backLL=findViewById(R.id.backLL);

        oneRL=findViewById(R.id.oneRL);
        twoRL=findViewById(R.id.twoRL);
        threeRL=findViewById(R.id.threeRL);

        titleText=findViewById(R.id.titleText);
        oneTT=findViewById(R.id.oneTT);
        twoTT=findViewById(R.id.twoTT);

        backLL.setOnClickListener(this);
        oneRL.setOnClickListener(this);
        twoRL.setOnClickListener(this);
        threeRL.setOnClickListener(this);
        // The touch listener works alongside the click listener. onTouch returns false, so the
        // press is not consumed and onClick still fires after the highlight.
        oneRL.setOnTouchListener(this);
        twoRL.setOnTouchListener(this);
        threeRL.setOnTouchListener(this);

        titleText.setText("账户与安全");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the back bar closes the screen, and the phone and password rows
        // each open a new screen through IntentUtil.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.twoRL:
                IntentUtil.intentJust(context, SetThePhoneNumberAty.class);
                break;
            case R.id.threeRL:
                IntentUtil.intentJust(context, SetPassWordAty.class);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.oneRL:
                // A press (ACTION_DOWN) switches the row to the hint-line colour and a lift
                // (ACTION_UP) restores white; other actions, such as moves, leave the colour
                // unchanged.
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    oneRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    oneRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.twoRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    twoRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    twoRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.threeRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    threeRL.setBackgroundResource(R.color.colorHintLineNew);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    threeRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume means that coming back from the phone-number screen shows the
        // number as it is stored at that moment.
        initData();
        super.onResume();
    }
}
