// Stand-in for the app's backend: categories, banners, book lists, bookshelf, book and chapter details,
// chapter words/quiz/textbook pages, and study progress.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CatalogRoutes extends Routes {
    CatalogRoutes(StubServer s) {
        super(s);
        // ---- categories and banners ----
        on("index/getIndexCatList", r -> cats(0, -1, c -> true, true));
        on("cooperate/getIndexCatList", r -> cats(0, -1, c -> n(c, "cooperate_switch") == 1, true));
        on("index/getTwoCatList", r -> cats(r.i("video_cat_id"), r.i("tag_id"), c -> true, true));
        on("user_book/userBookCategory", r -> cats(0, -1, c -> true, false));
        on("user_book/getBuyTwoCatList", r -> cats(r.i("video_cat_id"), r.i("tag_id"), c -> true, false));
        on("index/getBannerList", r -> banners("index"));
        on("cooperate/getBannerList", r -> banners("cooperate"));

        // ---- book lists ----
        on("index/getBookList", r -> books(r, b -> true));
        on("user_book/userBookList", r -> books(r, b -> true));
        on("index/getRecommendList", r -> books(r, b -> n(b, "is_recommend") == 1));
        on("user/getBookList", r -> {
            int who = r.i("user_id", r.uidOrZero());
            boolean mine = who == r.uidOrZero();
            return books(r, b -> who != 0 && n(b, "user_id") == who && (mine || n(b, "is_auth") == 1) && (!r.has("is_auth") || n(b, "is_auth") == r.i("is_auth")));
        });
        on("home_page/getBookList", r -> tabs(r, books(r, b -> true)));
        on("purchased/getBuyBookList", r -> {
            int uid = r.uid();
            return tabs(r, books(r, b -> bought(uid, b)));
        });
        on("indepth_book/getBookList", r -> {
            int uid = r.uidOrZero();
            JsonObject pg = books(r, b -> n(b, "indepth") == 1);
            for (JsonElement e : pg.getAsJsonArray("data")) {
                JsonObject b = e.getAsJsonObject();
                JsonArray ch = new JsonArray();
                for (JsonObject c : chaptersOf(n(b, "id"))) ch.add(chapterOut(c, uid, false));
                b.add("chapter_list", ch);
                b.addProperty("open", false);
            }
            return pg;
        });
        on("bookshelf/collect", r -> {
            int uid = r.uid(), id = r.i("book_id");
            need(st.byId("books", id), "书籍");
            boolean on = st.toggle(uid, "shelf", id);
            r.msg = on ? "已加入书架" : "已移出书架";
            return null;
        });
        on("bookshelf/userBookshelf", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (String id : st.refs(uid, "shelf")) {
                JsonObject b = st.byId("books", Long.parseLong(id));
                if (b != null) rows.add(bookOut(b, uid));
            }
            return page(rows, r);
        });

        // ---- book and chapters ----
        on("book/getBookDetail", r -> {
            JsonObject b = need(st.byId("books", r.i("book_id", r.i("id"))), "书籍");
            b.addProperty("hits", n(b, "hits") + 1);
            return bookOut(b, r.uidOrZero());
        });
        on("new_book/getTwoBookChapterList", r -> chapters(r, r.uidOrZero()));
        on("purchased/getBuyBookChapterList", r -> {
            int uid = r.uid();
            if (!bought(uid, need(st.byId("books", r.i("book_id")), "书籍"))) throw fail("未购买该书籍");
            return chapters(r, uid);
        });
        on("new_book/getBookChapterDetail", r -> {
            JsonObject c = need(st.byId("chapters", r.i("book_chapter_id", r.i("id"))), "章节");
            c.addProperty("play_num", n(c, "play_num") + 1);
            JsonObject b = st.byId("books", n(c, "book_id"));
            b.addProperty("play_num", n(b, "play_num") + 1);
            return chapterOut(c, r.uidOrZero(), true);
        });
        on("new_book/switchChapterDetail", r -> {
            JsonObject c = need(st.byId("chapters", r.i("book_chapter_id")), "章节");
            List<JsonObject> all = chaptersOf(n(c, "book_id"));
            // type is the play order (0 in order, 1 shuffle, 2 repeat one); sort 1 is previous, else next
            if (r.i("type") == 2) return chapterOut(c, r.uidOrZero(), true);
            if (r.i("type") == 1 && all.size() > 1) {
                all.remove(c);
                return chapterOut(all.get(st.rnd.nextInt(all.size())), r.uidOrZero(), true);
            }
            int at = all.indexOf(c) + (r.i("sort", 2) == 1 ? -1 : 1);
            if (at < 0) throw fail("已经是第一章了");
            if (at >= all.size()) throw fail("已经是最后一章了");
            return chapterOut(all.get(at), r.uidOrZero(), true);
        });
        on("new_book/updatePdf", r -> {
            r.user();
            JsonObject c = need(st.byId("chapters", r.i("book_chapter_id")), "章节");
            c.addProperty("dialogue_book_pdf", r.s("pdf"));
            c.addProperty("dialogue_book_switch", 1);
            return o("url", r.s("pdf"), "fullurl", r.s("pdf"), "url_arr", arr(List.of(r.s("pdf"))));
        });
        on("user/saveUserStudyProgressLog", r -> {
            int uid = r.uid(), cid = r.i("book_chapter_id");
            JsonObject c = need(st.byId("chapters", cid), "章节");
            JsonObject p = progress(uid, cid);
            if (p == null) p = st.add("progress", o("user_id", uid, "book_id", n(c, "book_id"), "book_chapter_id", cid, "study_count", 0));
            p.addProperty("study_progress", Math.min(100, Math.max(n(p, "study_progress"), r.i("study_progress"))));
            p.addProperty("player_progress", r.i("player_progress", n(p, "player_progress")));
            p.addProperty("studytime", n(p, "studytime") + r.i("studytime"));
            p.addProperty("study_count", n(p, "study_count") + 1);
            p.addProperty("updatetime", Store.now());
            return null;
        });

        // ---- chapter study tabs ----
        on("book_chapter/getQuestionList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : st.where("questions", q -> n(q, "book_chapter_id") == r.i("book_chapter_id"))) {
                JsonObject o = copy(q);
                if (r.has("answer")) o.addProperty("correct", r.s("answer").equalsIgnoreCase(s(q, "is_ok")));
                out.add(o);
            }
            return out;
        });
        on("book_chapter/getDeepSeekTips", r -> st.t("deepseek_tips"));
        on("book_chapter/getWordsCatList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("chapter_word_cats")) out.add(o("id", String.valueOf(n(c, "id")), "cat_name", s(c, "cat_name")));
            return out;
        });
        on("book_chapter/getBookChapterAllWords", r -> {
            int uid = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : chapterWords(r, x -> n(x, "chapter_word_cat_id") == r.i("words_cat_id"))) rows.add(StudyRoutes.keywordRow(st, w, uid));
            return page(rows, r, 20);
        });
        on("book_chapter/getBookChapterAllWordsNew", r -> {  // words_cat_id: a first-level category of the word books
            int uid = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : chapterWords(r, WordRoutes.wordsUnder(st, r.i("words_cat_id"))::contains)) rows.add(WordRoutes.wordOut(st, w, uid));
            return page(rows, r, 20);
        });
        on("neo/words/getChapterDetail", r -> {
            int uid = r.uidOrZero();
            r.p.put("book_chapter_id", r.s("chapter_id", "book_chapter_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : chapterWords(r, x -> true)) rows.add(WordRoutes.wordOut(st, w, uid));
            return page(rows, r, 20);
        });
        on("textbook_reading/getImageVttList", r -> {
            int uid = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pg : st.where("textbook", t -> n(t, "book_chapter_id") == r.i("book_chapter_id"))) {
                JsonObject o = copy(pg);
                JsonArray vl = new JsonArray();
                for (JsonElement e : Store.arr(pg, "vtt_list")) vl.add(textVtt(e.getAsJsonObject(), n(pg, "book_chapter_id"), uid));
                o.add("vtt_list", vl);
                rows.add(o);
            }
            return page(rows, r, 50);
        });
        on("textbook_reading/getImageVttRes", r -> {
            for (JsonObject pg : st.t("textbook"))
                for (JsonElement e : Store.arr(pg, "vtt_list"))
                    if (n(e.getAsJsonObject(), "id") == r.i("id")) return textVtt(e.getAsJsonObject(), n(pg, "book_chapter_id"), r.uidOrZero());
            throw fail("句子不存在");
        });
    }

    /** Categories under a parent (0 = top level) as HomeCateApi.Entity (list banners) or UserBookCateApi.Entity (text banners). */
    private List<JsonObject> cats(int parent, int tagId, java.util.function.Predicate<JsonObject> f, boolean listBanners) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.t("cats")) {
            if (n(c, "pid") != parent || n(c, "is_show_switch") == 0 || !f.test(c)) continue;
            if (tagId > 0 && n(c, "tag_id") != tagId) continue;
            JsonObject o = copy(c);
            if (!listBanners) o.addProperty("banner_images", String.join(",", strings(Store.arr(c, "banner_images"))));
            JsonArray tags = new JsonArray();
            for (JsonObject t : st.where("tags", t -> n(t, "video_cat_id") == n(c, "id"))) tags.add(t);
            o.add("tag_list", tags);
            JsonArray kids = new JsonArray();
            for (JsonObject k : st.where("cats", k -> n(k, "pid") == n(c, "id")))
                kids.add(o("id", n(k, "id"), "video_cat_name", s(k, "video_cat_name"), "cat_image", s(k, "cat_image"),
                        "is_show_switch", n(k, "is_show_switch"), "style", n(k, "style")));
            o.add("children", kids);
            out.add(o);
        }
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsString()));
        return l;
    }

    private List<JsonObject> banners(String place) {
        return st.where("banners", b -> place.equals(s(b, "place")));
    }

    /** Platform books (and approved creator books) filtered by category, sub-category and name. */
    private JsonObject books(Req r, java.util.function.Predicate<JsonObject> f) {
        int uid = r.uidOrZero(), cat = r.i("video_cat_id"), two = r.i("video_cat_two_id");
        String name = r.s("book_name", "keywords", "search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : st.t("books")) {
            if (!f.test(b) || (cat > 0 && n(b, "video_cat_id") != cat) || (two > 0 && n(b, "video_cat_two_id") != two)) continue;
            if (!like(s(b, "book_name") + " " + s(b, "author_name"), name)) continue;
            if (n(b, "user_id") != 0 && n(b, "is_auth") != 1 && n(b, "user_id") != uid) continue;
            rows.add(bookOut(b, uid));
        }
        int sort = r.i("sort_style");
        if (sort == 2) rows.sort(Comparator.comparingInt((JsonObject b) -> n(b, "play_num")).reversed());
        else if (sort == 1) rows.sort(Comparator.comparingInt((JsonObject b) -> n(b, "id")).reversed());
        return page(rows, r);
    }

    /** Book rows reduced to PurchasedBookTabBean. */
    private static JsonObject tabs(Req r, JsonObject pg) {
        JsonArray a = new JsonArray();
        for (JsonElement e : pg.getAsJsonArray("data")) {
            JsonObject b = e.getAsJsonObject();
            a.add(o("id", n(b, "id"), "book_name", s(b, "book_name"), "banner_image", s(b, "banner_image")));
        }
        pg.add("data", a);
        return pg;
    }

    private JsonObject chapters(Req r, int uid) {
        int bookId = r.i("book_id"), cat = r.i("book_cat_id");
        String name = r.s("chapter_name");
        List<JsonObject> rows = new ArrayList<>();
        // no book but a name: the search screen looks for chapters of every book
        for (JsonObject c : bookId == 0 && !name.isEmpty() ? st.t("chapters") : chaptersOf(bookId))
            if ((cat <= 0 || n(c, "book_cat_id") == cat) && like(s(c, "chapter_name"), name) && (!c.has("is_auth") || n(c, "is_auth") == 1))
                rows.add(chapterOut(c, uid, false));
        if (r.i("sort_style") == 2) java.util.Collections.reverse(rows);
        return page(rows, r, 20);
    }

    /** The chapter's words; when a category is asked (words_cat_id), those in it. */
    private List<JsonObject> chapterWords(Req r, java.util.function.Predicate<JsonObject> inCat) {
        JsonObject c = need(st.byId("chapters", r.i("book_chapter_id")), "章节");
        int cat = r.i("words_cat_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : Store.arr(c, "words")) {
            JsonObject w = st.byId("words", id.getAsLong());
            if (w != null && (cat <= 0 || inCat.test(w))) out.add(w);
        }
        return out;
    }

    private JsonObject textVtt(JsonObject v, int chapterId, int uid) {
        JsonObject o = copy(v);
        int col = st.where("sentences", x -> n(x, "user_id") == uid && n(x, "book_chapter_id") == chapterId && n(x, "vtt_id") == n(v, "id")).isEmpty() ? 0 : 1;
        o.addProperty("is_collect", col);
        o.addProperty("Is_collect", col);
        o.addProperty("book_chapter_id", chapterId);
        return o;
    }
}
