/*
 * Part of the server stand-in (see StandInServer): training courses, travel plans, colloquia and
 * driving schools (types, lists with their filters and sorts, searches, a school's details and its
 * FAQ page), and the searches of news and jobs.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

public class Browse {
    private final JsonObject seed;

    Browse(StandInServer s) {
        seed = s.seed;
        s.route("/train/train/gettraintype", r -> ok("ok", seed.get("trainType")));
        s.route("/train/train/gettrainlist", r -> ok("ok", page(sorted(filter("train", "study_mode", r.get("study_mode"), "type_id", r.get("type_id")),
                "count", r.get("count"), "time", r.get("time"), "price", r.get("price")), r.get("page"))));
        s.route("/train/train/search", r -> ok("ok", page(search("train", "title", r.get("title")), r.get("page"))));
        s.route("/tourism/tourism/gettype", r -> ok("ok", seed.get("travelType")));
        s.route("/tourism/tourism/getlist", r -> ok("ok", page(sorted(filter("travel", "type_id", r.get("type_id")),
                "clicks", r.get("clicks"), "time", r.get("time"), "price", r.get("price")), r.get("page"))));
        s.route("/tourism/tourism/search", r -> ok("ok", page(search("travel", "title", r.get("title")), r.get("page"))));
        s.route("/forum/forum/gettype", r -> ok("ok", seed.get("colloquiaType")));
        s.route("/forum/forum/getlist", r -> ok("ok", page(filter("colloquia", "type_id", r.get("type_id")), r.get("page"))));
        s.route("/driver/driver/getdriveradv", r -> ok("ok", seed.get("driverAdv")));
        s.route("/driver/driver/getrgn", r -> ok("ok", seed.get("driverRgn")));
        s.route("/driver/driver/getdriver", r -> ok("ok", page(sorted(filter("driver", "rgn_id", r.get("rgn_id")),
                "price", r.get("price"), "clicks", r.get("clicks")), r.get("page"))));
        s.route("/driver/driver/getdetails", this::driverDetails);
        s.route("/driver/driver/search", r -> ok("ok", page(search("driver", "dsname", r.get("dsname")), r.get("page"))));
        s.route("/driver/driver/problem", r -> "<html><body><h3>常见问题</h3><p>报名后多久可以练车？报名资料审核通过后一周内安排。</p>"
                + "<p>可以分期付款吗？部分套餐支持，详见套餐说明。</p></body></html>");
        s.route("/news/news/search", r -> ok("ok", page(search("news", "title", r.get("title")), r.get("page"))));
    }

    /** The seed list's items whose fields equal the values given in pairs; an empty value matches all. */
    private List<JsonObject> filter(String list, String... fieldsAndValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                String v = fieldsAndValues[i + 1];
                match &= v.isEmpty() || v.equals(o.get(fieldsAndValues[i]).getAsString());
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    /** The seed list's items whose field contains the keyword. */
    private List<JsonObject> search(String list, String field, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().contains(keyword)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * Sorted by the first field (given in pairs with its order) whose order is set: "1" lowest
     * first, "2" highest first; unsorted when none is set.
     */
    private static List<JsonObject> sorted(List<JsonObject> items, String... fieldsAndOrders) {
        for (int i = 0; i < fieldsAndOrders.length; i += 2) {
            String field = fieldsAndOrders[i], order = fieldsAndOrders[i + 1];
            if ("1".equals(order) || "2".equals(order)) {
                Comparator<JsonObject> c = Comparator.comparingDouble(o -> o.get(field).getAsDouble());
                items.sort("1".equals(order) ? c : c.reversed());
                break;
            }
        }
        return items;
    }

    private Object driverDetails(StandInServer.Request r) {
        for (JsonElement e : seed.getAsJsonArray("driver")) {
            JsonObject school = e.getAsJsonObject();
            if (!school.get("id").getAsString().equals(r.get("driver_id"))) {
                continue;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("school", school);
            // The app's bean names the "package" list packageX.
            d.put("packageX", filter("driverPackage", "driver_id", school.get("id").getAsString()));
            return ok("ok", d);
        }
        return fail("驾校不存在");
    }
}
