// Stand-in for the app's backend: helpers shared by the route groups (rows out, paging, users, books, chapters, VIP).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

abstract class Routes {
    final StubServer srv;
    final Store st;

    Routes(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void on(String path, StubServer.Route r) { srv.routes.put(path, r); }

    static StubServer.Fail fail(String msg) { return new StubServer.Fail(0, msg); }

    static <T> T need(T row, String what) {
        if (row == null) throw fail(what + "不存在");
        return row;
    }

    /** JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    static String s(JsonObject o, String k) { return Store.str(o, k); }

    static int n(JsonObject o, String k) { return Store.num(o, k); }

    static String date(long unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(unix * 1000));
    }

    /** ThinkPHP paginate object over all rows. */
    static JsonObject page(List<? extends JsonElement> rows, Req r, int perPageDefault) {
        int per = r.perPage(perPageDefault), page = r.page(), total = rows.size();
        int from = Math.min(total, (page - 1) * per), to = Math.min(total, from + per);
        return o("total", total, "per_page", per, "current_page", page,
                "last_page", Math.max(1, (total + per - 1) / per), "data", arr(rows.subList(from, to)));
    }

    static JsonObject page(List<? extends JsonElement> rows, Req r) { return page(rows, r, 10); }

    static boolean like(String text, String q) { return q.isEmpty() || text.toLowerCase().contains(q.toLowerCase()); }

    // ---- users ----

    JsonObject vipRow(int uid, int cateId) {
        for (JsonObject v : st.t("vips")) if (n(v, "user_id") == uid && n(v, "cate_id") == cateId) return v;
        return null;
    }

    /** Whole-app VIP (cate 0) or VIP of this category, not expired. */
    boolean isVip(int uid, int cateId) {
        for (JsonObject v : st.t("vips"))
            if (n(v, "user_id") == uid && (n(v, "cate_id") == 0 || n(v, "cate_id") == cateId) && n(v, "expires") > Store.now()) return true;
        return false;
    }

    String expires(int uid, int cateId) {
        JsonObject v = vipRow(uid, cateId);
        return v == null ? "" : date(n(v, "expires"));
    }

    void extendVip(int uid, int cateId, int days) {
        JsonObject v = vipRow(uid, cateId);
        if (v == null) v = st.add("vips", o("user_id", uid, "cate_id", cateId, "expires", Store.now()));
        long base = Math.max(Store.now(), n(v, "expires"));
        v.addProperty("expires", base + days * 86400L);
    }

    /** The user as the callers read LoginApi.Bean. */
    JsonObject userOut(JsonObject u, int viewer) {
        JsonObject o = copy(u);
        o.remove("password");
        int id = n(u, "id");
        o.addProperty("user_id", id);
        o.addProperty("username", s(u, "nickname"));
        boolean vip = isVip(id, 0);
        o.addProperty("vip_state", vip ? 1 : 0);
        o.addProperty("is_vip", vip ? 1 : 0);
        o.addProperty("expires_time", expires(id, 0));
        o.addProperty("followers", st.refs(id, "follow").size());
        o.addProperty("fans", st.count("follow", id));
        o.addProperty("likes", st.count("like_user", id));
        o.addProperty("is_follower", st.flag(viewer, "follow", id));
        o.addProperty("invite_url", srv.url() + "files/invite.png?a=" + s(u, "invite_code"));
        o.addProperty("invite_switch", 1);
        o.addProperty("vip_bgimg", s(st.cfg, vip ? "have_vip_img" : "not_vip_img"));
        for (String k : new String[]{"creator_vip_img", "creator_center_img"}) o.addProperty(k, s(st.cfg, "set_image"));
        o.add("creator_center_images", arr(java.util.List.of(new com.google.gson.JsonPrimitive(s(st.cfg, "set_image")))));
        o.addProperty("creator_center_images_url", s(st.cfg, "creator_center_url"));
        if (viewer != id) o.remove("token");
        return o;
    }

    JsonObject userBrief(int id) {
        JsonObject u = st.byId("users", id);
        return o("id", id, "username", s(u, "nickname"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "bio", s(u, "bio"));
    }

    // ---- books and chapters ----

    List<JsonObject> chaptersOf(int bookId) {
        List<JsonObject> l = st.where("chapters", c -> n(c, "book_id") == bookId);
        l.sort((a, b) -> n(a, "weigh") != n(b, "weigh") ? n(a, "weigh") - n(b, "weigh") : n(a, "id") - n(b, "id"));
        return l;
    }

    boolean bought(int uid, JsonObject book) {
        if (uid == 0 || book == null) return false;
        return s(book, "price").matches("0*(\\.0*)?") || n(book, "user_id") == uid || st.has(uid, "buy_book", n(book, "id")) || isVip(uid, n(book, "video_cat_id"))
                || st.has(uid, "receive_book", n(book, "id"));
    }

    JsonObject bookOut(JsonObject b, int uid) {
        JsonObject o = copy(b);
        int id = n(b, "id");
        int chapters = chaptersOf(id).size();
        o.addProperty("book_chapter_num", chapters);
        o.addProperty("chapter_count", chapters);
        o.addProperty("chapter_num", String.valueOf(chapters));
        o.addProperty("is_collect", st.flag(uid, "shelf", id));
        o.addProperty("is_buy", bought(uid, b) ? 1 : 0);
        o.addProperty("is_privilege", isVip(uid, n(b, "video_cat_id")) ? 1 : 0);
        o.addProperty("is_study_plan", st.flag(uid, "plan", id));
        o.addProperty("is_study", st.where("progress", p -> n(p, "user_id") == uid && n(p, "book_id") == id).isEmpty() ? 0 : 1);
        List<String> suit = new ArrayList<>();
        for (JsonElement e : Store.arr(b, "suitable_arr")) suit.add(e.getAsString());
        o.addProperty("suitable", String.join(",", suit));
        JsonArray cats = new JsonArray();
        for (JsonObject c : st.where("book_cats", c -> n(c, "book_id") == id)) cats.add(o("id", n(c, "id"), "cat_name", s(c, "cat_name")));
        o.add("cat_list", cats);
        JsonObject author = st.byId("users", n(b, "user_id"));
        o.addProperty("public_nickname", author == null ? s(b, "author_name") : s(author, "nickname"));
        o.addProperty("coupon_end_time", 0);
        if (!o.has("image_list")) o.addProperty("image_list", "");
        return o;
    }

    JsonObject progress(int uid, int chapterId) {
        for (JsonObject p : st.t("progress")) if (n(p, "user_id") == uid && n(p, "book_chapter_id") == chapterId) return p;
        return null;
    }

    /** A chapter row as CatalogApi.Entity / VideoYuanwenApi.Data read it; full adds the subtitle lists. */
    JsonObject chapterOut(JsonObject c, int uid, boolean full) {
        JsonObject o = copy(c);
        o.remove("vtt");
        o.remove("words");
        int id = n(c, "id");
        JsonObject b = st.byId("books", n(c, "book_id"));
        o.addProperty("video_cat_id", n(b, "video_cat_id"));
        o.addProperty("video_cat_two_id", n(b, "video_cat_two_id"));
        o.addProperty("book_name", s(b, "book_name"));
        o.addProperty("banner_image", s(b, "banner_image"));
        o.addProperty("user_id", n(b, "user_id"));
        for (String k : new String[]{"chapter_banner", "cover_banner", "textbook_image", "file_id", "m3u8_url", "en_vtt_url", "zh_vtt_url",
                "zh_en_vtt_url", "miracle_video_m3u8_url", "miracle_video_url", "video_out_url", "refuse", "dialogue_book_pdf"})
            if (!o.has(k)) o.addProperty(k, "");
        if (!o.has("is_auth")) o.addProperty("is_auth", 1);
        String authText = n(o, "is_auth") == 1 ? "已通过" : n(o, "is_auth") == 2 ? "已拒绝" : "审核中";
        o.addProperty("is_auth_text", authText);
        o.addProperty("isAuthText", authText);
        o.addProperty("is_show", 1);
        o.addProperty("createTime", n(c, "createtime"));
        o.addProperty("updateTime", n(c, "updatetime"));
        List<JsonObject> all = chaptersOf(n(c, "book_id"));
        o.addProperty("end_chapter_id", all.isEmpty() ? id : n(all.get(all.size() - 1), "id"));
        JsonObject p = progress(uid, id);
        o.addProperty("study_progress", n(p, "study_progress"));
        o.addProperty("player_progress", n(p, "player_progress"));
        o.addProperty("studytime", n(p, "studytime"));
        o.addProperty("study_count", n(p, "study_count"));
        o.addProperty("is_study", n(c, "is_free"));  // a chapter open to trial study (试学) without buying
        o.addProperty("study_status", p == null ? 0 : n(p, "study_progress") >= 100 ? 2 : 1);
        o.addProperty("is_collect", st.where("sentences", x -> n(x, "user_id") == uid && n(x, "book_chapter_id") == id).isEmpty() ? 0 : 1);
        o.addProperty("yun_style", 0);
        o.addProperty("is_buy", bought(uid, b) || n(c, "is_free") == 1 ? 1 : 0);
        if (full) {
            JsonArray en = new JsonArray(), zh = new JsonArray(), zhEn = new JsonArray(), sections = new JsonArray();
            for (JsonElement e : Store.arr(c, "vtt")) {
                JsonObject v = e.getAsJsonObject();
                // a section a page, numbered as the player reads it: its id - 1 is the index of the page's first subtitle
                String page = String.valueOf(n(v, "page"));
                if (sections.isEmpty() || !page.equals(s(sections.get(sections.size() - 1).getAsJsonObject(), "pageNum")))
                    sections.add(o("id", en.size() + 1, "pageNum", page));
                int col = st.where("sentences", x -> n(x, "user_id") == uid && n(x, "book_chapter_id") == id && n(x, "vtt_id") == n(v, "id")).isEmpty() ? 0 : 1;
                en.add(o("id", n(v, "id"), "start_time", s(v, "start_time"), "end_time", s(v, "end_time"), "text", s(v, "en"), "is_collect", col, "radioUrl", ""));
                zh.add(o("id", n(v, "id"), "start_time", s(v, "start_time"), "end_time", s(v, "end_time"), "text", s(v, "zh"), "is_collect", String.valueOf(col), "pageNum", page));
                zhEn.add(o("id", n(v, "id"), "start_time", s(v, "start_time"), "end_time", s(v, "end_time"), "text", s(v, "en") + "\n" + s(v, "zh"), "is_collect", String.valueOf(col)));
            }
            o.add("en_vtt_url_json", en);
            o.add("zh_vtt_url_json", zh);
            o.add("zh_en_vtt_url_json", zhEn);
            o.add("vtt_arr", sections);
            if (!o.has("book_chapter_animation")) o.add("book_chapter_animation", new JsonArray());
        } else {
            o.addProperty("en_vtt_url_json", "");
            o.addProperty("zh_vtt_url_json", "");
        }
        return o;
    }

    JsonObject vttOf(JsonObject chapter, int vttId) {
        for (JsonElement e : Store.arr(chapter, "vtt")) if (n(e.getAsJsonObject(), "id") == vttId) return e.getAsJsonObject();
        return null;
    }

    /** Adds camelCase copies of snake_case keys (rows whose callers read camelCase getters). */
    static JsonObject camel(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement v = o.get(k);
            if (v.isJsonObject()) camel(v.getAsJsonObject());
            if (k.indexOf('_') > 0) {
                StringBuilder sb = new StringBuilder();
                boolean up = false;
                for (char ch : k.toCharArray()) {
                    if (ch == '_') { up = true; continue; }
                    sb.append(up ? Character.toUpperCase(ch) : ch);
                    up = false;
                }
                if (!o.has(sb.toString())) o.add(sb.toString(), v);
            }
        }
        return o;
    }

    static List<JsonObject> rev(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }
}
