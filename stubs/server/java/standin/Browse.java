/*
 * Part of the server stand-in (see StandInServer): browsing the trainings, trips, colloquia and
 * driving schools (types, lists with their filters and sorts, searches, a school's details with
 * its packages, the driving FAQ page) and the news search. The items are the ones
 * Signups takes sign-ups for (seed keys trainings, trips, talks, drivingPackages), joined by id
 * with their list fields (trainingList, tripList, talkList, packageList); issign and status say
 * whether the user asking has signed up for the item and paid.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Shop.str;
import static standin.Shop.uid;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

public class Browse {
    private final StandInServer server;
    private final JsonObject seed;

    Browse(StandInServer s) {
        server = s;
        seed = s.seed;
        s.route("/train/train/gettraintype", r -> ok("ok", seed.get("trainType")));
        s.route("/train/train/gettrainlist", r -> ok("ok", page(sorted(filter(items("train", "trainings", "trainingList", r),
                "study_mode", r.get("study_mode"), "type_id", r.get("type_id")),
                "count", r.get("count"), "time", r.get("time"), "price", r.get("price")), r.get("page"))));
        s.route("/train/train/search", r -> ok("ok", page(search(items("train", "trainings", "trainingList", r), "title", r.get("title")), r.get("page"))));
        s.route("/tourism/tourism/gettype", r -> ok("ok", seed.get("travelType")));
        s.route("/tourism/tourism/getlist", r -> ok("ok", page(sorted(filter(items("tourism", "trips", "tripList", r), "type_id", r.get("type_id")),
                "clicks", r.get("clicks"), "time", r.get("time"), "price", r.get("price")), r.get("page"))));
        s.route("/tourism/tourism/search", r -> ok("ok", page(search(items("tourism", "trips", "tripList", r), "title", r.get("title")), r.get("page"))));
        s.route("/forum/forum/gettype", r -> ok("ok", seed.get("colloquiaType")));
        s.route("/forum/forum/getlist", r -> ok("ok", page(filter(items("forum", "talks", "talkList", r), "type_id", r.get("type_id")), r.get("page"))));
        s.route("/driver/driver/getdriveradv", r -> ok("ok", seed.get("driverAdv")));
        s.route("/driver/driver/getrgn", r -> ok("ok", seed.get("driverRgn")));
        s.route("/driver/driver/getdriver", r -> ok("ok", page(sorted(filter(list("driver"), "rgn_id", r.get("rgn_id")),
                "price", r.get("price"), "clicks", r.get("clicks")), r.get("page"))));
        s.route("/driver/driver/getdetails", this::driverDetails);
        s.route("/driver/driver/search", r -> ok("ok", page(search(list("driver"), "dsname", r.get("dsname")), r.get("page"))));
        s.route("/driver/driver/problem", r -> "<html><body><h3>常见问题</h3><p>报名后多久可以练车？报名资料审核通过后一周内安排。</p>"
                + "<p>可以分期付款吗？部分套餐支持，详见套餐说明。</p></body></html>");
        s.route("/news/news/search", r -> ok("ok", page(search(list("news"), "title", r.get("title")), r.get("page"))));
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Copies of the sign-up items of a kind ("train", "tourism", "forum", "driver") with their list
     * fields, and issign ("1" signed up) and status ("1" paid) for the user of the request's token.
     */
    private List<JsonObject> items(String kind, String itemsKey, String fieldsKey, StandInServer.Request r) {
        JsonObject user = server.accounts.byToken(r.token);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : list(itemsKey)) {
            JsonObject o = item.deepCopy();
            for (JsonObject f : filter(list(fieldsKey), "id", str(item, "id"))) {
                for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            JsonObject signup = user == null ? null : server.signups.signup(kind, uid(user), str(item, "id"));
            o.addProperty("issign", signup == null ? "0" : "1");
            o.addProperty("status", signup == null ? "0" : str(signup, "status"));
            out.add(o);
        }
        return out;
    }

    /** The items whose fields equal the values given in pairs; an empty value matches all. */
    private static List<JsonObject> filter(List<JsonObject> items, String... fieldsAndValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                String v = fieldsAndValues[i + 1];
                match &= v.isEmpty() || v.equals(str(o, fieldsAndValues[i]));
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    /** The items whose field contains the keyword. */
    private static List<JsonObject> search(List<JsonObject> items, String field, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (str(o, field).contains(keyword)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Sorted by the first field (given in pairs with its order) whose order is set: "1" lowest
     * first, "2" highest first; in seed order when none is set.
     */
    private static List<JsonObject> sorted(List<JsonObject> items, String... fieldsAndOrders) {
        for (int i = 0; i < fieldsAndOrders.length; i += 2) {
            String field = fieldsAndOrders[i], order = fieldsAndOrders[i + 1];
            if ("1".equals(order) || "2".equals(order)) {
                Comparator<JsonObject> c = Comparator.comparingDouble(o -> Double.parseDouble(str(o, field)));
                items.sort("1".equals(order) ? c : c.reversed());
                break;
            }
        }
        return items;
    }

    /** A school and its packages. */
    private Object driverDetails(StandInServer.Request r) {
        for (JsonObject school : list("driver")) {
            if (str(school, "id").equals(r.get("driver_id"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("school", school);
                d.put("package", filter(items("driver", "drivingPackages", "packageList", r), "driver_id", str(school, "id")));
                return ok("ok", d);
            }
        }
        return fail("驾校不存在");
    }
}
