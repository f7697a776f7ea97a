/*
 * Robolectric tests that start HomeAty from the launcher intent and check its tabs, the home
 * index, the news list and detail, the message centre and log-in from the my tab. Each test talks
 * to the StandIn server. setUp calls StandIn.server() before any activity is built, and start()
 * keeps the HomeAty controller in home so that tearDown can close it. Replies arrive
 * asynchronously, so each test waits with StandIn.await on a condition instead of asserting at
 * once. A screen that an activity starts is read from the shadow's next started intent and then
 * built on its own with Robolectric.buildActivity. The counts and texts checked come from the data
 * the server holds.
 */
package com.dalnonor.coolgung;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung.details.HomeNewsDetailAty;
import com.dalnonor.coolgung.details.NewsDetailAty;
import com.dalnonor.coolgung.home.HomeNewsAty;
import com.dalnonor.coolgung.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung.utils.SpUtil;
import com.google.gson.JsonArray;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the controller for the HomeAty built by start(). It stays null in the message-centre
     * tests, which build HomeNewsAty directly.
     */
    private ActivityController<HomeAty> home;

    @Before
    public void setUp() {
        StandIn.server();
    }

    @After
    public void tearDown() {
        // The null check lets tests that never call start() tear down cleanly.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** The manifest's launcher, as the system starts it. */
    private HomeAty start() {
        // The test resolves the intent the package manager would launch, so it fails if the
        // manifest's launcher is not HomeAty. Building HomeAty directly would not catch that.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeAty.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume. The controller is kept so
        // the log-in test can pause and resume HomeAty.
        home = Robolectric.buildActivity(HomeAty.class, launch).setup();
        return home.get();
    }

    private static Intent next(android.app.Activity a) {
        // getNextStartedActivity removes the intent it returns. A second call gives the following
        // started intent, or null, so each started screen can be read only once.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void startsOnTheHomeTabFetchesTheQqNumberAndSwitchesTabs() {
        HomeAty a = start();
        // The stored QQ number only appears once HomeAty's request has been answered. Waiting for
        // it keeps that reply from landing in the middle of the tab checks.
        StandIn.await(() -> "800012345".equals(SpUtil.getSendQQ(a)));
        // Bottom tabs map to fragment indices as follows: homeBottom shows 0, newsBottom shows 1
        // and myBottom shows 4.
        assertTrue(HomeFragmentFactory.getFragment(0).isVisible());
        a.findViewById(R.id.newsBottom).performClick();
        // The visibility change is awaited rather than asserted straight after the click.
        StandIn.await(() -> HomeFragmentFactory.getFragment(1).isVisible());
        assertFalse(HomeFragmentFactory.getFragment(0).isVisible());
        a.findViewById(R.id.myBottom).performClick();
        StandIn.await(() -> HomeFragmentFactory.getFragment(4).isVisible());
        assertFalse(HomeFragmentFactory.getFragment(1).isVisible());
        a.findViewById(R.id.homeBottom).performClick();
        StandIn.await(() -> HomeFragmentFactory.getFragment(0).isVisible());
    }

    @Test
    public void theHomeTabShowsTheIndexAndOpensTheMessageCentre() {
        HomeAty a = start();
        LinearLayout headlines = a.findViewById(R.id.headlineLL);
        // headlineLL gains one TextView per headline only after the index reply. The server
        // supplies 3, and the first is checked by its text.
        StandIn.await(() -> headlines.getChildCount() == 3);
        assertEquals("新学期校园商城开业，全场包邮", ((TextView) headlines.getChildAt(0)).getText().toString());
        a.findViewById(R.id.messageLL).performClick();
        // Only the started intent is checked here; HomeNewsAty itself is not built.
        assertEquals(HomeNewsAty.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void newsTypesAreTabsAndAPageListsPagesAndOpensItsDetail() throws IOException {
        HomeAty a = start();
        a.findViewById(R.id.newsBottom).performClick();
        // The news tab's views do not exist until the tab has been switched, so findViewById
        // returns null until then.
        StandIn.await(() -> a.findViewById(R.id.tabLayout) != null);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // There is one tab per news type the server returns, 4 in all, and "推荐" comes first.
        StandIn.await(() -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Child 0 of the ViewPager is the view of the first page it created, which holds that
        // page's list and refresh layout.
        View page = pager.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first load gives 5 items. Pulling up asks for the next page, which adds 2 more, so
        // the count goes from 5 to 7.
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        StandIn.pullUp(page.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 7);
        StandIn.tapFirstRow(list);
        Intent detail = next(a);
        assertEquals(NewsDetailAty.class.getName(), detail.getComponent().getClassName());
        NewsDetailAty d = Robolectric.buildActivity(NewsDetailAty.class, detail).setup().get();
        assertEquals("高校开学季：新生报到指南", ((TextView) d.findViewById(R.id.titleText)).getText().toString());
        // The WebView loads the article page from the server's base address. That base is url()
        // with its "/api.php" suffix removed, followed by "/page/news/1".
        String url = shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(StandIn.server().url().replace("/api.php", "") + "/page/news/1", url);
        // The same URL is fetched with OkHttpUtils' client to show that the server really serves
        // it as HTML containing the title. Try-with-resources closes the response.
        try (Response article = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(article.header("Content-Type").startsWith("text/html"));
            assertTrue(article.body().string().contains("<h3>高校开学季：新生报到指南</h3>"));
        }
    }

    @Test
    public void theMessageCentrePagesEachTypeAndOpensANotice() {
        // setupActivity builds the message centre without HomeAty, so home stays null and tearDown
        // skips it.
        HomeNewsAty a = Robolectric.setupActivity(HomeNewsAty.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        StandIn.pullUp(a.findViewById(R.id.refreshLayout), list);
        // The second page of this notice type adds a single item, taking the count from 5 to 6.
        StandIn.await(() -> list.getAdapter().getItemCount() == 6);
        // rechargeTT switches to another notice type, and the list reloads from its first page
        // with the 2 notices of that type.
        a.findViewById(R.id.rechargeTT).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        StandIn.tapFirstRow(list);
        Intent detail = next(a);
        // The notice id travels as a String extra named "newsId".
        assertEquals("7", detail.getStringExtra("newsId"));
        HomeNewsDetailAty d = Robolectric.buildActivity(HomeNewsDetailAty.class, detail).setup().get();
        TextView content = d.findViewById(R.id.content_text);
        // HomeNewsDetailAty fetches the content by that id after setup, so the text is awaited.
        StandIn.await(() -> "您已成功充值50元。".equals(content.getText().toString()));
    }

    @Test
    public void aBlankMessageCentreLoadsAgainWhenTapped() {
        // The server's seed data is changed in place. The notice array is emptied so the first
        // load finds nothing, and a deep copy keeps the entries so they can be put back.
        JsonArray notices = StandIn.server().seed.getAsJsonArray("notice");
        JsonArray all = notices.deepCopy();
        // Entries are removed from the front one at a time until the array is empty.
        while (notices.size() > 0) {
            notices.remove(0);
        }
        HomeNewsAty a = Robolectric.setupActivity(HomeNewsAty.class);
        View blank = a.findViewById(R.id.bgBlank);
        // With no notices, the screen shows the bgBlank view.
        StandIn.await(() -> blank.getVisibility() == View.VISIBLE);
        // The notices are restored before the tap, so the reload it triggers returns all 5 again
        // and the blank view is hidden.
        notices.addAll(all);
        blank.performClick();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, blank.getVisibility());
    }

    @Test
    public void theMyTabOffersLogInThenShowsTheUser() {
        HomeAty a = start();
        a.findViewById(R.id.myBottom).performClick();
        // The nickName view exists only after the my tab has been shown.
        StandIn.await(() -> a.findViewById(R.id.nickName) != null);
        TextView nick = a.findViewById(R.id.nickName);
        // When nobody is logged in, the nickname slot shows the log-in prompt.
        StandIn.await(() -> "登录/注册".equals(nick.getText().toString()));
        a.findViewById(R.id.userLL).performClick();
        Intent login = next(a);
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());

        // HomeAty is paused while LoginAty is in front and resumed afterwards, which is the
        // lifecycle it would see on returning. The awaited nickname shows that the my tab redrew
        // after resume.
        home.pause();
        LoginAty l = Robolectric.buildActivity(LoginAty.class, login).setup().get();
        ((EditText) l.findViewById(R.id.input_phone)).setText("13800000000");
        ((EditText) l.findViewById(R.id.pass_word)).setText("123456");
        l.findViewById(R.id.loginBtn).performClick();
        // LoginAty finishes itself after a successful reply, so waiting for isFinishing waits for
        // that reply.
        StandIn.await(l::isFinishing);
        home.resume();
        StandIn.await(() -> "小酷".equals(nick.getText().toString()));
        // Points and coins come from the logged-in account, and the coin balance is shown with two
        // decimals.
        assertEquals("120", ((TextView) a.findViewById(R.id.integralTT)).getText().toString());
        assertEquals("50.00", ((TextView) a.findViewById(R.id.coinTT)).getText().toString());
    }
}
