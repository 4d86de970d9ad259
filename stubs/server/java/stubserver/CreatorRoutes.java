// Stand-in for the app's backend: the creator centre (opening plans, creator info, own books and chapters,
// upload signatures, income log, share codes and received books).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CreatorRoutes extends Routes {
    private static final String[] BOOK = {"book_name", "banner_image", "author_name", "price", "word_stock", "content"};

    CreatorRoutes(StubServer s) {
        super(s);
        on("author/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.t("author_sets")) {
                JsonObject o = copy(a);
                o.addProperty("id", String.valueOf(n(a, "id")));
                out.add(o);
            }
            return out;
        });
        on("author/index", r -> {
            int uid = r.uid();
            JsonObject c = creator(uid);
            boolean active = c != null && n(c, "expire_time") > Store.now();
            JsonObject o = c == null ? o("id", 0, "user_id", uid, "expire_time", 0, "activation_code_num", 0, "surplus_activation_code_num", 0,
                    "createtime", 0, "updatetime", 0) : copy(c);
            o.addProperty("status", active ? 2 : 1);
            o.addProperty("book_num", st.where("books", b -> n(b, "user_id") == uid).size());
            for (String k : new String[]{"all_storage", "network_traffic", "surplus_network_traffic", "surplus_storage", "surplus_transcoding_time", "transcoding_time"})
                if (!o.has(k)) o.addProperty(k, "0");
            return o;
        });
        on("author/getRechargeList", r -> st.t("recharges"));
        on("author/getMp3Sign", r -> sign(r));
        on("author/getMp4Sign", r -> sign(r));

        // ---- own books ----
        on("author/addBook", r -> {
            int uid = active(r);
            if (r.s("book_name").isBlank()) throw fail("请输入书名");
            JsonObject b = o("user_id", uid, "video_cat_id", r.i("video_cat_id"), "video_cat_two_id", r.i("video_cat_two_id"), "is_auth", 1,
                    "play_num", 0, "hits", 0, "suitable_arr", new JsonArray());
            for (String k : BOOK) b.addProperty(k, r.s(k));
            b.addProperty("line_price", r.s("price"));
            st.add("books", b);
            r.msg = "创建成功";
            return creationBook(b);
        });
        on("author/editBook", r -> {
            JsonObject b = myBook(r, r.i("id", r.i("book_id")));
            for (String k : BOOK) if (r.has(k)) b.addProperty(k, r.s(k));
            if (r.has("price")) b.addProperty("line_price", r.s("price"));
            b.addProperty("updatetime", Store.now());
            r.msg = "修改成功";
            return creationBook(b);
        });
        on("author/delBook", r -> {
            for (int id : r.ids("book_ids")) {
                JsonObject b = myBook(r, id);
                st.t("books").remove(b);
                st.t("chapters").removeIf(c -> n(c, "book_id") == id);
            }
            r.msg = "删除成功";
            return null;
        });
        on("author/getMyBookList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : st.where("books", b -> n(b, "user_id") == uid && like(s(b, "book_name"), r.s("book_name")))) rows.add(creationBook(b));
            if (r.i("sort") == 0) java.util.Collections.reverse(rows);
            sort(rows, r.i("sort"), "book_name");
            return page(rows, r);
        });
        on("author/getBookChapterList", r -> {
            JsonObject b = myBook(r, r.i("book_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : chaptersOf(n(b, "id"))) rows.add(chapterRow(c));
            sort(rows, r.i("sort"), "chapter_name");
            JsonObject u = st.byId("users", n(b, "user_id"));
            return o("book_res", creationBook(b), "public_author_name", s(u, "nickname"), "chapter_list", page(rows, r, 20));
        });
        on("author/addChapter", r -> {
            JsonObject b = myBook(r, r.i("book_id"));
            if (r.s("chapter_name").isBlank()) throw fail("请输入章节名");
            String video = r.s("video_url");
            st.add("chapters", o("book_id", n(b, "id"), "book_cat_id", 0, "chapter_name", r.s("chapter_name"), "file_id", r.s("file_id"),
                    "m3u8_url", video, "size", r.s("size"), "duration", r.s("duration"), "is_auth", 1, "weigh", chaptersOf(n(b, "id")).size() + 1,
                    "play_num", 0, "vtt", new JsonArray(), "words", new JsonArray()));
            r.msg = "上传成功";
            return creationBook(b);
        });
        on("author/editChapter", r -> {
            JsonObject c = myChapter(r, r.i("chapter_id", r.i("book_chapter_id")));
            if (r.has("chapter_name")) c.addProperty("chapter_name", r.s("chapter_name"));
            r.msg = "修改成功";
            return chapterRow(c);
        });
        on("author/delChapter", r -> {
            for (int id : r.ids("book_chapter_ids")) st.t("chapters").remove(myChapter(r, id));
            r.msg = "删除成功";
            return null;
        });
        on("author/chapterWeigh", r -> {
            List<Integer> ids = r.ids("ids");
            for (int i = 0; i < ids.size(); i++) myChapter(r, ids.get(i)).addProperty("weigh", i + 1);
            return null;
        });
        on("author/getAuthorMoneyLog", r -> {
            int uid = r.uid();
            double total = 0, month = 0, today = 0;
            long now = Store.now();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : rev(st.where("money_logs", m -> n(m, "user_id") == uid && s(m, "kind").equals("author")))) {
                double v = Double.parseDouble(s(m, "money"));
                total += v;
                if (date(n(m, "createtime")).startsWith(date(now).substring(0, 7))) month += v;
                if (date(n(m, "createtime")).startsWith(date(now).substring(0, 10))) today += v;
                if (inPeriod(n(m, "createtime"), r.i("style"))) {
                    JsonObject o = copy(m);
                    o.addProperty("order_no", s(m, "order_sn"));
                    rows.add(o);
                }
            }
            return o("can_withdraw_money", OrderRoutes.money(total), "total_money", OrderRoutes.money(total),
                    "month_money", OrderRoutes.money(month), "today_money", OrderRoutes.money(today), "list", page(rows, r));
        });
        on("user/getMyAuthorRes", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            double money = 0;
            for (JsonObject od : rev(st.where("orders", od -> n(od, "status") == 1 && s(od, "type").equals("book")))) {
                JsonObject b = st.byId("books", n(od, "ref"));
                if (b == null || n(b, "user_id") != uid) continue;
                money += Double.parseDouble(s(od, "money"));
                JsonObject buyer = st.byId("users", n(od, "user_id"));
                rows.add(camel(o("id", n(od, "id"), "user_id", n(od, "user_id"), "book_name", s(b, "book_name"), "book_image", s(b, "banner_image"),
                        "book_user_amount", s(od, "money"), "title", s(buyer, "nickname"), "content", s(od, "order_sn"),
                        "createtime", n(od, "createtime"), "createTime", date(n(od, "createtime")))));
            }
            JsonObject c = creator(uid);
            String m = OrderRoutes.money(money);
            return o("order_num", rows.size(), "order_money", money, "my_book_num", st.where("books", b -> n(b, "user_id") == uid).size(),
                    "orderNum", rows.size(), "orderMoney", m, "expireTime", n(c, "expire_time"), "list", camel(page(rows, r)));
        });

        // ---- sharing ----
        on("book_share/createShareCode", r -> {
            List<Integer> ids = r.ids("book_ids");
            if (ids.isEmpty()) throw fail("请选择书籍");
            for (int id : ids) myBook(r, id);
            int days = Math.max(1, n(st.cfg, "share_expire_day"));
            String pwd = st.hex(3).toUpperCase();
            st.add("shares", o("user_id", r.uid(), "code", pwd, "book_ids", arr(ids), "expire", Store.now() + days * 86400L));
            return o("share_pwd", pwd, "expire_time", date(Store.now() + days * 86400L), "expire_day", days);
        });
        on("book_share/receiveByCode", r -> {
            int uid = r.uid();
            for (JsonObject sh : st.t("shares"))
                if (s(sh, "code").equalsIgnoreCase(r.s("code"))) {
                    if (n(sh, "expire") < Store.now()) throw fail("分享码已过期");
                    Store.arr(sh, "book_ids").forEach(e -> st.set(uid, "receive_book", e.getAsInt(), true));
                    r.msg = "领取成功";
                    return null;
                }
            throw fail("分享码不存在");
        });
        on("book_share/myReceiveList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : st.refs(uid, "receive_book")) {
                JsonObject b = st.byId("books", Long.parseLong(id));
                if (b != null && like(s(b, "book_name"), r.s("book_name"))) rows.add(creationBook(b));
            }
            return page(rows, r);
        });
        on("book_share/delReceiveBooks", r -> {
            int uid = r.uid();
            for (int id : r.ids("book_ids")) st.set(uid, "receive_book", id, false);
            r.msg = "删除成功";
            return null;
        });
    }

    /** The sort menu of the creator's lists: 1 oldest first, 2 newest first, 3 name A to Z, 4 Z to A; else as given. */
    static void sort(List<JsonObject> rows, int sort, String name) {
        java.util.Comparator<JsonObject> byId = java.util.Comparator.comparingInt(x -> n(x, "id"));
        java.util.Comparator<JsonObject> byName = java.util.Comparator.comparing(x -> s(x, name).toLowerCase(java.util.Locale.ROOT));
        if (sort >= 1 && sort <= 4) rows.sort(sort == 1 ? byId : sort == 2 ? byId.reversed() : sort == 3 ? byName : byName.reversed());
    }

    /** The income log's tabs: 0 all, 1 yesterday, 2 today, 3 this week, 4 this month. */
    static boolean inPeriod(long time, int style) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate day = java.time.Instant.ofEpochSecond(time).atZone(zone).toLocalDate(), today = java.time.LocalDate.now(zone);
        switch (style) {
            case 1: return day.equals(today.minusDays(1));
            case 2: return day.equals(today);
            case 3: return !day.isBefore(today.with(java.time.DayOfWeek.MONDAY)) && !day.isAfter(today);
            case 4: return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
            default: return true;
        }
    }

    JsonObject creator(int uid) {
        for (JsonObject c : st.t("creators")) if (n(c, "user_id") == uid) return c;
        return null;
    }

    /** The caller's id when they are a creator whose term has not ended. */
    private int active(Req r) {
        int uid = r.uid();
        JsonObject c = creator(uid);
        if (c == null || n(c, "expire_time") <= Store.now()) throw fail("请先开通创作者");
        return uid;
    }

    /** An upload signature for the VOD upload (common/upload accepts it in place of the token). */
    private String sign(Req r) {
        String sign = st.hex(32) + "." + Store.now();
        st.signs.put(sign, active(r));
        return sign;
    }

    private JsonObject myBook(Req r, int id) {
        JsonObject b = st.byId("books", id);
        if (b == null || n(b, "user_id") != r.uid()) throw fail("书籍不存在");
        return b;
    }

    private JsonObject myChapter(Req r, int id) {
        JsonObject c = st.byId("chapters", id);
        if (c == null) throw fail("章节不存在");
        myBook(r, n(c, "book_id"));
        return c;
    }

    private JsonObject creationBook(JsonObject b) {
        JsonObject o = copy(b);
        o.addProperty("chapter_num", String.valueOf(chaptersOf(n(b, "id")).size()));
        return o;
    }

    private static JsonObject chapterRow(JsonObject c) {
        return o("id", n(c, "id"), "chapter_name", s(c, "chapter_name"), "is_auth", c.has("is_auth") ? n(c, "is_auth") : 1, "weigh", n(c, "weigh"));
    }
}
