/*
 * Part of the server stand-in (see StandInServer): the home index, the ads by position, the news
 * types and lists, and the notices of the message centre.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

public class Home {
    private final JsonObject seed;

    Home(StandInServer s) {
        seed = s.seed;
        s.route("/Index/Index/index", r -> ok("ok", seed.get("index")));
        s.route("/adv/advert/getadv", r -> ok("ok", where("adv", "position", r.get("position"))));
        s.route("/news/news/getnewstype", r -> ok("ok", seed.get("newsType")));
        s.route("/news/news/getnewslist", r -> ok("ok", page(where("news", "type", r.get("type")), r.get("page"))));
        s.route("/User/User/getNotice", r -> ok("ok", page(where("notice", "type", r.get("type")), r.get("page"))));
        s.route("/User/User/getNoticeInfo", this::noticeInfo);
    }

    /** The seed list's items whose field equals the value. */
    List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private Object noticeInfo(StandInServer.Request r) {
        for (JsonElement e : seed.getAsJsonArray("notice")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsString().equals(r.get("id"))) {
                n.addProperty("isread", "1");
                return ok("ok", n);
            }
        }
        return fail("消息不存在");
    }
}
