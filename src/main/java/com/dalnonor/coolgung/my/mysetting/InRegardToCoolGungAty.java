/*
 * About screen with a title bar, a logo image and two rows that highlight while pressed. initView
 * binds the views, sets the title, registers click and touch listeners and loads the logo with
 * Picasso. Of the click targets, only the back bar does anything: it closes the screen.
 */
package com.dalnonor.coolgung.my.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.squareup.picasso.Picasso;

/**
 * 关于酷呱
 */

public class InRegardToCoolGungAty extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    private Context context=this;
    private LinearLayout backLL;

    private RelativeLayout checkRL;
    private RelativeLayout infoRL;

    private TextView titleText;
    private TextView nowInfoTT;
    private TextView nowInfoTwoTT;

    private ImageView logoBgNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_regard_to_cool_gung_aty);
        initView();
        initData();
    }

    private void initView() {
        backLL=findViewById(R.id.backLL);

        titleText=findViewById(R.id.titleText);
        nowInfoTT=findViewById(R.id.nowInfoTT);
        nowInfoTwoTT=findViewById(R.id.nowInfoTwoTT);

        checkRL=findViewById(R.id.checkRL);
        infoRL=findViewById(R.id.infoRL);
        logoBgNew=findViewById(R.id.logoBgNew);

        titleText.setText("关于酷呱");

        backLL.setOnClickListener(this);
        checkRL.setOnClickListener(this);
        infoRL.setOnClickListener(this);
        checkRL.setOnTouchListener(this);
        infoRL.setOnTouchListener(this);

        // Picasso loads the bundled drawable into logoBgNew, showing the default head picture
        // while loading and again if loading fails.
        Picasso.with(context)
                .load(R.drawable.check_cool_gua)
                .placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic)
                .into(logoBgNew);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
        }
    }

    private void initData() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressed rows use colorHintLine rather than the colorHintLineNew of the other settings
        // screens, and go back to white on ACTION_UP.
        switch (v.getId()){
            case R.id.checkRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    checkRL.setBackgroundResource(R.color.colorHintLine);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    checkRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.infoRL:
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    infoRL.setBackgroundResource(R.color.colorHintLine);
                }else if (event.getAction()==MotionEvent.ACTION_UP){
                    infoRL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so standard click handling still runs after
        // the tint.
        return false;
    }
}
