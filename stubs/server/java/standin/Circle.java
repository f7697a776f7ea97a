/*
 * Part of the server stand-in (see StandInServer): the circle (forum). Topics (hot ones, type 1,
 * and the big talk ones, type 2), posts (a topic's own post, type 1 by topic id, or a user's post in
 * a topic, type 2 by its fid) with their share pages, likes, replies to a post and replies to a
 * reply. Likes and replies change its state; both need the log-in token.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

/**
 * Keeps the circle's topics, posts, replies and likes in memory, loaded from the seed when
 * constructed, and answers the circle routes from them. A post is addressed by a key, "1:" plus
 * its topic id for a topic's own post or "2:" plus its fid for a user's post. Replies and likes
 * are stored under that key, and requests rebuild it from their type and theme_id. Replies go at
 * most two levels deep: a top-level reply has an empty "to", and a reply to a reply names its
 * parent's id, which must itself be top-level. Likes are counted separately from the seed's zan
 * figure and added to it only when a post is listed.
 */
public class Circle {
    private final StandInServer server;
    private final List<JsonObject> topics = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    /** Every reply, newest first; a reply to a reply names it in "to". */
    private final List<JsonObject> replies = new ArrayList<>();
    /** User ids that liked a post, by its key ("1:" topic id or "2:" fid). */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /**
     * The next id themeReply hands out; the constructor raises it past the highest seeded reply
     * id, so seeded reply 5 makes it 6.
     */
    private int nextReply = 1;

    Circle(StandInServer s) {
        server = s;
        for (JsonElement e : s.seed.getAsJsonArray("circleTopics")) {
            topics.add(e.getAsJsonObject());
        }
        for (JsonElement e : s.seed.getAsJsonArray("circlePosts")) {
            JsonObject p = e.getAsJsonObject();
            posts.add(p);
            // Each seeded post gets its own share-page route at construction, so posts added later
            // would have none.
            s.route("/page/circle/" + key(p), r -> sharePage(p));
        }
        for (JsonElement e : s.seed.getAsJsonArray("circleReplies")) {
            // Inserting at index 0 reverses the seed order, so the last seeded reply comes first,
            // matching themeReply's newest-first insert.
            replies.add(0, e.getAsJsonObject());
            nextReply = Math.max(nextReply, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        s.route("/circle/circle/gettheme", this::getTheme);
        s.route("/circle/circle/gethottheme", this::getHotTheme);
        s.route("/circle/circle/getreply", this::getReply);
        s.route("/circle/circle/morereply", this::moreReply);
        s.route("/circle/circle/praise", this::praise);
        s.route("/circle/circle/themereply", this::themeReply);
    }

    private static String key(JsonObject post) {
        String fid = post.get("fid").getAsString();
        // An empty fid marks a topic's own post. For example, theme_id 3 with fid "" gives "1:3",
        // and fid "12" gives "2:12" whatever its theme_id.
        return fid.isEmpty() ? "1:" + post.get("theme_id").getAsString() : "2:" + fid;
    }

    private JsonObject topic(String id) {
        for (JsonObject t : topics) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject post(String key) {
        for (JsonObject p : posts) {
            if (key(p).equals(key)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject reply(String id) {
        for (JsonObject r : replies) {
            if (r.get("id").getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    /**
     * With to = "" this gives a post's top-level replies; with a reply's id it gives the replies
     * to that reply. Both keep the list's newest-first order.
     */
    private List<JsonObject> repliesTo(String key, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : replies) {
            if (r.get("key").getAsString().equals(key) && r.get("to").getAsString().equals(to)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Creates and keeps an empty set on first look, even for a read, so later adds land in the
     * stored set.
     */
    private Set<String> likes(String key) {
        return likes.computeIfAbsent(key, k -> new HashSet<>());
    }

    /** A post's shared page (its href): its title (the topic's, for a topic's own post), text and pictures. */
    private String sharePage(JsonObject p) {
        List<String> img = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("img")) {
            img.add(e.getAsString());
        }
        String title = p.get("ftitle").getAsString();
        // A post with an empty ftitle borrows its topic's title.
        return StandInServer.html(title.isEmpty() ? topic(p.get("theme_id").getAsString()).get("title").getAsString() : title,
                p.get("content").getAsString(), img);
    }

    /** A post as the app's lists read it, seen by the user (or null). */
    private Map<String, Object> item(JsonObject p, JsonObject user) {
        String key = key(p);
        JsonObject t = topic(p.get("theme_id").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.get("theme_id").getAsString());
        m.put("fid", p.get("fid").getAsString());
        m.put("title", t.get("title").getAsString());
        // A topic's own post fills content and leaves ftitle and fcontent empty; a user's post
        // does the opposite.
        boolean own = key.startsWith("1:");
        m.put("content", own ? p.get("content").getAsString() : "");
        m.put("ftitle", own ? "" : p.get("ftitle").getAsString());
        m.put("fcontent", own ? "" : p.get("content").getAsString());
        List<Map<String, String>> img = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("img")) {
            Map<String, String> src = new LinkedHashMap<>();
            src.put("src", e.getAsString());
            img.add(src);
        }
        m.put("img", img);
        m.put("admin_name", p.get("admin_name").getAsString());
        m.put("head_img", p.get("head_img").getAsString());
        m.put("rele_time", p.get("rele_time").getAsString());
        // Only top-level replies count, so replies to replies do not raise the comment figure.
        m.put("comment", repliesTo(key, "").size());
        // Seed zan plus live likes: zan 4 with two users' likes shows "6".
        m.put("zan_number", String.valueOf(p.get("zan").getAsInt() + likes(key).size()));
        // 1 means the asking user liked it. 2 means they did not, or that no token matched a user.
        m.put("iszan", user != null && likes(key).contains(user.get("id").getAsString()) ? 1 : 2);
        // {host} is left in the text.
        m.put("href", "{host}/page/circle/" + key);
        return m;
    }

    private Object getTheme(StandInServer.Request r) {
        JsonObject user = server.accounts.byToken(r.token);
        String theme = r.get("theme_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : posts) {
            // An empty theme_id lists every post, in seed order.
            if (theme.isEmpty() || p.get("theme_id").getAsString().equals(theme)) {
                list.add(item(p, user));
            }
        }
        return ok("ok", page(list, r.get("page")));
    }

    private Object getHotTheme(StandInServer.Request r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject t : topics) {
            if (t.get("type").getAsString().equals(r.get("type"))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", t.get("id").getAsString());
                m.put("title", t.get("title").getAsString());
                list.add(m);
            }
        }
        // Without "more" the whole list is returned unpaged; with it, only the requested page.
        return ok("ok", r.get("more").isEmpty() ? list : page(list, r.get("page")));
    }

    private Map<String, Object> replyItem(JsonObject reply, boolean withSubs) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", reply.get("id").getAsString());
        m.put("nickname", reply.get("user").getAsString());
        m.put("head_img", "{host}/img/head.png");
        m.put("reply_time", reply.get("time").getAsString());
        m.put("reply_content", reply.get("content").getAsString());
        if (withSubs) {
            List<Map<String, Object>> subs = new ArrayList<>();
            for (JsonObject sub : repliesTo(reply.get("key").getAsString(), reply.get("id").getAsString())) {
                subs.add(subItem(sub));
            }
            m.put("reply", subs);
        }
        return m;
    }

    private static Map<String, Object> subItem(JsonObject sub) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reply_name", sub.get("user").getAsString());
        m.put("head_img", "{host}/img/head.png");
        m.put("reply_time", sub.get("time").getAsString());
        m.put("fcontent", sub.get("content").getAsString());
        return m;
    }

    /** A post's replies, newest first, each with its own replies. */
    private Object getReply(StandInServer.Request r) {
        // For type 2, theme_id carries the fid, so type=2 with theme_id=12 looks up "2:12".
        String key = r.get("type") + ":" + r.get("theme_id");
        if (post(key) == null) {
            return fail("内容不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject reply : repliesTo(key, "")) {
            list.add(replyItem(reply, true));
        }
        return ok("ok", page(list, r.get("page")));
    }

    /** One reply with a page of its own replies, newest first. */
    private Object moreReply(StandInServer.Request r) {
        JsonObject reply = reply(r.get("content_id"));
        // Only a top-level reply can be expanded; an id naming a reply to a reply fails like an
        // unknown one.
        if (reply == null || !reply.get("to").getAsString().isEmpty()) {
            return fail("回复不存在");
        }
        List<Map<String, Object>> subs = new ArrayList<>();
        for (JsonObject sub : repliesTo(reply.get("key").getAsString(), reply.get("id").getAsString())) {
            subs.add(subItem(sub));
        }
        // Only the sub-replies are paged. The reply itself goes under "list" with that page as its
        // "reply", and the paging figures are lifted out beside it.
        Map<String, Object> paged = page(subs, r.get("page"));
        Map<String, Object> list = replyItem(reply, false);
        list.put("reply", paged.get("list"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("page", paged.get("page"));
        data.put("allPage", paged.get("allPage"));
        return ok("ok", data);
    }

    private Object praise(StandInServer.Request r) {
        JsonObject user = server.accounts.byToken(r.token);
        if (user == null) {
            return fail("请先登录");
        }
        String key = r.get("type") + ":" + r.get("theme_id");
        if (post(key) == null) {
            return fail("内容不存在");
        }
        // Set.add returns false when this user id is already in the set, so each user can like a
        // post once. There is no route that removes a like.
        if (!likes(key).add(user.get("id").getAsString())) {
            return fail("您已经点过赞了");
        }
        return ok("点赞成功", null);
    }

    /** A reply to a post (theme_id and type), or to a reply (content_id). */
    private Object themeReply(StandInServer.Request r) {
        JsonObject user = server.accounts.byToken(r.token);
        if (user == null) {
            return fail("请先登录");
        }
        if (r.get("reply_content").trim().isEmpty()) {
            return fail("请输入回复内容");
        }
        String key;
        String to = "";
        // A non-empty content_id takes precedence, and type and theme_id are then ignored. The new
        // reply inherits the parent's post key, and its parent must be top-level, which keeps
        // nesting at two levels.
        if (!r.get("content_id").isEmpty()) {
            JsonObject parent = reply(r.get("content_id"));
            if (parent == null || !parent.get("to").getAsString().isEmpty()) {
                return fail("回复不存在");
            }
            key = parent.get("key").getAsString();
            to = parent.get("id").getAsString();
        } else {
            key = r.get("type") + ":" + r.get("theme_id");
            if (post(key) == null) {
                return fail("内容不存在");
            }
        }
        JsonObject reply = new JsonObject();
        // Ids are stored as strings, as reply(id) and the seed comparisons read them.
        reply.addProperty("id", String.valueOf(nextReply++));
        reply.addProperty("key", key);
        reply.addProperty("to", to);
        reply.addProperty("user", user.get("nickname").getAsString());
        reply.addProperty("content", r.get("reply_content"));
        reply.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // Put at the front so repliesTo, and with it getReply and moreReply, list it first.
        replies.add(0, reply);
        return ok("回复成功", null);
    }
}
