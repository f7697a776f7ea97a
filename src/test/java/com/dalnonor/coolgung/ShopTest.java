/*
 * Drives the app's shopping screens end to end under Robolectric: browsing the mall, choosing spec
 * and attributes, editing the cart and collections, checking out with an address and a coupon,
 * paying, and working the my-orders tabs. Tests that need an account log in as BUYER first. Each
 * test then builds every screen from the intent the previous screen started, taps views, and waits
 * through StandIn.await for lists and texts that load later. It checks both what the screens show
 * and the rows the server object holds under BUYER. Activities built through ctl are recorded in
 * open so that tearDown closes them, and giveBack hands a finished screen's result to the screen
 * that opened it.
 */
package com.dalnonor.coolgung;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnonor.coolgung.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung.commonaty.PayChooseAty;
import com.dalnonor.coolgung.details.ShoppingDetailAty;
import com.dalnonor.coolgung.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung.my.MyCollectAty;
import com.dalnonor.coolgung.my.MyCouponAty;
import com.dalnonor.coolgung.my.MyCreditsAty;
import com.dalnonor.coolgung.my.MyOrderForm;
import com.dalnonor.coolgung.my.OrderAppraiseAty;
import com.dalnonor.coolgung.my.OrderLogisticsInformationAty;
import com.dalnonor.coolgung.my.myorder.MyOrderFragmentFactory;
import com.dalnonor.coolgung.details.OrderDetailsAty;
import com.dalnonor.coolgung.my.MyShoppingCarAty;
import com.dalnonor.coolgung.my.myshoppingcar.MyShoppingCarAtyAdp;
import com.dalnonor.coolgung.my.mysetting.EditAddressAty;
import com.dalnonor.coolgung.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung.my.mysetting.SelectTheAreaAty;
import android.widget.EditText;
import com.dalnonor.coolgung.home.CampusMallAty;
import com.dalnonor.coolgung.home.CampusMallMoreAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Account used by every logged-in test, and also the key under which the server's cart,
     * orders, addresses and collections rows are read, so each row check sees only this account's
     * data.
     */
    private static final String BUYER = "13800000002";
    /**
     * Set in setUp before each test; every row check and balance read below goes through it.
     */
    private StandInServer server;
    /**
     * Controllers built by ctl, in build order. Activities made directly with
     * Robolectric.setupActivity are not added to it.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        // Takes every recorded controller through pause, stop and destroy, the order Android uses
        // when a screen closes, including screens that have already called finish.
        for (ActivityController<?> c : open) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> ctl(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the screen visible, so the
        // returned screen can take clicks at once.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so that tearDown closes it after the test.
        open.add(c);
        return c;
    }

    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        // For callers that only need the activity; giveBack needs the controller itself, so those
        // screens go through ctl.
        return ctl(cls, intent).get();
    }

    /** Once the screen opened for a result has finished, hands its result back as the system does. */
    private static void giveBack(ActivityController<?> to, Activity from) {
        // Waits for finish so that the result code and data read below are the ones the screen set
        // before closing.
        StandIn.await(from::isFinishing);
        // Pause, deliver, resume follows the system's order, so onActivityResult runs while the
        // requester is paused and its onResume comes after the result.
        to.pause();
        // from.getIntent() is passed as the started intent, which the shadow uses to look up the
        // request code of the earlier start for result.
        shadowOf(to.get()).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        to.resume();
    }

    private static void pause() {
        try {
            // 600 ms is longer than the 500 ms the area picker ignores taps for (see the note in
            // the address test), so the next tap is accepted.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interrupt becomes an unchecked exception, so callers need no throws clause and
            // the test fails instead of tapping too early.
            throw new IllegalStateException(e);
        }
    }

    /** The my tab of HomeAty (launched as the system does), then one of its entries. */
    private Intent myEntry(int entry) {
        // Starts HomeAty from the launch intent the package manager gives for this package, so it
        // gets the same action and category as a start from the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        HomeAty h = build(HomeAty.class, launch);
        h.findViewById(R.id.myBottom).performClick();
        // Checks both that the entry exists and that it is shown, because the entry is only tapped
        // once the my tab is on screen.
        StandIn.await(() -> h.findViewById(entry) != null && h.findViewById(entry).isShown());
        h.findViewById(entry).performClick();
        // Returns the intent instead of a built screen so each test can first assert which
        // activity the entry starts.
        return shadowOf(h).getNextStartedActivity();
    }

    /** The screen the activity started last, built. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes a queued start from the shadow. If nothing was started, the intent is null and
        // getComponent throws, which fails the test.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Comparing class names catches a tap that opened a different screen before anything is
        // built from it.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return build(cls, i);
    }

    private static String text(Activity a, int id) {
        // The cast means the id must name a TextView or a subclass such as EditText or Button.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // A row that is off screen has no view holder, so the list scrolls to it first and the
        // wait covers the layout pass that binds it.
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Looks up the holder by adapter position, so position is the data index wherever the list
        // has scrolled.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static boolean ticked(RecyclerView list, int position) {
        // Called only for its scroll and wait, so the row is bound before its check box is read;
        // the returned text is discarded.
        rowText(list, position, R.id.titleTT);
        return ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBox)).isChecked();
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // An id of 0 taps the row's own view, as used to open a goods or pick an area; any other
        // id taps that child, such as a check area or a button.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The mall opens one category as CampusMallAty's category entries do. */
    private CampusMallMoreAty category(String name, String goodsCat) {
        // A bare Activity is enough as the starting screen, because only the intent it starts is
        // used.
        Activity host = Robolectric.setupActivity(Activity.class);
        // Passes the shown name under "title_name" and the category key under "type".
        IntentUtil.intentTwoStringNF(host, CampusMallMoreAty.class, "title_name", name, "type", goodsCat);
        return next(host, CampusMallMoreAty.class);
    }

    private ShoppingDetailAty goodsPage(int position) {
        // The tests use position 0 of this category for a goods with specs and attributes, and
        // position 3 for one with neither.
        CampusMallMoreAty m = category("零食饮料", "goodsLs");
        RecyclerView list = m.findViewById(R.id.recyclerView);
        // Waiting for exactly five rows makes sure the page has loaded before position is tapped.
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        tapRow(list, position, 0);
        return next(m, ShoppingDetailAty.class);
    }

    /** Buys a goods without spec or attributes at once from the mall (the 苏打饼干 at row 3), to the pay screen. */
    private PayChooseAty buyNow() {
        ShoppingDetailAty d = goodsPage(3);
        // A GONE attribute list is how the test knows the page has loaded a goods without
        // attributes before tapping buy.
        StandIn.await(() -> d.findViewById(R.id.attrRecyclerView).getVisibility() == View.GONE);
        d.findViewById(R.id.goBuy).performClick();
        ShoppingSureOrderAty sure = next(d, ShoppingSureOrderAty.class);
        // The order page fills its total later. ¥9.00 for one item is also the sum the pay screen
        // is checked for in the balance test.
        StandIn.await(() -> "¥9.00".equals(text(sure, R.id.allPrice)));
        sure.findViewById(R.id.commitOrderBtn).performClick();
        return next(sure, PayChooseAty.class);
    }

    /** Picks a way on the pay screen, pays and confirms the app's question. */
    private static void pay(PayChooseAty pay, int way) {
        // way is the id of a method's check view: R.id.coolPayCheck for the balance, aliPayCheck
        // or wePayCheck for the others.
        pay.findViewById(way).performClick();
        pay.findViewById(R.id.payBtn).performClick();
        // The confirm question is taken as the newest dialog, so this lookup must follow the pay
        // tap directly.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private JsonObject lastOrder() {
        // The tests treat the last row as the order placed most recently in the test. With no
        // orders, get(-1) throws IndexOutOfBoundsException.
        List<JsonObject> orders = server.shop.rows("orders", BUYER);
        return orders.get(orders.size() - 1);
    }


    /** Picks a tab of my orders and answers its list. */
    private static RecyclerView tab(MyOrderForm orders, int index) {
        ((TabLayout) orders.findViewById(R.id.mMyOrderTab)).getTabAt(index).select();
        // The fragment's view exists only after the tab is selected, so the list is looked up once
        // it is there. The same index picks both the tab and the fragment.
        StandIn.await(() -> MyOrderFragmentFactory.getFragment(index).getView() != null);
        return MyOrderFragmentFactory.getFragment(index).getView().findViewById(R.id.recyclerView);
    }

    /** Pulls the list of a tab of my orders down from its top, which loads it again (once the last pull has closed). */
    private static void refresh(RecyclerView list, int index) {
        // Two seconds of looper time let an earlier pull's refresh close first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollToPosition(0);
        // The pull must start at the very top, so the wait holds until the list cannot scroll
        // further up.
        StandIn.await(() -> !list.canScrollVertically(-1));
        // Uses the same pull distance of 400 as the other pulls in these tests.
        StandIn.pull(MyOrderFragmentFactory.getFragment(index).getView().findViewById(R.id.refreshLayout), 400);
    }

    private JsonObject order(String orderNo) {
        // Linear search over BUYER's orders; the first row with the number is returned.
        for (JsonObject o : server.shop.rows("orders", BUYER)) {
            if (orderNo.equals(o.get("orderNo").getAsString())) {
                return o;
            }
        }
        // A missing number fails as an assertion instead of a NullPointerException.
        throw new AssertionError("no order " + orderNo);
    }


    /** The row of a list that shows the order's number (its last line, which carries the buttons). */
    private static int rowOf(RecyclerView list, String orderNo) {
        // -1 means no row matched yet.
        int found = -1;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Reads every row through rowText, so rows off screen get bound, and keeps the last
            // match instead of stopping. For example, with rows showing A, B, C and orderNo B,
            // found goes -1, 1, 1.
            found = orderNo.equals(rowText(list, p, R.id.formText)) ? p : found;
        }
        assertTrue(orderNo + " not listed", found >= 0);
        return found;
    }


    /** A phone tall enough for the mall's list under its banner and categories. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void browseTheMallCategoriesASortTheNextPageAndAGoods() {
        // Runs without logging in; the mall and category screens load without an account.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        HomeAty h = build(HomeAty.class, launch);
        h.findViewById(R.id.campusMallLL).performClick();
        CampusMallAty mall = next(h, CampusMallAty.class);
        // The first category slot showing its name means the mall's data has arrived; the
        // flash-sale label is then already set.
        StandIn.await(() -> "零食饮料".equals(text(mall, R.id.oneText)));
        assertEquals("限时抢购", text(mall, R.id.addFourText));
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        StandIn.await(() -> goods.getAdapter().getItemCount() == 5);
        // fourRL reloads the goods list in another order, after which the first row is the cup at
        // ¥49.00.
        mall.findViewById(R.id.fourRL).performClick();
        StandIn.await(() -> "保温杯".equals(rowText(goods, 0, R.id.campusTitle)));
        assertEquals("¥49.00", rowText(goods, 0, R.id.newPrice));
        // Pulling up at the bottom loads the next page, so the count grows from 5 to 10.
        StandIn.pullUp(mall.findViewById(R.id.refreshLayout), goods);
        StandIn.await(() -> goods.getAdapter().getItemCount() == 10);
        assertEquals("牛奶巧克力", rowText(goods, 9, R.id.campusTitle));

        mall.findViewById(R.id.oneShopLL).performClick();
        CampusMallMoreAty m = next(mall, CampusMallMoreAty.class);
        // The category screen's title is the category name followed by the suffix "选择".
        assertEquals("零食饮料选择", text(m, R.id.titleText));
        RecyclerView list = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        StandIn.pullUp(m.findViewById(R.id.refreshLayout), list);
        // This category has six goods, so its next page adds just one.
        StandIn.await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("矿泉水24瓶", rowText(list, 5, R.id.campusTitle));
        tapRow(list, 0, 0);
        ShoppingDetailAty d = next(m, ShoppingDetailAty.class);
        // The page's web view loads the goods page under the server's root: the url with
        // "/api.php" removed, then /page/goods/ and the goods id, here 1 for row 0.
        assertEquals(server.url().replace("/api.php", "") + "/page/goods/1",
                shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pickSpecAndAttributeAddToCartAndCollect() {
        StandIn.logIn(BUYER);
        ShoppingDetailAty d = goodsPage(0);
        RecyclerView specs = d.findViewById(R.id.specRecycleView);
        RecyclerView attrs = d.findViewById(R.id.attrRecyclerView);
        // Both lists must be loaded, two specs and four attributes, before any tap picks from
        // them.
        StandIn.await(() -> specs.getAdapter().getItemCount() == 2 && attrs.getAdapter().getItemCount() == 4);
        d.findViewById(R.id.addCart).performClick();
        // With an account, addCart opens the picker panel hintThreeRL instead of adding to the
        // cart right away.
        assertEquals(View.VISIBLE, d.findViewById(R.id.hintThreeRL).getVisibility());
        tapRow(specs, 1, R.id.shopContentRL);
        // Picking the second spec changes the shown price to that spec's ¥11.90.
        assertEquals("¥11.90", text(d, R.id.showPrice));
        tapRow(attrs, 2, R.id.shopContentRL);
        d.findViewById(R.id.shopSureRL).performClick();
        StandIn.await(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The cart row for goods 1 stores the chosen spec key and the attribute as "name:value".
        JsonObject row = find(server.shop.rows("cart", BUYER), "1");
        assertEquals("150g", row.get("spec_key").getAsString());
        assertEquals("口味:番茄", row.get("attr_code").getAsString());

        d.findViewById(R.id.shareLL).performClick();
        // Collect opens the same panel. The spec picked earlier is still chosen, so the collection
        // row also records 150g.
        d.findViewById(R.id.collectShop).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.hintThreeRL).getVisibility());
        d.findViewById(R.id.shopSureRL).performClick();
        StandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("150g", find(server.shop.rows("collections", BUYER), "1").get("spec_key").getAsString());
    }

    @Test
    public void cartAmountSelectTwoCheckoutWithANewAddressAndACouponAndSubmit() {
        StandIn.logIn(BUYER);
        // Reaches the cart through the my tab, as a user would.
        Intent i = myEntry(R.id.cartLL);
        assertEquals(MyShoppingCarAty.class.getName(), i.getComponent().getClassName());
        MyShoppingCarAty cart = build(MyShoppingCarAty.class, i);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        StandIn.await(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals("数据线", rowText(rows, 1, R.id.titleTT));
        // compileRL switches the cart to edit mode, where the amount buttons can be used. Increase
        // on row 1 raises goods 10's count on the server to 3.
        cart.findViewById(R.id.compileRL).performClick();
        tapRow(rows, 1, R.id.btnIncrease);
        StandIn.await(() -> "3".equals(find(server.shop.rows("cart", BUYER), "10").get("count").getAsString()));
        // overRl leaves edit mode before the rows are ticked.
        cart.findViewById(R.id.overRl).performClick();
        tapRow(rows, 0, R.id.rightInfoRL);
        tapRow(rows, 1, R.id.rightInfoRL);
        // With both rows ticked, the total uses the raised count and shows ¥64.20.
        assertEquals("¥64.20", text(cart, R.id.priceAllText));
        cart.findViewById(R.id.closeAccount).performClick();

        // Kept as a controller because giveBack later delivers the address and coupon results to
        // this screen.
        ActivityController<ShoppingSureOrderAty> sc = ctl(ShoppingSureOrderAty.class, shadowOf(cart).getNextStartedActivity());
        ShoppingSureOrderAty sure = sc.get();
        // The order page opens with a coupon and 64 points already applied; ¥52.80 is ¥11.40 below
        // the cart's ¥64.20.
        StandIn.await(() -> "¥52.80".equals(text(sure, R.id.allPrice)));
        assertEquals("满30减5", text(sure, R.id.couponText));
        assertEquals("64分", text(sure, R.id.integralNum));
        sure.findViewById(R.id.deliverRL).performClick();
        // Picks the first delivery choice. The pay intent checked at the end expects logisticsType
        // "2" for it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("酷呱校园快递", text(sure, R.id.deliverWay));

        sure.findViewById(R.id.infoRL).performClick();
        // Controllers are kept for the address list and the form, so their results and the list's
        // reload can be driven below.
        ActivityController<ManageTheReceivingAddressAty> mc = ctl(ManageTheReceivingAddressAty.class,
                shadowOf(sure).getNextStartedActivity());
        ManageTheReceivingAddressAty manage = mc.get();
        RecyclerView addresses = manage.findViewById(R.id.recyclerView);
        StandIn.await(() -> addresses.getAdapter().getItemCount() == 2);
        // overLL on the address list opens the form for a new address.
        manage.findViewById(R.id.overLL).performClick();
        ActivityController<EditAddressAty> ec = ctl(EditAddressAty.class, shadowOf(manage).getNextStartedActivity());
        EditAddressAty edit = ec.get();
        ((EditText) edit.findViewById(R.id.oneTT)).setText("小买");
        ((EditText) edit.findViewById(R.id.twoTT)).setText("13800000002");
        ((EditText) edit.findViewById(R.id.fourTT)).setText("南山科技学院北门");
        edit.findViewById(R.id.threeRL).performClick();
        SelectTheAreaAty area = next(edit, SelectTheAreaAty.class);
        RecyclerView areas = area.findViewById(R.id.recyclerView);
        // Two rows at province level. The picks go row 0, then city row 1 ("深圳市"), then district
        // row 0 ("南山区").
        StandIn.await(() -> areas.getAdapter().getItemCount() == 2);
        tapRow(areas, 0, 0);
        StandIn.await(() -> "深圳市".equals(rowText(areas, 1, R.id.textView)));
        pause(); // the picker takes no taps within 500 ms of the last
        tapRow(areas, 1, 0);
        StandIn.await(() -> "南山区".equals(rowText(areas, 0, R.id.textView)));
        pause();
        tapRow(areas, 0, 0);
        // The third pick ends the picker. The form then shows the three chosen names joined by
        // spaces.
        giveBack(ec, area);
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.threeTT));
        edit.findViewById(R.id.overLL).performClick();
        StandIn.await(edit::isFinishing);
        // Saving finishes the form. Pausing and resuming the list runs its onResume, after which
        // the list is expected to hold three addresses.
        mc.pause().resume();
        StandIn.await(() -> addresses.getAdapter().getItemCount() == 3);
        tapRow(addresses, 2, R.id.defaultCheck);
        // Ticking the new third address's default box sets isdefault to "1" on the server's third
        // address row, and the list screen sets result code 111.
        StandIn.await(() -> "1".equals(server.shop.rows("addresses", BUYER).get(2).get("isdefault").getAsString()));
        StandIn.await(() -> shadowOf(manage).getResultCode() == 111);
        manage.findViewById(R.id.backLL).performClick();
        giveBack(sc, manage);
        // Back finishes the list, and its result reaches the order page, which joins area and
        // street with no spaces.
        StandIn.await(() -> "广东省深圳市南山区南山科技学院北门".equals(text(sure, R.id.addressTT)));

        sure.findViewById(R.id.chooseCouponRL).performClick();
        MyCouponAty coupons = next(sure, MyCouponAty.class);
        RecyclerView couponRows = coupons.findViewById(R.id.recyclerView);
        // Only one coupon is offered for this order. Picking it hands it back, and the total stays
        // ¥52.80 because this coupon was already applied.
        StandIn.await(() -> couponRows.getAdapter().getItemCount() == 1);
        assertEquals("满30减5", rowText(couponRows, 0, R.id.tagTT));
        tapRow(couponRows, 0, 0);
        giveBack(sc, coupons);
        assertEquals("满30减5", text(sure, R.id.couponText));
        assertEquals("¥52.80", text(sure, R.id.allPrice));

        sure.findViewById(R.id.commitOrderBtn).performClick();
        PayChooseAty pay = next(sure, PayChooseAty.class);
        assertEquals("¥52.80", text(pay, R.id.payMoneyNum));
        // The pay screen's intent carries the order: coupon id 6, logistics type 2, and the id of
        // the address made default above.
        Intent order = pay.getIntent();
        assertEquals("6", order.getStringExtra("coupon_id"));
        assertEquals("2", order.getStringExtra("logisticsType"));
        assertEquals(server.shop.rows("addresses", BUYER).get(2).get("id").getAsString(), order.getStringExtra("addressId"));
    }

    @Test
    public void payByBalanceThenTheOrderWaitsForShipmentInMyOrders() {
        StandIn.logIn(BUYER);
        // The balance is read before paying so the ¥9.00 deduction can be checked exactly with
        // BigDecimal.
        String coin = server.accounts.user(BUYER).get("coin").getAsString();
        PayChooseAty pay = buyNow();
        assertEquals("¥9.00", text(pay, R.id.payMoneyNum));
        pay(pay, R.id.coolPayCheck);
        StandIn.await(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = lastOrder();
        // Status "1" is the paid order that waits for shipping, which tab 2 shows below.
        assertEquals("1", order.get("status").getAsString());
        assertEquals(new java.math.BigDecimal(coin).subtract(new java.math.BigDecimal("9.00")),
                new java.math.BigDecimal(server.accounts.user(BUYER).get("coin").getAsString()));

        // surePayTT finishes the pay screen and opens my orders, where the new order heads tab 2.
        pay.findViewById(R.id.surePayTT).performClick();
        assertTrue(pay.isFinishing());
        MyOrderForm orders = next(pay, MyOrderForm.class);
        RecyclerView list = tab(orders, 2);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0
                && order.get("orderNo").getAsString().equals(rowText(list, 0, R.id.formText)));
        assertEquals("苏打饼干", rowText(list, 0, R.id.titleTT));
        assertEquals("等待卖家发货", rowText(list, 0, R.id.orderStatus));
        RecyclerView credits = build(MyCreditsAty.class, new Intent()).findViewById(R.id.recyclerView);
        assertEquals("商城抵扣", rowText(credits, 0, R.id.fromTT));
        // The credits screen's first row records the payment as "-9".
        assertEquals("-9", rowText(credits, 0, R.id.sizeTT));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        StandIn.logIn(BUYER);
        String coin = server.accounts.user(BUYER).get("coin").getAsString();
        PayChooseAty pay = buyNow();
        // Alipay ends with a toast starting "授权失败", and the order stays at status "0".
        pay(pay, R.id.aliPayCheck);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
        assertEquals("0", lastOrder().get("status").getAsString());
        // The same pay screen is used for the WeChat try. Afterwards the order is still unpaid,
        // nothing shows success, and the balance is unchanged.
        pay(pay, R.id.wePayCheck);
        StandIn.await(() -> "正常调起支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", lastOrder().get("status").getAsString());
        assertEquals(View.GONE, pay.findViewById(R.id.paySuccess).getVisibility());
        assertEquals(coin, server.accounts.user(BUYER).get("coin").getAsString());
    }

    @Test
    public void myOrdersOpenADetailConfirmReceiptOfAShippedOrderAndAppraiseIt() {
        StandIn.logIn(BUYER);
        Intent i = myEntry(R.id.orderLL);
        assertEquals(MyOrderForm.class.getName(), i.getComponent().getClassName());
        MyOrderForm orders = build(MyOrderForm.class, i);
        // Tab 3 holds the two orders waiting for receipt, with SP201803010003 first.
        RecyclerView receiving = tab(orders, 3);
        StandIn.await(() -> receiving.getAdapter().getItemCount() == 2);
        assertEquals("SP201803010003", rowText(receiving, 0, R.id.formText));
        tapRow(receiving, 0, R.id.shopRL);
        OrderDetailsAty d = next(orders, OrderDetailsAty.class);
        StandIn.await(() -> "订单号：SP201803010003".equals(text(d, R.id.orderNoTT)));
        // The detail shows the order's total and its two goods lines.
        assertEquals("合计：¥15.50", text(d, R.id.totalTT));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tapRow(receiving, 1, R.id.sureReceiveBtn);
        StandIn.await(() -> "3".equals(order("SP201803010003").get("status").getAsString()));
        // the button of the holder tapped says so (notifyDataSetChanged may move that holder to row 0)
        StandIn.await(() -> "已收货".equals(rowText(receiving, 1, R.id.sureReceiveBtn))
                || "已收货".equals(rowText(receiving, 0, R.id.sureReceiveBtn)));

        RecyclerView toAppraise = tab(orders, 4);
        StandIn.pull(MyOrderFragmentFactory.getFragment(4).getView().findViewById(R.id.refreshLayout), 400);
        StandIn.await(() -> toAppraise.getAdapter().getItemCount() == 2
                && "SP201803010003".equals(rowText(toAppraise, 0, R.id.formText)));
        tapRow(toAppraise, 1, R.id.evaluateBtn);
        OrderAppraiseAty a = next(orders, OrderAppraiseAty.class);
        RecyclerView goods = a.findViewById(R.id.recyclerView);
        StandIn.await(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("原味薯片", rowText(goods, 0, R.id.showTT));
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.EditTT)).setText("很脆，好吃");
        a.findViewById(R.id.sendInfoBtn).performClick();
        StandIn.await(a::isFinishing);
        JsonObject line = order("SP201803010003").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", line.get("isComment").getAsString());
        assertEquals("0", order("SP201803010003").getAsJsonArray("list").get(1).getAsJsonObject().get("isComment").getAsString());

        for (int n = 0; n < 2; n++) { // two more orders, which the seller ships
            PayChooseAty pay = buyNow();
            pay(pay, R.id.coolPayCheck);
            StandIn.await(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
            // Setting status "2" on the server row marks the order shipped with no step in the
            // app.
            lastOrder().addProperty("status", "2");
        }
        List<JsonObject> all = server.shop.rows("orders", BUYER);
        // older is the earlier of the two orders just placed.
        String older = all.get(all.size() - 2).get("orderNo").getAsString();
        tab(orders, 3);
        // Reloads tab 3, since its list was loaded before these orders were marked shipped.
        refresh(receiving, 3);
        StandIn.await(() -> receiving.getAdapter().getItemCount() == 2 && older.equals(rowText(receiving, 1, R.id.formText)));
        // Confirms receipt on the newest order at row 0, which sets that order to status "3".
        tapRow(receiving, 0, R.id.sureReceiveBtn);
        StandIn.await(() -> "3".equals(lastOrder().get("status").getAsString()));
        refresh(receiving, 3);
        // After another reload only the older order remains, and its button still offers "确认收货".
        StandIn.await(() -> receiving.getAdapter().getItemCount() == 1 && older.equals(rowText(receiving, 0, R.id.formText)));
        assertEquals("确认收货", rowText(receiving, 0, R.id.sureReceiveBtn));
    }

    @Test
    public void collectionListsAddsTheCheckedGoodsToTheCartAndDeletesOne() {
        StandIn.logIn(BUYER);
        Intent i = myEntry(R.id.collectLL);
        assertEquals(MyCollectAty.class.getName(), i.getComponent().getClassName());
        MyCollectAty c = build(MyCollectAty.class, i);
        RecyclerView rows = c.findViewById(R.id.recyclerView);
        StandIn.await(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals("坚果礼包", rowText(rows, 0, R.id.titleTT));
        assertEquals("洗面奶", rowText(rows, 1, R.id.titleTT));
        // compileRL switches the list to edit mode, where the rows take tick taps.
        c.findViewById(R.id.compileRL).performClick();
        tapRow(rows, 1, R.id.rightInfoRL);
        c.findViewById(R.id.allCheckRL).performClick();
        c.findViewById(R.id.allCheckRL).performClick(); // unticking the all box leaves nothing selected
        assertEquals(false, ticked(rows, 1));
        c.findViewById(R.id.remove).performClick();
        // Removing with nothing ticked shows a toast and deletes nothing.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.allCheckRL).performClick();
        tapRow(rows, 0, R.id.rightInfoRL); // a row unticked ends select-all
        c.findViewById(R.id.allCheckRL).performClick();
        // After select-all, every row must be ticked, including row 0 that was just unticked.
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            assertTrue(ticked(rows, p));
        }
        // Clears the select-all. The three taps below leave only row 0 ticked.
        c.findViewById(R.id.allCheckRL).performClick();
        tapRow(rows, 1, R.id.rightInfoRL);
        tapRow(rows, 0, R.id.rightInfoRL);
        tapRow(rows, 1, R.id.rightInfoRL); // unchecked again: stays out of the cart
        int before = server.shop.rows("cart", BUYER).size();
        // Adds the ticked goods to the cart. Goods 5 arrives with spec "小包", and goods 11 must not
        // be in the cart.
        c.findViewById(R.id.removeShoppingCar).performClick();
        StandIn.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> cart = server.shop.rows("cart", BUYER);
        assertEquals("小包", find(cart, "5").get("spec_key").getAsString());
        // At most one new row, since the goods may join a row already in the cart.
        assertTrue(cart.size() <= before + 1);
        for (JsonObject r : cart) {
            assertTrue(!"11".equals(r.get("goods_id").getAsString()));
        }

        tapRow(rows, 0, R.id.rightInfoRL);
        // Toggling both rows moves the selection from row 0 to row 1 alone, so only goods 11 is
        // removed.
        tapRow(rows, 1, R.id.rightInfoRL);
        c.findViewById(R.id.remove).performClick();
        StandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the collection screen starts itself again, and that new screen is
        // checked.
        MyCollectAty again = next(c, MyCollectAty.class);
        RecyclerView left = again.findViewById(R.id.recyclerView);
        StandIn.await(() -> left.getAdapter().getItemCount() > 0);
        assertEquals("坚果礼包", rowText(left, 0, R.id.titleTT));
        for (JsonObject r : server.shop.rows("collections", BUYER)) {
            assertTrue(!"11".equals(r.get("goods_id").getAsString()));
        }
    }

    @Test
    public void theCartTotalDropsAnUncheckedRowAndCheckoutNeedsOne() {
        StandIn.logIn(BUYER);
        // Built outside ctl, so tearDown does not close it.
        MyShoppingCarAty cart = Robolectric.setupActivity(MyShoppingCarAty.class);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        StandIn.await(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals("柠檬茶", rowText(rows, 0, R.id.titleTT));
        tapRow(rows, 0, R.id.rightInfoRL);
        // Row 0 alone sets the total to its ¥4.50. Unticking it returns the total to ¥0.00.
        assertEquals("¥4.50", text(cart, R.id.priceAllText));
        tapRow(rows, 0, R.id.rightInfoRL);
        assertEquals("¥0.00", text(cart, R.id.priceAllText));
        cart.findViewById(R.id.closeAccount).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, checkout shows a toast and starts no screen.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        BigDecimal all = BigDecimal.ZERO;
        for (ShopCarListDBJ.DataBean.ListBean b : ((MyShoppingCarAtyAdp) rows.getAdapter()).getData()) {
            // The expected total is the sum of price times count over the adapter's rows.
            // BigDecimal keeps the price's two decimals, so rows 4.50×1 and 12.90×3 give "43.20",
            // matching the shown format.
            all = all.add(new BigDecimal(b.getNew_price()).multiply(new BigDecimal(b.getCount())));
        }
        cart.findViewById(R.id.allCheckRL).performClick();
        tapRow(rows, 0, R.id.rightInfoRL); // a row unticked ends select-all, the others stay selected
        // Select-all followed by unticking row 0 keeps the others ticked, so the total drops by
        // exactly 4.50: for example 43.20 becomes 38.70.
        assertEquals("¥" + all.subtract(new BigDecimal("4.50")), text(cart, R.id.priceAllText));
        cart.findViewById(R.id.allCheckRL).performClick();
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            assertTrue(ticked(rows, p));
        }
        // Select-all again ticks every row and restores the full sum.
        assertEquals("¥" + all, text(cart, R.id.priceAllText));

        cart.findViewById(R.id.allCheckRL).performClick();
        // Clears all, then ticks row 0 only, so the order holds just the first row.
        tapRow(rows, 0, R.id.rightInfoRL);
        cart.findViewById(R.id.closeAccount).performClick();
        ShoppingSureOrderAty sure = next(cart, ShoppingSureOrderAty.class);
        StandIn.await(() -> text(sure, R.id.allPrice).startsWith("¥"));
        sure.findViewById(R.id.commitOrderBtn).performClick();
        PayChooseAty pay = next(sure, PayChooseAty.class);
        pay(pay, R.id.coolPayCheck);
        StandIn.await(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        rows.scrollToPosition(0);
        StandIn.pull(cart.findViewById(R.id.refreshLayout), 400); // the bought row has left the cart
        StandIn.await(() -> "数据线".equals(rowText(rows, 0, R.id.titleTT)));
        // After the refresh, the first row is left unticked and the total reads "¥ 0.00".
        assertEquals(false, ticked(rows, 0));
        assertEquals("¥ 0.00", text(cart, R.id.priceAllText));
        cart.findViewById(R.id.closeAccount).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void ordersPayNowAskRefundOnceRemindAndShowLogistics() {
        StandIn.logIn(BUYER);
        // Built outside ctl, so tearDown does not close it.
        MyOrderForm orders = Robolectric.setupActivity(MyOrderForm.class);
        RecyclerView unpaid = tab(orders, 1);
        StandIn.await(() -> unpaid.getAdapter().getItemCount() > 0);
        String coin = server.accounts.user(BUYER).get("coin").getAsString();
        // Pay now on unpaid order SP201803010001 opens the pay screen with that order's ¥12.80.
        tapRow(unpaid, rowOf(unpaid, "SP201803010001"), R.id.surePayBtn);
        PayChooseAty pay = next(orders, PayChooseAty.class);
        assertEquals("¥12.80", text(pay, R.id.payMoneyNum));
        pay(pay, R.id.coolPayCheck);
        StandIn.await(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        assertEquals("1", order("SP201803010001").get("status").getAsString());
        assertEquals(new java.math.BigDecimal(coin).subtract(new java.math.BigDecimal("12.80")),
                new java.math.BigDecimal(server.accounts.user(BUYER).get("coin").getAsString()));

        RecyclerView waiting = tab(orders, 2);
        StandIn.await(() -> waiting.getAdapter().getItemCount() > 0);
        int row = rowOf(waiting, "SP201803010002");
        tapRow(waiting, row, R.id.applyRefundBtn);
        StandIn.await(() -> "申请成功，请稍后".equals(ShadowToast.getTextOfLatestToast()));
        // A second refund request on the same order is refused with a different toast.
        tapRow(waiting, row, R.id.applyRefundBtn);
        StandIn.await(() -> "已申请退款，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(waiting, row, R.id.remindReceiveBtn);
        StandIn.await(() -> "提醒成功，请稍后".equals(ShadowToast.getTextOfLatestToast()));
        // Reminding sets the order's notice to "1" on the server.
        assertEquals("1", order("SP201803010002").get("notice").getAsString());
        tapRow(waiting, row, R.id.watchBtn);
        OrderLogisticsInformationAty l = next(orders, OrderLogisticsInformationAty.class);
        // The logistics screen shows the order's state and the express used.
        StandIn.await(() -> "等待商家发货".equals(text(l, R.id.infoTT)));
        assertEquals("酷呱校园快递", text(l, R.id.fromTT));
    }

    @Test
    public void balancePaymentIsRefusedWhenTheWalletIsShort() {
        StandIn.logIn(BUYER);
        CampusMallMoreAty m = category("限时抢购", "goodsQg");
        RecyclerView list = m.findViewById(R.id.recyclerView);
        // The flash-sale category holds one goods.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0, 0);
        ShoppingDetailAty d = next(m, ShoppingDetailAty.class);
        StandIn.await(() -> d.findViewById(R.id.attrRecyclerView).getVisibility() == View.GONE);
        d.findViewById(R.id.goBuy).performClick();
        ShoppingSureOrderAty sure = next(d, ShoppingSureOrderAty.class);
        StandIn.await(() -> text(sure, R.id.allPrice).startsWith("¥"));
        // Raises the amount from 1 to 8, one tap at a time; n is the value the amount field must
        // show before the next tap.
        for (int n = 2; n <= 8; n++) {
            sure.findViewById(R.id.btnIncrease).performClick();
            String shown = String.valueOf(n);
            StandIn.await(() -> shown.equals(((EditText) sure.findViewById(R.id.etAmount)).getText().toString()));
        }
        sure.findViewById(R.id.integralRL).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);  // 不使用积分
        // With no points used, eight items come to ¥387.00.
        assertEquals("¥387.00", text(sure, R.id.allPrice));
        sure.findViewById(R.id.commitOrderBtn).performClick();
        PayChooseAty pay = next(sure, PayChooseAty.class);
        // The balance is read after the order is made and before paying, so the check below covers
        // the payment only.
        String coin = server.accounts.user(BUYER).get("coin").getAsString();
        pay(pay, R.id.coolPayCheck);
        StandIn.await(() -> "余额不足，请先充值或选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, pay.findViewById(R.id.paySuccess).getVisibility());
        // The order is still created: unpaid at status "0", orderType "2", with a count of 8.
        assertEquals("0", lastOrder().get("status").getAsString());
        assertEquals("2", lastOrder().get("orderType").getAsString());
        assertEquals("8", lastOrder().getAsJsonArray("list").get(0).getAsJsonObject().get("count").getAsString());
        assertEquals(coin, server.accounts.user(BUYER).get("coin").getAsString());
    }

    @Test
    public void theGoodsPageAsksForLogInThenForEverySpecAndAttribute() {
        // Opened without an account, so addCart sends the user to LoginAty.
        ShoppingDetailAty d = goodsPage(0);
        RecyclerView specs = d.findViewById(R.id.specRecycleView);
        StandIn.await(() -> specs.getAdapter().getItemCount() == 2);
        d.findViewById(R.id.addCart).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAty.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        StandIn.logIn(BUYER);
        int before = server.shop.rows("cart", BUYER).size();
        d.findViewById(R.id.addCart).performClick();
        // Confirming with nothing chosen is refused.
        d.findViewById(R.id.shopSureRL).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        // A spec alone is still refused, so every spec and attribute must be chosen; the panel
        // stays open.
        tapRow(specs, 0, R.id.shopContentRL);
        d.findViewById(R.id.shopSureRL).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, d.findViewById(R.id.hintThreeRL).getVisibility());
        // The cart on the server is unchanged by the refused taps.
        assertEquals(before, server.shop.rows("cart", BUYER).size());
    }

    @Test
    public void theAddressFormNeedsEachFieldAndTheServerAValidPhone() {
        StandIn.logIn(BUYER);
        // The "from" value "add" opens the form for a new address.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), EditAddressAty.class).putExtra("from", "add");
        EditAddressAty edit = build(EditAddressAty.class, add);
        edit.findViewById(R.id.overLL).performClick();
        // An empty form first reports the missing name.
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.oneTT)).setText("小买");
        ((EditText) edit.findViewById(R.id.twoTT)).setText("1380000");
        edit.findViewById(R.id.overLL).performClick();
        // A seven-digit phone is not stopped here; the next missing field reported is the area.
        assertEquals("请输入城市", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.threeTT)).setText("北京市 北京市 海淀区");
        ((EditText) edit.findViewById(R.id.fourTT)).setText("海淀大学东门");
        int before = server.shop.rows("addresses", BUYER).size();
        edit.findViewById(R.id.overLL).performClick();
        // The server refuses the short phone. The form stays open, the button stays clickable, and
        // no address is added.
        StandIn.await(() -> "请填写收货人和正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.findViewById(R.id.overLL).isClickable());
        assertTrue(!edit.isFinishing());
        assertEquals(before, server.shop.rows("addresses", BUYER).size());
    }

    private static JsonObject find(List<JsonObject> rows, String goodsId) {
        // Returns the first row with the goods id; a missing id fails as an assertion.
        for (JsonObject r : rows) {
            if (goodsId.equals(r.get("goods_id").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no row for goods " + goodsId);
    }
}
