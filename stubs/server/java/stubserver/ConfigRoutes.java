// Stand-in for the app's backend: config/boot routes (texts and switches, version, referer, banner pop-up, uploads, last watched).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ConfigRoutes extends Routes {
    ConfigRoutes(StubServer s) {
        super(s);
        on("index/getText", r -> st.cfg);
        on("admin_set/getIndexSet", r -> st.cfg);
        on("admin_set/getText", r -> o("data", st.cfg));
        on("safe/getCList68", r -> o("data", o("user_abc", s(st.cfg, "user_abc"), "user_re_be", s(st.cfg, "user_re_be"))));
        on("index/getVersionList", r -> {
            JsonObject v = copy(st.cfg.getAsJsonObject("version"));
            v.addProperty("style", r.i("style", 1));
            return v;
        });
        on("banner/getActiveBanner", r -> {
            for (JsonObject b : st.t("banners"))
                if ("popup".equals(s(b, "place"))) return o("id", n(b, "id"), "banner_image", s(b, "image"), "banner_image_url", s(b, "url"));
            return null;
        });
        on("mp3/getToken", r -> o("token", o("Id", st.hex(16), "ExpireTime", Store.now() + 86400)));
        on("common/upload", r -> {
            if (!st.signs.containsKey(r.s("signature"))) r.user();
            List<Req.Part> parts = r.files.get("file");
            if (parts == null || parts.isEmpty()) throw fail("未上传文件");
            JsonArray all = new JsonArray();
            String first = null;
            for (Req.Part p : parts) {
                String u = st.saveUpload(p.filename, p.bytes);
                if (first == null) first = u;
                all.add(u);
            }
            r.msg = "上传成功";
            return o("url", first, "fullurl", srv.url() + first.substring(1), "url_arr", all);
        });
        on("book/getLookLog", r -> {
            int uid = r.uid();
            List<JsonObject> rows = st.where("progress", p -> n(p, "user_id") == uid);
            rows.sort((a, b) -> Long.compare(b.get("updatetime").getAsLong(), a.get("updatetime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject p : rows) {
                JsonObject c = st.byId("chapters", n(p, "book_chapter_id")), b = st.byId("books", n(p, "book_id"));
                if (c == null || b == null) continue;
                JsonObject row = copy(p);
                row.addProperty("chapter_name", s(c, "chapter_name"));
                row.addProperty("book_cat_id", String.valueOf(n(c, "book_cat_id")));
                row.addProperty("is_study", 1);
                row.add("chapter_res", chapterOut(c, uid, false));
                row.add("book_res", bookOut(b, uid));
                list.add(row);
            }
            JsonObject out = page(rowsOf(list), r, 20);
            for (String k : new String[]{"doubao_key", "doubao_model", "cooperate_name", "cooperate_switch", "cooperate2_name",
                    "cooperate2_switch", "cooperate2_name_url", "advertisement_image"})
                out.add(k, st.cfg.get(k));
            return out;
        });
    }

    static List<JsonObject> rowsOf(JsonArray a) {
        List<JsonObject> l = new java.util.ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }
}
