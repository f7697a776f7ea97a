/*
 * Part of the server stand-in (see StandInServer): the campus mall (goods categories, the goods list
 * with its sorts, the goods page, specs and attributes), the cart, the collection, orders from making
 * to receipt, refund, notice and comment, the shop's payment, receiving addresses with the area and
 * school codes, and the user's coupons.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

public class Shop {
    /** A handler for a logged-in user. */
    interface UserHandler {
        Object handle(StandInServer.Request r, JsonObject user);
    }

    /** A request the rules refuse; its message goes back as the reply's msg. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private static final String[] STATUS_TEXT = {"订单未支付", "等待商家发货", "商品已发出，正在配送中", "已签收"};
    private final StandInServer server;
    private final JsonObject seed;
    private final List<JsonObject> goods, cart, collections, addresses, coupons, orders;
    /** Comments by goods id. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private int nextId = 1000;
    private int nextOrder = 1;

    Shop(StandInServer s) {
        server = s;
        seed = s.seed;
        goods = list("goods");
        cart = list("cart");
        collections = list("collections");
        addresses = list("addresses");
        coupons = list("coupons");
        orders = list("orders");
        for (JsonObject o : orders) {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject line = line(str(i, "goods_id"), str(i, "attr_code"), str(i, "spec_key"), num(i, "count"));
                line.addProperty("isComment", str(i, "isComment"));
                lines.add(line);
            }
            fill(o, lines, find(addresses, "id", str(o, "addressId")), BigDecimal.ZERO, BigDecimal.ZERO);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            counts(e.getAsJsonObject());
        }
        s.route("/Shop/Goods/getGoodsCat", r -> ok("ok", seed.get("goodsCat")));
        s.route("/Shop/Goods/getGoodsList", this::goodsList);
        s.route("/Shop/Goods/getGoods", this::goodsPage);
        s.route("/shop/goods/getAttrSpec", this::attrSpec);
        userRoute(s, "/Shop/GoodsCart/addCart", this::addCart);
        userRoute(s, "/Shop/GoodsCart/addCart1", this::addCart);
        userRoute(s, "/Shop/GoodsCart/getCartGoods", (r, u) -> ok("ok", page(cartRows(u), r.get("page"))));
        userRoute(s, "/Shop/GoodsCart/upCartSelectedStatus", (r, u) -> select(u, ids(r.get("cartId")), r.get("status")));
        userRoute(s, "/Shop/GoodsCart/updateGoodsSelectedStatus", (r, u) -> select(u, null, r.get("status")));
        userRoute(s, "/Shop/GoodsCart/updateCartNum", this::cartNum);
        userRoute(s, "/Shop/GoodsCart/delCartGoods", (r, u) -> delCart(u, ids(r.get("cartId"))));
        userRoute(s, "/Shop/GoodsCart/delCartGoodsAll", (r, u) -> delCart(u, null));
        userRoute(s, "/Shop/Order/addCollection", this::collect);
        userRoute(s, "/Shop/Order/addCollection1", this::collect);
        userRoute(s, "/Shop/Order/getCollection", (r, u) -> ok("ok", page(collectionRows(u), r.get("page"))));
        userRoute(s, "/Shop/Order/cancelCollection", this::cancelCollection);
        userRoute(s, "/Shop/Order/makeOrder", this::makeOrder);
        userRoute(s, "/Shop/Order/updateOrderNum", this::orderNum);
        userRoute(s, "/Shop/Order/createOrder", this::createOrder);
        userRoute(s, "/Shop/Order/payMoney", (r, u) -> pay(u, order(u, r.get("orderNo"), "0"), r.get("payType")));
        userRoute(s, "/Shop/Order/getMyOrder", this::myOrders);
        userRoute(s, "/Shop/order/getOrderInfo", (r, u) -> ok("ok", orderRow(order(u, r.get("orderNo"), null), "orderlist")));
        userRoute(s, "/Shop/Order/getLogistics", this::logistics);
        userRoute(s, "/Shop/Order/makeReceive", this::receive);
        userRoute(s, "/Shop/Order/applyRefund", this::refund);
        userRoute(s, "/Shop/order/sendNotice", this::notice);
        userRoute(s, "/Shop/Order/getCommentGoods", this::commentGoods);
        userRoute(s, "/Shop/Order/addComment", this::addComment);
        userRoute(s, "/User/Address/getAddressList", (r, u) -> ok("ok", page(mine(addresses, u), r.get("page"))));
        userRoute(s, "/User/Address/getAddress", this::address);
        userRoute(s, "/User/Address/addAddress", (r, u) -> saveAddress(r, u, new JsonObject()));
        userRoute(s, "/User/Address/updateAddress", (r, u) -> saveAddress(r, u, mineById(addresses, u, r.get("addressId"), "收货地址不存在")));
        userRoute(s, "/User/Address/delAddress", this::delAddress);
        userRoute(s, "/User/Address/setDefault", this::setDefault);
        s.route("/User/Address/getCodeAndSchool", this::codeAndSchool);
        userRoute(s, "/User/User/getCoupon", this::couponList);
    }

    /** The user's rows (by phone) of "cart", "collections", "addresses", "coupons" or "orders", as held. */
    public List<JsonObject> rows(String key, String phone) {
        List<JsonObject> list = "cart".equals(key) ? cart : "collections".equals(key) ? collections
                : "addresses".equals(key) ? addresses : "coupons".equals(key) ? coupons : orders;
        return mine(list, server.accounts.user(phone));
    }

    /** Routes a path to a handler that needs the logged-in user; a refused rule answers its message. */
    static void userRoute(StandInServer s, String path, UserHandler h) {
        s.route(path, r -> {
            JsonObject u = s.accounts.byToken(r.token);
            if (u == null) {
                return fail("请先登录");
            }
            try {
                return h.handle(r, u);
            } catch (Refused e) {
                return fail(e.getMessage());
            }
        });
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : Integer.parseInt(str(o, key));
    }

    static BigDecimal dec(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String uid(JsonObject user) {
        return str(user, "id");
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Comma-separated ids, as the app joins them. */
    static List<String> ids(String joined) {
        return joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split(","));
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> mine(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (str(o, "uid").equals(uid(user))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject mineById(List<JsonObject> list, JsonObject user, String id, String missing) {
        JsonObject o = find(mine(list, user), list == collections ? "collectionId" : "id", id);
        if (o == null) {
            throw new Refused(missing);
        }
        return o;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    /** A new order number: prefix, date and time, and a running number. */
    String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format("%04d", nextOrder++);
    }

    /** Keeps the user's cart, collection and coupon counts (shown on the my tab) in step. */
    private void counts(JsonObject user) {
        user.addProperty("cartNum", String.valueOf(mine(cart, user).size()));
        user.addProperty("collectionNum", String.valueOf(mine(collections, user).size()));
        int usable = 0;
        for (JsonObject c : mine(coupons, user)) {
            usable += "0".equals(couponStatus(c)) ? 1 : 0;
        }
        user.addProperty("couponNum", usable);
    }

    // ---------------------------------------------------------------- goods

    private JsonObject goods(String id) {
        JsonObject g = find(goods, "id", id);
        if (g == null) {
            throw new Refused("商品不存在");
        }
        return g;
    }

    /** The unit price of a goods in a spec: the spec's price, or the goods' price when it has none. */
    private static String unitPrice(JsonObject g, String spec) {
        for (JsonElement e : g.getAsJsonArray("spec")) {
            if (str(e.getAsJsonObject(), "key").equals(spec)) {
                return str(e.getAsJsonObject(), "val");
            }
        }
        return str(g, "new_price");
    }

    /** A goods in a spec and attributes as a cart, order or collection line shows it. */
    private JsonObject line(String goodsId, String attr, String spec, int count) {
        JsonObject g = goods(goodsId);
        if (g.getAsJsonArray("spec").size() > 0 && find(objects(g.getAsJsonArray("spec")), "key", spec) == null) {
            throw new Refused("请选择商品规格");
        }
        JsonObject l = new JsonObject();
        l.addProperty("goods_id", goodsId);
        l.addProperty("name", str(g, "name"));
        l.addProperty("img", str(g, "img"));
        l.addProperty("href", str(g, "href"));
        l.addProperty("attr_id", "");
        l.addProperty("attr_code", attr);
        l.addProperty("spec_key", spec);
        l.addProperty("price", unitPrice(g, spec));
        l.addProperty("new_price", unitPrice(g, spec));
        l.addProperty("old_price", str(g, "old_price"));
        l.addProperty("count", String.valueOf(count));
        l.addProperty("stocks", str(g, "stocks"));
        return l;
    }

    private Object goodsList(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            BigDecimal p = dec(str(g, "new_price"));
            if ((r.get("goodsCat").isEmpty() || r.get("goodsCat").equals(str(g, "goodsCat")))
                    && (!"1".equals(r.get("isNew")) || "1".equals(str(g, "isNew")))
                    && str(g, "name").contains(r.get("name"))
                    && (r.get("sPrice").isEmpty() || p.compareTo(dec(r.get("sPrice"))) >= 0)
                    && (r.get("ePrice").isEmpty() || p.compareTo(dec(r.get("ePrice"))) <= 0)) {
                out.add(g);
            }
        }
        if ("1".equals(r.get("isNew"))) {
            sort(out, "desc", g -> dec(str(g, "create_time")));
        }
        // The app keeps both orders it was given; the price order goes last, so it leads.
        sort(out, r.get("sales"), g -> dec(str(g, "sales")));
        sort(out, r.get("price"), g -> dec(str(g, "new_price")));
        return ok("ok", page(out, r.get("page")));
    }

    private static void sort(List<JsonObject> list, String order, Function<JsonObject, BigDecimal> key) {
        if ("asc".equals(order)) {
            list.sort(Comparator.comparing(key));
        } else if ("desc".equals(order)) {
            list.sort(Comparator.comparing(key).reversed());
        }
    }

    private Object goodsPage(StandInServer.Request r) {
        JsonObject g = find(goods, "id", r.get("item_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : g.entrySet()) {
            data.put(e.getKey(), e.getValue());
        }
        data.put("comments", comments.getOrDefault(str(g, "id"), new ArrayList<>()));
        return ok("ok", data);
    }

    /**
     * The specs ({key, val: price}) and attributes ({key, val: [values]}) of a goods. A goods without
     * either answers one entry with an empty key, which the detail screen reads as "none".
     */
    private Object attrSpec(StandInServer.Request r) {
        JsonObject g = find(goods, "id", r.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonArray spec = g.getAsJsonArray("spec").deepCopy();
        JsonArray attr = g.getAsJsonArray("attr").deepCopy();
        if (spec.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("key", "");
            none.addProperty("val", str(g, "new_price"));
            spec.add(none);
        }
        if (attr.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("key", "");
            none.add("val", new JsonArray());
            attr.add(none);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attr", attr);
        data.put("spec", spec);
        return ok("ok", data);
    }

    // ---------------------------------------------------------------- cart

    /**
     * goodsAttr is the JSON array the detail screen builds ([{id, attr_id, attr_code, spec_key}]), or
     * goods ids joined by commas from the collection, which then take the collected spec and attributes.
     */
    private Object addCart(StandInServer.Request r, JsonObject u) {
        for (JsonObject want : wanted(r.get("goodsAttr"), u, collections)) {
            JsonObject l = line(str(want, "id"), str(want, "attr_code"), str(want, "spec_key"), 1);
            JsonObject row = null;
            for (JsonObject c : mine(cart, u)) {
                if (str(c, "goods_id").equals(str(l, "goods_id")) && str(c, "attr_code").equals(str(l, "attr_code"))
                        && str(c, "spec_key").equals(str(l, "spec_key"))) {
                    row = c;
                }
            }
            int n = row == null ? 1 : num(row, "count") + 1;
            if (n > num(l, "stocks")) {
                throw new Refused(str(l, "name") + "库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", newId());
                row.addProperty("uid", uid(u));
                row.addProperty("goods_id", str(l, "goods_id"));
                row.addProperty("attr_code", str(l, "attr_code"));
                row.addProperty("spec_key", str(l, "spec_key"));
                row.addProperty("selected", "0");
                cart.add(row);
            }
            row.addProperty("count", String.valueOf(n));
        }
        counts(u);
        return ok("加入购物车成功", null);
    }

    /**
     * The goods a request names: a JSON array of {id, attr_code, spec_key}, or ids joined by commas,
     * whose spec and attributes come from the user's rows for the same goods in the other list.
     */
    private List<JsonObject> wanted(String goodsParam, JsonObject u, List<JsonObject> other) {
        List<JsonObject> out = new ArrayList<>();
        if (goodsParam.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(goodsParam).getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        } else {
            for (String id : ids(goodsParam)) {
                JsonObject from = find(mine(other, u), "goods_id", id);
                JsonObject w = new JsonObject();
                w.addProperty("id", id);
                w.addProperty("attr_code", from == null ? "" : str(from, "attr_code"));
                w.addProperty("spec_key", from == null ? "" : str(from, "spec_key"));
                out.add(w);
            }
        }
        if (out.isEmpty()) {
            throw new Refused("请选择商品");
        }
        return out;
    }

    private List<JsonObject> cartRows(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(cart, u)) {
            JsonObject l = line(str(c, "goods_id"), str(c, "attr_code"), str(c, "spec_key"), num(c, "count"));
            l.addProperty("id", str(c, "id"));
            l.addProperty("selected", str(c, "selected"));
            out.add(l);
        }
        return out;
    }

    /** Marks the named rows (all rows when ids is null) selected ("1") or not, and answers the cart. */
    private Object select(JsonObject u, List<String> ids, String status) {
        for (JsonObject c : mine(cart, u)) {
            if (ids == null || ids.contains(str(c, "id"))) {
                c.addProperty("selected", "1".equals(status) ? "1" : "0");
            }
        }
        return ok("ok", page(cartRows(u), "1"));
    }

    private Object cartNum(StandInServer.Request r, JsonObject u) {
        JsonObject c = mineById(cart, u, r.get("cartId"), "购物车中没有该商品");
        int n = Integer.parseInt(r.get("num"));
        if (n < 1) {
            return fail("数量不能少于1件");
        }
        if (n > num(goods(str(c, "goods_id")), "stocks")) {
            return fail("库存不足");
        }
        c.addProperty("count", String.valueOf(n));
        return ok("ok", null);
    }

    /** Removes the named rows (all the user's rows when ids is null) and answers the cart. */
    private Object delCart(JsonObject u, List<String> ids) {
        int before = cart.size();
        for (JsonObject c : mine(cart, u)) {
            if (ids == null || ids.contains(str(c, "id"))) {
                cart.remove(c);
            }
        }
        if (ids != null && cart.size() == before) {
            return fail("购物车中没有该商品");
        }
        counts(u);
        return ok("删除成功", page(cartRows(u), "1"));
    }

    // ---------------------------------------------------------------- collection

    /**
     * goods_id is the detail screen's JSON array, or goods ids joined by commas from the cart, which
     * then take the cart rows' spec and attributes. A goods collected already in the same spec and
     * attributes stays one entry.
     */
    private Object collect(StandInServer.Request r, JsonObject u) {
        for (JsonObject want : wanted(r.get("goods_id"), u, cart)) {
            JsonObject l = line(str(want, "id"), str(want, "attr_code"), str(want, "spec_key"), 1);
            boolean had = false;
            for (JsonObject c : mine(collections, u)) {
                had |= str(c, "goods_id").equals(str(l, "goods_id")) && str(c, "attr_code").equals(str(l, "attr_code"))
                        && str(c, "spec_key").equals(str(l, "spec_key"));
            }
            if (!had) {
                JsonObject c = new JsonObject();
                c.addProperty("collectionId", newId());
                c.addProperty("uid", uid(u));
                c.addProperty("goods_id", str(l, "goods_id"));
                c.addProperty("attr_code", str(l, "attr_code"));
                c.addProperty("spec_key", str(l, "spec_key"));
                collections.add(c);
            }
        }
        counts(u);
        return ok("收藏成功", null);
    }

    /** Collection rows: id is the goods id, collectionId the entry's own. */
    private List<JsonObject> collectionRows(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(collections, u)) {
            JsonObject l = line(str(c, "goods_id"), str(c, "attr_code"), str(c, "spec_key"), 1);
            l.addProperty("id", str(c, "goods_id"));
            l.addProperty("collectionId", str(c, "collectionId"));
            out.add(l);
        }
        return out;
    }

    private Object cancelCollection(StandInServer.Request r, JsonObject u) {
        for (String id : ids(r.get("collectionId"))) {
            collections.remove(mineById(collections, u, id, "收藏不存在"));
        }
        counts(u);
        return ok("取消收藏成功", null);
    }

    // ---------------------------------------------------------------- orders

    /**
     * The lines of an order being made: the cart rows named in cartIdStr (buyModel "1"), or one goods
     * bought at once with its count, spec and attributes (buyModel "0").
     */
    private List<JsonObject> lines(StandInServer.Request r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if ("1".equals(r.get("buyModel"))) {
            for (String id : ids(r.get("cartIdStr"))) {
                JsonObject c = mineById(cart, u, id, "购物车中没有该商品");
                JsonObject l = line(str(c, "goods_id"), str(c, "attr_code"), str(c, "spec_key"), num(c, "count"));
                l.addProperty("cart_id", id);
                out.add(l);
            }
        } else {
            int count = r.get("count").isEmpty() ? 1 : Integer.parseInt(r.get("count"));
            out.add(line(r.get("goods_id"), r.get("attr_code"), r.get("spec_key"), Math.max(1, count)));
        }
        if (out.isEmpty()) {
            throw new Refused("请选择商品");
        }
        for (JsonObject l : out) {
            if (num(l, "count") > num(l, "stocks")) {
                throw new Refused(str(l, "name") + "库存不足");
            }
        }
        return out;
    }

    private static BigDecimal total(List<JsonObject> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject l : lines) {
            t = t.add(dec(str(l, "price")).multiply(dec(str(l, "count"))));
        }
        return t;
    }

    private String integralRate() {
        return str(seed.getAsJsonObject("shopConfig"), "integralRate");
    }

    /** Points an order may use: a tenth of its total, at integralRate points to 100 yuan. */
    private int allowIntegral(BigDecimal total) {
        return total.multiply(dec(integralRate())).divide(new BigDecimal(1000), 0, RoundingMode.DOWN).intValue();
    }

    private JsonObject defaultAddress(JsonObject u) {
        return find(mine(addresses, u), "isdefault", "1");
    }

    private Object makeOrder(StandInServer.Request r, JsonObject u) {
        List<JsonObject> lines = lines(r, u);
        BigDecimal total = total(lines);
        List<Map<String, String>> usable = new ArrayList<>();
        for (JsonObject c : usableCoupons(u, "1", total)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", str(c, "id"));
            m.put("price", str(c, "price"));
            m.put("title", str(c, "title"));
            usable.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderGoodsList", lines);
        data.put("totalPrice", money(total));
        data.put("allowIntegral", allowIntegral(total));
        data.put("integralRate", integralRate());
        data.put("userIntegral", str(u, "integral"));
        data.put("address", defaultAddress(u));
        data.put("couponList", usable);
        return ok("ok", data);
    }

    private Object orderNum(StandInServer.Request r, JsonObject u) {
        JsonObject g = goods(r.get("goods_id"));
        int n = Integer.parseInt(r.get("count"));
        if (n < 1) {
            return fail("数量不能少于1件");
        }
        return n > num(g, "stocks") ? fail("库存不足") : ok("ok", null);
    }

    /** Sets an order's lines, address and money: total, coupon, points and what is left to pay. */
    private void fill(JsonObject o, List<JsonObject> lines, JsonObject address, BigDecimal coupon, BigDecimal points) {
        BigDecimal total = total(lines);
        JsonArray list = new JsonArray();
        for (JsonObject l : lines) {
            l.addProperty("id", newId());
            l.addProperty("orderNo", str(o, "orderNo"));
            l.addProperty("cost_price", str(l, "price"));
            l.addProperty("total_money", money(dec(str(l, "price")).multiply(dec(str(l, "count")))));
            l.addProperty("pay_money", str(l, "total_money"));
            l.remove("stocks");
            l.remove("cart_id");
            list.add(l);
        }
        o.add("list", list);
        for (String k : new String[]{"receiver", "tel", "province", "city", "county", "address"}) {
            o.addProperty(k, address == null ? "" : str(address, k));
        }
        o.addProperty("total_money", money(total));
        o.addProperty("coupon_money", money(coupon));
        o.addProperty("integral_money", money(points));
        o.addProperty("pay_money", money(total.subtract(coupon).subtract(points).max(BigDecimal.ZERO)));
    }

    /**
     * Makes the order (status 0, unpaid): takes the stock, the cart rows it came from, the coupon and
     * the points (orderType "3"; a row at the top of the user's integral log), then pays it the chosen
     * way. The amount is counted here, not taken from pay_money.
     */
    private Object createOrder(StandInServer.Request r, JsonObject u) {
        List<JsonObject> lines = lines(r, u);
        JsonObject address = mineById(addresses, u, r.get("addressId"), "请选择收货地址");
        BigDecimal total = total(lines);
        JsonObject coupon = coupon(u, r.get("coupon_id"), "1", total);
        int points = "3".equals(r.get("orderType")) ? allowIntegral(total) : 0;
        if (points > num(u, "integral")) {
            throw new Refused("积分不足");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo("SP"));
        o.addProperty("uid", uid(u));
        o.addProperty("status", "0");
        o.addProperty("addressId", str(address, "id"));
        o.addProperty("orderType", r.get("orderType"));
        o.addProperty("coupon_id", coupon == null ? "" : str(coupon, "id"));
        o.addProperty("integral", String.valueOf(points));
        o.addProperty("logisticsType", r.get("logisticsType"));
        o.addProperty("remark", r.get("remark"));
        o.addProperty("recode", r.get("recode"));
        o.addProperty("create_time", now());
        for (JsonObject l : lines) {
            JsonObject g = goods(str(l, "goods_id"));
            g.addProperty("stocks", String.valueOf(num(g, "stocks") - num(l, "count")));
            if (!str(l, "cart_id").isEmpty()) {
                cart.remove(find(cart, "id", str(l, "cart_id")));
            }
            l.addProperty("isComment", "0");
        }
        BigDecimal pointsMoney = new BigDecimal(points).multiply(new BigDecimal(100)).divide(dec(integralRate()), 2, RoundingMode.HALF_UP);
        fill(o, lines, address, coupon == null ? BigDecimal.ZERO : dec(str(coupon, "price")), pointsMoney);
        useCoupon(u, str(o, "coupon_id"), true);
        u.addProperty("integral", String.valueOf(num(u, "integral") - points));
        if (points > 0) {
            server.myArea.addLog("integralLog", u, "isin", "-1", "integral", String.valueOf(points), "type_1", "商城抵扣",
                    "count", String.valueOf(points));
        }
        orders.add(o);
        counts(u);
        return pay(u, o, r.get("payType"));
    }

    /** The user's order by number, in the given status when one is given. */
    private JsonObject order(JsonObject u, String orderNo, String status) {
        JsonObject o = find(mine(orders, u), "orderNo", orderNo);
        if (o == null) {
            throw new Refused("订单不存在");
        }
        if (status != null && !status.equals(str(o, "status"))) {
            throw new Refused("0".equals(status) ? "订单已支付" : "订单状态不符");
        }
        return o;
    }

    private Object pay(JsonObject u, JsonObject o, String payType) {
        return server.signups.pay(u, payType, str(o, "orderNo"), str(o, "pay_money"), "酷呱商城订单", () -> {
            o.addProperty("status", "1");
            o.addProperty("pay_time", now());
            o.addProperty("payType", payType);
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject g = goods(str(e.getAsJsonObject(), "goods_id"));
                g.addProperty("sales", String.valueOf(num(g, "sales") + num(e.getAsJsonObject(), "count")));
            }
        });
    }

    /**
     * The status the app shows: 0 unpaid, 1 paid and waiting for shipment, 2 shipped, 3 received and
     * appraised; a received order with goods still to appraise shows as 66 (the "to appraise" tab).
     */
    private static String shown(JsonObject o) {
        if ("3".equals(str(o, "status"))) {
            for (JsonElement e : o.getAsJsonArray("list")) {
                if ("0".equals(str(e.getAsJsonObject(), "isComment"))) {
                    return "66";
                }
            }
        }
        return str(o, "status");
    }

    /** An order as the lists and the detail read it, its lines under listKey. */
    private static JsonObject orderRow(JsonObject o, String listKey) {
        JsonObject row = o.deepCopy();
        row.addProperty("status", shown(o));
        JsonArray list = row.getAsJsonArray("list");
        for (JsonElement e : list) {
            e.getAsJsonObject().addProperty("status", shown(o));
        }
        row.remove("list");
        row.add(listKey, list);
        return row;
    }

    /** status 0, 1, 2 or 3 picks that shown status ("" all); isComment "1" picks the orders to appraise. */
    private Object myOrders(StandInServer.Request r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(orders, u)) {
            String shown = shown(o);
            if ("1".equals(r.get("isComment")) ? "66".equals(shown) : r.get("status").isEmpty() || r.get("status").equals(shown)) {
                out.add(orderRow(o, "list"));
            }
        }
        Collections.reverse(out);
        return ok("ok", page(out, r.get("page")));
    }

    private Object logistics(StandInServer.Request r, JsonObject u) {
        JsonObject o = order(u, r.get("orderNo"), null);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("key", "2".equals(str(o, "logisticsType")) ? "酷呱校园快递" : "自己送");
        data.put("value", STATUS_TEXT[num(o, "status")]);
        return ok("ok", data);
    }

    private Object receive(StandInServer.Request r, JsonObject u) {
        JsonObject o = find(mine(orders, u), "orderNo", r.get("orderNo"));
        if (o == null || !"2".equals(str(o, "status"))) {
            return fail("订单未发货，不能确认收货");
        }
        o.addProperty("status", "3");
        o.addProperty("receive_time", now());
        return ok("确认收货成功", null);
    }

    /** A paid order not yet shipped can ask for a refund once; it stays in its status meanwhile. */
    private Object refund(StandInServer.Request r, JsonObject u) {
        JsonObject o = order(u, r.get("orderNo"), null);
        if (!"1".equals(str(o, "status"))) {
            return fail("该订单不能申请退款");
        }
        if ("1".equals(str(o, "refund"))) {
            return fail("已申请退款，请耐心等待");
        }
        o.addProperty("refund", "1");
        return ok("申请成功", null);
    }

    /** Reminds the seller to ship a paid order; the reminders are counted on the order. */
    private Object notice(StandInServer.Request r, JsonObject u) {
        JsonObject o = order(u, r.get("orderNo"), null);
        if (!"1".equals(str(o, "status"))) {
            return fail("该订单不在待发货状态");
        }
        o.addProperty("notice", String.valueOf(num(o, "notice") + 1));
        return ok("已提醒卖家发货", null);
    }

    /** The lines of a received order still to appraise, as {id (the line's), goods_id, name, img}. */
    private Object commentGoods(StandInServer.Request r, JsonObject u) {
        JsonObject o = order(u, r.get("orderNo"), "3");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("list")) {
            if ("0".equals(str(e.getAsJsonObject(), "isComment"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return ok("ok", out);
    }

    /** goods_id is a JSON object from line id to the comment text; lines with text are appraised. */
    private Object addComment(StandInServer.Request r, JsonObject u) {
        JsonObject o = order(u, r.get("orderNo"), "3");
        JsonObject texts = new JsonParser().parse(r.get("goods_id").isEmpty() ? "{}" : r.get("goods_id")).getAsJsonObject();
        int done = 0;
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            String text = texts.has(str(l, "id")) ? texts.get(str(l, "id")).getAsString().trim() : "";
            if ("0".equals(str(l, "isComment")) && !text.isEmpty()) {
                JsonObject c = new JsonObject();
                c.addProperty("nickname", str(u, "nickname"));
                c.addProperty("content", text);
                c.addProperty("attr_code", str(l, "attr_code"));
                c.addProperty("spec_key", str(l, "spec_key"));
                c.addProperty("create_time", now());
                comments.computeIfAbsent(str(l, "goods_id"), k -> new ArrayList<>()).add(c);
                l.addProperty("isComment", "1");
                done++;
            }
        }
        return done == 0 ? fail("请填写评价内容") : ok("评价成功", null);
    }

    // ---------------------------------------------------------------- addresses

    /** addressId picks one of the user's addresses; without it, the default one (data null when none). */
    private Object address(StandInServer.Request r, JsonObject u) {
        return ok("ok", r.get("addressId").isEmpty() ? defaultAddress(u) : mineById(addresses, u, r.get("addressId"), "收货地址不存在"));
    }

    /** The province, city and county of a third-level area code, or null. */
    private List<JsonObject> areaPath(String code) {
        for (JsonElement p : seed.getAsJsonArray("areas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (str(d.getAsJsonObject(), "code").equals(code)) {
                        return Arrays.asList(p.getAsJsonObject(), c.getAsJsonObject(), d.getAsJsonObject());
                    }
                }
            }
        }
        return null;
    }

    private Object saveAddress(StandInServer.Request r, JsonObject u, JsonObject a) {
        List<JsonObject> path = areaPath(r.get("code"));
        if (r.get("receiver").trim().isEmpty() || !r.get("tel").matches("1\\d{10}")) {
            return fail("请填写收货人和正确的手机号");
        }
        if (path == null || r.get("address").trim().isEmpty()) {
            return fail("请选择所在地区并填写详细地址");
        }
        if (!a.has("id")) {
            a.addProperty("id", newId());
            a.addProperty("uid", uid(u));
            a.addProperty("isdefault", defaultAddress(u) == null ? "1" : "0");
            addresses.add(a);
        }
        a.addProperty("receiver", r.get("receiver"));
        a.addProperty("tel", r.get("tel"));
        a.addProperty("code", r.get("code"));
        a.addProperty("province", str(path.get(0), "name"));
        a.addProperty("city", str(path.get(1), "name"));
        a.addProperty("county", str(path.get(2), "name"));
        a.addProperty("address", r.get("address"));
        return ok("保存成功", null);
    }

    /** Deleting the default address makes the user's first remaining one the default. */
    private Object delAddress(StandInServer.Request r, JsonObject u) {
        JsonObject a = mineById(addresses, u, r.get("addressId"), "收货地址不存在");
        addresses.remove(a);
        if ("1".equals(str(a, "isdefault")) && !mine(addresses, u).isEmpty()) {
            mine(addresses, u).get(0).addProperty("isdefault", "1");
        }
        return ok("删除成功", null);
    }

    private Object setDefault(StandInServer.Request r, JsonObject u) {
        JsonObject a = mineById(addresses, u, r.get("addressId"), "收货地址不存在");
        for (JsonObject o : mine(addresses, u)) {
            o.addProperty("isdefault", o == a ? "1" : "0");
        }
        return ok("设置成功", null);
    }

    /** The areas under a code ("" the provinces) as {code, name}, and the schools of that area as {id, sname}. */
    private Object codeAndSchool(StandInServer.Request r) {
        JsonArray top = seed.getAsJsonArray("areas");
        JsonObject area = r.get("code").isEmpty() ? null : area(top, r.get("code"));
        JsonArray level = r.get("code").isEmpty() ? top : area != null && area.has("children") ? area.getAsJsonArray("children") : new JsonArray();
        JsonArray codes = new JsonArray();
        for (JsonObject a : objects(level)) {
            JsonObject c = new JsonObject();
            c.addProperty("code", str(a, "code"));
            c.addProperty("name", str(a, "name"));
            codes.add(c);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", codes);
        data.put("school", area != null && area.has("schools") ? area.getAsJsonArray("schools") : new JsonArray());
        return ok("ok", data);
    }

    /** The area with this code at any level under the given ones, or null. */
    private static JsonObject area(JsonArray level, String code) {
        for (JsonObject a : objects(level)) {
            JsonObject found = str(a, "code").equals(code) ? a : a.has("children") ? area(a.getAsJsonArray("children"), code) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---------------------------------------------------------------- coupons

    /** 0 usable, 1 used, 2 expired. */
    private static String couponStatus(JsonObject c) {
        if ("1".equals(str(c, "status"))) {
            return "1";
        }
        return Long.parseLong(str(c, "end_time")) < System.currentTimeMillis() / 1000 ? "2" : "0";
    }

    /**
     * The user's coupons by status ("" all) and type (1 shop, 2 driving, 3 travel, 4 training, 5
     * colloquia; "" all); with a price, only those whose threshold ("full") it reaches.
     */
    private Object couponList(StandInServer.Request r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(coupons, u)) {
            if ((r.get("type").isEmpty() || r.get("type").equals(str(c, "type")))
                    && (r.get("status").isEmpty() || r.get("status").equals(couponStatus(c)))
                    && (r.get("price").isEmpty() || dec(str(c, "full")).compareTo(dec(r.get("price"))) <= 0)) {
                JsonObject row = c.deepCopy();
                row.addProperty("status", couponStatus(c));
                out.add(row);
            }
        }
        return ok("ok", page(out, r.get("page")));
    }

    /** The user's usable coupons of a type for an amount, the largest first. */
    List<JsonObject> usableCoupons(JsonObject u, String type, BigDecimal amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(coupons, u)) {
            if (type.equals(str(c, "type")) && "0".equals(couponStatus(c)) && dec(str(c, "full")).compareTo(amount) <= 0) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((JsonObject c) -> dec(str(c, "price"))).reversed());
        return out;
    }

    /** The coupon the user picked for an amount (null when none was picked); refused when not usable. */
    JsonObject coupon(JsonObject u, String id, String type, BigDecimal amount) {
        if (id.isEmpty()) {
            return null;
        }
        JsonObject c = find(usableCoupons(u, type, amount), "id", id);
        if (c == null) {
            throw new Refused("优惠券不可用");
        }
        return c;
    }

    /** Marks the user's coupon with this id used (true) or gives it back (false). */
    void useCoupon(JsonObject u, String id, boolean used) {
        JsonObject c = find(mine(coupons, u), "id", id);
        if (c != null) {
            c.addProperty("status", used ? "1" : "0");
            counts(u);
        }
    }
}
