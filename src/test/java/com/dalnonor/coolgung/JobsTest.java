/*
 * Robolectric tests for part-time jobs, covering the job list with paging, filters and search, a
 * category list, the job detail and sign-up, the resume editor, and the my-jobs list. Where a test
 * needs a user, login() fills in and submits a real LoginAty and waits for it to finish. start()
 * then builds HomeAty from the launcher intent, optionally on its my tab. open() taps a view,
 * checks which activity the resulting intent names, and builds that activity. Results are checked
 * on screen, in toasts and in the StandIn server's own records: server.jobs.resumes,
 * server.uploads and url(). Server-side changes such as sign-ups and saved resumes stay with a
 * user's number, which is why each number has one test.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnonor.coolgung.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung.home.HolidayPartTimeAty;
import com.dalnonor.coolgung.home.HolidayPartTimeMoreAty;
import com.dalnonor.coolgung.my.MyResumeAty;
import com.dalnonor.coolgung.my.PartTimeJobApplicationAty;
import com.dalnonor.coolgung.my.myparttimejob.MyPartTimeJobAty;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Part-time jobs from the home tab and the my tab. Users 13800000050 (has a resume), ...51 (none),
 * ...52 (writes one) and ...53 (signed up for jobs 7 and 2) belong to these tests alone.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Holds the StandInServer from setUp. Assertions read its saved resumes, its uploads and its
     * base URL.
     */
    private StandInServer server;
    /**
     * Holds the HomeAty controller from start(). It stays null in tests that never call start(),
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

    private static void login(String tel) {
        // The log-in goes through the screen, so whatever LoginAty stores on success is what later
        // screens read. Every account here uses the password "123456".
        LoginAty l = Robolectric.setupActivity(LoginAty.class);
        ((EditText) l.findViewById(R.id.input_phone)).setText(tel);
        ((EditText) l.findViewById(R.id.pass_word)).setText("123456");
        l.findViewById(R.id.loginBtn).performClick();
        StandIn.await(l::isFinishing);
    }

    private HomeAty start(boolean myTab) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        home = Robolectric.buildActivity(HomeAty.class, launch).setup();
        HomeAty a = home.get();
        // With myTab set, the method clicks myBottom and waits until myResumeLL, a view that only
        // the my tab has, exists.
        if (myTab) {
            a.findViewById(R.id.myBottom).performClick();
            StandIn.await(() -> a.findViewById(R.id.myResumeLL) != null);
        }
        return a;
    }

    /** Taps the view and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        // The intent is consumed here. The class-name check fails before a wrong screen would be
        // built.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static int rows(Activity a) {
        // This counts the adapter's items, not the rows currently laid out.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a filter tab's panel, once its choices (the work areas) have arrived, and taps its row. */
    private static void filter(Activity a, int tab, int row) {
        // Pending replies are allowed to finish first, so the panel is not opened before its data
        // has arrived.
        StandIn.settle();
        a.findViewById(tab).performClick();
        RecyclerView hints = a.findViewById(R.id.twoRecyclerView);
        // A row's holder exists only once the adapter has been filled and laid out.
        StandIn.await(() -> hints.findViewHolderForAdapterPosition(row) != null);
        hints.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Choosing a row closes the panel, which sets hintRL to GONE.
        assertEquals(View.GONE, a.findViewById(R.id.hintRL).getVisibility());
    }

    private static void input(Activity a, int row, String text) {
        // The tapped row opens an AlertDialog whose view is an EditText. Its text is set and the
        // positive button pressed. Idling the main looper then runs the posted work, so the row
        // shows the new value before the next step.
        a.findViewById(row).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pick(Dialog d, int id, int value) {
        NumberPicker p = d.findViewById(id);
        int old = p.getValue();
        // NumberPicker.setValue does not notify the listener. The listener is therefore called by
        // hand, with the old and new values, as a user scroll would do.
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    @Test
    public void listsJobsFiltersByAreaAndByTypeAndLoadsTheNextPage() {
        HolidayPartTimeAty h = open(start(false), R.id.partTimeLL, HolidayPartTimeAty.class);
        // The first page holds 5 jobs, and one pull-up adds 3 more, giving 8.
        StandIn.await(() -> rows(h) == 5);
        RecyclerView list = h.findViewById(R.id.recyclerView);
        StandIn.pullUp(h.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> rows(h) == 8);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // the footer closes
        StandIn.pullUp(h.findViewById(R.id.refreshLayout), list);
        // The no-more toast is asserted straight after the third pull, without waiting on a reply.
        assertEquals("没有更多了~~", ShadowToast.getTextOfLatestToast());

        filter(h, R.id.oneCheckLL, 0);  // 南山区
        StandIn.await(() -> rows(h) == 3);
        // A new filter drops the one before: 家教 in every area, not only in 南山区.
        filter(h, R.id.twoCheckLL, 1);
        // Type row 1 gives 2 jobs, and the first of them carries jobId "2".
        StandIn.await(() -> rows(h) == 2);
        StandIn.tapFirstRow(list);
        assertEquals("2", shadowOf(h).getNextStartedActivity().getStringExtra("jobId"));
        // fourCheckLL brings the list back to 5 rows, the same count as the unfiltered first page.
        h.findViewById(R.id.fourCheckLL).performClick();
        StandIn.await(() -> rows(h) == 5);
    }

    @Test
    public void theSearchBoxAsksForWordsThenListsTheMatchingJobs() {
        HolidayPartTimeAty h = open(start(false), R.id.partTimeLL, HolidayPartTimeAty.class);
        // With an empty search box, a toast appears and no screen is started.
        h.findViewById(R.id.searchRL).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) h.findViewById(R.id.searchInput)).setText("家教");
        // Once there are words in the box, the same tap starts SearchAllAty, which lists the 2
        // matching jobs.
        SearchAllAty s = open(h, R.id.searchRL, SearchAllAty.class);
        StandIn.await(() -> rows(s) == 2);
        StandIn.tapFirstRow(s.findViewById(R.id.recyclerView));
        assertEquals("2", shadowOf(s).getNextStartedActivity().getStringExtra("jobId"));
    }

    @Test
    public void aCategoryEntryListsThatCategoryAndAnEmptyFilterShowsTheBlank() {
        HolidayPartTimeAty h = open(start(false), R.id.partTimeLL, HolidayPartTimeAty.class);
        StandIn.settle();  // its own job list answered, before the next screen listens
        // The newPartJobLL entry opens the category list, which shows 4 jobs under the title
        // "最新岗位".
        HolidayPartTimeMoreAty m = open(h, R.id.newPartJobLL, HolidayPartTimeMoreAty.class);
        StandIn.await(() -> rows(m) == 4);
        assertEquals("最新岗位", text(m, R.id.titleText));
        // Area row 3 has no jobs. The blank view appears, the list is hidden, and the adapter is
        // emptied to 0.
        filter(m, R.id.oneCheckLL, 3);  // 罗湖区: no job there
        StandIn.await(() -> m.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(0, rows(m));
    }

    @Test
    public void signsUpForAJobWithTheResumeAndTheServerRefusesASecondSignUp() {
        // User 13800000050 already has a resume, so sign-up goes straight through.
        login("13800000050");
        HolidayPartTimeAty h = open(start(false), R.id.partTimeLL, HolidayPartTimeAty.class);
        StandIn.settle();
        StandIn.tapFirstRow(h.findViewById(R.id.recyclerView));
        Intent detail = shadowOf(h).getNextStartedActivity();
        // The list passes the sign-up state as a String extra, and this first job is not yet
        // signed up for.
        assertEquals("0", detail.getStringExtra("isSign"));
        PartTimeJobDetailAty d = Robolectric.buildActivity(PartTimeJobDetailAty.class, detail).setup().get();
        assertEquals("校园招聘助理", text(d, R.id.titleText));
        // The detail page loads from the server base, without "/api.php", followed by
        // "/page/job/1".
        assertEquals(server.url().replace("/api.php", "") + "/page/job/1",
                shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl());
        d.findViewById(R.id.signUpBtn).performClick();
        StandIn.await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        d.findViewById(R.id.signUpBtn).performClick();
        // The second tap on the same screen is answered by a toast that is asserted at once,
        // without waiting on a reply.
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());
        // Rebuilding the screen from the same intent starts again from isSign "0". This time the
        // tap reaches the server, which refuses with its own message.
        d = Robolectric.buildActivity(PartTimeJobDetailAty.class, detail).setup().get();
        d.findViewById(R.id.signUpBtn).performClick();
        StandIn.await(() -> "您已报名该岗位".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signingUpAsksForALogInThenSendsAUserWithoutAResumeToWriteOne() {
        HolidayPartTimeAty h = open(start(false), R.id.partTimeLL, HolidayPartTimeAty.class);
        StandIn.settle();
        StandIn.tapFirstRow(h.findViewById(R.id.recyclerView));
        PartTimeJobDetailAty d = Robolectric.buildActivity(PartTimeJobDetailAty.class,
                shadowOf(h).getNextStartedActivity()).setup().get();
        d.findViewById(R.id.signUpBtn).performClick();
        // Without a log-in, the sign-up tap starts LoginAty instead of signing up.
        assertEquals(LoginAty.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The detail screen is not rebuilt, so its next tap depends on the log-in that was just
        // stored.
        login("13800000051");
        d.findViewById(R.id.signUpBtn).performClick();
        // User 13800000051 has no resume. The tap shows a toast and starts MyResumeAty.
        StandIn.await(() -> "请先填写简历".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyResumeAty.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void writesTheResumeWithABirthdayAndAGalleryPhotoThenReopensItFilledIn() throws Exception {
        login("13800000052");
        HomeAty a = start(true);
        MyResumeAty r = open(a, R.id.myResumeLL, MyResumeAty.class);
        // Pending replies are allowed to finish first. With no resume on the server, the fields
        // are prefilled from the account and no error toast appears.
        StandIn.settle();
        // No resume yet: the account's name and phone, and no "系统忙".
        assertEquals("求职丙", text(r, R.id.nickNameText));
        assertEquals("13800000052", text(r, R.id.phoneNumText));
        assertFalse(ShadowToast.showedToast("系统忙"));

        input(r, R.id.nickNameRL, "王丙");
        r.findViewById(R.id.checkWoman).performClick();
        r.findViewById(R.id.birthdayRL).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The pickers are set to 1995, 5 and 20. The saved birthday is "1995-05-20", with the
        // month padded to two digits.
        pick(picker, R.id.yearPicker, 1995);
        pick(picker, R.id.monthPicker, 5);
        pick(picker, R.id.dayPicker, 20);
        picker.findViewById(R.id.pickerSure).performClick();
        input(r, R.id.lifeCityRL, "南山区");
        r.findViewById(R.id.educationRL).performClick();
        // Education item 2 is shown as "本科" when the resume is reopened, and work-experience item
        // 0 is shown as "在校生".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        r.findViewById(R.id.workExperienceRL).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        input(r, R.id.bodyHeightRL, "175");
        input(r, R.id.weightRL, "60");
        r.findViewById(R.id.checkHave).performClick();
        ((EditText) r.findViewById(R.id.introduceByMySelfEditText)).setText("勤奋好学");

        r.findViewById(R.id.headPicRL).performClick();
        // headPicRL opens a PopupWindow, and child 1 of its content is the gallery option.
        ViewGroup options = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.getChildAt(1).performClick();  // 相册
        // The intent is kept because receiveResult needs that same intent to deliver the result to
        // the right request.
        Intent gallery = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real PNG from the test resources is copied to a temp file, so the app can read it
        // through a file URI.
        File photo = File.createTempFile("photo", ".png");
        try (InputStream in = StandInServer.class.getResourceAsStream("/img/job_banner1.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(r).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        r.findViewById(R.id.commitBtn).performClick();
        // Commit sends the resume, and the screen finishes once that is done.
        StandIn.await(r::isFinishing);

        // The saved resume is stored under the key "52" for user 13800000052.
        JsonObject saved = server.jobs.resumes.get("52");
        assertEquals("1995-05-20", saved.get("birthday").getAsString());
        String head = saved.get("head_img").getAsString();
        // head_img ends with the uploaded file's name, which is the key in server.uploads. A
        // length above 0 shows that the bytes arrived.
        assertTrue(server.uploads.get(head.substring(head.lastIndexOf('/') + 1)).length > 0);

        // Reopening the screen from the same HomeAty fetches the saved resume. Height and weight
        // come back with "CM" and "KG" added.
        MyResumeAty again = open(a, R.id.myResumeLL, MyResumeAty.class);
        StandIn.await(() -> "王丙".equals(text(again, R.id.nickNameText)));
        assertEquals("1995-05-20", text(again, R.id.birthdayText));
        assertTrue(((CheckBox) again.findViewById(R.id.checkWoman)).isChecked());
        assertEquals("南山区", text(again, R.id.lifeCityText));
        assertEquals("本科", text(again, R.id.educationText));
        assertEquals("在校生", text(again, R.id.workExperienceText));
        assertEquals("175CM", text(again, R.id.bodyHeight));
        assertEquals("60KG", text(again, R.id.weightText));
        assertTrue(((CheckBox) again.findViewById(R.id.checkHave)).isChecked());
        assertEquals("勤奋好学", text(again, R.id.introduceByMySelfEditText));
    }

    @Test
    public void theResumeIsCheckedFieldByFieldAndNotSentWithABadPhone() {
        login("13800000051");
        MyResumeAty r = open(start(true), R.id.myResumeLL, MyResumeAty.class);
        StandIn.settle();
        // The resume is checked field by field, and with nothing chosen, sex is the first
        // complaint.
        r.findViewById(R.id.commitBtn).performClick();
        assertEquals("请检查性别选择", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.checkMan).performClick();
        input(r, R.id.lifeCityRL, "福田区");
        // The phone number "1380000" has only 7 digits and is refused. Settling afterwards shows
        // that no late reply finishes the screen and that the server holds no resume for 51.
        input(r, R.id.phoneNumRL, "1380000");
        r.findViewById(R.id.commitBtn).performClick();
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        assertFalse(r.isFinishing());
        assertNull(server.jobs.resumes.get("51"));
    }

    @Test
    public void myJobsListsTheJobsSignedUpForDialsAndOpensThemAsSignedUp() {
        login("13800000053");
        HomeAty a = start(true);
        MyPartTimeJobAty m = open(a, R.id.myPartTimeJobLL, MyPartTimeJobAty.class);
        // User 13800000053 signed up for two jobs, so the list shows 2 rows.
        StandIn.await(() -> rows(m) == 2);
        RecyclerView list = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("前台接待", ((TextView) row.findViewById(R.id.informationText)).getText().toString());
        // The contact button starts ACTION_DIAL with the job's phone number as a tel: URI.
        row.findViewById(R.id.contactNowBtn).performClick();
        Intent dial = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-80000007", dial.getDataString());
        row.performClick();
        PartTimeJobDetailAty d = Robolectric.buildActivity(PartTimeJobDetailAty.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        // Opened from my jobs, the detail screen already shows the signed-up label, and tapping it
        // only shows the toast.
        assertEquals("已报名", text(d, R.id.signUpBtn));
        d.findViewById(R.id.signUpBtn).performClick();
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());

        // This is opened from HomeAty, which is still on its my tab. The application screen has 5
        // tabs.
        PartTimeJobApplicationAty p = open(a, R.id.partTimeApplyLL, PartTimeJobApplicationAty.class);
        assertEquals(5, ((TabLayout) p.findViewById(R.id.mPartTimeJobTab)).getTabCount());
    }
}
