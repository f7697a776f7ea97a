/*
 * Robolectric tests that drive the circle screens through their views, with StandIn.server()
 * called before each test and every list read only after StandIn.await sees the expected item
 * count. A test starts HomeAty on its circle tab, or builds a topic or thread activity straight
 * from an intent, then clicks rows. Each intent a click starts is read with
 * shadowOf(...).getNextStartedActivity() and built into the next activity. Because page() reads
 * views from the static CircleHFragmentFactory pages, it is only used after circleTab() has
 * switched to the tab. Tests needing a user call login() before opening any screen.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung.circle.CircleHFragmentFactory;
import com.dalnonor.coolgung.circle.ClassifiedTopicAty;
import com.dalnonor.coolgung.circle.MoreCircleAty;
import com.dalnonor.coolgung.details.CircleDetailAty;
import com.dalnonor.coolgung.details.CircleTalkDetailsAty;
import com.dalnonor.coolgung.homefg.HomeFragmentFactory;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.ThumbViewInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Kept so tearDown can take the home screen through pause, stop and destroy; it stays null in
     * tests that open only topic or thread screens, and activities built by open() are not torn
     * down here.
     */
    private ActivityController<HomeAty> home;

    @Before
    public void setUp() {
        // Runs before every test; the banner test calls it again to read the server url when
        // building the expected link.
        StandIn.server();
    }

    @After
    public void tearDown() {
        // Skips teardown for tests that never called circleTab().
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** HomeAty from the launcher intent, on its circle tab. */
    private HomeAty circleTab() {
        // Starts HomeAty with the package's launcher intent, as a launcher tap would, rather than
        // with an explicit component.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        home = Robolectric.buildActivity(HomeAty.class, launch).setup();
        // The wait returns only once home fragment 3 is visible and circle page 0 has a view, so
        // feed() and page(0) can find their views right after this returns.
        home.get().findViewById(R.id.circleBottom).performClick();
        StandIn.await(() -> HomeFragmentFactory.getFragment(3).isVisible()
                && CircleHFragmentFactory.getFragment(0).getView() != null);
        return home.get();
    }

    private static View page(int i) {
        // Returns the inflated view of circle page i; page 1 is reached in the tests by setting
        // the ViewPager to item 1 first.
        return CircleHFragmentFactory.getFragment(i).getView();
    }

    /** The feed, once its first page is in. */
    private static RecyclerView feed() {
        RecyclerView list = page(0).findViewById(R.id.recyclerView);
        // Five posts make up the first feed page; one pull-up in the tests raises the count to 8.
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for laid-out positions, so the scroll comes first and
        // the wait covers the layout pass that makes findViewHolderForAdapterPosition non-null.
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        // Takes the next started intent off the shadow's queue, so each call sees a new one, and
        // yields null when nothing was started, as the share test checks.
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails right away if the click opened a different screen than the test expects, before
        // the activity is built and set up.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in through LoginAty as the circle's own seeded user. */
    private static void login() {
        // Logs in as the seeded user whose display name the reply tests check on new replies; the
        // wait ends when LoginAty finishes after a successful login.
        LoginAty l = Robolectric.setupActivity(LoginAty.class);
        ((EditText) l.findViewById(R.id.input_phone)).setText("13800000009");
        ((EditText) l.findViewById(R.id.pass_word)).setText("123456");
        l.findViewById(R.id.loginBtn).performClick();
        StandIn.await(l::isFinishing);
    }

    private static int likeIcon(View root) {
        // Gives the resource id the like icon drawable was created from, so tests can compare it
        // with R.mipmap ids rather than bitmaps.
        return shadowOf(((ImageView) root.findViewById(R.id.likePic)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFeedPagesTheHotPageListsTopicsThatOpenTheirPostsAndMoreTopics() {
        HomeAty a = circleTab();
        RecyclerView list = feed();
        assertEquals("#期末复习资料互助#【高数笔记】整理了一学期的高数笔记，需要的同学留言。", text(row(list, 0), R.id.tv_content));
        // One pull-up on the refresh layout loads the second feed page, taking the adapter from 5
        // to 8 posts.
        StandIn.pullUp(page(0).findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 8);

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView hot = page(1).findViewById(R.id.hotRecyclerView);
        RecyclerView big = page(1).findViewById(R.id.bigRecyclerView);
        StandIn.await(() -> hot.getAdapter().getItemCount() == 10 && big.getAdapter().getItemCount() == 6);
        // The hot list holds 10 rows and its last row is the more-topics entry, which opens
        // MoreCircleAty, not a topic.
        assertEquals("更多热搜>", text(row(hot, 9), R.id.contentTT));
        row(hot, 0).performClick();
        ClassifiedTopicAty topic = open(ClassifiedTopicAty.class, next(a));
        RecyclerView posts = topic.findViewById(R.id.recyclerView);
        // The first hot topic has two posts; the text check reads row 1.
        StandIn.await(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("#期末复习资料互助#期末将至，大家把手里的复习资料分享出来吧！", text(row(posts, 1), R.id.tv_content));

        row(hot, 9).performClick();
        MoreCircleAty more = open(MoreCircleAty.class, next(a));
        RecyclerView topics = more.findViewById(R.id.recyclerView);
        StandIn.await(() -> topics.getAdapter().getItemCount() == 5);
        StandIn.pullUp(more.findViewById(R.id.refreshLayout), topics);
        StandIn.await(() -> topics.getAdapter().getItemCount() == 10);
        // Advances the main looper by one second between the two load-more pulls, after the first
        // has already raised the count to 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.pullUp(more.findViewById(R.id.refreshLayout), topics);
        // Pages here add 5 and then 1, so the topic list goes 5, 10, 11 and row 10 is the last
        // topic.
        StandIn.await(() -> topics.getAdapter().getItemCount() == 11);
        assertEquals("实习求职分享", text(row(topics, 10), R.id.contentTT));
    }

    @Test
    public void aPostOpensItsDetailWithItsImagesALikeAndAReply() {
        login();
        HomeAty a = circleTab();
        // The show-more control of the third post opens its detail screen.
        row(feed(), 2).findViewById(R.id.showMoreLL).performClick();
        CircleDetailAty d = open(CircleDetailAty.class, next(a));
        assertEquals("#宿舍美食大赏#【宿舍火锅】周末在宿舍煮了一锅火锅，太香了。", text(d.getWindow().getDecorView(), R.id.tv_content));

        NineGridImageView<?> grid = d.findViewById(R.id.ngl_images);
        assertEquals(2, grid.getChildCount());
        // Tapping image 1 starts the preview with the thumb list in the "imagePaths" extra, and
        // the preview opens on that same index.
        grid.getChildAt(1).performClick();
        Intent show = next(d);
        ArrayList<ThumbViewInfo> infos = show.getParcelableArrayListExtra("imagePaths");
        assertTrue(infos.get(1).getUrl().endsWith("/img/circle1.png"));
        GPreviewActivity preview = open(GPreviewActivity.class, show);
        assertEquals(1, preview.getCurrentItem());
        // The preview page is found by the tag equal to the image url; the wait ends when its
        // child 1 is gone, and child 0 then holds a drawable 120 pixels wide.
        ViewGroup shown = preview.getWindow().getDecorView().findViewWithTag(infos.get(1).getUrl());
        StandIn.await(() -> shown.getChildAt(1).getVisibility() == View.GONE);
        assertEquals(120, ((ImageView) shown.getChildAt(0)).getDrawable().getIntrinsicWidth());

        assertEquals("5", text(d.getWindow().getDecorView(), R.id.likeNum));
        d.findViewById(R.id.likeLL).performClick();
        // A first like raises the count from 5 to 6 and swaps the icon to like_per_pic.
        StandIn.await(() -> "6".equals(text(d.getWindow().getDecorView(), R.id.likeNum)));
        assertEquals(R.mipmap.like_per_pic, likeIcon(d.getWindow().getDecorView()));
        // The second tap leaves the icon at like_per_pic.
        StandIn.tap(d.findViewById(R.id.likeLL));  // a second tap, as a finger gives it
        StandIn.settle();
        assertEquals(R.mipmap.like_per_pic, likeIcon(d.getWindow().getDecorView()));

        // Sending with an empty field only shows a prompt toast; the reply list is filled only
        // after text is entered.
        d.findViewById(R.id.sendNews).performClick();
        assertEquals("请输入评论~", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.commentET)).setText("看着就好吃");
        d.findViewById(R.id.sendNews).performClick();
        RecyclerView replies = d.findViewById(R.id.recyclerView);
        StandIn.await(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("看着就好吃", text(row(replies, 0), R.id.tv_content));
        // The new reply carries the logged-in seeded user's name.
        assertEquals("圈圈", text(row(replies, 0), R.id.userName));
    }

    @Test
    public void aReplyOpensItsThreadWhereAReplyToItAppears() {
        login();
        HomeAty a = circleTab();
        // The comment control of the first post also opens CircleDetailAty.
        row(feed(), 0).findViewById(R.id.commentLL).performClick();
        CircleDetailAty d = open(CircleDetailAty.class, next(a));
        RecyclerView replies = d.findViewById(R.id.recyclerView);
        StandIn.await(() -> replies.getAdapter().getItemCount() == 2);
        // The reply checked here sits at adapter position 1, and its link says it has 6 replies.
        View first = row(replies, 1);
        assertEquals("求一份，谢谢！", text(first, R.id.tv_content));
        assertEquals("共6条回复 >", text(first, R.id.threeTT));
        first.findViewById(R.id.threeTT).performClick();

        CircleTalkDetailsAty t = open(CircleTalkDetailsAty.class, next(d));
        RecyclerView thread = t.findViewById(R.id.recyclerView);
        // The thread's first page shows 5 of the 6 replies and one pull-up loads the sixth.
        StandIn.await(() -> thread.getAdapter().getItemCount() == 5);
        assertEquals("求一份，谢谢！", text(t.getWindow().getDecorView(), R.id.tv_content));
        StandIn.pullUp(t.findViewById(R.id.refreshLayout), thread);
        StandIn.await(() -> thread.getAdapter().getItemCount() == 6);
        ((EditText) t.findViewById(R.id.commentET)).setText("我也想要一份");
        t.findViewById(R.id.sendNews).performClick();
        // After sending, the count is back to 5 with the new reply at position 0, so the send
        // leaves the thread at its first page of 5.
        StandIn.await(() -> thread.getAdapter().getItemCount() == 5 && "我也想要一份".equals(text(row(thread, 0), R.id.tv_content)));
        assertEquals("圈圈", text(row(thread, 0), R.id.userName));
    }

    /**
     * Runs with native graphics at xhdpi density.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    public void sharingToWeChatWithNoWeChatAppClosesThePanelAndStays() {
        HomeAty a = circleTab();
        View shareRL = page(0).findViewById(R.id.shareRL);
        row(feed(), 0).findViewById(R.id.shareLL).performClick();
        StandIn.await(() -> shareRL.getVisibility() == View.VISIBLE);
        // Both share targets hide the panel; afterwards no activity was started and HomeAty is not
        // finishing.
        page(0).findViewById(R.id.shareOneRL).performClick();
        assertEquals(View.GONE, shareRL.getVisibility());
        row(feed(), 0).findViewById(R.id.shareLL).performClick();
        StandIn.await(() -> shareRL.getVisibility() == View.VISIBLE);
        page(0).findViewById(R.id.shareTwoRL).performClick();
        assertEquals(View.GONE, shareRL.getVisibility());
        assertNull(next(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void theBannerShowsThePosition9AdsAndATapOpensTheAdsLink() {
        HomeAty a = circleTab();
        feed();
        View banner = page(0).findViewById(R.id.banner);
        // Waits until the first banner image has a drawable before tapping it.
        StandIn.await(() -> ((ImageView) ((ViewGroup) banner).getChildAt(0)).getDrawable() != null);
        ((ViewGroup) banner).getChildAt(0).performClick();
        Intent ad = next(a);
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        // The expected link is the server url with "/api.php" removed plus the advert path for id
        // 901.
        assertEquals(StandIn.server().url().replace("/api.php", "") + "/page/adv/901", ad.getDataString());
    }

    @Test
    public void likesAndRepliesNeedALogIn() {
        HomeAty a = circleTab();
        View post = row(feed(), 3);
        assertEquals("8", text(post, R.id.likeNum));
        post.findViewById(R.id.likeLL).performClick();
        // Without a login the like request's network toast appears first, and the latest toast is
        // the login prompt; count and icon stay as they were.
        StandIn.await(() -> ShadowToast.showedToast("网络阻塞，请稍后再试"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("8", text(post, R.id.likeNum));
        assertEquals(R.mipmap.like_quan_nor_pic, likeIcon(post));

        post.findViewById(R.id.commentLL).performClick();
        CircleDetailAty d = open(CircleDetailAty.class, next(a));
        ((EditText) d.findViewById(R.id.commentET)).setText("沙发");
        d.findViewById(R.id.sendNews).performClick();
        assertEquals("评论操作需要登录哦", ShadowToast.getTextOfLatestToast());
        // The thread screen is opened straight from an intent with contentId "2" to check its own
        // login prompt.
        Intent thread = new Intent(d, CircleTalkDetailsAty.class).putExtra("contentId", "2");
        CircleTalkDetailsAty t = open(CircleTalkDetailsAty.class, thread);
        ((EditText) t.findViewById(R.id.commentET)).setText("同意");
        t.findViewById(R.id.sendNews).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLikeInTheFeedStaysAfterARefresh() {
        login();
        circleTab();
        RecyclerView list = feed();
        row(list, 4).findViewById(R.id.likeLL).performClick();
        // The liked post's count reaches 4 and a success toast follows.
        StandIn.await(() -> "4".equals(text(row(list, 4), R.id.likeNum)));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(0);
        // Waits until the list is at the top before a 400-pixel pull-down refresh.
        StandIn.await(() -> !list.canScrollVertically(-1));
        StandIn.pull(page(0).findViewById(R.id.refreshLayout), 400);
        // The refresh shows a loading dialog; once it closes, the liked post keeps both its count
        // and its liked icon.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        StandIn.await(() -> !loading.isShowing());
        assertEquals("4", text(row(list, 4), R.id.likeNum));
        assertEquals(R.mipmap.like_per_pic, likeIcon(row(list, 4)));
    }

    @Test
    public void listsSayWhenThereIsNoMore() {
        HomeAty a = circleTab();
        RecyclerView list = feed();
        StandIn.pullUp(page(0).findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.pullUp(page(0).findViewById(R.id.refreshLayout), list);
        // The feed's third pull-up adds nothing and shows the no-more toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView big = page(1).findViewById(R.id.bigRecyclerView);
        StandIn.await(() -> big.getAdapter().getItemCount() == 6);
        // The last of the six big rows opens MoreCircleAty with that row's title.
        row(big, 5).performClick();
        MoreCircleAty more = open(MoreCircleAty.class, next(a));
        assertEquals("大家聊", text(more.getWindow().getDecorView(), R.id.titleText));
        RecyclerView topics = more.findViewById(R.id.recyclerView);
        StandIn.await(() -> topics.getAdapter().getItemCount() == 5);
        StandIn.pullUp(more.findViewById(R.id.refreshLayout), topics);
        // This topic list goes from 5 to 7, and its next pull-up gives the no-more toast.
        StandIn.await(() -> topics.getAdapter().getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.pullUp(more.findViewById(R.id.refreshLayout), topics);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListsShowTheBlankAndAnEmptyThreadReplyIsRefused() {
        login();
        // Theme "5" has no posts, so the blank view shows and the list is hidden.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), ClassifiedTopicAty.class).putExtra("themeId", "5");
        ClassifiedTopicAty topic = open(ClassifiedTopicAty.class, none);
        StandIn.await(() -> topic.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, topic.findViewById(R.id.recyclerView).getVisibility());

        Intent thread = new Intent(topic, CircleTalkDetailsAty.class).putExtra("contentId", "2");
        CircleTalkDetailsAty t = open(CircleTalkDetailsAty.class, thread);
        // Thread "2" has a header post but no replies, so its blank view is visible; sending an
        // empty reply shows this screen's own prompt.
        StandIn.await(() -> "整理得真好。".equals(text(t.getWindow().getDecorView(), R.id.tv_content)));
        assertEquals(View.VISIBLE, t.findViewById(R.id.bgBlank).getVisibility());
        t.findViewById(R.id.sendNews).performClick();
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenSharePanelFirstThenLeaves() {
        Intent topicIntent = new Intent(RuntimeEnvironment.getApplication(), ClassifiedTopicAty.class).putExtra("themeId", "1");
        ClassifiedTopicAty topic = open(ClassifiedTopicAty.class, topicIntent);
        RecyclerView posts = topic.findViewById(R.id.recyclerView);
        StandIn.await(() -> posts.getAdapter().getItemCount() == 2);
        row(posts, 0).findViewById(R.id.shareLL).performClick();
        StandIn.await(() -> topic.findViewById(R.id.shareRL).getVisibility() == View.VISIBLE);
        // With the share panel open, the back control only closes the panel and the screen stays.
        topic.findViewById(R.id.backLL).performClick();
        assertEquals(View.GONE, topic.findViewById(R.id.shareRL).getVisibility());
        assertFalse(topic.isFinishing());
        row(posts, 0).findViewById(R.id.shareLL).performClick();
        StandIn.await(() -> topic.findViewById(R.id.shareRL).getVisibility() == View.VISIBLE);
        // Once shareTwoRL has closed the panel, the back control finishes the screen.
        topic.findViewById(R.id.shareTwoRL).performClick();
        topic.findViewById(R.id.backLL).performClick();
        assertTrue(topic.isFinishing());

        // The finished topic screen's rows still respond, so its post detail can still be opened.
        row(posts, 0).findViewById(R.id.showMoreLL).performClick();
        CircleDetailAty d = open(CircleDetailAty.class, next(topic));
        d.findViewById(R.id.shareLL).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.shareRL).getVisibility());
        // The hardware back key keeps the same order on the detail screen: close the panel first,
        // then leave.
        d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, d.findViewById(R.id.shareRL).getVisibility());
        assertFalse(d.isFinishing());
        d.findViewById(R.id.backLL).performClick();
        assertTrue(d.isFinishing());
    }
}
