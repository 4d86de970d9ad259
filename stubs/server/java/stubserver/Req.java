// Stand-in for the app's backend: one request's parameters (query, form, multipart, JSON body) and its caller.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** An uploaded file part. */
    static final class Part {
        final String filename;
        final byte[] bytes;
        Part(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    final String path;
    final Map<String, String> p = new HashMap<>();
    final Map<String, List<Part>> files = new HashMap<>();
    final HttpExchange ex;
    private final Store st;
    /** Message for the envelope; null keeps "ok". */
    String msg;

    Req(HttpExchange ex, Store st, String path) throws IOException {
        this.ex = ex;
        this.st = st;
        this.path = path;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (type.contains("json") && body.length > 0) {
            JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (j.isJsonObject()) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else form(new String(body, StandardCharsets.UTF_8));
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.computeIfAbsent(name.replace("[]", ""), k -> new ArrayList<>()).add(new Part(fn, data));
            } else p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** First non-empty value among these parameter names, or "". */
    String s(String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        return "";
    }

    int i(String name, int def) {
        String v = s(name);
        try { return v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    int i(String name) { return i(name, 0); }

    boolean has(String name) { return !s(name).isEmpty(); }

    /** Comma-separated ids (also JSON arrays like [1,2]). */
    List<Integer> ids(String... names) {
        List<Integer> out = new ArrayList<>();
        for (String x : s(names).replaceAll("[\\[\\]\" ]", "").split(","))
            if (!x.isEmpty()) try { out.add((int) Double.parseDouble(x)); } catch (NumberFormatException ignored) { }
        return out;
    }

    String token() {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null || t.isEmpty()) t = s("token");
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if ((t == null || t.isEmpty()) && a != null && a.startsWith("Bearer ")) t = a.substring(7);
        return t;
    }

    /** The logged-in caller or null. */
    JsonObject userOrNull() { return st.userByToken(token()); }

    /** The logged-in caller; a missing or unknown token answers code 401. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new StubServer.Fail(401, "请先登录");
        return u;
    }

    int uid() { return user().get("id").getAsInt(); }

    /** Caller's id or 0 when not logged in. */
    int uidOrZero() {
        JsonObject u = userOrNull();
        return u == null ? 0 : u.get("id").getAsInt();
    }

    int page() { return Math.max(1, i("page", 1)); }

    int perPage(int def) {
        int n = i("limit", i("page_size", i("per_page", def)));
        return n > 0 ? n : def;
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }
}
