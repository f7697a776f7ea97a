/*
 * Stand-in for the app's server (the api.php endpoints that utils/HttpUtils posts to), which cannot
 * be had here: a small program on a loopback port built on the JDK's HTTP server. It answers the
 * form posts with the {code, msg, data} replies the app parses, reads the "token" header, keeps its
 * state in memory and is seeded from seed.json beside it. Each area of the app adds its endpoints
 * through a module like Accounts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    /** One request: its form fields, its uploaded files (multipart posts) and the token header. */
    public static class Request {
        public final Map<String, String> params;
        public final String token;
        public final Map<String, byte[]> files = new HashMap<>();

        Request(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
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
    public final MyArea myArea;
    /** Files the app uploaded, by the path they are served at ("/img/upload/NAME"). */
    public final Map<String, byte[]> uploads = new HashMap<>();

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        accounts = new Accounts(this);
        home = new Home(this);
        myArea = new MyArea(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::image);
    }

    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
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
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(readBytes(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                params.putAll(parseForm(readAll(ex.getRequestBody())));
            }
            params.putAll(parseForm(ex.getRequestURI().getRawQuery()));
            Request request = new Request(params, ex.getRequestHeaders().getFirst("token"));
            request.files.putAll(files);
            synchronized (this) {
                body = h.handle(request);
            }
        }
        // Pictures in the seed data are written as {host}/img/NAME and served by image() below.
        byte[] out = GSON.toJson(body).replace("{host}", "http://127.0.0.1:" + http.getAddress().getPort())
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void image(HttpExchange ex) throws IOException {
        byte[] uploaded = uploads.get(ex.getRequestURI().getPath());
        try (InputStream in = uploaded != null ? new ByteArrayInputStream(uploaded)
                : StandInServer.class.getResourceAsStream(ex.getRequestURI().getPath())) {
            byte[] out = in == null ? new byte[0] : readBytes(in);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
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

    private static String readAll(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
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

    /** A multipart/form-data body: text parts go to params, file parts to files (and their file name to params). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                params.put(name.group(1), file.group(1));
                files.put(name.group(1), content);
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer s = new StandInServer(port).start();
        System.out.println("stand-in server at " + s.url());
    }
}
