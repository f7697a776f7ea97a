/*
 * Shows one notice. It reads the notice id from the intent, requests the notice's details, and
 * once a "149" reply arrives fills in the sender's head image, nickname, time and message text.
 * The reply is stored in mData before the handler message is sent, so showData always has data to
 * read.
 */
package com.dalnonor.coolgung.details;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.home.HomeNewsInfoDBJ;
import com.dalnonor.coolgung.callback.home.HomeNewsInfoCB;
import com.dalnonor.coolgung.utils.DataUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.squareup.picasso.Picasso;

/**
 * 消息详情
 */
public class HomeNewsDetailAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private ImageView showPic;
    private TextView nickNameTT;
    private TextView timeTT;
    private TextView contentTT;
    private LinearLayout backLL;
    private HttpUtils hu;
    private String newsId;
    /**
     * Null until the first "149" reply; a new instance is created for each such reply.
     */
    private HomeNewsInfoDBJ mData;
    private static final int GETDATA = 11;
    private TextView titleText;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GETDATA:
                    showData();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news_detail_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        newsId = getIntent().getStringExtra("newsId");
    }

    private void initView() {
        showPic = findViewById(R.id.showPic);
        nickNameTT = findViewById(R.id.nickName);
        timeTT = findViewById(R.id.timeTT);
        contentTT = findViewById(R.id.content_text);
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        titleText.setText("消息详情");
        backLL.setOnClickListener(this);
    }

    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetNoticeInfo(context, newsId);
        hu.HomeNewsInfoCallBack("149", new HomeNewsInfoCB() {
            @Override
            public void send(String headCode, HomeNewsInfoDBJ object) {
                // Other codes are ignored, so the layout's own text stays in place.
                if ("149".equals(headCode)) {
                    mData = new HomeNewsInfoDBJ();
                    mData.setData(object.getData());
                    handler.sendEmptyMessage(GETDATA);
                }
            }
        });
    }

    private void showData() {
        // Picasso shows the default head image while loading and when the load fails.
        Picasso.with(context).load(mData.getData().getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        nickNameTT.setText(mData.getData().getNickname());
        // The time must be a numeric string, because Long.valueOf parses it before DataUtil
        // formats it; any other value throws NumberFormatException here.
        timeTT.setText(DataUtil.getDateToCoupon(Long.valueOf(mData.getData().getTime())));
        contentTT.setText(mData.getData().getMsg());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
