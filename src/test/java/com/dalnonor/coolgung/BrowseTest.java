/*
 * Robolectric walk-throughs of the home screen's browsing paths (training, travel, talks, driving
 * schools, searches and the travel-order tabs) against the server from StandIn.server(). Screens
 * are opened through open, which records each controller so tearDown can close it. next follows
 * the intent the previous screen just started, checks its target class and opens it. Lists fill in
 * the background, so checks on them wait through StandIn.await, often by way of first and
 * awaitFirst, which read a view in a list's first row. Tests that need an account call login
 * first, as user 13800000021.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.colloquia.ColloquiaMoreAty;
import com.dalnonor.coolgung.details.OnlineStudentsBaseDetailsAty;
import com.dalnonor.coolgung.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung.details.ShoppingDetailAty;
import com.dalnonor.coolgung.details.TalkingDetailAty;
import com.dalnonor.coolgung.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung.details.TrainingAndStudySignUpAty;
import com.dalnonor.coolgung.details.TravelDetailAty;
import com.dalnonor.coolgung.details.TravelPlanSignUpAty;
import com.dalnonor.coolgung.home.CampusMallAty;
import com.dalnonor.coolgung.home.FAQCarAty;
import com.dalnonor.coolgung.home.HolidayPartTimeAty;
import com.dalnonor.coolgung.home.OnlineStudentsAty;
import com.dalnonor.coolgung.home.OnlineStudentsMoreAty;
import com.dalnonor.coolgung.home.TrainingAndStudyAty;
import com.dalnonor.coolgung.home.TrainingAndStudyMoreAty;
import com.dalnonor.coolgung.home.TravelPlanMoreAty;
import com.dalnonor.coolgung.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung.my.TravelToSignUpAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Controllers in start order, kept so tearDown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StandIn.server();
    }

    @After
    public void tearDown() {
        // Closes the newest screen first, the reverse of start order.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    private HomeAty start() {
        // The package's launch intent is used as HomeAty's starting intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(HomeAty.class, launch);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is on
        // screen.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The screen the activity started last, which must be of the given type. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once; if nothing was started, i is null and the test fails.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view in the list's first row, or null while there is no such row. */
    private static String first(RecyclerView list, int id) {
        // Scrolls to the top so that row 0 is laid out and has a holder to read.
        list.scrollToPosition(0);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        // Returns null until the list has a first row, which lets awaitFirst keep polling.
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static void awaitFirst(RecyclerView list, int id, String text) {
        // Polls until the first row's view shows exactly text.
        StandIn.await(() -> text.equals(first(list, id)));
    }

    /** Logs in through LoginAty as this test's own seeded user. */
    private void login() {
        // Opened with a null intent; the login screen closes itself on success, and that is what
        // the wait checks.
        LoginAty l = open(LoginAty.class, null);
        ((EditText) l.findViewById(R.id.input_phone)).setText("13800000021");
        ((EditText) l.findViewById(R.id.pass_word)).setText("123456");
        l.findViewById(R.id.loginBtn).performClick();
        StandIn.await(l::isFinishing);
    }

    @Test
    public void trainingByTypeAndByModeSortedByPriceThenADetailAndItsSignUp() {
        // Logged in before HomeAty starts.
        login();
        HomeAty home = start();
        home.findViewById(R.id.trainingLL).performClick();
        TrainingAndStudyAty t = next(home, TrainingAndStudyAty.class);
        // The first type label comes from the server, so its text shows that the data has arrived.
        StandIn.await(() -> "语言培训".equals(text(t, R.id.oneText)));
        RecyclerView all = t.findViewById(R.id.recyclerView);
        // Five training items across all types.
        StandIn.await(() -> all.getAdapter().getItemCount() == 5);
        t.findViewById(R.id.oneStudyLL).performClick();
        TrainingAndStudyMoreAty byType = next(t, TrainingAndStudyMoreAty.class);
        // The title is the type name with 选择 added.
        assertEquals("语言培训选择", text(byType, R.id.titleText));
        RecyclerView typed = byType.findViewById(R.id.recyclerView);
        awaitFirst(typed, R.id.titleTxt, "英语四级冲刺班");
        // Only two of the five items belong to this type.
        assertEquals(2, typed.getAdapter().getItemCount());

        // topLineLL opens the same list screen in online mode, which has four items.
        t.findViewById(R.id.topLineLL).performClick();
        TrainingAndStudyMoreAty online = next(t, TrainingAndStudyMoreAty.class);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        awaitFirst(list, R.id.titleTxt, "Python数据分析");
        assertEquals(4, list.getAdapter().getItemCount());
        // The first tap of thirdLL puts 雅思口语精讲 first; the second reorders again so that 英语四级冲刺班
        // leads at 199.00.
        online.findViewById(R.id.thirdLL).performClick();
        awaitFirst(list, R.id.titleTxt, "雅思口语精讲");
        online.findViewById(R.id.thirdLL).performClick();
        awaitFirst(list, R.id.titleTxt, "英语四级冲刺班");
        assertEquals("199.00", first(list, R.id.price));
        // The first row is the item with trainingId "1", which its sign-up screen receives.
        StandIn.tapFirstRow(list);
        TrainingAndStudyDetailAty d = next(online, TrainingAndStudyDetailAty.class);
        d.findViewById(R.id.signUpBtn).performClick();
        assertEquals("1", next(d, TrainingAndStudySignUpAty.class).getIntent().getStringExtra("trainingId"));
    }

    @Test
    public void travelByTypeAllSortedThenADetailAndItsSignUp() {
        login();
        HomeAty home = start();
        LinearLayout types = home.findViewById(R.id.travelTypeLL);
        // The travel type row is built from server data and holds four entries.
        StandIn.await(() -> types.getChildCount() == 4);
        types.getChildAt(0).performClick();
        TravelPlanMoreAty byType = next(home, TravelPlanMoreAty.class);
        assertEquals("周边游选择", text(byType, R.id.titleText));
        RecyclerView typed = byType.findViewById(R.id.recyclerView);
        StandIn.await(() -> typed.getAdapter().getItemCount() == 2);

        // travelLL opens the unfiltered travel list.
        home.findViewById(R.id.travelLL).performClick();
        TravelPlanMoreAty t = next(home, TravelPlanMoreAty.class);
        RecyclerView list = t.findViewById(R.id.recyclerView);
        awaitFirst(list, R.id.titleTxt, "海岛一日游");
        assertEquals(5, list.getAdapter().getItemCount());
        // Pulling up loads a second page, taking the list from 5 to 7 items.
        StandIn.pullUp(t.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)); // the footer closes
        StandIn.pullUp(t.findViewById(R.id.refreshLayout), list);
        // A pull after the last page only toasts that there is no more.
        assertEquals("没有更多了~~", ShadowToast.getTextOfLatestToast());
        // The first tap puts the 6999.00元 trip first, and the second brings 海岛一日游 back to the top.
        t.findViewById(R.id.thirdLL).performClick();
        awaitFirst(list, R.id.titleTxt, "日本樱花季七日游");
        assertEquals("6999.00元", first(list, R.id.price));
        t.findViewById(R.id.thirdLL).performClick();
        awaitFirst(list, R.id.titleTxt, "海岛一日游");
        StandIn.tapFirstRow(list);
        TravelDetailAty d = next(t, TravelDetailAty.class);
        d.findViewById(R.id.signUpBtn).performClick();
        // 海岛一日游 carries travelId "2".
        assertEquals("2", next(d, TravelPlanSignUpAty.class).getIntent().getStringExtra("travelId"));
    }

    @Test
    public void theColloquiaTabShowsItsBannerTypesATypesTalksAndATalk() {
        // This test does not log in before browsing.
        HomeAty home = start();
        home.findViewById(R.id.colloquiaLL).performClick();
        // Fragment 2 of HomeFragmentFactory is the talks tab; tapping colloquiaLL makes it
        // visible.
        StandIn.await(() -> HomeFragmentFactory.getFragment(2).isVisible());
        View tab = HomeFragmentFactory.getFragment(2).getView();
        StandIn.await(() -> "就业指导".equals(((TextView) tab.findViewById(R.id.oneText)).getText().toString()));
        assertEquals("校园生活", ((TextView) tab.findViewById(R.id.fourText)).getText().toString());
        RecyclerView talks = tab.findViewById(R.id.recyclerView);
        // Five talks on the first page, and seven after pulling up.
        StandIn.await(() -> talks.getAdapter().getItemCount() == 5);
        StandIn.pullUp(tab.findViewById(R.id.refreshLayout), talks);
        StandIn.await(() -> talks.getAdapter().getItemCount() == 7);
        View banner = ((android.view.ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The tap is repeated inside the wait because the banner may not have its data yet;
        // peekNextStartedActivity looks at the queue without taking the intent.
        StandIn.await(() -> {
            banner.performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        // The advert link is the server URL without its "/api.php" part, plus /page/adv/5.
        assertEquals(StandIn.server().url().replace("/api.php", "") + "/page/adv/5",
                shadowOf(home).getNextStartedActivity().getDataString());

        // oneSpeakLL opens the talks of the first type, 就业指导, which has two.
        tab.findViewById(R.id.oneSpeakLL).performClick();
        ColloquiaMoreAty m = next(home, ColloquiaMoreAty.class);
        assertEquals("就业指导", text(m, R.id.titleText));
        RecyclerView list = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        StandIn.tapFirstRow(list);
        TalkingDetailAty d = next(m, TalkingDetailAty.class);
        assertEquals("大学生职业规划座谈会", text(d, R.id.titleText));
        // The detail receives the talk's id as collorId.
        assertEquals("1", d.getIntent().getStringExtra("collorId"));
    }

    @Test
    public void drivingSchoolsByRegionThenAPackagesPageAndItsSignUp() {
        login();
        HomeAty home = start();
        home.findViewById(R.id.onlineStudentsLL).performClick();
        OnlineStudentsAty o = next(home, OnlineStudentsAty.class);
        // The FAQ entry opens a WebView on the server URL plus /driver/driver/problem.
        o.findViewById(R.id.faqPL).performClick();
        FAQCarAty faq = next(o, FAQCarAty.class);
        assertEquals(StandIn.server().url() + "/driver/driver/problem",
                shadowOf((android.webkit.WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
        // Same repeated-tap wait as the talks banner, here expecting /page/adv/1.
        View banner = ((android.view.ViewGroup) o.findViewById(R.id.banner)).getChildAt(0);
        StandIn.await(() -> {
            banner.performClick();
            return shadowOf(o).peekNextStartedActivity() != null;
        });
        assertEquals(StandIn.server().url().replace("/api.php", "") + "/page/adv/1",
                shadowOf(o).getNextStartedActivity().getDataString());
        RecyclerView ads = o.findViewById(R.id.recyclerView);
        StandIn.await(() -> ads.getAdapter().getItemCount() == 2);
        StandIn.await(() -> ads.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first advert's picture opens the school list.
        ads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.showPic).performClick();

        OnlineStudentsMoreAty m = next(o, OnlineStudentsMoreAty.class);
        RecyclerView schools = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> schools.getAdapter().getItemCount() == 5);
        RecyclerView regions = m.findViewById(R.id.twoRecyclerView);
        // oneCheckLL is tapped until the region list holds three entries, since the regions may
        // still be loading.
        StandIn.await(() -> {
            m.findViewById(R.id.oneCheckLL).performClick();
            return regions.getAdapter().getItemCount() == 3;
        });
        StandIn.await(() -> regions.findViewHolderForAdapterPosition(1) != null);
        // The second region narrows the five schools to three with 顺通驾校 first, and the hint area
        // stays hidden.
        regions.findViewHolderForAdapterPosition(1).itemView.performClick();
        awaitFirst(schools, R.id.schoolName, "顺通驾校");
        assertEquals(3, schools.getAdapter().getItemCount());
        assertEquals(View.GONE, m.findViewById(R.id.hintRL).getVisibility());

        StandIn.tapFirstRow(schools);
        OnlineStudentsDetailsAty d = next(m, OnlineStudentsDetailsAty.class);
        RecyclerView packages = d.findViewById(R.id.recyclerView);
        // The school's packages load on its detail screen, with C1经济班 first, next to the school's
        // address.
        awaitFirst(packages, R.id.className, "C1经济班");
        assertEquals("沙坪坝区学府大道2号", text(d, R.id.schoolAddress));
        // seeLL on the first package opens its details, which carry the school's phone and, on
        // sign-up, driverId "3".
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.seeLL).performClick();
        OnlineStudentsBaseDetailsAty p = next(d, OnlineStudentsBaseDetailsAty.class);
        assertEquals("023-60000002", p.getIntent().getStringExtra("tel"));
        p.findViewById(R.id.signUpBtn).performClick();
        assertEquals("3", next(p, OnlineStudentsBaseSignUpAty.class).getIntent().getStringExtra("driverId"));
    }

    /** Opens a home entry's screen, tries its search box empty, then searches the keyword. */
    private <T extends Activity> SearchAllAty search(HomeAty home, int entry, Class<T> type, String keyword) {
        // entry is the home view id and type is the screen it must open; keyword is typed only
        // after an empty search has been tried.
        home.findViewById(entry).performClick();
        T screen = next(home, type);
        // The mall's own goods list answers the same listener as its search: let it arrive first.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        if (list != null) {
            StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
        screen.findViewById(R.id.searchRL).performClick();
        // An empty box toasts and starts nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.searchInput)).setText(keyword);
        screen.findViewById(R.id.searchRL).performClick();
        return next(screen, SearchAllAty.class);
    }

    /** Waits for the search's rows, taps the first and gives the detail it starts. */
    private static Intent firstResult(SearchAllAty s, int rows) {
        RecyclerView list = s.findViewById(R.id.recyclerView);
        // rows is the exact count expected, so the wait fails if the search returns more or fewer.
        StandIn.await(() -> list.getAdapter().getItemCount() == rows);
        StandIn.tapFirstRow(list);
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void eachHomeScreensSearchFindsItsItemsAndOpensOne() {
        // The searches run one after another from the same HomeAty, each through the screen's own
        // search box.
        HomeAty home = start();
        // Each result passes its detail screen's own extra: trainingTitle for training, driverId
        // for schools, shopId for goods and jobId for jobs.
        Intent study = firstResult(search(home, R.id.trainingLL, TrainingAndStudyAty.class, "英语"), 1);
        assertEquals(TrainingAndStudyDetailAty.class.getName(), study.getComponent().getClassName());
        assertEquals("英语四级冲刺班", study.getStringExtra("trainingTitle"));
        Intent car = firstResult(search(home, R.id.onlineStudentsLL, OnlineStudentsAty.class, "平安"), 1);
        assertEquals(OnlineStudentsDetailsAty.class.getName(), car.getComponent().getClassName());
        assertEquals("3", car.getStringExtra("driverId"));
        Intent shop = firstResult(search(home, R.id.campusMallLL, CampusMallAty.class, "薯片"), 1);
        assertEquals(ShoppingDetailAty.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));
        // Two jobs match 家教, and the first has jobId "2".
        Intent job = firstResult(search(home, R.id.partTimeLL, HolidayPartTimeAty.class, "家教"), 2);
        assertEquals(PartTimeJobDetailAty.class.getName(), job.getComponent().getClassName());
        assertEquals("2", job.getStringExtra("jobId"));
    }

    @Test
    public void myTravelOrdersShowTheirThreeTabs() {
        login();
        HomeAty home = start();
        home.findViewById(R.id.myBottom).performClick();
        // Waits until the view behind myBottom is inflated and holds travelOrderLL.
        StandIn.await(() -> home.findViewById(R.id.travelOrderLL) != null);
        home.findViewById(R.id.travelOrderLL).performClick();
        TravelToSignUpAty t = next(home, TravelToSignUpAty.class);
        assertEquals("我的旅行", text(t, R.id.titleText));
        TabLayout tabs = t.findViewById(R.id.mTravelToSignUpTab);
        // Three tabs, the second titled 等待付款.
        assertEquals(3, tabs.getTabCount());
        assertEquals("等待付款", tabs.getTabAt(1).getText().toString());
        // Selecting the third tab moves the pager to page 2.
        tabs.getTabAt(2).select();
        ViewPager pager = t.findViewById(R.id.mTravelToSignUpView);
        StandIn.await(() -> pager.getCurrentItem() == 2);
    }

    private static Intent intent(Class<?> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // extras come as key, value pairs; an odd count throws on the last key.
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return i;
    }

    /** The school grid and the region grid each get the 1 px cell gaps once. */
    @Test
    public void theSchoolGridAndTheRegionGridAreEachDecoratedOnce() {
        // Opened directly with only title_name, without going through the home screen.
        OnlineStudentsMoreAty m = open(OnlineStudentsMoreAty.class, intent(OnlineStudentsMoreAty.class, "title_name", "网上学车"));
        RecyclerView schools = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> schools.findViewHolderForAdapterPosition(0) != null);
        View school = schools.findViewHolderForAdapterPosition(0).itemView;
        // RecyclerView adds up the offsets of all its decorations, so a second copy of the same
        // decoration would raise these values; schools expect right 1 and top 1 + 5, regions right
        // 1 and top 1 + 2.
        assertEquals(1, schools.getLayoutManager().getRightDecorationWidth(school));
        assertEquals(1 + 5, schools.getLayoutManager().getTopDecorationHeight(school));
        RecyclerView regions = m.findViewById(R.id.twoRecyclerView);
        StandIn.await(() -> {
            m.findViewById(R.id.oneCheckLL).performClick();
            return regions.getAdapter().getItemCount() == 3;
        });
        StandIn.await(() -> regions.findViewHolderForAdapterPosition(0) != null);
        View region = regions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, regions.getLayoutManager().getRightDecorationWidth(region));
        assertEquals(1 + 2, regions.getLayoutManager().getTopDecorationHeight(region));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheBlankAndPagingStopsAtTheEnd() {
        // 火星 matches no travel item, so the blank view shows.
        SearchAllAty s = open(SearchAllAty.class, intent(SearchAllAty.class, "from", "travel", "title", "火星"));
        StandIn.await(() -> s.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        EditText box = s.findViewById(R.id.searchInput);
        box.setText("");
        s.findViewById(R.id.searchRL).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Searching 游 from the results screen itself replaces the empty result with five rows;
        // paging then behaves like the travel list, with seven rows after one pull and a toast
        // after the next.
        box.setText("游");
        s.findViewById(R.id.searchRL).performClick();
        RecyclerView list = s.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, s.findViewById(R.id.bgBlank).getVisibility());
        StandIn.pullUp(s.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        StandIn.pullUp(s.findViewById(R.id.refreshLayout), list);
        assertEquals("没有更多了~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsWithoutItemsShowTheBlank() {
        // typeId 9 has no items in either list, and the training list also hides its RecyclerView.
        ColloquiaMoreAty c = open(ColloquiaMoreAty.class, intent(ColloquiaMoreAty.class, "title_name", "无", "typeId", "9"));
        StandIn.await(() -> c.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        TrainingAndStudyMoreAty t = open(TrainingAndStudyMoreAty.class, intent(TrainingAndStudyMoreAty.class, "title_name", "无", "typeId", "9"));
        StandIn.await(() -> t.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, t.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void aPackageSendsALoggedOutUserToLogIn() {
        // With isSign "0" and no login in this test, signing up for a package toasts 请先登录 and
        // opens LoginAty.
        OnlineStudentsDetailsAty d = open(OnlineStudentsDetailsAty.class, intent(OnlineStudentsDetailsAty.class, "driverId", "3", "isSign", "0"));
        RecyclerView packages = d.findViewById(R.id.recyclerView);
        StandIn.await(() -> packages.getAdapter().getItemCount() == 2);
        StandIn.await(() -> packages.findViewHolderForAdapterPosition(0) != null);
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.signUpBtn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(d, LoginAty.class);
    }
}
