/*
 * Part of the server stand-in (see StandInServer): the user's own area — profile changes
 * (perfectInfo: avatar upload, nickname, sex, school, push on/off, phone number, password), the
 * integral and coin logs (seeded; each balance payment and each order's points add a row), the
 * recharge settings and recharge orders (paid as Signups pays: Alipay and WeChat answer with the
 * order the SDKs take, and nothing confirms them here, so the balance stays), and the feedback
 * tags and feedback. The areas and schools to pick from are Shop's.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

public class MyArea {
    private final StandInServer server;
    private final JsonObject seed;
    /** Feedback sent, newest last: {uid, mark, txt}. */
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    /** Recharge orders, unpaid until a pay notice that never comes here: {orderNo, uid, payType, coin, status}. */
    public final List<Map<String, String>> recharges = new ArrayList<>();
    /** The integral and coin logs by seed key, seeded from it, newest first. */
    private final Map<String, List<JsonObject>> logs = new HashMap<>();

    MyArea(StandInServer s) {
        server = s;
        seed = s.seed;
        for (String list : new String[]{"integralLog", "coinLog"}) {
            logs.put(list, new ArrayList<>());
            for (JsonElement e : seed.getAsJsonArray(list)) {
                logs.get(list).add(0, e.getAsJsonObject());
            }
        }
        s.route("/User/User/perfectInfo", this::perfectInfo);
        s.route("/User/User/getUserIntegral", r -> log(r, "integralLog", null));
        s.route("/User/User/getUserCoin", r -> log(r, "coinLog", r.get("type")));
        s.route("/User/User/getRechargeConf", this::rechargeConf);
        s.route("/User/User/recharge", this::recharge);
        s.route("/User/User/getFeedBackConf", r -> ok("ok", seed.get("feedBackConf")));
        s.route("/User/User/addFeedBack", this::addFeedBack);
    }

    private JsonObject user(StandInServer.Request r) {
        return server.accounts.byToken(r.token);
    }

    private Object perfectInfo(StandInServer.Request r) {
        JsonObject u = user(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (r.files.containsKey("upfile")) {
            String name = "head" + u.get("id").getAsString() + "_" + System.currentTimeMillis() + ".jpg";
            server.uploads.put(name, r.files.get("upfile"));
            u.addProperty("head_img", "{host}/upload/" + name);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("head_img", "{host}/upload/" + name);
            return ok("头像修改成功", data);
        }
        if (r.params.containsKey("tel")) {
            return changeTel(r, u);
        }
        if (r.params.containsKey("old_password")) {
            if (!u.get("password").getAsString().equals(r.get("old_password"))) {
                return fail("原密码错误");
            }
            u.addProperty("password", r.get("password"));
            return ok("密码修改成功", null);
        }
        if (r.params.containsKey("school_id")) {
            JsonObject school = school(seed.getAsJsonArray("areas"), r.get("rgn_code"), r.get("school_id"));
            if (school == null) {
                return fail("学校不存在");
            }
            u.addProperty("school_id", r.get("school_id"));
            u.addProperty("sname", school.get("sname").getAsString());
            return ok("学校修改成功", null);
        }
        for (String k : new String[]{"nickname", "sex", "isallowmsg"}) {
            if (r.params.containsKey(k)) {
                if (r.get(k).trim().isEmpty()) {
                    return fail("内容不能为空");
                }
                u.addProperty(k, r.get(k));
                return ok("修改成功", null);
            }
        }
        return fail("参数错误");
    }

    private Object changeTel(StandInServer.Request r, JsonObject u) {
        String tel = r.get("tel");
        if (!u.get("password").getAsString().equals(r.get("password"))) {
            return fail("登录密码错误");
        }
        String sent = server.accounts.lastCode(tel, r.get("act"));
        if (sent == null || !sent.equals(r.get("code"))) {
            return fail("验证码错误");
        }
        if (server.accounts.user(tel) != null) {
            return fail("该手机号已注册");
        }
        server.accounts.changeTel(u, tel);
        return ok("手机号修改成功", null);
    }

    /** The school with this id in the area with this code, at any level of Shop's areas, or null. */
    private static JsonObject school(JsonArray areas, String code, String id) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("code").getAsString().equals(code) && a.has("schools")) {
                for (JsonElement sc : a.getAsJsonArray("schools")) {
                    if (sc.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return sc.getAsJsonObject();
                    }
                }
            }
            JsonObject found = a.has("children") ? school(a.getAsJsonArray("children"), code, id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One page of the user's log, newest first; the coin log also by type (1 trades, 2 top-ups). */
    private Object log(StandInServer.Request r, String list, String type) {
        JsonObject u = user(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : logs.get(list)) {
            if (row.get("uid").getAsString().equals(u.get("id").getAsString())
                    && (type == null || row.get("type").getAsString().equals(type))) {
                rows.add(row);
            }
        }
        return ok("ok", page(rows, r.get("page")));
    }

    /**
     * Adds a row at the top of the user's log ("integralLog" or "coinLog"): the fields given in
     * pairs, with the user's id and nickname and the time now.
     */
    void addLog(String list, JsonObject u, String... fieldsAndValues) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", u.get("id").getAsString());
        row.addProperty("nickname", Shop.str(u, "nickname"));
        row.addProperty("create_time", Shop.now());
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        logs.get(list).add(0, row);
    }

    private Object rechargeConf(StandInServer.Request r) {
        JsonObject conf = seed.getAsJsonObject("rechargeConf").getAsJsonObject(r.get("payType"));
        return conf == null ? fail("不支持的充值方式") : ok("ok", conf);
    }

    /**
     * A recharge order of coin (in fen) for Alipay or WeChat, answered with what the pay SDK takes
     * (Signups.pay); only the pay service's notice would credit it, and none comes here.
     */
    private Object recharge(StandInServer.Request r) {
        JsonObject u = user(r);
        if (u == null) {
            return fail("请先登录");
        }
        String payType = r.get("payType");
        JsonObject conf = seed.getAsJsonObject("rechargeConf").getAsJsonObject(payType);
        if (conf == null) {
            return fail("不支持的充值方式");
        }
        long coin;
        try {
            // The app sends yuan × 100 as a double's text (e.g. "1998.9999999999998"): taken to the fen.
            coin = Math.round(Double.parseDouble(r.get("coin")));
        } catch (NumberFormatException e) {
            return fail("充值金额错误");
        }
        if (coin <= 0 || coin > conf.get("value").getAsLong()) {
            return fail("充值金额错误");
        }
        String orderNo = "CZ" + System.currentTimeMillis() + recharges.size();
        Map<String, String> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("uid", u.get("id").getAsString());
        order.put("payType", payType);
        order.put("coin", String.valueOf(coin));
        order.put("status", "0");
        recharges.add(order);
        String yuan = String.format("%d.%02d", coin / 100, coin % 100);
        return server.signups.pay(u, payType, orderNo, yuan, "余额充值", () -> order.put("status", "1"));
    }

    private Object addFeedBack(StandInServer.Request r) {
        JsonObject u = user(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (r.get("txt").trim().isEmpty()) {
            return fail("请输入内容");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("uid", u.get("id").getAsString());
        f.put("mark", r.get("mark"));
        f.put("txt", r.get("txt"));
        feedbacks.add(f);
        return ok("反馈成功", null);
    }
}
