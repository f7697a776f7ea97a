/*
 * Part of the server stand-in (see StandInServer): sign-ups for colloquia (/forum), trainings
 * (/train), travel (/tourism) and the driving school (/driver): the sign-up pages, the sign-ups
 * (each makes an order number and a price less the chosen coupon), the user's sign-up lists with
 * their paid status, the driver's photos, file upload, and payment for these orders and the shop's:
 * balance ("yeb") debits the user's wallet and marks the order paid; Alipay ("zfb") and WeChat ("wx")
 * answer with the order those SDKs take, and nothing marks those paid.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Shop.dec;
import static standin.Shop.find;
import static standin.Shop.mine;
import static standin.Shop.str;
import static standin.Shop.uid;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

public class Signups {
    /** One kind of sign-up: its path, seed key, coupon type, order number prefix and order title. */
    private static class Kind {
        final String path, couponType, prefix, subject;
        final List<JsonObject> items = new ArrayList<>();
        final List<JsonObject> signups = new ArrayList<>();

        Kind(String path, String couponType, String prefix, String subject) {
            this.path = path;
            this.couponType = couponType;
            this.prefix = prefix;
            this.subject = subject;
        }
    }

    private static final String[] PHOTOS = {"just_IDphoto", "back_IDphoto", "bust", "check_photo", "trpermit"};
    private final StandInServer server;
    private final JsonObject payConfig;
    private final Map<String, Kind> kinds = new LinkedHashMap<>();
    private int nextId = 1;
    private int nextUpload = 1;

    Signups(StandInServer s) {
        server = s;
        payConfig = s.seed.getAsJsonObject("payConfig");
        kind(s, new Kind("forum", "5", "LT", "酷呱座谈会报名"), "talks", "item_id", "myforum");
        kind(s, new Kind("train", "4", "PX", "酷呱培训报名"), "trainings", "item_id", "mytrain");
        kind(s, new Kind("tourism", "3", "LY", "酷呱旅游报名"), "trips", "item_id", "mytourism");
        kind(s, new Kind("driver", "2", "JX", "酷呱驾校报名"), "drivingPackages", "dpackage_id", "mydriver");
        Shop.userRoute(s, "/driver/driver/perfect", this::perfect);
        Shop.userRoute(s, "/User/User/UploadFile", this::upload);
    }

    /** Routes /K/K/signpage, /K/K/signup, /K/pay/payment and the user's list /K/K/MY of one kind. */
    private void kind(StandInServer s, Kind k, String seedKey, String idParam, String my) {
        for (JsonElement e : s.seed.getAsJsonArray(seedKey)) {
            k.items.add(e.getAsJsonObject());
        }
        kinds.put(k.path, k);
        String base = "/" + k.path + "/" + k.path + "/";
        s.route(base + "signpage", r -> signPage(k, r.get(idParam), s.accounts.byToken(r.token)));
        Shop.userRoute(s, base + "signup", (r, u) -> signUp(k, r.get(idParam), r, u));
        Shop.userRoute(s, "/" + k.path + "/pay/payment", (r, u) -> payment(k, r, u));
        Shop.userRoute(s, base + my, (r, u) -> myList(k, r, u));
    }

    /** The user's sign-up (the latest) for an item of a kind ("forum", "train", "tourism", "driver"), or null. */
    public JsonObject signup(String kind, String userId, String itemId) {
        JsonObject found = null;
        for (JsonObject o : kinds.get(kind).signups) {
            if (str(o, "uid").equals(userId) && str(o, "item_id").equals(itemId)) {
                found = o;
            }
        }
        return found;
    }

    /** The item's page; the driving school's also carries the user's last sign-up's name, ID number and photos. */
    private Object signPage(Kind k, String itemId, JsonObject u) {
        JsonObject item = find(k.items, "id", itemId);
        if (item == null) {
            return fail("报名项目不存在");
        }
        JsonObject page = item.deepCopy();
        if ("driver".equals(k.path)) {
            List<JsonObject> mine = u == null ? new ArrayList<>() : mine(k.signups, u);
            JsonObject last = mine.isEmpty() ? new JsonObject() : mine.get(mine.size() - 1);
            page.addProperty("trname", str(last, "trname"));
            page.addProperty("ID_number", str(last, "ID_number"));
            for (String p : PHOTOS) {
                page.addProperty(p, str(last, p));
            }
        }
        return ok("ok", page);
    }

    /**
     * A sign-up: price × people (travel) less the coupon picked, as an unpaid order. A paid sign-up
     * for the same item is refused; an unpaid one is replaced and its coupon given back.
     */
    private Object signUp(Kind k, String itemId, StandInServer.Request r, JsonObject u) {
        JsonObject item = find(k.items, "id", itemId);
        boolean driver = "driver".equals(k.path);
        if (item == null) {
            return fail("报名项目不存在");
        }
        if (r.get("name").trim().isEmpty()) {
            return fail("请填写姓名");
        }
        if (!driver && !r.get("phone").matches("1\\d{10}")) {
            return fail("请填写正确的手机号");
        }
        if (driver && (r.get("ID_number").isEmpty() || r.get("just_IDphoto").isEmpty() || r.get("back_IDphoto").isEmpty())) {
            return fail("请填写身份证号并上传身份证正反面照片");
        }
        int people = "tourism".equals(k.path) ? Integer.parseInt(r.get("people_number").isEmpty() ? "0" : r.get("people_number")) : 1;
        if (people < 1) {
            return fail("出行人数至少1人");
        }
        JsonObject old = signup(k.path, uid(u), itemId);
        if (old != null && "1".equals(str(old, "status"))) {
            return fail("您已报名，请勿重复报名");
        }
        BigDecimal total = dec(str(item, "price")).multiply(new BigDecimal(people));
        if (old != null) {
            server.shop.useCoupon(u, str(old, "coupon_id"), false);
        }
        JsonObject coupon;
        try {
            coupon = server.shop.coupon(u, r.get("coupon_id"), k.couponType, total);
        } catch (Shop.Refused e) {
            if (old != null) {
                server.shop.useCoupon(u, str(old, "coupon_id"), true);
            }
            throw e;
        }
        k.signups.remove(old);
        BigDecimal off = coupon == null ? BigDecimal.ZERO : dec(str(coupon, "price"));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(nextId++));
        o.addProperty("uid", uid(u));
        o.addProperty("item_id", itemId);
        o.addProperty("orderno", server.shop.orderNo(k.prefix));
        o.addProperty("name", r.get("name"));
        o.addProperty("phone", r.get("phone"));
        o.addProperty("rcode", r.get("rcode"));
        o.addProperty("id_card", r.get("id_card"));
        o.addProperty("people_number", String.valueOf(people));
        o.addProperty("total_price", Shop.money(total));
        o.addProperty("coupon_id", coupon == null ? "" : str(coupon, "id"));
        o.addProperty("coupon_money", Shop.money(off));
        o.addProperty("price", Shop.money(total.subtract(off).max(BigDecimal.ZERO)));
        o.addProperty("status", "0");
        o.addProperty("create_time", Shop.now());
        if (driver) {
            o.addProperty("trname", r.get("name"));
            o.addProperty("ID_number", r.get("ID_number"));
            for (String p : PHOTOS) {
                o.addProperty(p, r.get(p));
            }
        }
        k.signups.add(o);
        server.shop.useCoupon(u, str(o, "coupon_id"), true);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("orderno", str(o, "orderno"));
        data.put("price", str(o, "price"));
        return ok("报名成功", data);
    }

    private Object payment(Kind k, StandInServer.Request r, JsonObject u) {
        JsonObject o = find(mine(k.signups, u), "orderno", r.get("orderno"));
        if (o == null) {
            return fail("订单不存在");
        }
        if ("1".equals(str(o, "status"))) {
            return fail("订单已支付");
        }
        return pay(u, r.get("payType"), str(o, "orderno"), str(o, "price"), k.subject, () -> {
            o.addProperty("status", "1");
            o.addProperty("pay_time", Shop.now());
        });
    }

    /**
     * The user's sign-ups, newest first: the item's fields with the sign-up's price, status (1 paid, 0
     * not), issign 1, sign-up time and order number. A driving row's id is the sign-up's (the one
     * /driver/driver/perfect takes), with dpackage_id the package's; the driving list is not paged.
     */
    private Object myList(Kind k, StandInServer.Request r, JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine(k.signups, u)) {
            JsonObject row = find(k.items, "id", str(o, "item_id")).deepCopy();
            for (String f : new String[]{"orderno", "price", "status", "people_number", "total_price", "coupon_money"}) {
                row.addProperty(f, str(o, f));
            }
            row.addProperty("issign", 1);
            row.addProperty("create_time", Shop.time(str(o, "create_time")));
            if ("driver".equals(k.path)) {
                row.addProperty("id", str(o, "id"));
                row.addProperty("dpackage_id", str(o, "item_id"));
                row.addProperty("trname", str(o, "trname"));
                row.addProperty("ID_number", str(o, "ID_number"));
                for (String p : PHOTOS) {
                    row.addProperty(p, str(o, p));
                }
            }
            rows.add(row);
        }
        Collections.reverse(rows);
        if ("driver".equals(k.path)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", rows);
            return ok("ok", data);
        }
        return ok("ok", page(rows, r.get("page")));
    }

    /** Completes a driving sign-up's photos: each photo field given replaces the one held. */
    private Object perfect(StandInServer.Request r, JsonObject u) {
        JsonObject o = find(mine(kinds.get("driver").signups, u), "id", r.get("id"));
        if (o == null) {
            return fail("报名记录不存在");
        }
        int given = 0;
        for (String p : PHOTOS) {
            if (!r.get(p).isEmpty()) {
                o.addProperty(p, r.get(p));
                given++;
            }
        }
        return given == 0 ? fail("请上传照片") : ok("提交成功", null);
    }

    /** Keeps the "upfile" part in memory and answers the URL the stand-in serves it back at. */
    private Object upload(StandInServer.Request r, JsonObject u) {
        byte[] file = r.files.get("upfile");
        if (file == null || file.length == 0) {
            return fail("请选择要上传的文件");
        }
        String name = r.get("upfile");
        String ext = name.matches(".*\\.\\w+") ? name.substring(name.lastIndexOf('.')) : "";
        String stored = "u" + nextUpload++ + ext;
        server.uploads.put(stored, file);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("url", "{host}/upload/" + stored);
        return ok("上传成功", data);
    }

    /**
     * Pays an order of the amount given. "yeb" debits the user's coin (refused when short), adds the
     * payment to the top of the user's coin log and runs paid; "zfb" answers the Alipay order string
     * and "wx" WeChat's pay parameters, and neither runs paid: no payment service confirms them here.
     */
    Object pay(JsonObject u, String payType, String orderNo, String amount, String subject, Runnable paid) {
        if ("yeb".equals(payType)) {
            BigDecimal coin = dec(str(u, "coin"));
            if (coin.compareTo(dec(amount)) < 0) {
                return fail("余额不足，请先充值或选择其他支付方式");
            }
            u.addProperty("coin", Shop.money(coin.subtract(dec(amount))));
            server.myArea.addLog("coinLog", u, "type", "1", "isin", "-1", "coin", amount, "type_1", subject,
                    "count", amount, "pay_type", "yeb", "remark", subject);
            paid.run();
            return ok("支付成功", null);
        }
        if ("zfb".equals(payType)) {
            return ok("ok", aliOrder(orderNo, amount, subject));
        }
        if ("wx".equals(payType)) {
            return ok("ok", wxOrder(orderNo));
        }
        return fail("请选择支付方式");
    }

    /** Alipay's app order string; signed with a digest, as no merchant key exists here. */
    private String aliOrder(String orderNo, String amount, String subject) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("app_id", str(payConfig, "aliAppId"));
        p.put("biz_content", "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", Shop.time(Shop.now()) + ":00");
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            out.append(e.getKey()).append('=').append(encode(e.getValue())).append('&');
        }
        return out.append("sign=").append(encode(digest("SHA-256", plain.toString()))).toString();
    }

    /** WeChat's pay parameters under payParm. */
    private Map<String, Object> wxOrder(String orderNo) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appid", str(payConfig, "wxAppId"));
        p.put("partnerid", str(payConfig, "wxPartnerId"));
        p.put("prepayid", "wx" + orderNo);
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", System.currentTimeMillis() / 1000);
        p.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            plain.append(k).append('=').append(p.get(k)).append('&');
        }
        p.put("sign", digest("MD5", plain.append("key=standin").toString()).toUpperCase());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payParm", p);
        return data;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String algorithm, String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
