// Stand-in for the app's backend: exam papers (grade/subject/version tree) and textbook papers (subject/term/version/unit tree),
// their details, PDF downloads and collects.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class PaperRoutes extends Routes {
    PaperRoutes(StubServer s) {
        super(s);
        on("paper/getAllSemesterList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.where("paper_semesters", g -> n(g, "pid") == 0)) {
                JsonObject o = copy(g);
                o.add("children", arr(st.where("paper_semesters", c -> n(c, "pid") == n(g, "id"))));
                out.add(o);
            }
            return out;
        });
        on("paper/getSubjectList", r -> used("paper_subjects", "subject_id", st.where("paper_versions", v -> !r.has("paper_semester_id") || n(v, "semester_id") == r.i("paper_semester_id"))));
        on("paper/getVersionList", r -> st.where("paper_versions", v -> n(v, "semester_id") == r.i("paper_semester_id") && n(v, "subject_id") == r.i("paper_subject_id")));
        on("paper/getVersionPaperList", r -> {
            int uid = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.t("papers")) {
                JsonObject v = st.byId("paper_versions", n(p, "version_id"));
                if (r.i("paper_subject_semester_version_id") > 0 && n(v, "id") != r.i("paper_subject_semester_version_id")) continue;
                if (r.i("paper_semester_id") > 0 && n(v, "semester_id") != r.i("paper_semester_id")) continue;
                if (r.i("paper_subject_id") > 0 && n(v, "subject_id") != r.i("paper_subject_id")) continue;
                rows.add(paper(p, uid));
            }
            return page(rows, r);
        });
        on("paper/getAnswerResult", r -> paper(need(st.byId("papers", r.i("paper_version_id")), "试卷"), r.uidOrZero()));
        on("paper/downloadPdf", r -> download(paper(need(st.byId("papers", r.i("paper_version_id")), "试卷"), r.uid())));
        on("paper/addCollect", r -> collect(r, "papers", "paper", r.i("paper_version_id"), true));
        on("paper/delCollect", r -> collect(r, "papers", "paper", r.i("paper_version_id"), false));

        on("jc_paper/getSubjectList", r -> st.t("jc_subjects"));
        on("jc_paper/getJcSemesterList", r -> used("jc_semesters", "semester_id", units(r, u -> true)));
        on("jc_paper/getJcVersionList", r -> used("jc_versions", "version_id", units(r, u -> true)));
        on("jc_paper/getVersionPaperList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : units(r, u -> n(u, "pid") == 0)) {
                JsonObject o = copy(u);
                o.addProperty("open", false);
                o.add("children", arr(st.where("jc_units", c -> n(c, "pid") == n(u, "id"))));
                out.add(o);
            }
            return out;
        });
        on("jc_paper/getPaperVersionJcList", r -> {
            int uid = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("jc_papers", p -> n(p, "unit_id") == r.i("paper_jc_version_unit_child_id"))) rows.add(jcPaper(p, uid));
            return page(rows, r);
        });
        on("jc_paper/getAnswerJcResult", r -> jcPaper(need(st.byId("jc_papers", r.i("paper_version_jc_id")), "试卷"), r.uidOrZero()));
        on("jc_paper/downloadPdf", r -> download(jcPaper(need(st.byId("jc_papers", r.i("paper_version_jc_id")), "试卷"), r.uid())));
        on("jc_paper/addCollect", r -> collect(r, "jc_papers", "jc_paper", r.i("paper_version_jc_id"), true));
        on("jc_paper/delCollect", r -> collect(r, "jc_papers", "jc_paper", r.i("paper_version_jc_id"), false));
    }

    /** Rows of a lookup table whose ids appear under this key in the given rows. */
    private List<JsonObject> used(String table, String key, List<JsonObject> rows) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject x : rows) ids.add(n(x, key));
        return st.where(table, t -> ids.contains(n(t, "id")));
    }

    private List<JsonObject> units(Req r, Predicate<JsonObject> f) {
        return st.where("jc_units", u -> f.test(u)
                && (!r.has("paper_subject_id") || n(u, "subject_id") == r.i("paper_subject_id"))
                && (!r.has("paper_jc_semester_id") || n(u, "semester_id") == r.i("paper_jc_semester_id"))
                && (!r.has("paper_jc_version_id") || n(u, "version_id") == r.i("paper_jc_version_id")));
    }

    private JsonObject paper(JsonObject p, int uid) {
        JsonObject v = st.byId("paper_versions", n(p, "version_id"));
        JsonObject o = copy(p);
        o.addProperty("paper_subject_semester_version_id", n(v, "id"));
        o.addProperty("paper_subject_semester_version_name", s(v, "name"));
        o.addProperty("paper_version_id", n(p, "id"));
        o.addProperty("paper_version_name", s(p, "name"));
        o.addProperty("is_collect", st.flag(uid, "paper", n(p, "id")));
        return o;
    }

    private JsonObject jcPaper(JsonObject p, int uid) {
        JsonObject o = copy(p);
        o.addProperty("paper_version_jc_id", n(p, "id"));
        o.addProperty("paper_version_jc_name", s(p, "name"));
        o.addProperty("is_collect", st.flag(uid, "jc_paper", n(p, "id")));
        return o;
    }

    private static JsonObject download(JsonObject p) {
        p.addProperty("download_url", s(p, "pdf"));
        return p;
    }

    private Object collect(Req r, String table, String kind, int id, boolean on) {
        need(st.byId(table, id), "试卷");
        st.set(r.uid(), kind, id, on);
        r.msg = on ? "收藏成功" : "已取消收藏";
        return null;
    }
}
