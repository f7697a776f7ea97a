/*
 * Hosts the main screen: five bottom tabs, each switching in a fragment from HomeFragmentFactory
 * inside one frame, with mOldFragment tracking the visible fragment so the next switch can hide
 * it. onCreate adds the index 0 fragment first, then binds the tabs, stores the JPush registration
 * ID through SpUtil, sends the QQ request through HttpUtils, and registers a local broadcast
 * receiver for push messages, which onDestroy unregisters. Through the OneStringCB send method, a
 * caller passing type 1000 and code go switches to the index 2 tab. A back press exits only when
 * it is repeated within two seconds.
 */
package com.dalnonor.coolgung;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dalnonor.coolgung.body.QQNumDBJ;
import com.dalnonor.coolgung.callback.OneStringCB;
import com.dalnonor.coolgung.callback.QQNumCB;
import com.dalnonor.coolgung.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung.push.ExampleUtil;
import com.dalnonor.coolgung.utils.HttpUtils;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.utils.ToastUtil;

public class HomeAty extends AppCompatActivity implements View.OnClickListener, OneStringCB {

    private LinearLayout homeBottom, newsBottom, colloquiaBottom, circleBottom, myBottom;
    private ImageView homePic, newsPic, colloquiaPic, circlePic, myPic;
    private TextView homeText, newsText, colloquiaText, circleText, myText;

    private FrameLayout mBigFrameLayout;

    /**
     * The fragment currently shown; the next addContent call hides it.
     */
    private Fragment mOldFragment;
    /**
     * Time of the last back press that showed the exit hint; starts at 0.
     */
    private long mExitTime;

    private Context context = this;

    private HttpUtils hu;

    /**
     * Set once the QQ request succeeds, after which initSendQQ sends nothing more.
     */
    private boolean getQQ = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_aty);

        // Must run before any tab click, since it sets the mOldFragment that addContent hides. It
        // only uses the fragment manager, so it can come before initView.
        initFirstView();

        initView();
        getJJPushId();
        initSendQQ();

        registerMessageReceiver();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate, so LocalBroadcastManager keeps no reference
        // to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the hint. Example: presses at
            // t and t+1500 ms exit, while presses at t and t+2500 ms show the hint again and
            // restart the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            // Back presses are consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFirstView() {
        firstShow();
    }

    private void getJJPushId() {
        // The ID may be empty if JPush has not finished registering; it is stored exactly as
        // returned.
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        Log.e("打印这个rid!!!!!", registrationID + "9");
        SpUtil.setPushId(context, registrationID);
    }

    private void initSendQQ() {
        // A 66 reply sets getQQ. A 660 reply calls this method again, which builds a fresh
        // HttpUtils and repeats the request until 66 arrives. Any other code ends the attempt
        // without setting getQQ.
        if (!getQQ) {
            hu = new HttpUtils(context);
            hu.okHttpSendQQ(context);
            hu.QQNumCallBack("66", new QQNumCB() {
                @Override
                public void send(String code, QQNumDBJ body) {
                    if ("66".equals(code)) {
                        //初始化成功
                        getQQ = true;
                    } else if ("660".equals(code)) {
                        //网络问题 重试
                        initSendQQ();
                    }
                }
            });
        }
    }

    //for极光推送消息
    private MessageReceiver mMessageReceiver;
    /**
     * Action and extra keys that push intents must use to reach MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with LocalBroadcastManager, so only intents sent through it inside this app
        // reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");

                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void send(String type, String code) {
        // Only type 1000 with code go acts; every other pair is ignored.
        if ("1000".equals(type)) {
            if ("go".equals(code)) {
                Log.e("进入Home", "222");
                //切换到讨论页
                changeColor(R.id.colloquiaBottom);
                // Does the same as a tap on the discussion tab: highlights it, shows fragment 2
                // and records it as current.
                addContent(mOldFragment, HomeFragmentFactory.getFragment(2));
                mOldFragment = HomeFragmentFactory.getFragment(2);

            }
        }
    }

    /**
     * normalColor resets all five tabs before the chosen one gets its selected icon and theme
     * colour. An id outside the five leaves every tab as it was.
     */
    private void changeColor(int viewId) {
        switch (viewId) {
            case R.id.homeBottom:
                normalColor();
                homePic.setImageResource(R.mipmap.home_page_per);
                homeText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.newsBottom:
                normalColor();
                newsPic.setImageResource(R.mipmap.information_per);
                newsText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.colloquiaBottom:
                normalColor();
                colloquiaPic.setImageResource(R.mipmap.discussion_per);
                colloquiaText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.circleBottom:
                normalColor();
                circlePic.setImageResource(R.mipmap.circle_per);
                circleText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.myBottom:
                normalColor();
                myPic.setImageResource(R.mipmap.myself_per);
                myText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
        }
    }


    /**
     * A fragment not yet added is added to the frame and the old one is hidden. One already added
     * is just shown again, so each tab's fragment keeps its state across switches. Tapping the
     * current tab hides and then shows the same fragment in one transaction, which leaves it
     * visible.
     */
    private void addContent(Fragment oldFragment, Fragment newFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!newFragment.isAdded()) {
            transaction.add(R.id.mBigFrameLayout, newFragment).hide(oldFragment);
        } else {
            transaction.hide(oldFragment).show(newFragment);
        }
        transaction.commit();
    }

    private void normalColor() {
        homePic.setImageResource(R.mipmap.home_page);
        newsPic.setImageResource(R.mipmap.information);
        colloquiaPic.setImageResource(R.mipmap.discussion);
        circlePic.setImageResource(R.mipmap.circle);
        myPic.setImageResource(R.mipmap.myself);

        homeText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        newsText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        colloquiaText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        circleText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        myText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
    }

    /**
     * Unlike getJJPushId, this stores the ID only when it is non-empty and reports the outcome
     * with a toast.
     */
    private void getJpushId() {

        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        if (!registrationID.isEmpty()) {
            SpUtil.setPushId(context, registrationID);
            ToastUtil.toastInfor(context, "成了！");
        } else {
            Toast.makeText(this, "Get registration fail, JPush init failed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab highlights itself, then shows its fragment by index: home 0, news 1, discussion
        // 2, circle 3, my 4.
        switch (view.getId()) {
            case R.id.homeBottom:
                changeColor(R.id.homeBottom);
                showHome();
                break;
            case R.id.newsBottom:
                changeColor(R.id.newsBottom);
                showNews();
                break;
            case R.id.colloquiaBottom:
                changeColor(R.id.colloquiaBottom);
                showColloquia();
                break;
            case R.id.circleBottom:
                changeColor(R.id.circleBottom);
                showCircle();
                break;
            case R.id.myBottom:
                changeColor(R.id.myBottom);
                showMy();
                break;
        }
    }

    private void showHome() {
        addContent(mOldFragment, HomeFragmentFactory.getFragment(0));
        // mOldFragment comes from a second getFragment call with the same index, so the next hide
        // reaches the shown fragment only if the factory returns the same instance for each index.
        mOldFragment = HomeFragmentFactory.getFragment(0);
    }

    private void showNews() {
        addContent(mOldFragment, HomeFragmentFactory.getFragment(1));
        mOldFragment = HomeFragmentFactory.getFragment(1);
    }

    private void showColloquia() {
        addContent(mOldFragment, HomeFragmentFactory.getFragment(2));
        mOldFragment = HomeFragmentFactory.getFragment(2);
    }

    private void showCircle() {
        addContent(mOldFragment, HomeFragmentFactory.getFragment(3));
        mOldFragment = HomeFragmentFactory.getFragment(3);
    }

    private void showMy() {
        addContent(mOldFragment, HomeFragmentFactory.getFragment(4));
        mOldFragment = HomeFragmentFactory.getFragment(4);
    }


    /**
     * Adds fragment 0 without hiding anything, since nothing is shown yet, and records it as the
     * current fragment.
     */
    private void firstShow() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mBigFrameLayout, HomeFragmentFactory.getFragment(0));
        transaction.commit();
        mOldFragment = HomeFragmentFactory.getFragment(0);

    }

    /**
     * The five tab containers share this activity as click listener; the icons and labels are kept
     * only for recolouring.
     */
    private void initView() {
        mBigFrameLayout = findViewById(R.id.mBigFrameLayout);

        homeBottom = findViewById(R.id.homeBottom);
        newsBottom = findViewById(R.id.newsBottom);
        colloquiaBottom = findViewById(R.id.colloquiaBottom);
        circleBottom = findViewById(R.id.circleBottom);
        myBottom = findViewById(R.id.myBottom);

        homePic = findViewById(R.id.homePic);
        newsPic = findViewById(R.id.newsPic);
        colloquiaPic = findViewById(R.id.colloquiaPic);
        circlePic = findViewById(R.id.circlePic);
        myPic = findViewById(R.id.myPic);

        homeText = findViewById(R.id.homeText);
        newsText = findViewById(R.id.newsText);
        colloquiaText = findViewById(R.id.colloquiaText);
        circleText = findViewById(R.id.circleText);
        myText = findViewById(R.id.myText);

        homeBottom.setOnClickListener(this);
        newsBottom.setOnClickListener(this);
        colloquiaBottom.setOnClickListener(this);
        circleBottom.setOnClickListener(this);
        myBottom.setOnClickListener(this);

    }
}
