// Stand-in for the app's backend (and the outside HTTP services it calls): a small JDK HTTP server on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Thrown by a route: code 0 = business error, 401 = not logged in. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    interface Route { Object handle(Req r) throws Exception; }

    final Store store;
    final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String url;
    private final OrderRoutes orders;

    private StubServer(int port) throws IOException {
        store = new Store(Paths.get(System.getProperty("stub.data", "stubs/server/data")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        new ConfigRoutes(this); new AccountRoutes(this); new CatalogRoutes(this); new StudyRoutes(this);
        new FollowReadRoutes(this); new WordRoutes(this); new PaperRoutes(this); new CreatorRoutes(this);
        orders = new OrderRoutes(this);
        OutsideRoutes outside = new OutsideRoutes(this);
        http.createContext("/", ex -> {
            try {
                String p = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
                if (p.startsWith("/files/")) serveFile(ex, p.substring(7));
                else if (!outside.handle(ex, p)) api(ex, p);
            } catch (Throwable t) {
                log("error " + t);
                try { send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
            } finally { ex.close(); }
        });
        http.setExecutor(pool);
        http.start();
        log("listening on " + url + " (data " + store.dataDir.toAbsolutePath() + ")");
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:&lt;port&gt;/"; the app's API base URL is url() + "api/". */
    public String url() { return url; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (java.util.stream.Stream<Path> files = Files.list(store.uploads)) {
            files.forEach(f -> f.toFile().delete());
            Files.deleteIfExists(store.uploads);
        } catch (IOException ignored) {
            // temp files only
        }
    }

    /** The last SMS or e-mail code sent to this mobile or address, or null. */
    public String lastCode(String mobileOrEmail) { synchronized (store) { return store.codes.get(mobileOrEmail); } }

    /** Marks an order (id or order_sn) paid and applies what it buys; false when no such unpaid order. */
    public boolean markPaid(String orderIdOrSn) { synchronized (store) { return orders.markPaid(orderIdOrSn); } }

    public boolean markPaid(long orderId) { return markPaid(String.valueOf(orderId)); }

    /** Issues a token for the user with this mobile or e-mail (as a login would), or null when unknown. */
    public String tokenFor(String mobileOrEmail) {
        synchronized (store) {
            JsonObject u = store.userBy(mobileOrEmail);
            return u == null ? null : store.issueToken(u);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.getInteger("stub.port", 8080));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    private void api(HttpExchange ex, String p) throws IOException {
        String path = p.startsWith("/api/") ? p.substring(5) : p;
        path = path.replaceAll("^/+|/+$", "");
        Route route = routes.get(path);
        JsonObject env = new JsonObject();
        int code = 1;
        String msg = "ok";
        JsonElement data = null;
        if (route == null) {
            if (!p.startsWith("/api/")) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            code = 0;
            msg = "no such api: " + path;
        } else {
            Req r = new Req(ex, store, path);
            synchronized (store) {
                try {
                    data = GSON.toJsonTree(route.handle(r));
                    if (r.msg != null) msg = r.msg;
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                } catch (Exception e) {
                    code = 0;
                    msg = String.valueOf(e);
                    log("route " + path + " failed: " + e);
                }
            }
        }
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.addProperty("message", msg);
        env.addProperty("time", String.valueOf(Store.now()));
        env.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : absolute(data, null));
        log(path + " -> " + code + " " + msg);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Turns stored media names "/files/x" into absolute URLs on this server (the key "url" keeps its relative form). */
    private JsonElement absolute(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), en.getKey()));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i), key));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && !"url".equals(key)) {
            String s = e.getAsString();
            if (s.startsWith("/files/")) return new JsonPrimitive(url + s.substring(1));
        }
        return e;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        name = java.net.URLDecoder.decode(name, StandardCharsets.UTF_8);
        Path f = name.contains("..") ? null : store.file(name);
        if (f == null || !Files.isRegularFile(f)) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        long len = Files.size(f), from = 0, to = len - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] ab = range.substring(6).split("-", 2);
            if (ab[0].isEmpty()) from = Math.max(0, len - Long.parseLong(ab[1].trim()));
            else { from = Long.parseLong(ab[0].trim()); if (ab.length > 1 && !ab[1].isBlank()) to = Math.min(to, Long.parseLong(ab[1].trim())); }
            if (from > to) { ex.getResponseHeaders().add("Content-Range", "bytes */" + len); send(ex, 416, "text/plain", new byte[0]); return; }
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        byte[] body = new byte[(int) (to - from + 1)];
        try (RandomAccessFile raf = new RandomAccessFile(f.toFile(), "r")) { raf.seek(from); raf.readFully(body); }
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        send(ex, partial ? 206 : 200, mime(name), "HEAD".equals(ex.getRequestMethod()) ? null : body);
    }

    static String mime(String n) {
        String e = n.substring(n.lastIndexOf('.') + 1).toLowerCase();
        switch (e) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "pdf": return "application/pdf";
            case "vtt": return "text/vtt";
            default: return "application/octet-stream";
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
