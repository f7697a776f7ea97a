package com.dalnonor.coolgung;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.colloquia.ColloquiaMoreAty;
import com.dalnonor.coolgung.details.TalkingDetailAty;
import com.dalnonor.coolgung.details.TravelDetailAty;
import com.dalnonor.coolgung.details.TravelPlanSignUpAty;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StandIn.server();
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    private HomeAty start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(HomeAty.class, launch);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The screen the activity started last, which must be of the given type. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view in the list's first row, or null while there is no such row. */
    private static String first(RecyclerView list, int id) {
        list.scrollToPosition(0);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static void awaitFirst(RecyclerView list, int id, String text) {
        StandIn.await(() -> text.equals(first(list, id)));
    }

    /** Logs in through LoginAty as this test's own seeded user. */
    private void login() {
        LoginAty l = open(LoginAty.class, null);
        ((EditText) l.findViewById(R.id.input_phone)).setText("13800000021");
        ((EditText) l.findViewById(R.id.pass_word)).setText("123456");
        l.findViewById(R.id.loginBtn).performClick();
        StandIn.await(l::isFinishing);
    }

    @Test
    public void travelByTypeAllSortedThenADetailAndItsSignUp() {
        login();
        HomeAty home = start();
        LinearLayout types = home.findViewById(R.id.travelTypeLL);
        StandIn.await(() -> types.getChildCount() == 4);
        types.getChildAt(0).performClick();
        TravelPlanMoreAty byType = next(home, TravelPlanMoreAty.class);
        assertEquals("周边游选择", text(byType, R.id.titleText));
        RecyclerView typed = byType.findViewById(R.id.recyclerView);
        StandIn.await(() -> typed.getAdapter().getItemCount() == 2);

        home.findViewById(R.id.travelLL).performClick();
        TravelPlanMoreAty t = next(home, TravelPlanMoreAty.class);
        RecyclerView list = t.findViewById(R.id.recyclerView);
        awaitFirst(list, R.id.titleTxt, "海岛一日游");
        assertEquals(5, list.getAdapter().getItemCount());
        StandIn.pullUp(t.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 7);
        t.findViewById(R.id.thirdLL).performClick();
        awaitFirst(list, R.id.titleTxt, "日本樱花季七日游");
        assertEquals("6999.00元", first(list, R.id.price));
        t.findViewById(R.id.thirdLL).performClick();
        awaitFirst(list, R.id.titleTxt, "海岛一日游");
        StandIn.tapFirstRow(list);
        TravelDetailAty d = next(t, TravelDetailAty.class);
        d.findViewById(R.id.signUpBtn).performClick();
        assertEquals("2", next(d, TravelPlanSignUpAty.class).getIntent().getStringExtra("travelId"));
    }

    @Test
    public void theColloquiaTabShowsItsBannerTypesATypesTalksAndATalk() {
        HomeAty home = start();
        home.findViewById(R.id.colloquiaLL).performClick();
        StandIn.await(() -> HomeFragmentFactory.getFragment(2).isVisible());
        View tab = HomeFragmentFactory.getFragment(2).getView();
        StandIn.await(() -> "就业指导".equals(((TextView) tab.findViewById(R.id.oneText)).getText().toString()));
        assertEquals("校园生活", ((TextView) tab.findViewById(R.id.fourText)).getText().toString());
        RecyclerView talks = tab.findViewById(R.id.recyclerView);
        StandIn.await(() -> talks.getAdapter().getItemCount() == 5);
        StandIn.pullUp(tab.findViewById(R.id.refreshLayout), talks);
        StandIn.await(() -> talks.getAdapter().getItemCount() == 7);
        View banner = ((android.view.ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        StandIn.await(() -> {
            banner.performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertEquals(StandIn.server().url().replace("/api.php", "") + "/page/adv/5",
                shadowOf(home).getNextStartedActivity().getDataString());

        tab.findViewById(R.id.oneSpeakLL).performClick();
        ColloquiaMoreAty m = next(home, ColloquiaMoreAty.class);
        assertEquals("就业指导", text(m, R.id.titleText));
        RecyclerView list = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        StandIn.tapFirstRow(list);
        TalkingDetailAty d = next(m, TalkingDetailAty.class);
        assertEquals("大学生职业规划座谈会", text(d, R.id.titleText));
        assertEquals("1", d.getIntent().getStringExtra("collorId"));
    }

    @Test
    public void myTravelOrdersShowTheirThreeTabs() {
        login();
        HomeAty home = start();
        home.findViewById(R.id.myBottom).performClick();
        StandIn.await(() -> home.findViewById(R.id.travelOrderLL) != null);
        home.findViewById(R.id.travelOrderLL).performClick();
        TravelToSignUpAty t = next(home, TravelToSignUpAty.class);
        assertEquals("我的旅行", text(t, R.id.titleText));
        TabLayout tabs = t.findViewById(R.id.mTravelToSignUpTab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("等待付款", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(2).select();
        ViewPager pager = t.findViewById(R.id.mTravelToSignUpView);
        StandIn.await(() -> pager.getCurrentItem() == 2);
    }
}
