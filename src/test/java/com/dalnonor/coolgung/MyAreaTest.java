/*
 * Robolectric tests for the screens behind HomeAty's my tab: credits and their log, the wallet
 * with its logs and top-ups, profile edits including the school picker and avatar, password and
 * phone changes, the push switch, log-out and feedback. Tests log in through a real LoginAty
 * first. Some then reach screens from myTab() by clicking and passing each started intent to
 * open(), while others build a screen directly with setupActivity or buildActivity. HomeAty is
 * paused while a child screen is in front and resumed afterwards, so the my tab's redraw can be
 * checked. Results are read on screen, from SpUtil's stored data, and from the StandIn server's
 * records: accounts.user fields, accounts.lastCode, myArea.recharges, myArea.feedbacks and
 * uploads.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dalnonor.coolgung.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung.my.MyCreditsAty;
import com.dalnonor.coolgung.my.MyPersonalDataAty;
import com.dalnonor.coolgung.my.MySettingAty;
import com.dalnonor.coolgung.my.MyWallet;
import com.dalnonor.coolgung.my.mysetting.AccountAndSecurityAty;
import com.dalnonor.coolgung.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung.my.mysetting.FeedBackAty;
import com.dalnonor.coolgung.my.mysetting.SelectTheSchoolAty;
import com.dalnonor.coolgung.my.mysetting.SetPassWordAty;
import com.dalnonor.coolgung.my.mysetting.SetThePhoneNumberAty;
import com.dalnonor.coolgung.my.mywallet.MyWalletDetailsAty;
import com.dalnonor.coolgung.my.mywallet.MyWalletTopUpRechargeAty;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own area, from the my tab of HomeAty: credits, wallet, profile, settings, feedback.
 * Users 13800000090-92 are this test's own (stubs/server/data/seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAreaTest {
    /**
     * Holds the StandInServer from setUp, whose records the assertions read.
     */
    private StandInServer server;
    /**
     * Holds the controller set by myTab(). It stays null in tests that build screens directly,
     * hence the check in tearDown.
     */
    private ActivityController<HomeAty> home;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The password is a parameter because the settings test logs in again with a changed password.
     */
    private static void login(String tel, String pass) {
        LoginAty l = Robolectric.setupActivity(LoginAty.class);
        type(l, R.id.input_phone, tel);
        type(l, R.id.pass_word, pass);
        l.findViewById(R.id.loginBtn).performClick();
        StandIn.await(l::isFinishing);
    }

    /** HomeAty from the launcher intent, on its my tab. */
    private HomeAty myTab() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        home = Robolectric.buildActivity(HomeAty.class, launch).setup();
        home.get().findViewById(R.id.myBottom).performClick();
        // Fragment 4 is the my tab, and its visibility is awaited after the click.
        StandIn.await(() -> HomeFragmentFactory.getFragment(4).isVisible());
        return home.get();
    }

    /** The screen the activity started last, built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Unlike JobsTest's open, this one does not click; the caller taps the view first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Scrolling first makes sure a row beyond the first screen, such as position 4, gets a
        // bound holder before its text is read.
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a row showing the name, well after the last tap (MySchoolAdp ignores double taps). */
    private static void tap(RecyclerView list, int position, String name) throws InterruptedException {
        // Thread.sleep waits in real time and does not advance Robolectric's looper clock.
        Thread.sleep(600);
        assertEquals(name, row(list, position, R.id.textView));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void credits_thePointsAndTheirLogPageByPage() {
        login("13800000091", "123456");
        HomeAty a = myTab();
        a.findViewById(R.id.integralLL).performClick();
        MyCreditsAty c = open(a, MyCreditsAty.class);
        // The points are asserted without waiting, so they are already shown once setup has
        // finished.
        assertEquals("260", text(c, R.id.userIntegral));
        RecyclerView list = c.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("报名座谈会", row(list, 0, R.id.fromTT));
        assertEquals("+85", row(list, 0, R.id.sizeTT));
        assertEquals("-20", row(list, 4, R.id.sizeTT));
        StandIn.pullUp(c.findViewById(R.id.refreshLayout), list);
        // The second page adds 3 rows, taking the count from 5 to 8. The third pull is answered
        // with the no-more toast, and the count stays at 8.
        StandIn.await(() -> list.getAdapter().getItemCount() == 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the footer closes
        StandIn.pullUp(c.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutLogsSeesTheBlankPage() {
        // User 13800000090 has no logs, so both the credits list and the wallet details show
        // bgBlank.
        login("13800000090", "123456");
        MyCreditsAty c = Robolectric.setupActivity(MyCreditsAty.class);
        StandIn.await(() -> c.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.findViewById(R.id.recyclerView).getVisibility());
        MyWalletDetailsAty w = Robolectric.setupActivity(MyWalletDetailsAty.class);
        StandIn.await(() -> w.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWrongOldPasswordOrABadNewOneChangesNothing() {
        login("13800000091", "123456");
        SetPassWordAty p = Robolectric.setupActivity(SetPassWordAty.class);
        type(p, R.id.old_pass, "123456");
        // "12345" has 5 characters and fails the 6–12 length check. "abcdef" then passes the
        // length check but differs from the confirmation "12345".
        type(p, R.id.pass_word, "12345");
        type(p, R.id.input_again_pass, "12345");
        p.findViewById(R.id.sureBtn).performClick();
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        type(p, R.id.pass_word, "abcdef");
        p.findViewById(R.id.sureBtn).performClick();
        assertEquals("请检查确认输入密码", ShadowToast.getTextOfLatestToast());
        // Once both new entries match, the wrong old password reaches the server, which refuses
        // it. The stored password stays "123456".
        type(p, R.id.old_pass, "654321");
        type(p, R.id.input_again_pass, "abcdef");
        p.findViewById(R.id.sureBtn).performClick();
        StandIn.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        assertEquals("123456", server.accounts.user("13800000091").get("password").getAsString());
    }

    @Test
    public void aPhoneChangeNeedsTheCodeSentToItAndAFreeNumber() {
        login("13800000091", "123456");
        SetThePhoneNumberAty t = Robolectric.setupActivity(SetThePhoneNumberAty.class);
        // 13800000000 is the account HomeTest logs in with, so the number is already taken.
        type(t, R.id.input_phone, "13800000000");
        t.findViewById(R.id.auth_code_RL).performClick();
        // lastCode reads the last code the server recorded for the number under "102". Waiting for
        // it to be non-null waits for the send request.
        StandIn.await(() -> server.accounts.lastCode("13800000000", "102") != null);
        // "0000" is refused as a wrong code. The real code then passes, but the taken number is
        // refused, and the screen stays open.
        type(t, R.id.auth_code, "0000");
        type(t, R.id.pass_word, "123456");
        t.findViewById(R.id.sureBtn).performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(t, R.id.auth_code, server.accounts.lastCode("13800000000", "102"));
        t.findViewById(R.id.sureBtn).performClick();
        StandIn.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(t.isFinishing());
        assertTrue(server.accounts.user("13800000091") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profile_nicknameSexSchoolAndAvatarChange_andTheMyTabShowsTheNewNickname() throws Exception {
        login("13800000090", "123456");
        HomeAty a = myTab();
        a.findViewById(R.id.userLL).performClick();
        // HomeAty is paused because MyPersonalDataAty comes to the front.
        home.pause();
        MyPersonalDataAty p = open(a, MyPersonalDataAty.class);
        assertEquals("资料君", text(p, R.id.nickName));
        assertEquals("男", text(p, R.id.sex));

        p.findViewById(R.id.nickNameRL).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("新昵称ABCDEFGHIJKLMN");  // cut at 16: a hanzi counts two
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The cut works like this: three hanzi count 6 and ten letters count 10, reaching 16, so
        // "KLMN" is dropped. The saved nickname is "新昵称ABCDEFGHIJ".
        StandIn.await(() -> "新昵称ABCDEFGHIJ".equals(server.accounts.user("13800000090").get("nickname").getAsString()));

        p.findViewById(R.id.sexRL).performClick();
        // Pressing OK with the dialog's default choice switches 男 to 女, which is stored on the
        // server as "0".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> "0".equals(server.accounts.user("13800000090").get("sex").getAsString()));
        assertEquals("女", text(p, R.id.sex));

        p.findViewById(R.id.schoolRL).performClick();
        // Peeking leaves the intent queued for open(), while pick keeps it for receiveResult.
        Intent pick = shadowOf(p).peekNextStartedActivityForResult().intent;
        SelectTheSchoolAty s = open(p, SelectTheSchoolAty.class);
        RecyclerView list = s.findViewById(R.id.recyclerView);
        // The picker drills down from province to city to district, and then offers schools, with
        // stepTT prompting for a school at that last step.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        tap(list, 0, "广东省");
        StandIn.await(() -> "广州市".equals(row(list, 0, R.id.textView)));
        tap(list, 0, "广州市");
        StandIn.await(() -> "天河区".equals(row(list, 0, R.id.textView)));
        tap(list, 0, "天河区");
        StandIn.await(() -> "请选择学校".equals(text(s, R.id.stepTT)));
        tap(list, 1, "华南工学院");
        assertTrue(s.isFinishing());
        // The two activities were built separately, so the picker's result is handed back by hand.
        shadowOf(p).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("华南工学院", text(p, R.id.school));
        StandIn.await(() -> "2".equals(server.accounts.user("13800000090").get("school_id").getAsString()));
        assertEquals("华南工学院", server.accounts.user("13800000090").get("sname").getAsString());

        p.findViewById(R.id.headPicRL).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup).getChildAt(1).performClick();  // 相册
        Intent gallery = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picture is written into the app's cache directory and passed back as a file URI.
        File picture = new File(p.getCacheDir(), "picked.png");
        try (InputStream in = getClass().getResourceAsStream("/img/head.png")) {
            Files.copy(in, picture.toPath());
        }
        shadowOf(p).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Once the upload is stored, head_img holds an "/upload/" path, and its file name is a key
        // in server.uploads.
        StandIn.await(() -> server.accounts.user("13800000090").get("head_img").getAsString().contains("/upload/"));
        String head = server.accounts.user("13800000090").get("head_img").getAsString();
        assertTrue(server.uploads.containsKey(head.substring(head.lastIndexOf('/') + 1)));

        p.findViewById(R.id.headPicRL).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup).getChildAt(0).performClick();  // 拍照
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the app's output URI in EXTRA_OUTPUT. The test writes the PNG
        // there itself and returns RESULT_OK with an empty intent.
        try (InputStream in = getClass().getResourceAsStream("/img/head.png");
             OutputStream out = p.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            in.transferTo(out);
        }
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The avatar counts as replaced once head_img differs from the one saved from the gallery.
        StandIn.await(() -> !head.equals(server.accounts.user("13800000090").get("head_img").getAsString()));

        // Finishing the profile and resuming HomeAty shows the new, cut nickname on the my tab.
        p.finish();
        home.resume();
        TextView nick = a.findViewById(R.id.nickName);
        StandIn.await(() -> "新昵称ABCDEFGHIJ".equals(nick.getText().toString()));
    }

    @Test
    public void wallet_theBalanceItsTwoLogs_andATopUpByWeChatOrAlipayLeavesTheBalance() {
        login("13800000091", "123456");
        HomeAty a = myTab();
        a.findViewById(R.id.coinLL).performClick();
        home.pause();
        MyWallet w = open(a, MyWallet.class);
        StandIn.await(() -> "88.50".equals(text(w, R.id.accountNum)));

        w.findViewById(R.id.watchDetails).performClick();
        MyWalletDetailsAty d = open(w, MyWalletDetailsAty.class);
        RecyclerView list = d.findViewById(R.id.recyclerView);
        // The details list shows 5 rows, and pulling up adds 1, giving 6. Row 3 shows +12.50.
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("旅行报名", row(list, 0, R.id.titleTT));
        assertEquals("-45.00", row(list, 0, R.id.priceTT));
        StandIn.pullUp(d.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("+12.50", row(list, 3, R.id.priceTT));
        // rechargeTT switches to the recharge log, which has 2 rows. It shows rechargeLL and hides
        // dealLL.
        d.findViewById(R.id.rechargeTT).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("微信充值", row(list, 0, R.id.titleTT));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rechargeLL).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.dealLL).getVisibility());

        // The number of orders is taken first, because the server keeps recharges from earlier
        // runs or tests on the same record.
        int orders = server.myArea.recharges.size();
        w.findViewById(R.id.weChatCheck).performClick();
        // The pay choices exclude each other: checking WeChat unchecks Alipay.
        assertFalse(((CheckBox) w.findViewById(R.id.aliPayCheck)).isChecked());
        MyWalletTopUpRechargeAty wx = topUp(w, "微信单日充值限额3000元", "20");
        StandIn.await(() -> "正常调起支付".equals(ShadowToast.getTextOfLatestToast()));
        w.findViewById(R.id.aliPayCheck).performClick();
        MyWalletTopUpRechargeAty ali = topUp(w, "支付宝单日充值限额5000元", "19.99");
        // String.valueOf turns a missing toast into "null", so startsWith cannot throw.
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"));
        // Neither attempt shows paySuccess. Two orders are recorded, and the balance stays 88.50
        // on the server and on screen.
        assertEquals(View.GONE, wx.findViewById(R.id.paySuccess).getVisibility());
        assertEquals(View.GONE, ali.findViewById(R.id.paySuccess).getVisibility());
        assertEquals(orders + 2, server.myArea.recharges.size());
        assertEquals("wx", server.myArea.recharges.get(orders).get("payType"));
        // An amount of "19.99" yuan is stored as coin "1999", which is 19.99 × 100.
        assertEquals("1999", server.myArea.recharges.get(orders + 1).get("coin"));
        assertEquals("0", server.myArea.recharges.get(orders + 1).get("status"));
        assertEquals("88.50", server.accounts.user("13800000091").get("coin").getAsString());
        assertEquals("88.50", text(w, R.id.accountNum));
    }

    /** Opens the top-up from the wallet, waits for the limit and asks to pay the amount. */
    private static MyWalletTopUpRechargeAty topUp(MyWallet w, String limit, String yuan) {
        w.findViewById(R.id.topUpRechargeText).performClick();
        MyWalletTopUpRechargeAty t = open(w, MyWalletTopUpRechargeAty.class);
        // The limit text differs for each pay way, and the amount is typed only after it has
        // arrived.
        StandIn.await(() -> limit.equals(text(t, R.id.hintText)));
        type(t, R.id.priceNum, yuan);
        t.findViewById(R.id.sureBtn).performClick();
        return t;
    }

    @Test
    public void settings_newPasswordAndPhone_pushOffAndOn_logOut_thenLogInWithBoth() {
        login("13800000092", "123456");
        HomeAty a = myTab();
        a.findViewById(R.id.mySettingLL).performClick();
        home.pause();
        MySettingAty s = open(a, MySettingAty.class);
        Switch push = s.findViewById(R.id.switchBar);
        // Push state is also checked through the "stopped" flag in the "jpush_stand_in"
        // preferences.
        SharedPreferences jpush = s.getSharedPreferences("jpush_stand_in", 0);
        assertTrue(push.isChecked());
        // The first click turns push off ("0") and the second turns it back on ("1"). Each time,
        // the server's isallowmsg, SpUtil's push state and the stopped flag must agree.
        for (String on : new String[]{"0", "1"}) {
            push.performClick();
            StandIn.await(() -> on.equals(server.accounts.user("13800000092").get("isallowmsg").getAsString()));
            StandIn.await(() -> SpUtil.getPushState(s) == "1".equals(on));
            assertEquals("0".equals(on), jpush.getBoolean("stopped", false));
        }

        s.findViewById(R.id.myAdressRL).performClick();
        // Only the address screen's intent is checked.
        assertEquals(ManageTheReceivingAddressAty.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.accountSecurityRL).performClick();
        AccountAndSecurityAty acc = open(s, AccountAndSecurityAty.class);
        assertEquals("13800000092", text(acc, R.id.twoTT));
        acc.findViewById(R.id.threeRL).performClick();
        SetPassWordAty p = open(acc, SetPassWordAty.class);
        // The password changes from 123456 to 654321, and the phone change below confirms with the
        // new one.
        type(p, R.id.old_pass, "123456");
        type(p, R.id.pass_word, "654321");
        type(p, R.id.input_again_pass, "654321");
        p.findViewById(R.id.sureBtn).performClick();
        StandIn.await(p::isFinishing);

        acc.findViewById(R.id.twoRL).performClick();
        SetThePhoneNumberAty t = open(acc, SetThePhoneNumberAty.class);
        // 13800000093 is not registered, so the correct code lets the change through, and SpUtil
        // then stores the new number.
        type(t, R.id.input_phone, "13800000093");
        t.findViewById(R.id.auth_code_RL).performClick();
        StandIn.await(() -> server.accounts.lastCode("13800000093", "102") != null);
        type(t, R.id.auth_code, server.accounts.lastCode("13800000093", "102"));
        type(t, R.id.pass_word, "654321");
        t.findViewById(R.id.sureBtn).performClick();
        StandIn.await(t::isFinishing);
        assertEquals("13800000093", SpUtil.getNormalData(t, "tel"));

        // Logging out finishes the settings screen, and the resumed my tab shows the log-in prompt
        // again.
        s.findViewById(R.id.exitAccountBtn).performClick();
        assertTrue(s.isFinishing());
        home.resume();
        TextView nick = a.findViewById(R.id.nickName);
        StandIn.await(() -> "登录/注册".equals(nick.getText().toString()));
        a.findViewById(R.id.userLL).performClick();
        LoginAty l = open(a, LoginAty.class);
        // Logging in with the new number and password brings back this account's nickname.
        type(l, R.id.input_phone, "13800000093");
        type(l, R.id.pass_word, "654321");
        l.findViewById(R.id.loginBtn).performClick();
        StandIn.await(l::isFinishing);
        assertEquals("设置君", SpUtil.getNormalData(l, "nickname"));
    }

    @Test
    public void feedback_pickATagWriteAndSend_anEmptyTextIsRefused() {
        login("13800000091", "123456");
        HomeAty a = myTab();
        a.findViewById(R.id.mySettingLL).performClick();
        MySettingAty s = open(a, MySettingAty.class);
        s.findViewById(R.id.feedBackRL).performClick();
        FeedBackAty f = open(s, FeedBackAty.class);
        RecyclerView tags = f.findViewById(R.id.recyclerView);
        StandIn.await(() -> tags.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, f.findViewById(R.id.feedLL).getVisibility());
        int before = server.myArea.feedbacks.size();
        // Sending with empty text is refused by a toast that is asserted at once, and the screen
        // stays open.
        f.findViewById(R.id.overLL).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        assertEquals("页面体验", row(tags, 1, R.id.tagText));
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        type(f, R.id.suggestET, "希望增加夜间模式");
        // After 8 characters the counter reads 292, so 292 + 8 = 300 is the allowed length.
        assertEquals("292字以内", text(f, R.id.overTT));
        f.findViewById(R.id.overLL).performClick();
        StandIn.await(f::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.myArea.feedbacks.size());
        // The chosen tag's text is saved as "mark" and the text written as "txt".
        assertEquals("页面体验", server.myArea.feedbacks.get(before).get("mark"));
        assertEquals("希望增加夜间模式", server.myArea.feedbacks.get(before).get("txt"));
    }

    @Test
    public void aTopUpNeedsAnAmountWithinTheDailyLimit() {
        login("13800000091", "123456");
        MyWalletTopUpRechargeAty t = Robolectric.buildActivity(MyWalletTopUpRechargeAty.class,
                new Intent().putExtra("payWay", "zfb")).setup().get();
        StandIn.await(() -> "支付宝单日充值限额5000元".equals(text(t, R.id.hintText)));
        int orders = server.myArea.recharges.size();
        t.findViewById(R.id.sureBtn).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // 5000.01 is 0.01 over the 5000 limit and is refused. The empty try and this one add no
        // orders.
        type(t, R.id.priceNum, "5000.01");
        t.findViewById(R.id.sureBtn).performClick();
        assertEquals("超出每日限额,请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.myArea.recharges.size());
    }

    /** Only WeChat's success (errCode 0) shows the top-up as paid; a failure (errCode -1, event 101) does not. */
    @Test
    public void onlyWeChatsSuccessShowsTheTopUpPaid() {
        login("13800000091", "123456");
        MyWalletTopUpRechargeAty t = Robolectric.buildActivity(MyWalletTopUpRechargeAty.class,
                new Intent().putExtra("payWay", "wx")).setup().get();
        View paid = t.findViewById(R.id.paySuccess);
        // The failures come first, so the check that only code 0 makes paySuccess VISIBLE is not
        // masked by an earlier success.
        for (int errCode : new int[]{-1, -2, 0}) {
            WXPayEntryActivity wx = Robolectric.setupActivity(WXPayEntryActivity.class);
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            // Each code gets a fresh WXPayEntryActivity, and onResp is called directly. Idling the
            // main looper then lets the top-up screen react.
            wx.onResp(resp);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(errCode == 0 ? View.VISIBLE : View.GONE, paid.getVisibility());
        }
    }

    /** A refused user-info reply ("1110") still draws the wallet's stored balance. */
    @Test
    public void aRefusedBalanceReplyRedrawsTheStoredBalance() {
        login("13800000091", "123456");
        ActivityController<MyWallet> c = Robolectric.buildActivity(MyWallet.class).setup();
        StandIn.await(() -> "88.50".equals(text(c.get(), R.id.accountNum)));
        // Settling before the pause stops the first reply from arriving late and overwriting what
        // the second check expects.
        StandIn.settle();
        c.pause();
        // With the token "expired", the refresh on resume is refused with "请先登录". The screen still
        // shows the stored coin "70" formatted as "70.00".
        SpUtil.changeUserInfo(c.get(), "token", "expired");
        SpUtil.changeUserInfo(c.get(), "coin", "70");
        c.resume();
        StandIn.await(() -> "70.00".equals(text(c.get(), R.id.accountNum)));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheSchoolPickerKeepsTheSchoolAndSendsNothing() {
        login("13800000091", "123456");
        MyPersonalDataAty p = Robolectric.setupActivity(MyPersonalDataAty.class);
        p.findViewById(R.id.schoolRL).performClick();
        Intent pick = shadowOf(p).peekNextStartedActivityForResult().intent;
        SelectTheSchoolAty s = open(p, SelectTheSchoolAty.class);
        // Leaving through backLL returns whatever result the picker set. The school stays "", and
        // after 1 s of idling the server's school_id is still "".
        s.findViewById(R.id.backLL).performClick();
        shadowOf(p).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("", text(p, R.id.school));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", server.accounts.user("13800000091").get("school_id").getAsString());
    }
}
