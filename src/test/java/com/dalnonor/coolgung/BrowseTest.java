package com.dalnonor.coolgung;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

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

    @Test
    public void myTravelShowsItsThreeTabs() {
        HomeAty home = start();
        home.findViewById(R.id.myBottom).performClick();
        StandIn.await(() -> home.findViewById(R.id.myTravelLL) != null);
        home.findViewById(R.id.myTravelLL).performClick();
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
