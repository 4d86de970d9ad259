// Stand-in for the app's backend: word books (one- to four-level category tree), words, study logs,
// word collects, review days and the word VIP check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class WordRoutes extends Routes {
    WordRoutes(StubServer s) {
        super(s);
        on("cat/getOneCatList", r -> classify(0));
        on("cat/getTwoCatList", r -> classify(r.i("one_cat_id", r.i("id"))));
        on("cat/getThreeCatList", r -> classify(r.i("two_cat_id", r.i("id"))));
        on("cat/getFourCatList", r -> classify(r.i("three_cat_id", r.i("id"))));
        on("cat/getBookDetail", r -> {
            int uid = r.uid();
            JsonObject b = need(st.byId("word_cats", r.i("book_id", r.i("three_cat_id", r.i("id")))), "词书");
            List<JsonObject> ws = wordsUnder(st, n(b, "id"));
            int mastered = 0;
            for (JsonObject w : ws) if (studyStatus(st, uid, n(w, "id")) == 1) mastered++;
            return o("all_num", ws.size(), "study_num", mastered, "not_study_num", ws.size() - mastered, "book_res", classifyOut(b));
        });
        on("cat/getStudyBook", r -> {
            JsonObject u = r.user();
            return n(u, "study_book") == 0 ? null : String.valueOf(n(u, "study_book"));
        });
        on("cat/getCatWords", r -> {
            int uid = r.uid();
            need(st.byId("word_cats", r.i("four_cat_id", r.i("id"))), "单元");
            return wordList(uid, wordsUnder(st, r.i("four_cat_id", r.i("id"))), r.i("study_log_status"), r.i("sort"));
        });
        on("cat/addWordsStudyLog", r -> {
            int uid = r.uid();
            JsonObject w = need(st.byId("words", r.i("new_words_id", r.i("id"))), "单词");
            int status = r.i("status");
            if (status < 0 || status > 2) throw fail("状态不正确");
            JsonObject log = log(uid, n(w, "id"));
            if (log == null) log = st.add("word_logs", o("user_id", uid, "new_words_id", n(w, "id")));
            log.addProperty("status", status);
            log.addProperty("three_cat_id", r.i("three_cat_id"));
            log.addProperty("day", date(Store.now()).substring(0, 10));
            log.addProperty("updatetime", Store.now());
            if (r.i("three_cat_id") > 0) r.user().addProperty("study_book", r.i("three_cat_id"));
            return wordOut(st, w, uid);
        });
        on("cat/wordsCollect", r -> {
            int uid = r.uid();
            JsonObject w = st.byId("words", r.i("new_words_id", r.i("id")));
            if (w == null && r.has("words")) w = OutsideRoutes.wordRow(st, r.s("words"));
            need(w, "单词");
            boolean on = st.toggle(uid, "word", n(w, "id"));
            r.msg = on ? "收藏成功" : "已取消收藏";
            return wordOut(st, w, uid);
        });
        on("cat/getWordsCollectList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : st.refs(uid, "word")) {
                JsonObject w = st.byId("words", Long.parseLong(id));
                if (w != null) rows.add(wordOut(st, w, uid));
            }
            if (r.i("sort") == 1) rows.sort(Comparator.comparing(w -> s(w, "words").toLowerCase()));
            return page(rows, r, 20);
        });
        on("cat/getWordsDetail", r -> wordOut(st, need(st.byId("words", r.i("id", r.i("new_words_id"))), "单词"), r.uidOrZero()));
        on("cat/searchWords", r -> {
            String q = r.s("words", "word", "keywords").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            if (!q.isEmpty()) for (JsonObject w : st.t("words")) if (s(w, "words").toLowerCase().startsWith(q) || s(w, "zh").contains(q)) rows.add(wordOut(st, w, r.uidOrZero()));
            return page(rows, r, 20);
        });
        on("cat/searchBook", r -> {
            String q = r.s("word", "words", "keywords", "book_name");
            int cat = r.i("cat_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("word_cats", c -> n(c, "level") == 3))
                if (like(s(c, "cat_name"), q) && (cat <= 0 || oneCat(c) == cat)) rows.add(classifyOut(c));
            return page(rows, r);
        });
        on("cat/bookCollect", r -> {
            int uid = r.uid();
            JsonObject b = need(st.byId("word_cats", r.i("three_cat_id")), "词书");
            boolean on = st.toggle(uid, "wordbook", n(b, "id"));
            if (on) r.user().addProperty("study_book", n(b, "id"));
            r.msg = on ? "收藏成功" : "已取消收藏";
            return null;
        });
        on("cat/getBookCollectList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : st.refs(uid, "wordbook")) {
                JsonObject b = st.byId("word_cats", Long.parseLong(id));
                if (b != null) rows.add(o("id", n(b, "id"), "three_cat_id", n(b, "id"), "book_name", s(b, "cat_name"), "image", s(b, "image"),
                        "all_num", wordsUnder(st, n(b, "id")).size(), "book_res", classifyOut(b)));
            }
            return page(rows, r);
        });
        on("cat/getStudyDays", r -> {
            int uid = r.uid();
            TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject l : st.where("word_logs", l -> n(l, "user_id") == uid)) days.add(s(l, "day"));
            return new ArrayList<>(days);
        });
        on("cat/getReviewWords", r -> {
            int uid = r.uid();
            String day = r.s("day");
            List<JsonObject> ws = new ArrayList<>();
            for (JsonObject l : st.where("word_logs", l -> n(l, "user_id") == uid && (day.isEmpty() || s(l, "day").equals(day)))) {
                JsonObject w = st.byId("words", n(l, "new_words_id"));
                if (w != null) ws.add(w);
            }
            return wordList(uid, ws, r.i("study_status", r.i("study_log_status")), r.i("sort"));
        });
        on("cat/delReviewWords", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("id", "ids", "new_words_id");
            st.t("word_logs").removeIf(l -> n(l, "user_id") == uid && ids.contains(n(l, "new_words_id")));
            r.msg = "删除成功";
            return null;
        });
        on("cat/chkWordsVip", r -> wordVip(r.uid(), n(st.cfg, "words_vip_cate_id")));
        on("vip/chkVip", r -> wordVip(r.uid(), 0));
        on("user/checkVip", r -> wordVip(r.uid(), r.i("video_cat_id")));
    }

    private JsonObject wordVip(int uid, int cate) {
        return o("words_switch", n(st.cfg, "new_words_switch"), "is_vip", isVip(uid, cate) ? 1 : 0,
                "expires_time", expires(uid, cate).isEmpty() ? expires(uid, 0) : expires(uid, cate), "banner_images", s(st.cfg, "not_vip_img"));
    }

    private List<JsonObject> classify(int parent) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> l = st.where("word_cats", c -> n(c, "pid") == parent);
        l.sort(Comparator.comparingInt(c -> n(c, "weigh")));
        for (JsonObject c : l) out.add(classifyOut(c));
        return out;
    }

    private int oneCat(JsonObject c) {
        while (c != null && n(c, "pid") != 0) c = st.byId("word_cats", n(c, "pid"));
        return n(c, "id");
    }

    /** A category node as WordClassifyBean, with its ancestors' names and its word count. */
    private JsonObject classifyOut(JsonObject c) {
        JsonObject o = copy(c);
        JsonObject p = st.byId("word_cats", n(c, "pid")), pp = p == null ? null : st.byId("word_cats", n(p, "pid"));
        JsonObject two = n(c, "level") == 3 ? p : n(c, "level") == 4 ? pp : null;
        JsonObject one = n(c, "level") == 2 ? p : n(c, "level") == 3 ? pp : two == null ? null : st.byId("word_cats", n(two, "pid"));
        o.addProperty("one_cat_id", n(one, "id"));
        o.addProperty("one_cat_name", s(one, "cat_name"));
        o.addProperty("two_cat_id", n(two, "id"));
        o.addProperty("two_cat_name", s(two, "cat_name"));
        o.addProperty("words_num", wordsUnder(st, n(c, "id")).size());
        return o;
    }

    /** Words in a unit, or in every unit under a category. */
    static List<JsonObject> wordsUnder(Store st, int catId) {
        List<Integer> units = new ArrayList<>();
        List<Integer> todo = new ArrayList<>(List.of(catId));
        while (!todo.isEmpty()) {
            int id = todo.remove(0);
            units.add(id);
            for (JsonObject k : st.t("word_cats")) if (n(k, "pid") == id) todo.add(n(k, "id"));
        }
        return st.where("words", w -> units.contains(n(w, "four_cat_id")));
    }

    private JsonObject log(int uid, int wordId) {
        for (JsonObject l : st.t("word_logs")) if (n(l, "user_id") == uid && n(l, "new_words_id") == wordId) return l;
        return null;
    }

    /** -1 not studied, 0 not mastered, 1 mastered, 2 new word. */
    static int studyStatus(Store st, int uid, int wordId) {
        for (JsonObject l : st.t("word_logs")) if (n(l, "user_id") == uid && n(l, "new_words_id") == wordId) return n(l, "status");
        return -1;
    }

    /** WordsListBean: list filtered by 0 all / 1 not mastered / 2 mastered / 3 new words, and each filter's count over all the words. */
    private JsonObject wordList(int uid, List<JsonObject> ws, int filter, int sort) {
        int mastered = 0, notMastered = 0, sheng = 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : ws) {
            int st0 = studyStatus(st, uid, n(w, "id"));
            if (st0 == 1) mastered++;
            if (st0 <= 0) notMastered++;
            if (st0 == 2) sheng++;
            if (filter == 0 || st0 == filter - 1 || (filter == 1 && st0 == -1)) list.add(wordOut(st, w, uid));
        }
        if (sort == 1) list.sort(Comparator.comparing(w -> s(w, "words").toLowerCase()));
        else if (sort == 2) list.sort(Comparator.comparing((JsonObject w) -> s(w, "words").toLowerCase()).reversed());
        for (int i = 0; i < list.size(); i++) list.get(i).addProperty("num", String.valueOf(i + 1));
        return o("all_num", ws.size(), "study_num", mastered, "not_study_num", notMastered, "sheng_ci_num", sheng, "list", list);
    }

    /** A word as WordsBean, with this user's study status and collect flag and four choice options. */
    static JsonObject wordOut(Store st, JsonObject w, int uid) {
        JsonObject o = copy(w);
        int id = n(w, "id");
        o.addProperty("new_words_id", id);
        o.addProperty("wordBookTranslate", s(w, "zh"));
        o.addProperty("all_wordBookTranslate", s(w, "part") + " " + s(w, "zh"));
        if (!o.has("phonetic")) o.addProperty("phonetic", s(w, "wordSymbolUs"));
        o.addProperty("words_study_log_status", studyStatus(st, uid, id));
        o.addProperty("words_collect_status", st.flag(uid, "word", id));
        JsonArray opts = new JsonArray();
        List<JsonObject> all = st.t("words");
        int at = all.indexOf(w), right = id % 4;
        for (int i = 0; i < 4 && all.size() > 0; i++) {
            JsonObject x = i == right ? w : all.get((at + i + 1) % all.size());
            if (i != right && x == w) x = all.get((at + i + 2) % all.size());
            opts.add(o("name", s(x, "zh"), "rightFlg", x == w, "letter", String.valueOf((char) ('A' + i)), "letterEn", s(x, "words"),
                    "voice", s(x, "wordVoiceUs"), "voiceEn", s(x, "wordVoiceEn"), "chinese", arr(List.of(s(x, "zh"))), "chineseVoice", ""));
        }
        o.add("optionsList", opts);
        for (String k : new String[]{"syllable_letterSplitDataList", "en_syllable_letterSplitDataList", "ipaDataList", "enIpaDataList",
                "phonics_letterSplitDataList", "us_phonics_letterSplitDataList"})
            if (!o.has(k)) o.add(k, new JsonArray());
        if (!o.has("li_ju")) o.add("li_ju", new JsonArray());
        return o;
    }
}
