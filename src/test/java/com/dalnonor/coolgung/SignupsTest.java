/*
 * Robolectric tests drive the app's sign-up flows for talks, trainings, trips and driving lessons
 * through its real screens, against the server that StandIn.server() returns. Before each test,
 * setUp logs in through LoginAty. The helpers build activities from intents and keep their
 * controllers so tearDown can destroy them; next follows the intent a screen started, and settle
 * waits out OkHttp traffic. A paid flow runs form, then next to PayChooseAty, then pay, then the
 * "my" list, then firstRow into the detail. Each test then checks the server's signups and
 * accounts records directly.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.details.ColloquiaSignUpAty;
import com.dalnonor.coolgung.details.CoolGuaLearnCarAty;
import com.dalnonor.coolgung.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung.details.TalkingDetailAty;
import com.dalnonor.coolgung.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung.details.TrainingAndStudySignUpAty;
import com.dalnonor.coolgung.details.TravelDetailAty;
import com.dalnonor.coolgung.details.TravelPlanSignUpAty;
import com.dalnonor.coolgung.my.DrivingApplyAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.my.MyTraningStudyAty;
import com.dalnonor.coolgung.my.mycolloquia.MyColloquiaSignUPAty;
import com.dalnonor.coolgung.my.mytraveltosignup.MyTravelToSignUpAty;
import com.dalnonor.coolgung.my.mywallet.MyWalletDetailsAty;
import com.dalnonor.coolgung.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung.utils.SpUtil;
import com.dalnonor.coolgung.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupsTest {
    /**
     * Typed into the ID card field of the training, trip and driving forms.
     */
    private static final String ID = "11010519491231002X";
    /**
     * A fresh server is taken in every setUp; the tests read its signups and accounts records to
     * check what each flow stored.
     */
    private StandInServer server;
    /**
     * Every controller built through start is added here so tearDown can take each activity down
     * after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.server();
        // Logs in with the seeded phone and password, and waits until LoginAty finishes before any
        // test screen is built.
        LoginAty a = Robolectric.setupActivity(LoginAty.class);
        type(a, R.id.input_phone, "13800000003");
        type(a, R.id.pass_word, "123456");
        a.findViewById(R.id.loginBtn).performClick();
        StandIn.await(a::isFinishing);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Walks the lifecycle back from the resumed state that setup() left each activity in.
            c.pause().stop().destroy();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A page of the stand-in, as the seed data's {host} links give it. */
    private String page(String path) {
        // Drops "/api.php" from the API address to reach the server's page root. For example,
        // page("/page/talk/1") turns ".../api.php" into ".../page/talk/1". replace removes every
        // occurrence of "/api.php", not only the last.
        return server.url().replace("/api.php", "") + path;
    }

    private <T extends Activity> T start(Class<T> cls, Intent i) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        opened.add(c);
        return c.get();
    }

    /** A detail screen built with the extras its opener passes (pairs of key, value). */
    private <T extends Activity> T detail(Class<T> cls, String... extras) {
        Intent i = new Intent();
        // Extras come in key, value pairs and are all put as Strings. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return start(cls, i);
    }

    /** The screen a started next (waiting for it), built. */
    private <T extends Activity> T next(Activity a, Class<T> cls) {
        // peek waits without consuming the intent; getNext then removes it, so a later call sees
        // the following start. The same intent is used to build the screen, so its extras arrive
        // as the opener sent them.
        StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    /** Waits until no request is out and the replies (and the requests they make) have been handled. */
    private static void settle() {
        // The first idle runs posted work that may send requests, the wait lets those calls
        // finish, and the second idle delivers their replies. The loop repeats while the replies
        // have started new calls.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            StandIn.await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0);
    }

    /** Opens MyCouponAty from the form, taps its first coupon and hands the pick back. */
    private void pickCoupon(Activity form) {
        form.findViewById(R.id.chooseCouponRL).performClick();
        // The coupon screen is started for a result. The same intent is also popped from the plain
        // started list, so a later next() does not meet it first.
        ShadowActivity.IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        MyCouponAty c = start(MyCouponAty.class, req.intent);
        RecyclerView list = c.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // The seed data gives this user exactly one coupon, so its first row is the only choice.
        assertEquals(1, list.getAdapter().getItemCount());
        StandIn.tapFirstRow(list);
        // Tapping the row picks the coupon and finishes the list with a result.
        assertTrue(c.isFinishing());
        // Delivers that result back to the form, as the system would on return.
        shadowOf(form).receiveResult(req.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /** Checks a pay way on PayChooseAty, taps pay and confirms the dialog. */
    private static void pay(PayChooseAty p, int check) {
        ((CheckBox) p.findViewById(check)).setChecked(true);
        p.findViewById(R.id.payBtn).performClick();
        // The pay tap must raise a support AlertDialog; its positive button confirms the payment.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Pays the order by balance and goes on to the "my" list it sends the user to. */
    private <T extends Activity> T payByBalance(Activity form, String price, Class<T> list) {
        PayChooseAty p = next(form, PayChooseAty.class);
        // The amount shown is the price after any coupon, prefixed with "¥".
        assertEquals("¥" + price, text(p, R.id.payMoneyNum));
        // coolPayCheck is the balance choice; the tests' balance checks go through this path.
        pay(p, R.id.coolPayCheck);
        // paySuccess turns visible only once the payment reply has been handled.
        StandIn.await(() -> p.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        p.findViewById(R.id.surePayTT).performClick();
        return next(p, list);
    }

    /** Taps the first row of the list screen and builds the detail it opens. */
    private <T extends Activity> T firstRow(Activity a, Class<T> cls) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter may still be null before the list's first reply, hence both checks.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        StandIn.tapFirstRow(list);
        return next(a, cls);
    }

    private JsonObject signup(String kind, String item) {
        // Looks up the user's id by phone, then the sign-up record for that kind and item. It is
        // null when none exists, as the empty-name test relies on.
        return server.signups.signup(kind, server.accounts.user("13800000003").get("id").getAsString(), item);
    }

    /** A picture in the gallery, as its result intent. */
    private static Intent galleryPick(Activity a) throws IOException {
        // nanoTime keeps file names apart, since the driving test picks five pictures in one run.
        File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 1200x900 PNG. The quality argument has no effect on lossless PNG.
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** Answers the gallery intent the activity has started with a picture, then waits for the upload. */
    private static void answerGallery(Activity a) throws IOException {
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        // Fails if the screen asked for anything but a gallery pick.
        assertEquals(Intent.ACTION_PICK, req.intent.getAction());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, galleryPick(a));
        // The reply starts an upload, so settle waits for it and any request that follows.
        settle();
    }

    /** Picks a gallery picture for a photo slot of the driving sign-up through its 拍照/相册 choice. */
    private static void addPhoto(Activity f, int slot) throws IOException {
        f.findViewById(slot).performClick();
        // Index 1 of the popup must be labelled 相册. The label is asserted before the tap so a
        // reordered popup fails loudly.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("相册", ((TextView) popup.getChildAt(1)).getText().toString());
        popup.getChildAt(1).performClick();
        answerGallery(f);
    }

    @Test
    public void aTalkWithACouponPaidByBalanceIsPaidInMyColloquiaAndItsDetailSaysSignedUp() {
        // The extras match what the talk list passes; issign "0" makes the button offer sign-up.
        TalkingDetailAty d = detail(TalkingDetailAty.class, "talk_url", page("/page/talk/1"), "issign", "0",
                "status", "", "collorId", "1", "talkingTitle", "大学生职业规划座谈会", "talkingContent", "图书馆报告厅");
        d.findViewById(R.id.signUpBtn).performClick();
        ColloquiaSignUpAty f = next(d, ColloquiaSignUpAty.class);
        // The form loads the price from the server, so the test waits for ¥9.90.
        StandIn.await(() -> "¥9.90".equals(text(f, R.id.price)));
        pickCoupon(f);
        assertEquals("座谈会立减3元", text(f, R.id.couponText));
        type(f, R.id.inputName, "张三");
        type(f, R.id.inputPhone, "13912345678");
        f.findViewById(R.id.sureAndPay).performClick();
        // 9.90 minus the coupon's 3.00 gives 6.90, the amount expected on the pay screen.
        MyColloquiaSignUPAty my = payByBalance(f, "6.90", MyColloquiaSignUPAty.class);
        // Status "1" on the forum record marks the sign-up as paid.
        assertEquals("1", signup("forum", "1").get("status").getAsString());
        RecyclerView log = start(MyWalletDetailsAty.class, new Intent()).findViewById(R.id.recyclerView);
        StandIn.await(() -> log.findViewHolderForAdapterPosition(0) != null);
        View top = log.findViewHolderForAdapterPosition(0).itemView;
        // The newest wallet entry is this payment, shown as a negative amount.
        assertEquals("酷呱座谈会报名", ((TextView) top.findViewById(R.id.titleTT)).getText().toString());
        assertEquals("-6.90", ((TextView) top.findViewById(R.id.priceTT)).getText().toString());
        TalkingDetailAty again = firstRow(my, TalkingDetailAty.class);
        assertEquals("已报名", text(again, R.id.signUpBtn));
        again.findViewById(R.id.signUpBtn).performClick();
        // Tapping an already signed-up talk only shows a toast instead of opening the form.
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTrainingWithACouponPaidByBalanceIsPaidInMyTrainingsAndItsDetailSaysSignedUp() {
        TrainingAndStudyDetailAty d = detail(TrainingAndStudyDetailAty.class, "training_url", page("/page/train/1"),
                "trainingId", "1", "issign", "0", "status", "", "trainingContent", "", "trainingTitle", "英语四级冲刺班");
        d.findViewById(R.id.signUpBtn).performClick();
        TrainingAndStudySignUpAty f = next(d, TrainingAndStudySignUpAty.class);
        // 199.00 on the form and 189.00 to pay means the coupon takes 10.00 off this training.
        StandIn.await(() -> "¥199.00".equals(text(f, R.id.price)));
        pickCoupon(f);
        type(f, R.id.inputName, "李四");
        type(f, R.id.inputPhone, "13912345679");
        type(f, R.id.idCard, ID);
        f.findViewById(R.id.sureAndPay).performClick();
        payByBalance(f, "189.00", MyTraningStudyAty.class);
        assertEquals("1", signup("train", "1").get("status").getAsString());
        HomeAty home = start(HomeAty.class, new Intent());
        home.findViewById(R.id.myBottom).performClick();
        // The fragment at index 4 is the one shown after tapping myBottom; the test waits until it
        // is visible before reaching into its view.
        StandIn.await(() -> HomeFragmentFactory.getFragment(4).isVisible());
        HomeFragmentFactory.getFragment(4).getView().findViewById(R.id.myTrainingLL).performClick();
        MyTraningStudyAty my = next(home, MyTraningStudyAty.class);
        TrainingAndStudyDetailAty again = firstRow(my, TrainingAndStudyDetailAty.class);
        assertEquals("已报名", text(again, R.id.signUpBtn));
    }

    @Test
    public void aTripForTwoWithACouponPaidByBalanceIsPaidInMyTravelAndItsDetailSaysSignedUp() {
        TravelDetailAty d = detail(TravelDetailAty.class, "travel_url", page("/page/trip/1"), "travelId", "1",
                "issign", "0", "status", "", "travelContent", "", "travelTitle", "丹霞山两日游");
        d.findViewById(R.id.signUpBtn).performClick();
        TravelPlanSignUpAty f = next(d, TravelPlanSignUpAty.class);
        // 268.00 is the price per person; two people make 536.00.
        StandIn.await(() -> "¥268.00".equals(text(f, R.id.price)));
        type(f, R.id.inputNum, "2");
        pickCoupon(f);
        type(f, R.id.inputName, "王五");
        type(f, R.id.inputPhone, "13912345670");
        type(f, R.id.idCard, ID);
        f.findViewById(R.id.sureAndPay).performClick();
        // 536.00 minus the coupon's 20.00 gives the 516.00 paid.
        MyTravelToSignUpAty my = payByBalance(f, "516.00", MyTravelToSignUpAty.class);
        assertEquals("1", signup("tourism", "1").get("status").getAsString());
        TravelDetailAty again = firstRow(my, TravelDetailAty.class);
        assertEquals("已报名", text(again, R.id.signUpBtn));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    public void aCourseAndATripAreSharedToAWeChatChatAndTheTimeline() {
        share(detail(TrainingAndStudyDetailAty.class, "training_url", page("/page/train/1"), "trainingId", "1",
                "issign", "0", "status", "", "trainingContent", "", "trainingTitle", "英语四级冲刺班"));
        share(detail(TravelDetailAty.class, "travel_url", page("/page/trip/1"), "travelId", "1",
                "issign", "0", "status", "", "travelContent", "", "travelTitle", "丹霞山两日游"));
    }

    /** Taps share, then 朋友 (a chat), then share and 朋友圈 (the timeline): each closes its choice. */
    private static void share(Activity d) {
        // Pass 0 taps child 0 (朋友), pass 1 taps child 1 (朋友圈). The popup is opened afresh each
        // time, and each tap must close it.
        for (int i = 0; i < 2; i++) {
            d.findViewById(R.id.shareLL).performClick();
            PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ViewGroup) choice.getContentView()).getChildAt(i).performClick();
            assertFalse(choice.isShowing());
        }
    }

    @Test
    public void drivingNeedsBothIdPhotosThenIsPaidAndItsListCompletesTheOtherPhotos() throws IOException {
        // The balance is read first, so the payment's deduction can be checked exactly.
        String coin = server.accounts.user("13800000003").get("coin").getAsString();
        OnlineStudentsBaseSignUpAty f = detail(OnlineStudentsBaseSignUpAty.class, "driverId", "1", "isSign", "0", "status", "0");
        // "学费:3280.00" later becomes 3180.00 to pay, so the coupon takes 100.00 off.
        StandIn.await(() -> "学费:3280.00".equals(text(f, R.id.price)));
        // The agreement box starts checked, so the first refusal comes from the missing photo, not
        // from the box.
        assertTrue(((CheckBox) f.findViewById(R.id.checkBox)).isChecked());
        type(f, R.id.inputName, "赵六");
        type(f, R.id.inputIdCard, ID);
        // With name and ID filled but no photos, the pay tap is refused with the front-photo
        // toast.
        f.findViewById(R.id.payBtn).performClick();
        assertEquals("请检查证件正面照", ShadowToast.getTextOfLatestToast());
        f.findViewById(R.id.needRead).performClick();
        CoolGuaLearnCarAty agreement = next(f, CoolGuaLearnCarAty.class);
        // The agreement screen loads the server's agreement page in its WebView.
        assertEquals(page("/page/driver/agreement"), shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        addPhoto(f, R.id.userOneAddPic);
        f.findViewById(R.id.payBtn).performClick();
        // With only the front photo added, the refusal moves on to the back photo.
        assertEquals("请检查证件反面照", ShadowToast.getTextOfLatestToast());
        addPhoto(f, R.id.userTwoAddPic);
        pickCoupon(f);
        f.findViewById(R.id.payBtn).performClick();
        DrivingApplyAty my = payByBalance(f, "3180.00", DrivingApplyAty.class);
        // BigDecimal keeps two decimals without float error. For example, a coin of 5000.00 must
        // become "1820.00".
        assertEquals(new java.math.BigDecimal(coin).subtract(new java.math.BigDecimal("3180.00")).toPlainString(),
                server.accounts.user("13800000003").get("coin").getAsString());
        LinearLayout rows = my.findViewById(R.id.listLL);
        StandIn.await(() -> rows.getChildCount() == 1);
        assertEquals("已支付", ((TextView) rows.getChildAt(0).findViewById(R.id.statusTT)).getText().toString());
        // The listed row asks for three more pictures. Each tap on perfectTT starts a gallery
        // pick, answered and uploaded in turn.
        for (int i = 0; i < 3; i++) {
            assertEquals("补全资料", ((TextView) rows.getChildAt(0).findViewById(R.id.perfectTT)).getText().toString());
            rows.getChildAt(0).findViewById(R.id.perfectTT).performClick();
            answerGallery(my);
        }
        assertEquals("资料已完善", ((TextView) rows.getChildAt(0).findViewById(R.id.perfectTT)).getText().toString());
        JsonObject s = signup("driver", "1");
        // After the uploads, the record's trpermit holds a path under /upload/.
        assertTrue(s.get("trpermit").getAsString().contains("/upload/"));
        rows.getChildAt(0).performClick();
        OnlineStudentsBaseSignUpAty again = next(my, OnlineStudentsBaseSignUpAty.class);
        assertEquals("已报名", ((Button) again.findViewById(R.id.payBtn)).getText().toString());
    }

    @Test
    public void anEmptyNameOrABadPhoneIsRefusedWithTheAppsToast() {
        // Built straight from the form with talk 2, whose price is ¥19.90.
        ColloquiaSignUpAty f = detail(ColloquiaSignUpAty.class, "collorId", "2");
        StandIn.await(() -> "¥19.90".equals(text(f, R.id.price)));
        type(f, R.id.inputPhone, "13912345678");
        f.findViewById(R.id.sureAndPay).performClick();
        assertEquals("请检查输入姓名", ShadowToast.getTextOfLatestToast());
        type(f, R.id.inputName, "张三");
        // Ten digits, one short of a mobile number, so the phone check refuses it.
        type(f, R.id.inputPhone, "1391234567");
        f.findViewById(R.id.sureAndPay).performClick();
        assertEquals("请检查输入联系手机号", ShadowToast.getTextOfLatestToast());
        // Waits out any traffic so the asserts below see the final state: no screen started and no
        // forum record for talk 2.
        settle();
        assertNull(shadowOf(f).getNextStartedActivity());
        assertNull(signup("forum", "2"));
    }

    @Test
    public void theCouponRowWaitsForTheTalksPageData() {
        // Item 999 yields no talk data, so after settle the coupon row refuses with a toast and
        // starts nothing.
        ColloquiaSignUpAty f = detail(ColloquiaSignUpAty.class, "collorId", "999");
        settle();
        f.findViewById(R.id.chooseCouponRL).performClick();
        assertEquals("无数据请刷新", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheSignUpButtonOpensLogIn() {
        // Clears the login that setUp made, so the detail screen sees a logged-out user.
        SpUtil.setLoginState(RuntimeEnvironment.getApplication(), false, 0);
        TalkingDetailAty d = detail(TalkingDetailAty.class, "talk_url", page("/page/talk/2"), "issign", "0",
                "status", "", "collorId", "2", "talkingTitle", "创业经验分享会", "talkingContent", "学生活动中心201");
        d.findViewById(R.id.signUpBtn).performClick();
        assertEquals("请先登录后进行报名操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAty.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingByAlipayOrWeChatLeavesTheSignUpUnpaid() {
        // A driving form is built first, to check at the end that its button still reads 确认并支付.
        OnlineStudentsBaseSignUpAty driving = detail(OnlineStudentsBaseSignUpAty.class, "driverId", "2", "isSign", "0", "status", "0");
        TrainingAndStudySignUpAty f = detail(TrainingAndStudySignUpAty.class, "trainingId", "2");
        StandIn.await(() -> "¥99.50".equals(text(f, R.id.price)));
        type(f, R.id.inputName, "钱七");
        type(f, R.id.inputPhone, "13912345671");
        type(f, R.id.idCard, ID);
        f.findViewById(R.id.sureAndPay).performClick();
        PayChooseAty p = next(f, PayChooseAty.class);
        // The balance is read after reaching the pay screen, just before either payment is tried.
        String coin = server.accounts.user("13800000003").get("coin").getAsString();
        pay(p, R.id.aliPayCheck);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"));
        pay(p, R.id.wePayCheck);
        StandIn.await(() -> "正常调起支付".equals(ShadowToast.getTextOfLatestToast()));
        PayResp failed = new PayResp();
        // errCode -1 is handed to WXPayEntryActivity.onResp as a failed payment.
        failed.errCode = -1;
        start(WXPayEntryActivity.class, new Intent()).onResp(failed);
        settle();
        // paySuccess stays gone, training 2 stays at status "0", and the balance is unchanged.
        assertEquals(View.GONE, p.findViewById(R.id.paySuccess).getVisibility());
        assertEquals("确认并支付", text(driving, R.id.payBtn));
        assertEquals("0", signup("train", "2").get("status").getAsString());
        assertEquals(coin, server.accounts.user("13800000003").get("coin").getAsString());
    }
}
