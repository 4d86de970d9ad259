// Stand-in for the outside HTTP services the app calls at fixed addresses: the Baidu OAuth token and
// text translation with dictionary, and the streaming chat-completions service. Answers come from the store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class OutsideRoutes extends Routes {
    private final Set<String> baiduTokens = new HashSet<>();

    OutsideRoutes(StubServer s) { super(s); }

    /** Handles the outside services' paths; false for anything else. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        switch (path) {
            case "/oauth/2.0/token": {
                Req r = new Req(ex, st, path);
                JsonObject out;
                // Any non-empty client_id and client_secret get a token in this stub, unlike a
                // real OAuth token service, which checks them against its registered clients.
                if (!"client_credentials".equals(r.s("grant_type")) || !r.has("client_id") || !r.has("client_secret"))
                    out = o("error", "invalid_client", "error_description", "unknown client id");
                else {
                    String tok = "24." + st.hex(16) + ".2592000." + Store.now();
                    // Issued tokens stay valid for as long as this server runs and never lapse
                    // here, even though the answer reports an expires_in.
                    synchronized (st) { baiduTokens.add(tok); }
                    out = o("access_token", tok, "expires_in", 2592000, "refresh_token", "25." + st.hex(16), "scope", "brain_all_scope", "session_key", st.hex(8), "session_secret", st.hex(8));
                }
                json(ex, out);
                return true;
            }
            case "/rpc/2.0/mt/texttrans-with-dict/v1": {
                Req r = new Req(ex, st, path);
                boolean ok;
                synchronized (st) { ok = baiduTokens.contains(r.s("access_token")); }
                if (!ok) json(ex, o("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
                else synchronized (st) { json(ex, translate(st, r.s("q"), r.s("from").isEmpty() ? "en" : r.s("from"), r.s("to").isEmpty() ? "zh" : r.s("to"))); }
                return true;
            }
            case "/api/v3/chat/completions":
                chat(ex);
                return true;
            default:
                return false;
        }
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        StubServer.send(ex, 200, "application/json; charset=utf-8", StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---- translation ----

    static JsonObject wordRow(Store st, String w) {
        String k = w.trim().toLowerCase();
        for (JsonObject x : st.t("words")) if (s(x, "words").equalsIgnoreCase(k)) return x;
        return null;
    }

    /** Chinese for an English text: a stored sentence, else word by word from the word store. */
    static String zhOf(Store st, String q) {
        String t = q.trim();
        for (JsonObject c : st.t("chapters"))
            for (JsonElement e : Store.arr(c, "vtt")) if (s(e.getAsJsonObject(), "en").equalsIgnoreCase(t)) return s(e.getAsJsonObject(), "zh");
        for (JsonObject d : st.t("daily")) if (s(d, "en_sentence").equalsIgnoreCase(t)) return s(d, "zh");
        StringBuilder sb = new StringBuilder();
        for (String tok : t.split("[^A-Za-z']+")) {
            if (tok.isEmpty()) continue;
            JsonObject w = wordRow(st, tok);
            sb.append(w == null ? tok : s(w, "zh").split("[；;，,]")[0]);
        }
        return sb.toString();
    }

    /** The dictionary part: both shapes the callers parse (word/simple_means/symbols and word_result.simple_means). */
    static String dict(Store st, String q) {
        JsonObject w = wordRow(st, q);
        if (w == null) return "";
        JsonArray means = new JsonArray();
        for (String m : s(w, "zh").split("[；;，,]")) means.add(m.trim());
        JsonArray parts = new JsonArray();
        parts.add(o("part", s(w, "part"), "means", means));
        JsonArray symbols = new JsonArray();
        symbols.add(o("ph_en", s(w, "wordSymbolEn"), "ph_am", s(w, "wordSymbolUs"), "ph_other", "", "parts", parts));
        JsonObject tags = o("core", arr(List.of(s(w, "tag"))), "other", arr(List.of()));
        JsonObject simple = o("word_name", s(w, "words"), "word_means", means, "tags", tags, "symbols", symbols);
        JsonObject d = o("lang", "1", "word", s(w, "words"), "simple_means", simple, "symbols", symbols, "word_result", o("simple_means", simple));
        return d.toString();
    }

    static JsonObject translate(Store st, String q, String from, String to) {
        JsonArray tr = new JsonArray();
        String tts = "/files/word.mp3";
        for (String line : q.split("\n"))
            tr.add(o("src", line, "dst", zhOf(st, line), "src_tts", tts, "dst_tts", tts, "dict", dict(st, line)));
        return o("result", o("from", from, "to", to, "trans_result", tr), "log_id", Store.now());
    }

    // ---- streaming chat ----

    private void chat(HttpExchange ex) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String key, model;
        synchronized (st) { key = s(st.cfg, "doubao_key"); model = s(st.cfg, "doubao_model"); }
        if (!auth.equals("Bearer " + key)) {
            JsonObject err = o("error", o("code", "AuthenticationError", "message", "The API key in the request is missing or invalid.", "param", "", "type", "Unauthorized"));
            StubServer.send(ex, 401, "application/json", StubServer.GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ask = "";
        for (JsonElement m : Store.arr(body, "messages")) if (m.isJsonObject()) ask = s(m.getAsJsonObject(), "content");
        String answer;
        synchronized (st) { answer = explain(ask); }
        String id = "chat-" + Store.now();
        // The requested model name is echoed back without any check, whereas a real
        // chat-completions service rejects a model it does not serve.
        String usedModel = body.has("model") ? s(body, "model") : model;
        // When the body has no "stream" key, this stub streams the answer, unlike OpenAI-style
        // chat-completions services, which return a single JSON object unless stream is true.
        if (body.has("stream") && !body.get("stream").getAsBoolean()) {
            JsonArray ch = new JsonArray();
            ch.add(o("index", 0, "finish_reason", "stop", "message", o("content", answer, "role", "assistant")));
            json(ex, o("id", id, "object", "chat.completion", "model", usedModel, "created", Store.now(), "choices", ch));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = 0; i < answer.length(); i += 12) {
                JsonArray ch = new JsonArray();
                ch.add(o("delta", o("content", answer.substring(i, Math.min(answer.length(), i + 12)), "role", "assistant"), "index", 0));
                JsonObject chunk = o("choices", ch, "created", Store.now(), "id", id, "model", usedModel, "object", "chat.completion.chunk");
                os.write(("data: " + StubServer.GSON.toJson(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
            os.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The stand-in's answer: the sentence's translation and the stored words it contains. */
    private String explain(String ask) {
        String sentence = ask.replaceAll("(?s).*[“\"](.+?)[”\"].*", "$1");
        List<String> lines = new ArrayList<>();
        lines.add("译文：" + zhOf(st, sentence));
        for (String tok : sentence.split("[^A-Za-z']+")) {
            JsonObject w = tok.isEmpty() ? null : wordRow(st, tok);
            if (w != null) lines.add(s(w, "words") + " " + s(w, "wordSymbolEn") + " " + s(w, "part") + " " + s(w, "zh"));
        }
        return String.join("\n", lines);
    }
}
