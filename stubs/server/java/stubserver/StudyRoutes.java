// Stand-in for the app's backend: collected sentences, notes, the vocabulary notebook (keywords), word look-ups,
// and the listening study plan.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StudyRoutes extends Routes {
    StudyRoutes(StubServer s) {
        super(s);
        // ---- sentences ----
        on("mp3/addSentence", r -> {
            int uid = r.uid(), cid = r.i("book_chapter_id"), vid = r.i("vtt_id");
            JsonObject c = need(st.byId("chapters", cid), "章节");
            if (sentence(uid, cid, vid) == null) {
                JsonObject v = vttOf(c, vid);
                st.add("sentences", o("user_id", uid, "book_id", r.i("book_id", n(c, "book_id")), "book_chapter_id", cid, "vtt_id", vid,
                        "type", r.i("type", vid == 0 ? 1 : 0), "en_sentence", r.s("en_sentence").isEmpty() ? s(v, "en") : r.s("en_sentence"),
                        "zh_sentence", r.s("zh_sentence").isEmpty() ? s(v, "zh") : r.s("zh_sentence"),
                        "start_second", r.s("start_second").isEmpty() ? s(v, "start_time") : r.s("start_second"),
                        "end_second", r.s("end_second").isEmpty() ? s(v, "end_time") : r.s("end_second")));
            }
            r.msg = "收藏成功";
            return null;
        });
        on("mp3/delSentence", r -> {
            JsonObject x = sentence(r.uid(), r.i("book_chapter_id"), r.i("vtt_id"));
            if (x == null) throw fail("未收藏");
            st.t("sentences").remove(x);
            r.msg = "已取消收藏";
            return null;
        });
        on("mp3/getSentenceList", r -> {
            int uid = r.uid(), type = r.i("type", -1), cid = r.i("book_chapter_id");
            String q = r.s("search");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : rev(st.where("sentences", x -> n(x, "user_id") == uid))) {
                if ((type >= 0 && n(x, "type") != type) || (cid > 0 && n(x, "book_chapter_id") != cid)) continue;
                JsonObject b = st.byId("books", n(x, "book_id"));
                if (!like(s(x, "en_sentence") + s(x, "zh_sentence") + s(b, "book_name"), q)) continue;
                JsonObject o = copy(x);
                o.addProperty("book_name", s(b, "book_name"));
                o.addProperty("banner_image", s(b, "banner_image"));
                o.addProperty("chapter_name", s(st.byId("chapters", n(x, "book_chapter_id")), "chapter_name"));
                rows.add(o);
            }
            return page(rows, r);
        });

        // ---- notes ----
        on("mp3/addNote", r -> {
            int uid = r.uid();
            if (r.s("content").isBlank()) throw fail("请输入笔记内容");
            JsonObject c = need(st.byId("chapters", r.i("book_chapter_id")), "章节");
            st.add("notes", o("user_id", uid, "book_id", r.i("book_id", n(c, "book_id")), "book_chapter_id", n(c, "id"),
                    "vtt_id", r.i("vtt_id"), "vtt_body", r.s("vtt_body"), "content", r.s("content")));
            r.msg = "添加成功";
            return null;
        });
        on("mp3/editNote", r -> {
            JsonObject x = myNote(r);
            if (r.s("content").isBlank()) throw fail("请输入笔记内容");
            x.addProperty("content", r.s("content"));
            x.addProperty("updatetime", Store.now());
            r.msg = "修改成功";
            return null;
        });
        on("mp3/delNote", r -> {
            st.t("notes").remove(myNote(r));
            r.msg = "删除成功";
            return null;
        });
        on("mp3/getNoteList", r -> {
            int uid = r.uid();
            String q = r.s("search");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : rev(st.where("notes", x -> n(x, "user_id") == uid))) {
                if (r.i("vtt_id") > 0 && n(x, "vtt_id") != r.i("vtt_id")) continue;
                if (r.i("book_chapter_id") > 0 && n(x, "book_chapter_id") != r.i("book_chapter_id")) continue;
                if (r.i("book_id") > 0 && n(x, "book_id") != r.i("book_id")) continue;
                if (!like(s(x, "content") + s(x, "vtt_body"), q)) continue;
                JsonObject o = copy(x);
                o.addProperty("book_name", s(st.byId("books", n(x, "book_id")), "book_name"));
                o.addProperty("chapter_name", s(st.byId("chapters", n(x, "book_chapter_id")), "chapter_name"));
                rows.add(camel(o));
            }
            return page(rows, r);
        });

        // ---- word look-ups and the vocabulary notebook ----
        on("mp3/getWordsRes", r -> {
            String w = r.s("en_words", "words").trim();
            JsonObject row = OutsideRoutes.wordRow(st, w);
            return o("id", n(row, "id"), "enWords", w, "zh", row == null ? OutsideRoutes.zhOf(st, w) : s(row, "zh"),
                    "zhJson", OutsideRoutes.translate(st, w, "en", "zh").toString(), "ukMp3", s(row, "wordVoiceEn").replaceFirst("^/", ""),
                    "usaMp3", s(row, "wordVoiceUs").replaceFirst("^/", ""), "createtime", n(row, "createtime"), "updatetime", n(row, "updatetime"));
        });
        on("cat/getTextbookReadWords", r -> { // a word the store doesn't hold: no data, and the app opens its own detail
            JsonObject row = OutsideRoutes.wordRow(st, r.s("en_words", "words"));
            return row == null ? null : WordRoutes.wordOut(st, row, r.uidOrZero());
        });
        on("user/addKeywords", r -> {
            int uid = r.uid();
            String k = r.s("keywords").trim();
            if (k.isEmpty()) throw fail("请选择单词");
            if (keyword(uid, k) == null)
                st.add("keywords", o("user_id", uid, "keywords", k, "zh_keywords", r.s("zh_keywords"), "en_biao", r.s("en_biao"), "usa_biao", r.s("usa_biao")));
            r.msg = "已加入生词本";
            return null;
        });
        on("user/removeKeywords", r -> {
            JsonObject x = keyword(r.uid(), r.s("keywords").trim());
            if (x != null) st.t("keywords").remove(x);
            r.msg = "已移出生词本";
            return null;
        });
        on("user/delKeywords", r -> {
            int uid = r.uid();
            st.t("keywords").removeIf(x -> n(x, "user_id") == uid && r.ids("keywords_id").contains(n(x, "id")));
            r.msg = "已移出生词本";
            return null;
        });
        on("user/getKeyWords", r -> {
            JsonObject x = keyword(r.uid(), r.s("keywords").trim());
            return o("id", n(x, "id"), "keywords", r.s("keywords"), "is_collect", x == null ? 0 : 1);
        });
        on("user/searchKeywords", r -> keyword(r.uid(), r.s("keywords").trim()) == null ? 0 : 1);
        on("user/getKeywordsList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : rev(st.where("keywords", x -> n(x, "user_id") == uid))) {
                JsonObject o = keywordRow(st, OutsideRoutes.wordRow(st, s(x, "keywords")), uid);
                for (String k : x.keySet()) if (!s(x, k).isEmpty() || !o.has(k)) o.add(k, x.get(k));
                o.addProperty("en_words", s(x, "keywords"));
                if (s(o, "zh_json").isEmpty()) o.addProperty("zh_json", OutsideRoutes.translate(st, s(x, "keywords"), "en", "zh").toString());
                rows.add(o);
            }
            return page(rows, r, 20);
        });

        // ---- listening study plan ----
        on("study_plan/addPlan", r -> {
            int uid = r.uid(), bid = r.i("book_id");
            need(st.byId("books", bid), "书籍");
            st.set(uid, "plan", bid, true);
            r.msg = "已加入学习计划";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : chaptersOf(bid)) rows.add(chapterOut(c, uid, false));
            return page(rows, r, 20);
        });
        on("study_plan/addPlanWords", r -> {
            int uid = r.uid();
            need(st.byId("word_cats", r.i("book_id")), "词书");
            st.set(uid, "plan_words", r.i("book_id"), true);
            r.msg = "已加入学习计划";
            return null;
        });
        on("study_plan/delStudyPlan", r -> {
            int uid = r.uid();
            for (int id : r.ids("book_ids")) {
                if (r.i("style") == 1) { st.set(uid, "plan_words", id, false); st.set(uid, "wordbook", id, false); }
                else st.set(uid, "plan", id, false);
            }
            r.msg = "删除成功";
            return null;
        });
        on("study_plan/getPlanBookList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : st.refs(uid, "plan")) {
                JsonObject b = st.byId("books", Long.parseLong(id));
                if (b != null) rows.add(bookOut(b, uid));
            }
            return page(rows, r);
        });
        on("study_plan/getPlanChapterList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : chaptersOf(r.i("book_id")))
                if (r.i("book_cat_id") <= 0 || n(c, "book_cat_id") == r.i("book_cat_id")) rows.add(chapterOut(c, uid, false));
            if (r.i("sort_style") == 2) java.util.Collections.reverse(rows);
            return page(rows, r, 20);
        });
        on("study_plan/getPlanChapterVttList", r -> {
            int uid = r.uid();
            JsonObject c = need(st.byId("chapters", r.i("book_chapter_id")), "章节");
            JsonObject b = st.byId("books", n(c, "book_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.arr(c, "vtt")) {
                JsonObject v = e.getAsJsonObject();
                String ref = n(c, "id") + ":" + n(v, "id");
                list.add(o("id", n(v, "id"), "text", s(v, "en"), "zh_text", s(v, "zh"), "start_time", s(v, "start_time"), "end_time", s(v, "end_time"),
                        "book_chapter_id", String.valueOf(n(c, "id")), "is_study", st.flag(uid, "vtt_study", ref), "is_master", st.flag(uid, "vtt_master", ref),
                        "is_collect", sentence(uid, n(c, "id"), n(v, "id")) == null ? 0 : 1));
            }
            return o("data", o("book_id", n(b, "id"), "book_name", s(b, "book_name"), "book_chapter_id", String.valueOf(n(c, "id")),
                    "book_chapter_name", s(c, "chapter_name"), "book_chapter_m3u8_url", s(c, "m3u8_url"), "vtt_list", list));
        });
        on("study_plan/getPlanImageList", r -> st.where("banners", b -> "plan".equals(s(b, "place"))));
        on("study_plan/addStudyVtt", r -> {
            st.set(r.uid(), "vtt_study", r.i("book_chapter_id") + ":" + r.i("vtt_id"), true);
            return null;
        });
        on("study_plan/updateVttMaster", r -> {
            st.set(r.uid(), "vtt_master", r.i("book_chapter_id") + ":" + r.i("vtt_id"), r.i("is_master", 1) == 1);
            return null;
        });
        on("study_plan/updateStudyTime", r -> {
            int uid = r.uid(), cid = r.i("book_chapter_id");
            JsonObject c = need(st.byId("chapters", cid), "章节");
            JsonObject p = progress(uid, cid);
            if (p == null) p = st.add("progress", o("user_id", uid, "book_id", n(c, "book_id"), "book_chapter_id", cid, "study_progress", 0, "player_progress", 0, "study_count", 0, "studytime", 0));
            p.addProperty("studytime", n(p, "studytime") + r.i("time_seconds"));
            p.addProperty("updatetime", Store.now());
            return null;
        });
        on("study_plan/getVttCollectList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.where("sentences", x -> n(x, "user_id") == uid && n(x, "type") == 0)) {
                JsonObject c = st.byId("chapters", n(x, "book_chapter_id"));
                JsonObject o = copy(x);
                String ref = n(x, "book_chapter_id") + ":" + n(x, "vtt_id");
                o.addProperty("chapter_name", s(c, "chapter_name"));
                o.addProperty("m3u8_url", s(c, "m3u8_url"));
                o.addProperty("player_progress", n(progress(uid, n(x, "book_chapter_id")), "player_progress"));
                o.addProperty("is_study", st.flag(uid, "vtt_study", ref));
                o.addProperty("is_master", st.flag(uid, "vtt_master", ref));
                rows.add(o);
            }
            if (r.i("sort", 1) != 2) java.util.Collections.reverse(rows);
            return page(rows, r, 20);
        });
        on("study_plan/getPlanWordsBookList", r -> {
            int uid = r.uid();
            List<String> ids = st.refs(uid, "plan_words");
            for (String id : st.refs(uid, "wordbook")) if (!ids.contains(id)) ids.add(id);
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids) {
                JsonObject three = st.byId("word_cats", Long.parseLong(id));
                if (three == null) continue;
                List<JsonObject> words = WordRoutes.wordsUnder(st, n(three, "id"));
                int master = 0;
                for (JsonObject w : words) if (WordRoutes.studyStatus(st, uid, n(w, "id")) == 1) master++;
                rows.add(o("id", n(three, "id"), "user_id", uid, "three_cat_id", n(three, "id"), "book_name", s(three, "cat_name"),
                        "two_cat_name", s(st.byId("word_cats", n(three, "pid")), "cat_name"), "child_num", st.where("word_cats", k -> n(k, "pid") == n(three, "id")).size(),
                        "words_num", words.size(), "master_words_num", master, "image", s(three, "image")));
            }
            return page(rows, r);
        });
    }

    private JsonObject sentence(int uid, int chapterId, int vttId) {
        for (JsonObject x : st.t("sentences"))
            if (n(x, "user_id") == uid && n(x, "book_chapter_id") == chapterId && n(x, "vtt_id") == vttId) return x;
        return null;
    }

    private JsonObject myNote(Req r) {
        JsonObject x = st.byId("notes", r.i("id", r.i("note_id")));
        if (x == null || n(x, "user_id") != r.uid()) throw fail("笔记不存在");
        return x;
    }

    private JsonObject keyword(int uid, String k) {
        for (JsonObject x : st.t("keywords")) if (n(x, "user_id") == uid && s(x, "keywords").equalsIgnoreCase(k)) return x;
        return null;
    }

    /** A word as ShengciBenListApi.Entity rows carry it (chapter words and the notebook). */
    static JsonObject keywordRow(Store st, JsonObject w, int uid) {
        String word = s(w, "words");
        return o("id", n(w, "id"), "keywords", word, "en_words", word, "zh_keywords", s(w, "zh"), "zh", s(w, "zh"),
                "en_biao", s(w, "wordSymbolEn"), "usa_biao", s(w, "wordSymbolUs"),
                "uk_mp3", s(w, "wordVoiceEn").replaceFirst("^/", ""), "usa_mp3", s(w, "wordVoiceUs").replaceFirst("^/", ""),
                "zh_json", word.isEmpty() ? "" : OutsideRoutes.translate(st, word, "en", "zh").toString(),
                "is_collect", st.where("keywords", x -> n(x, "user_id") == uid && s(x, "keywords").equalsIgnoreCase(word)).isEmpty() ? 0 : 1);
    }
}
