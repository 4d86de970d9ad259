// Stand-in for the app's backend: the in-memory store, seeded from data/seed.json; uploads go to a temp folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    final Path dataDir;
    final Path uploads;
    final JsonObject cfg;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Upload signatures handed out to a user (signature -> user id); an upload may carry one instead of a token. */
    final Map<String, Integer> signs = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();

    Store(Path dataDir) {
        this.dataDir = dataDir;
        try {
            uploads = Files.createTempDirectory("stub-uploads");
            JsonObject seed = JsonParser.parseString(Files.readString(dataDir.resolve("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            cfg = seed.remove("config").getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject byId(String table, long id) {
        for (JsonObject o : t(table)) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (f.test(o)) out.add(o);
        return out;
    }

    /** Adds a row with the next id and createtime/updatetime. */
    JsonObject add(String table, JsonObject row) {
        long max = 0;
        for (JsonObject o : t(table)) if (o.has("id")) max = Math.max(max, o.get("id").getAsLong());
        row.addProperty("id", max + 1);
        if (!row.has("createtime")) row.addProperty("createtime", now());
        row.addProperty("updatetime", now());
        t(table).add(row);
        return row;
    }

    // ---- per-user marks: bookshelf, collects, follows, stars, purchases, study flags (kind + ref) ----

    JsonObject mark(int uid, String kind, Object ref) {
        String r = String.valueOf(ref);
        for (JsonObject m : t("marks"))
            if (m.get("user_id").getAsInt() == uid && m.get("kind").getAsString().equals(kind) && m.get("ref").getAsString().equals(r)) return m;
        return null;
    }

    boolean has(int uid, String kind, Object ref) { return uid != 0 && mark(uid, kind, ref) != null; }

    int flag(int uid, String kind, Object ref) { return has(uid, kind, ref) ? 1 : 0; }

    /** Sets or clears a mark; returns the row (null when cleared). */
    JsonObject set(int uid, String kind, Object ref, boolean on) {
        JsonObject m = mark(uid, kind, ref);
        if (on && m == null) {
            m = new JsonObject();
            m.addProperty("user_id", uid);
            m.addProperty("kind", kind);
            m.addProperty("ref", String.valueOf(ref));
            add("marks", m);
        } else if (!on && m != null) {
            t("marks").remove(m);
            m = null;
        }
        return m;
    }

    /** Flips a mark; true when it is now set. */
    boolean toggle(int uid, String kind, Object ref) { return set(uid, kind, ref, !has(uid, kind, ref)) != null; }

    /** Refs of one kind, newest first. */
    List<String> refs(int uid, String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : t("marks")) if (m.get("user_id").getAsInt() == uid && m.get("kind").getAsString().equals(kind)) out.add(0, m.get("ref").getAsString());
        return out;
    }

    int count(String kind, Object ref) {
        int n = 0;
        for (JsonObject m : t("marks")) if (m.get("kind").getAsString().equals(kind) && m.get("ref").getAsString().equals(String.valueOf(ref))) n++;
        return n;
    }

    // ---- users, tokens, codes ----

    JsonObject userBy(String mobileOrEmail) {
        if (mobileOrEmail == null || mobileOrEmail.isEmpty()) return null;
        for (JsonObject u : t("users"))
            if (mobileOrEmail.equals(str(u, "mobile")) || mobileOrEmail.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    String issueToken(JsonObject u) {
        String tok = hex(16);
        tokens.put(tok, u.get("id").getAsInt());
        u.addProperty("token", tok);
        return tok;
    }

    String newCode(String to) {
        String c = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(to, c);
        StubServer.log("code for " + to + ": " + c);
        return c;
    }

    /** Checks and uses up a code. */
    boolean useCode(String to, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(to))) return false;
        codes.remove(to);
        return true;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- files ----

    /** Stores uploaded bytes; returns the relative url "/files/up-...". */
    String saveUpload(String filename, byte[] bytes) {
        String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".bin";
        String name = "up-" + hex(8) + ext.replaceAll("[^A-Za-z0-9.]", "");
        try {
            Files.write(uploads.resolve(name), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "/files/" + name;
    }

    Path file(String name) {
        Path up = uploads.resolve(name);
        return Files.isRegularFile(up) ? up : dataDir.resolve("media").resolve(name);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
