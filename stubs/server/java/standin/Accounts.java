/*
 * Part of the server stand-in (see StandInServer): accounts, SMS codes, log-in tokens and the
 * system settings.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public class Accounts {
    private static final String[] PRIVATE = {"password", "deviceId", "referrer"};
    private final StandInServer server;
    /** Users by phone number. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The last SMS code sent, by phone number and action. */
    private final Map<String, String> codes = new HashMap<>();
    /** Phone numbers by log-in token. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    Accounts(StandInServer s) {
        server = s;
        for (JsonElement e : s.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("tel").getAsString(), u);
            nextId = Math.max(nextId, u.get("id").getAsInt() + 1);
        }
        s.route("/User/User/getCode", this::getCode);
        s.route("/User/User/reg", this::reg);
        s.route("/User/User/login", this::login);
        s.route("/User/User/forgetPassword", this::forgetPassword);
        s.route("/User/User/getSysConfig", r -> ok("ok", s.seed.getAsJsonObject("sysConfig")));
        s.route("/User/User/getUserInfo", this::getUserInfo);
        s.route("/User/User/refreshToken", this::refreshToken);
    }

    /** The code last sent to this phone for this action ("100" sign-up, "101" new password). */
    public String lastCode(String tel, String act) {
        return codes.get(tel + "|" + act);
    }

    public JsonObject user(String tel) {
        return users.get(tel);
    }

    /** Moves the user to a new phone number (My area: change phone); its log-in tokens follow it. */
    public void changeTel(JsonObject u, String tel) {
        String old = u.get("tel").getAsString();
        users.remove(old);
        u.addProperty("tel", tel);
        users.put(tel, u);
        tokens.replaceAll((t, v) -> v.equals(old) ? tel : v);
    }

    /** The user that a token belongs to, or null. */
    public JsonObject byToken(String token) {
        String tel = token == null ? null : tokens.get(token);
        return tel == null ? null : users.get(tel);
    }

    private Object getCode(StandInServer.Request r) {
        String tel = r.get("tel");
        if (tel.isEmpty()) {
            return fail("请输入手机号");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(tel + "|" + r.get("act"), code);
        // The code is only printed to the console here, while the server this stands in for sends
        // it to the phone by SMS, as its reply says.
        System.out.println("[stand-in SMS] to " + tel + " (act " + r.get("act") + "): " + code);
        return ok("验证码已发送", null);
    }

    private boolean codeMatches(StandInServer.Request r) {
        String sent = codes.get(r.get("tel") + "|" + r.get("act"));
        return sent != null && sent.equals(r.get("code"));
    }

    private Object reg(StandInServer.Request r) {
        String tel = r.get("tel");
        if (!codeMatches(r)) {
            return fail("验证码错误");
        }
        if (users.containsKey(tel)) {
            return fail("该手机号已注册");
        }
        int id = nextId++;
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(id));
        u.addProperty("tel", tel);
        u.addProperty("password", r.get("password"));
        u.addProperty("deviceId", r.get("deviceId"));
        u.addProperty("referrer", r.get("recode"));
        u.addProperty("nickname", "酷呱" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("recode", "CG" + (100000 + id));
        for (String k : new String[]{"integral", "coin", "cartNum", "collectionNum"}) {
            u.addProperty(k, "0");
        }
        u.addProperty("couponNum", 0);
        u.addProperty("isallowmsg", "1");
        u.addProperty("sex", "");
        // New users get the default head picture, as the screens load it without a check.
        u.addProperty("head_img", "{host}/img/head.png");
        u.addProperty("userSign", "");
        u.addProperty("school_id", "");
        u.addProperty("sname", "");
        u.addProperty("resumePic", "");
        users.put(tel, u);
        codes.remove(tel + "|" + r.get("act"));
        return ok("注册成功", null);
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject info = u.deepCopy();
        for (String k : PRIVATE) {
            info.remove(k);
        }
        return info;
    }

    private Object login(StandInServer.Request r) {
        JsonObject u = users.get(r.get("tel"));
        if (u == null || !u.get("password").getAsString().equals(r.get("password"))) {
            return fail("账号或密码错误");
        }
        u.addProperty("deviceId", r.get("deviceId"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, r.get("tel"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userInfo(u));
        data.put("token", token);
        data.put("get_time", System.currentTimeMillis() / 1000);
        return ok("登录成功", data);
    }

    private Object forgetPassword(StandInServer.Request r) {
        JsonObject u = users.get(r.get("tel"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(r)) {
            return fail("验证码错误");
        }
        u.addProperty("password", r.get("password"));
        codes.remove(r.get("tel") + "|" + r.get("act"));
        return ok("密码修改成功", null);
    }

    private Object getUserInfo(StandInServer.Request r) {
        JsonObject u = byToken(r.token);
        if (u == null) {
            return fail("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userInfo(u));
        return ok("ok", data);
    }

    private Object refreshToken(StandInServer.Request r) {
        JsonObject u = byToken(r.token);
        if (u == null) {
            return fail("请先登录");
        }
        tokens.remove(r.token);
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.get("tel").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return ok("ok", data);
    }
}
