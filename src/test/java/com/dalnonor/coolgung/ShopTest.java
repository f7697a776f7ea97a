package com.dalnonor.coolgung;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnonor.coolgung.details.ShoppingDetailAty;
import com.dalnonor.coolgung.home.CampusMallMoreAty;
import com.dalnonor.coolgung.utils.IntentUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static final String BUYER = "13800000002";
    private StandInServer server;
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : open) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        open.add(c);
        return c.get();
    }

    /** The screen the activity started last, built. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return build(cls, i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The mall opens one category as CampusMallAty's category entries do. */
    private CampusMallMoreAty category(String name, String goodsCat) {
        Activity host = Robolectric.setupActivity(Activity.class);
        IntentUtil.intentTwoStringNF(host, CampusMallMoreAty.class, "title_name", name, "type", goodsCat);
        return next(host, CampusMallMoreAty.class);
    }

    private ShoppingDetailAty goodsPage(int position) {
        CampusMallMoreAty m = category("零食饮料", "goodsLs");
        RecyclerView list = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        tapRow(list, position, 0);
        return next(m, ShoppingDetailAty.class);
    }

    @Test
    public void browseACategorySortByPriceNextPageAndOpenAGoods() {
        CampusMallMoreAty m = category("零食饮料", "goodsLs");
        assertEquals("零食饮料选择", text(m, R.id.titleText));
        RecyclerView list = m.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("原味薯片", rowText(list, 0, R.id.campusTitle));
        m.findViewById(R.id.fourRL).performClick();
        StandIn.await(() -> "坚果礼包".equals(rowText(list, 0, R.id.campusTitle)));
        assertEquals("¥39.90", rowText(list, 0, R.id.newPrice));
        StandIn.pullUp(m.findViewById(R.id.refreshLayout), list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("柠檬茶", rowText(list, 5, R.id.campusTitle));
        tapRow(list, 0, 0);
        ShoppingDetailAty d = next(m, ShoppingDetailAty.class);
        assertEquals(server.url().replace("/api.php", "") + "/page/goods/5",
                shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pickSpecAndAttributeAddToCartAndCollect() {
        StandIn.logIn(BUYER);
        ShoppingDetailAty d = goodsPage(0);
        RecyclerView specs = d.findViewById(R.id.specRecycleView);
        RecyclerView attrs = d.findViewById(R.id.attrRecyclerView);
        StandIn.await(() -> specs.getAdapter().getItemCount() == 2 && attrs.getAdapter().getItemCount() == 4);
        d.findViewById(R.id.addCart).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.hintThreeRL).getVisibility());
        tapRow(specs, 1, R.id.shopContentRL);
        assertEquals("¥11.90", text(d, R.id.showPrice));
        tapRow(attrs, 2, R.id.shopContentRL);
        d.findViewById(R.id.shopSureRL).performClick();
        StandIn.await(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = find(server.shop.rows("cart", BUYER), "1");
        assertEquals("150g", row.get("spec_key").getAsString());
        assertEquals("口味:番茄", row.get("attr_code").getAsString());

        d.findViewById(R.id.shareLL).performClick();
        d.findViewById(R.id.collectShop).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.hintThreeRL).getVisibility());
        d.findViewById(R.id.shopSureRL).performClick();
        StandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("150g", find(server.shop.rows("collections", BUYER), "1").get("spec_key").getAsString());
    }

    private static JsonObject find(List<JsonObject> rows, String goodsId) {
        for (JsonObject r : rows) {
            if (goodsId.equals(r.get("goods_id").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no row for goods " + goodsId);
    }
}
