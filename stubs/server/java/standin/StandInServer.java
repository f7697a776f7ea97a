/*
 * Stand-in for the app's server (the api.php endpoints that utils/HttpUtils posts to), which cannot
 * be had here: a small program on a loopback port built on the JDK's HTTP server. It answers the
 * form posts with the {code, msg, data} replies the app parses, reads the "token" header, keeps its
 * state in memory and is seeded from seed.json beside it. Each area of the app adds its endpoints
 * through a module like Accounts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StandInServer {
    /** One request: its form fields and the token header. */
    public static class Request {
        public final Map<String, String> params;
        public final String token;
        /** The files of a multipart post by field name; the field's value in params is the file name. */
        public final Map<String, byte[]> files;

        Request(Map<String, String> params, String token) {
            this(params, token, new HashMap<>());
        }

        Request(Map<String, String> params, String token, Map<String, byte[]> files) {
            this.params = params;
            this.token = token;
            this.files = files;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private static final Gson GSON = new Gson();
    public static final int PAGE_SIZE = 5;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    public final JsonObject seed;
    public final Accounts accounts;
    public final Home home;
    public final Shop shop;
    public final Signups signups;
    public final Circle circle;
    public final Jobs jobs;
    public final MyArea myArea;
    public final Browse browse;
    /** Uploaded files by name, served back under /upload/. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        accounts = new Accounts(this);
        home = new Home(this);
        shop = new Shop(this);
        signups = new Signups(this);
        circle = new Circle(this);
        jobs = new Jobs(this);
        myArea = new MyArea(this);
        browse = new Browse(this);
        pages();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::image);
        http.createContext("/upload/", this::upload);
    }

    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    /**
     * Serves each {host}/page/... link of the seed's lists as a web page of the item holding it (the
     * first, where items share a link): its title or name, its content and its picture.
     */
    private void pages() {
        for (Map.Entry<String, JsonElement> list : seed.entrySet()) {
            for (JsonElement e : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String path = Shop.str(o, "href").replace("{host}", "");
                if (path.startsWith("/page/") && !routes.containsKey(path.toLowerCase())) {
                    route(path, r -> html(Shop.str(o, o.has("title") ? "title" : "name"), Shop.str(o, "content"),
                            Collections.singletonList(Shop.str(o, o.has("img") ? "img" : "icon"))));
                }
            }
        }
    }

    /** A plain web page of an item's title, text and pictures. */
    static String html(String title, String text, List<String> pictures) {
        StringBuilder b = new StringBuilder("<html><body>").append(title.isEmpty() ? "" : "<h3>" + title + "</h3>")
                .append(text.isEmpty() ? "" : "<p>" + text + "</p>");
        for (String p : pictures) {
            b.append(p.isEmpty() ? "" : "<img src=\"" + p + "\" width=\"100%\">");
        }
        return b.append("</body></html>").toString();
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for HttpUtils' coolgung.server.url setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api.php";
    }

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    /** One page of a list, as the app's lists read it: {list, page, allPage, pageSize, totalCount}. */
    public static Map<String, Object> page(List<?> items, String page) {
        int p = page.isEmpty() ? 1 : Integer.parseInt(page);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", items.subList(Math.min(items.size(), (p - 1) * PAGE_SIZE), Math.min(items.size(), p * PAGE_SIZE)));
        m.put("page", p);
        m.put("allPage", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        m.put("pageSize", PAGE_SIZE);
        m.put("totalCount", items.size());
        return m;
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return reply(200, msg, data);
    }

    public static Map<String, Object> fail(String msg) {
        return reply(400, msg, null);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/api.php")) {
            path = path.substring("/api.php".length());
        }
        Handler h = routes.get(path.toLowerCase());
        Object body;
        if (h == null) {
            body = reply(404, "unknown path " + path, null);
        } else {
            byte[] in = readBytes(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> params = type != null && type.startsWith("multipart/form-data")
                    ? parseMultipart(in, type.substring(type.indexOf("boundary=") + 9), files)
                    : parseForm(new String(in, StandardCharsets.UTF_8));
            params.putAll(parseForm(ex.getRequestURI().getRawQuery()));
            synchronized (this) {
                body = h.handle(new Request(params, ex.getRequestHeaders().getFirst("token"), files));
            }
        }
        // Pictures in the seed data are written as {host}/img/NAME and served by image() below.
        // A handler that answers a String serves it as a web page.
        byte[] out = (body instanceof String ? (String) body : GSON.toJson(body)).replace("{host}", "http://127.0.0.1:" + http.getAddress().getPort())
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void image(HttpExchange ex) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(ex.getRequestURI().getPath())) {
            byte[] out = in == null ? new byte[0] : readBytes(in);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] out;
        synchronized (this) {
            out = uploads.get(ex.getRequestURI().getPath().substring("/upload/".length()));
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return m;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    /**
     * A multipart/form-data body: text parts go into the returned fields; a file part goes into files
     * under its field name, and its file name becomes the field's value.
     */
    private static Map<String, String> parseMultipart(byte[] body, String boundary, Map<String, byte[]> files) {
        Map<String, String> m = new LinkedHashMap<>();
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                m.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.put(name, content);
                m.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** The value of key="..." in a part's Content-Disposition header, or null. */
    private static String headerValue(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer s = new StandInServer(port).start();
        System.out.println("stand-in server at " + s.url());
    }
}
