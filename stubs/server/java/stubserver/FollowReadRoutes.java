// Stand-in for the app's backend: follow-read recordings (saved sentences, making a record of them, lists, collect, star,
// publish, delete) and the daily sentence.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FollowReadRoutes extends Routes {
    FollowReadRoutes(StubServer s) {
        super(s);
        on("follow_along/getList", r -> {
            int uid = r.uid(), status = r.i("status", -2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : rev(st.where("follow_alongs", f -> n(f, "user_id") == uid && (status == -2 || n(f, "status") == status))))
                rows.add(row(f));
            return page(rows, r);
        });
        on("user/saveUserVideoFollowLog", r -> {
            int uid = r.uid(), cid = r.i("book_chapter_id"), vtt = r.i("vtt_id");
            JsonObject c = need(st.byId("chapters", cid), "章节");
            need(vttOf(c, vtt), "句子");
            if (!r.has("radio_url")) throw fail("请先上传跟读录音");
            // a sentence read again replaces its earlier recording
            st.t("follow_logs").removeIf(x -> n(x, "user_id") == uid && n(x, "book_chapter_id") == cid && n(x, "vtt_id") == vtt);
            JsonObject log = st.add("follow_logs", o("user_id", uid, "book_id", n(c, "book_id"), "book_chapter_id", cid, "vtt_id", vtt,
                    "radio_url", r.s("radio_url"), "precision", r.i("precision"), "completeness", r.i("completeness"), "fluency", r.i("fluency"),
                    "score", r.i("score"), "start_second", r.s("start_second"), "end_second", r.s("end_second"), "mobile_res", r.s("mobile_res")));
            return o("id", n(log, "id"));
        });
        on("follow_along/addMp3", r -> addFollow(r, false));
        on("follow_along/addMp4", r -> addFollow(r, true));
        on("follow_along/getOtherList", r -> {
            int uid = r.uidOrZero(), cid = r.i("book_chapter_id"), style = r.i("style", -1);
            // the ranking's period (style 0 today, 1 this week, 2 this month), most liked first
            long since = style == 0 ? LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
                    : style == 1 ? Store.now() - 7 * 86400 : style == 2 ? Store.now() - 30 * 86400 : 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : rev(st.where("follow_alongs", f -> n(f, "status") == 1 && (cid == 0 || n(f, "book_chapter_id") == cid)
                    && f.get("createtime").getAsLong() >= since)))
                rows.add(entity(f, uid));
            rows.sort(Comparator.comparingInt((JsonObject x) -> n(x, "star_num")).reversed());
            JsonObject pg = page(rows, r);
            pg.add("list", pg.deepCopy());
            JsonObject mine = null;
            for (JsonObject f : st.t("follow_alongs")) if (uid != 0 && n(f, "user_id") == uid && (cid == 0 || n(f, "book_chapter_id") == cid)) mine = f;
            pg.add("my_follow_along_res", mine == null ? null : detail(mine, uid));
            return pg;
        });
        on("follow_along/getCollectList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : st.refs(uid, "fa_collect")) {
                JsonObject f = st.byId("follow_alongs", Long.parseLong(id));
                if (f != null) rows.add(entity(f, uid));
            }
            return page(rows, r);
        });
        on("new_follow_along/getFollowAlongRes", r -> detail(need(st.byId("follow_alongs", r.i("follow_along_id", r.i("id"))), "跟读"), r.uidOrZero()));
        on("follow_along/collect", r -> {
            int uid = r.uid();
            JsonObject f = need(st.byId("follow_alongs", r.i("follow_along_id")), "跟读");
            boolean on = st.toggle(uid, "fa_collect", n(f, "id"));
            r.msg = on ? "收藏成功" : "已取消收藏";
            return null;
        });
        on("follow_along/star", r -> {
            int uid = r.uid();
            JsonObject f = need(st.byId("follow_alongs", r.i("follow_along_id")), "跟读");
            boolean on = st.toggle(uid, "fa_star", n(f, "id"));
            f.addProperty("star_num", st.count("fa_star", n(f, "id")));
            r.msg = on ? "点赞成功" : "已取消点赞";
            return entity(f, uid);
        });
        on("follow_along/publicFollow", r -> {
            JsonObject f = mine(r, r.i("follow_along_id"));
            if (n(f, "status") == -1) throw fail("正在合成中，请耐心等待");
            f.addProperty("status", n(f, "status") == 1 ? 0 : 1);
            f.addProperty("type", n(f, "status"));
            r.msg = n(f, "status") == 1 ? "发布成功" : "已取消发布";
            return null;
        });
        on("follow_along/delFollowAlong", r -> {
            for (int id : r.ids("follow_along_ids", "follow_along_id")) st.t("follow_alongs").remove(mine(r, id));
            r.msg = "删除成功";
            return null;
        });

        // ---- daily sentence ----
        on("daily_reading/getTodayImage", r -> {
            String today = date(Store.now()).substring(0, 10);
            JsonObject pick = null;
            for (JsonObject d : st.t("daily")) if (pick == null || s(d, "date").compareTo(today) <= 0) pick = d;
            return daily(need(pick, "每日一句"));
        });
        on("daily_reading/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : rev(st.t("daily"))) rows.add(daily(d));
            return page(rows, r);
        });
        on("daily_reading/getReadList", r -> albums(r, r.i("daily_reading_id")));
        on("daily_reading/starRead", r -> {
            int uid = r.uid();
            JsonObject rd = need(st.byId("daily_reads", r.i("daily_reading_users_id")), "朗读");
            boolean on = st.toggle(uid, "read_star", n(rd, "id"));
            r.msg = on ? "点赞成功" : "已取消点赞";
            return albums(r, n(rd, "daily_reading_id"));
        });
        on("daily_reading/addRead", r -> {
            int uid = r.uid(), did = r.i("daily_reading_id");
            need(st.byId("daily", did), "每日一句");
            st.t("daily_reads").removeIf(x -> n(x, "user_id") == uid && n(x, "daily_reading_id") == did);
            st.add("daily_reads", o("user_id", uid, "daily_reading_id", did, "read_mp3", r.s("read_mp3"), "second", r.s("second"), "file_id", r.s("file_id")));
            r.msg = "发布成功";
            return null;
        });
        on("daily_reading/getQCloundSign", r -> {
            String sign = st.hex(32) + "." + Store.now();
            st.signs.put(sign, r.uid());
            return sign;
        });
        on("daily_reading/getDailyReadingDetail", r -> {
            JsonObject d = need(st.byId("daily", r.i("daily_reading_id")), "每日一句");
            int who = r.i("user_id", r.uidOrZero());
            JsonObject read = null;
            for (JsonObject x : st.t("daily_reads")) if (n(x, "user_id") == who && n(x, "daily_reading_id") == n(d, "id")) read = x;
            return o("dailyReadDetail", daily(d), "userReadRes", read == null ? null : o("read_mp3", s(read, "read_mp3"), "second", s(read, "second")),
                    "qr_url", s(st.cfg, "share_qr_image"));
        });
    }

    /** VideoFollowLog: a record of mine with its book and chapter. */
    private JsonObject row(JsonObject f) {
        JsonObject o = copy(f);
        o.remove("vtt_ids");
        o.add("book_res", book(n(f, "book_id")));
        o.add("book_chapter_res", o("id", n(f, "book_chapter_id"), "chapter_name", s(st.byId("chapters", n(f, "book_chapter_id")), "chapter_name")));
        o.addProperty("type", String.valueOf(n(f, "type")));
        return camel(o);
    }

    /**
     * One follow-read record (not published) made of my saved sentence recordings (ids) of a chapter. Nothing is
     * transcoded: the mp3 is the recordings joined in sentence order; for mp4 the chapter's own video is the file.
     */
    private JsonObject addFollow(Req r, boolean video) {
        int uid = r.uid(), cid = r.i("book_chapter_id");
        JsonObject c = need(st.byId("chapters", cid), "章节");
        List<JsonObject> logs = new ArrayList<>();
        for (int id : r.ids("ids")) {
            JsonObject log = st.byId("follow_logs", id);
            if (log == null || n(log, "user_id") != uid || n(log, "book_chapter_id") != cid) throw fail("跟读录音不存在");
            logs.add(log);
        }
        if (logs.isEmpty()) throw fail("请先进行跟读录音");
        logs.sort(Comparator.comparingDouble(l -> Double.parseDouble("0" + s(l, "start_second"))));
        JsonArray vttIds = new JsonArray();
        int score = 0;
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (JsonObject log : logs) {
            vttIds.add(n(log, "vtt_id"));
            score += n(log, "score");
            String url = s(log, "radio_url");
            Path audio = st.file(url.substring(url.lastIndexOf('/') + 1));
            try {
                if (!video && Files.isRegularFile(audio)) joined.write(Files.readAllBytes(audio));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String file = video ? s(c, "m3u8_url") : st.saveUpload("follow.mp3", joined.toByteArray());
        JsonObject f = st.add("follow_alongs", o("user_id", uid, "book_id", n(c, "book_id"), "book_chapter_id", cid, "status", 0, "type", 0,
                "file_url", file, "score", score / logs.size(), "star_num", 0, "vtt_ids", vttIds));
        r.msg = "合成成功";
        return row(f);
    }

    private JsonObject mine(Req r, int id) {
        JsonObject f = st.byId("follow_alongs", id);
        if (f == null || n(f, "user_id") != r.uid()) throw fail("跟读不存在");
        return f;
    }

    private JsonObject book(int id) {
        JsonObject b = st.byId("books", id);
        return o("id", id, "book_name", s(b, "book_name"), "banner_image", s(b, "banner_image"), "suitable", String.join(",", CatalogRoutes.strings(Store.arr(b, "suitable_arr"))),
                "content", s(b, "content"));
    }

    /** SchoolmateFollowReadApi.Entity / FavoriteFollowReadApi.Entity. */
    private JsonObject entity(JsonObject f, int uid) {
        JsonObject o = copy(f);
        o.remove("vtt_ids");
        o.addProperty("is_collect", st.flag(uid, "fa_collect", n(f, "id")));
        o.addProperty("is_star", st.flag(uid, "fa_star", n(f, "id")));
        o.addProperty("star_num", st.count("fa_star", n(f, "id")));
        o.add("user", userBrief(n(f, "user_id")));
        o.add("book", book(n(f, "book_id")));
        o.add("chapter", o("chapter_name", s(st.byId("chapters", n(f, "book_chapter_id")), "chapter_name")));
        return o;
    }

    /** SchoolFollowReadUserBean with the chapter's subtitles in seconds. */
    private JsonObject detail(JsonObject f, int uid) {
        JsonObject o = entity(f, uid);
        JsonObject c = st.byId("chapters", n(f, "book_chapter_id")), b = st.byId("books", n(f, "book_id")), u = st.byId("users", n(f, "user_id"));
        o.addProperty("chapter_name", s(c, "chapter_name"));
        o.addProperty("book_name", s(b, "book_name"));
        o.addProperty("book_banner_image", s(b, "banner_image"));
        o.addProperty("user_nickname", s(u, "nickname"));
        o.addProperty("avatar", s(u, "avatar"));
        JsonArray vtt = new JsonArray();
        for (JsonElement e : Store.arr(c, "vtt")) {
            JsonObject v = e.getAsJsonObject();
            vtt.add(o("id", n(v, "id"), "en_text", s(v, "en"), "zh_text", s(v, "zh"), "start_time", seconds(s(v, "start_time")), "end_time", seconds(s(v, "end_time"))));
        }
        o.add("vtt_json", vtt);
        return o;
    }

    /** "mm:ss:mmm" to seconds. */
    static double seconds(String t) {
        String[] p = t.split(":");
        if (p.length != 3) return 0;
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]) + Integer.parseInt(p[2]) / 1000.0;
    }

    private JsonObject daily(JsonObject d) {
        JsonObject o = copy(d);
        o.addProperty("read_user_num", st.where("daily_reads", x -> n(x, "daily_reading_id") == n(d, "id")).size());
        if (!o.has("message")) o.addProperty("message", "");
        return o;
    }

    private JsonObject album(JsonObject x, int uid) {
        JsonObject u = st.byId("users", n(x, "user_id"));
        int star = st.flag(uid, "read_star", n(x, "id"));
        return o("id", n(x, "id"), "user_id", n(x, "user_id"), "nickname", s(u, "nickname"), "user_avatar", s(u, "avatar"), "read_mp3", s(x, "read_mp3"),
                "second", s(x, "second"), "is_star", star, "Is_star", star, "star_num", st.count("read_star", n(x, "id")));
    }

    private JsonObject albums(Req r, int dailyId) {
        int uid = r.uidOrZero();
        List<JsonObject> rows = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject x : rev(st.where("daily_reads", x -> n(x, "daily_reading_id") == dailyId))) {
            rows.add(album(x, uid));
            if (uid != 0 && n(x, "user_id") == uid) mine = album(x, uid);
        }
        return o("staticList", page(rows, r), "myRead", mine, "message", "");
    }
}
