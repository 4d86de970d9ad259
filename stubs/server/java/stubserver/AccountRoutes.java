// Stand-in for the app's backend: account routes (codes, logins, profile, devices, addresses) and
// the social/message ones (follows, notices, feedback, invites).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes extends Routes {
    private static final String[] PROFILE = {"nickname", "bio", "avatar", "background_image", "birthday", "school",
            "address", "email", "wechat", "weibo"};

    AccountRoutes(StubServer s) {
        super(s);
        on("sms/send", r -> {
            String m = r.s("mobile", "phone");
            if (!m.matches("1\\d{10}")) throw fail("手机号格式不正确");
            String ev = r.s("event");
            if (ev.equals("changemobile") && st.userBy(m) != null) throw fail("手机号已被占用");
            if (ev.equals("resetpwd") && st.userBy(m) == null) throw fail("手机号不存在");
            st.newCode(m);
            r.msg = "发送成功";
            return null;
        });
        on("ems/sendEms", r -> {
            String e = r.s("email");
            if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("邮箱格式不正确");
            st.newCode(e);
            r.msg = "发送成功";
            return null;
        });
        on("user/login", r -> {
            JsonObject u = st.userBy(r.s("account", "mobile", "phone", "email"));
            if (u == null || !s(u, "password").equals(r.s("password")) || s(u, "password").isEmpty()) throw fail("账号或密码错误");
            return login(u, r);
        });
        on("user/mobileLogin", r -> {
            String m = r.s("mobile", "phone");
            if (!st.useCode(m, r.s("code", "captcha"))) throw fail("验证码不正确");
            JsonObject u = st.userBy(m);
            return login(u != null ? u : register("mobile", m, r), r);
        });
        on("user/emailLogin", r -> {
            String e = r.s("email");
            if (!st.useCode(e, r.s("code", "captcha"))) throw fail("验证码不正确");
            JsonObject u = st.userBy(e);
            return login(u != null ? u : register("email", e, r), r);
        });
        on("user/wechatLogin", r -> {
            String openid = r.s("openid");
            if (openid.isEmpty()) throw fail("授权失败");
            for (JsonObject u : st.t("users")) if (openid.equals(s(u, "openid"))) return login(u, r);
            JsonObject u = register("openid", openid, r);
            u.addProperty("unionid", r.s("unionid"));
            return login(u, r);
        });
        on("user/index", r -> me(r));
        on("user/getUserInfo", r -> userOut(need(st.byId("users", r.i("id", r.i("user_id"))), "用户"), r.uidOrZero()));
        on("user/profile", r -> {
            JsonObject u = r.user();
            for (String k : PROFILE) if (r.p.containsKey(k)) u.addProperty(k, r.p.get(k));
            u.addProperty("gender", r.i("gender", n(u, "gender")));
            if (r.has("invite_code")) bindInvite(u, r.s("invite_code"));
            r.msg = "修改成功";
            return me(r);
        });
        on("user/bindInviteLog", r -> {
            bindInvite(r.user(), r.s("invite_code"));
            r.msg = "绑定成功";
            return null;
        });
        on("user/changeMobile", r -> {
            JsonObject u = r.user();
            String m = r.s("mobile");
            if (st.userBy(m) != null) throw fail("手机号已被占用");
            if (!st.useCode(m, r.s("code", "captcha"))) throw fail("验证码不正确");
            u.addProperty("mobile", m);
            r.msg = "修改成功";
            return me(r);
        });
        on("user/resetPwd", r -> {
            String pw = r.s("new_password", "newpassword", "password");
            if (pw.length() < 6) throw fail("密码长度至少6位");
            if (r.has("re_new_password") && !pw.equals(r.s("re_new_password"))) throw fail("两次密码不一致");
            JsonObject u = r.userOrNull();
            String m = r.s("mobile");
            if (!m.isEmpty()) {
                u = need(st.userBy(m), "用户");
                if (!st.useCode(m, r.s("code", "captcha"))) throw fail("验证码不正确");
            } else if (u == null) throw new StubServer.Fail(401, "请先登录");
            u.addProperty("password", pw);
            r.msg = "重置成功";
            return null;
        });
        on("user/logout", r -> {
            JsonObject u = r.user();
            String tok = r.token();
            st.tokens.remove(tok);
            st.t("devices").removeIf(d -> n(d, "user_id") == n(u, "id") && s(d, "token").equals(tok));
            r.msg = "退出成功";
            return null;
        });
        on("user/CancelYourAccount", r -> {
            int uid = r.uid();
            st.t("users").removeIf(u -> n(u, "id") == uid);
            st.tokens.values().removeIf(v -> v == uid);
            st.t("devices").removeIf(d -> n(d, "user_id") == uid);
            st.t("marks").removeIf(m -> n(m, "user_id") == uid);
            r.msg = "注销成功";
            return null;
        });
        on("equipment/getList", r -> {
            int uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.where("devices", d -> n(d, "user_id") == uid)) {
                JsonObject o = copy(d);
                o.remove("token");
                o.addProperty("createtime_text", date(n(d, "createtime")));
                o.addProperty("is_current", s(d, "token").equals(r.token()) ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        on("equipment/exit", r -> {
            int uid = r.uid();
            JsonObject d = st.byId("devices", r.i("id"));
            if (d == null || n(d, "user_id") != uid) throw fail("设备不存在");
            st.tokens.remove(s(d, "token"));
            st.t("devices").remove(d);
            r.msg = "已退出该设备";
            return null;
        });

        // ---- addresses ----
        on("address/addressList", r -> {
            int uid = r.uid();
            List<JsonObject> l = st.where("addresses", a -> n(a, "user_id") == uid);
            l.sort((a, b) -> n(b, "is_default") - n(a, "is_default"));
            return l;
        });
        on("address/createAddress", r -> {
            int uid = r.uid();
            JsonObject a = address(new JsonObject(), r);
            a.addProperty("user_id", uid);
            st.add("addresses", a);
            defaultOnly(uid, a);
            r.msg = "添加成功";
            return null;
        });
        on("address/updateAddress", r -> {
            int uid = r.uid();
            JsonObject a = st.byId("addresses", r.i("address_id", r.i("id")));
            if (a == null || n(a, "user_id") != uid) throw fail("地址不存在");
            address(a, r);
            defaultOnly(uid, a);
            r.msg = "修改成功";
            return null;
        });

        // ---- social ----
        on("user/saveFollower", r -> {
            int uid = r.uid(), to = r.i("id", r.i("to_user_id", r.i("user_id")));
            need(st.byId("users", to), "用户");
            if (to == uid) throw fail("不能关注自己");
            boolean on = st.toggle(uid, "follow", to);
            r.msg = on ? "关注成功" : "已取消关注";
            return o("is_follower", on ? 1 : 0);
        });
        on("user/getFollowList", r -> {
            int viewer = r.uid(), who = r.i("id", r.i("user_id", viewer));
            List<JsonObject> rows = new ArrayList<>();
            for (String to : st.refs(who, "follow")) rows.add(fan(who, Integer.parseInt(to), Integer.parseInt(to), viewer));
            return page(rows, r);
        });
        on("user/getFansList", r -> {
            int viewer = r.uid(), who = r.i("id", r.i("user_id", viewer));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : rev(st.where("marks", m -> s(m, "kind").equals("follow") && s(m, "ref").equals(String.valueOf(who)))))
                rows.add(fan(who, n(m, "user_id"), n(m, "user_id"), viewer));
            return page(rows, r);
        });
        on("user/getNoticeList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : rev(st.t("notices"))) rows.add(notice(x));
            return page(rows, r, 20);
        });
        on("user/getNoticeInfo", r -> notice(need(st.byId("notices", r.i("notice_id", r.i("id"))), "消息")));

        // ---- feedback ----
        on("user/getSuggestStyle", r -> st.t("suggest_styles"));
        on("user/suggest", r -> {
            int uid = r.uid();
            if (r.s("content").isBlank()) throw fail("请输入反馈内容");
            JsonArray imgs = new JsonArray();
            for (String x : r.s("images").split(",")) if (!x.isBlank()) imgs.add(x.trim());
            st.add("suggests", o("user_id", uid, "suggest_style", r.s("suggest_style"), "content", r.s("content"), "images", r.s("images"),
                    "image_arr", imgs, "wechat", r.s("wechat"), "tv_casting_log", r.s("tv_casting_log"), "reply_text", ""));
            r.msg = "提交成功";
            return null;
        });
        on("user/getSuggestList", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : rev(st.where("suggests", x -> n(x, "user_id") == uid))) {
                JsonObject o = copy(x);
                o.addProperty("createtime_text", date(n(x, "createtime")));
                rows.add(o);
            }
            return page(rows, r);
        });

        // ---- invites ----
        on("user/getInviteRes", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            double up = 0, upUp = 0;
            for (JsonObject m : rev(st.where("money_logs", m -> n(m, "user_id") == uid && s(m, "kind").equals("invite")))) {
                double money = Double.parseDouble(s(m, "money"));
                if (n(m, "style") == 2) upUp += money; else up += money;
                if (r.i("style") != 0 && n(m, "style") != r.i("style")) continue;
                JsonObject ou = st.byId("users", n(m, "order_user_id"));
                JsonObject o = copy(m);
                o.addProperty("order_user_nickname", s(ou, "nickname"));
                o.addProperty("order_user_avatar", s(ou, "avatar"));
                rows.add(camel(o));
            }
            int one = 0, two = 0;
            for (JsonObject u : st.t("users")) {
                if (n(u, "pid") == uid) one++;
                JsonObject p = st.byId("users", n(u, "pid"));
                if (p != null && n(p, "pid") == uid) two++;
            }
            JsonArray banners = new JsonArray();
            for (JsonObject b : st.t("banners")) if ("invite".equals(s(b, "place"))) banners.add(b);
            return o("list", camel(page(rows, r)), "inviteUserNum", one, "twoInviteUserNum", two,
                    "upMoneySum", Math.round(up), "upUpMoneySum", Math.round(upUp), "bannerList", banners);
        });
    }

    private JsonObject login(JsonObject u, Req r) {
        String tok = st.issueToken(u);
        String model = r.s("device_model");
        st.add("devices", o("user_id", n(u, "id"), "device_model", model.isEmpty() ? "unknown" : model,
                "device_name", r.s("device_name"), "version", r.s("version"), "token", tok));
        int max = Math.max(1, n(st.cfg, "login_max_num"));
        List<JsonObject> mine = st.where("devices", d -> n(d, "user_id") == n(u, "id"));
        for (int i = 0; i < mine.size() - max; i++) {
            st.tokens.remove(s(mine.get(i), "token"));
            st.t("devices").remove(mine.get(i));
        }
        if (r.has("invite_code") && n(u, "pid") == 0) {
            try { bindInvite(u, r.s("invite_code")); } catch (StubServer.Fail ignored) { }
        }
        r.msg = "登录成功";
        return userOut(u, n(u, "id"));
    }

    /** The caller with the token they sent. */
    private JsonObject me(Req r) {
        JsonObject o = userOut(r.user(), r.uid());
        o.addProperty("token", r.token());
        return o;
    }

    private JsonObject register(String key, String value, Req r) {
        JsonObject u = o(key, value, "nickname", "学员" + st.hex(2), "avatar", "/files/avatar.png", "bio", "", "gender", 0,
                "birthday", "", "school", "", "address", "", "wechat", "", "weibo", "", "background_image", "/files/cover.png",
                "password", "", "pid", 0, "money", "0.00", "invite_code", st.hex(3).toUpperCase());
        if (!u.has("mobile")) u.addProperty("mobile", "");
        if (!u.has("email")) u.addProperty("email", "");
        st.add("users", u);
        StubServer.log("registered user " + n(u, "id") + " by " + key + " " + value);
        return u;
    }

    private void bindInvite(JsonObject u, String code) {
        if (code.isEmpty()) throw fail("请输入邀请码");
        if (n(u, "pid") != 0) throw fail("已绑定邀请人");
        for (JsonObject p : st.t("users"))
            if (code.equalsIgnoreCase(s(p, "invite_code"))) {
                if (n(p, "id") == n(u, "id")) throw fail("不能绑定自己");
                u.addProperty("pid", n(p, "id"));
                return;
            }
        throw fail("邀请码不存在");
    }

    private JsonObject fan(int userId, int toUserId, int shown, int viewer) {
        JsonObject u = st.byId("users", shown);
        return o("user_id", userId, "to_user_id", toUserId, "avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "bio", s(u, "bio"),
                "is_follower", st.flag(viewer, "follow", shown));
    }

    private static JsonObject notice(JsonObject x) {
        JsonObject o = copy(x);
        o.addProperty("createTime", date(n(x, "createtime")));
        return o;
    }

    private static JsonObject address(JsonObject a, Req r) {
        for (String k : new String[]{"username", "mobile", "province", "city", "district", "info"})
            if (r.p.containsKey(k) || !a.has(k)) a.addProperty(k, r.s(k));
        a.addProperty("gender", r.i("gender", n(a, "gender")));
        a.addProperty("is_default", r.i("is_default", n(a, "is_default")));
        a.addProperty("address", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "info"));
        return a;
    }

    private void defaultOnly(int uid, JsonObject a) {
        if (n(a, "is_default") == 1)
            for (JsonObject x : st.where("addresses", x -> n(x, "user_id") == uid && x != a)) x.addProperty("is_default", 0);
    }
}
