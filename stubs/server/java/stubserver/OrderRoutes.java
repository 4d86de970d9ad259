// Stand-in for the app's backend: VIP plans, orders (books, VIP, creator plans, activation codes, shop goods) created
// unpaid, pay requests that only return the payment payload, and redeem codes. Only StubServer.markPaid marks an order paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OrderRoutes extends Routes {
    OrderRoutes(StubServer s) {
        super(s);
        on("vip/getVipList", r -> {
            int uid = r.uidOrZero(), type = r.i("type", 2), cate = type == 2 ? 0 : r.i("cate_id");
            List<JsonObject> plans = st.where("vip_plans", p -> n(p, "type") == type && (type == 2 || n(p, "cate_id") == cate));
            JsonArray info = new JsonArray();
            info.add(o("is_vip", isVip(uid, cate) ? 1 : 0, "expires_time", expires(uid, cate)));
            return o("data_info", info, "data_list", plans);
        });
        on("vip/getBuyCatList", r -> {
            int uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : st.where("vips", v -> n(v, "user_id") == uid && n(v, "cate_id") > 0)) {
                JsonObject c = st.byId("cats", n(v, "cate_id"));
                if (c == null) continue;
                JsonObject o = copy(c);
                o.addProperty("banner_images", String.join(",", CatalogRoutes.strings(Store.arr(c, "banner_images"))));
                o.addProperty("switch", n(v, "expires") > Store.now() ? 1 : 0);
                o.addProperty("expires_time", date(n(v, "expires")));
                out.add(o);
            }
            return out;
        });
        on("vip/addOrder", r -> {
            JsonObject p = need(st.byId("vip_plans", r.i("id")), "套餐");
            if (r.has("type") && r.i("type") != n(p, "type")) throw fail("套餐类型不正确");
            return order(r, "vip", n(p, "id"), 1, s(p, "money"));
        });
        on("user_book_order/payOrder", r -> {
            int uid = r.uid();
            JsonObject b = need(st.byId("books", r.i("book_id")), "书籍");
            if (bought(uid, b)) throw fail("您已购买该书籍");
            return order(r, "book", n(b, "id"), 1, s(b, "price"));
        });
        on("author/addOrder", r -> {
            JsonObject a = need(st.byId("author_sets", r.i("author_set_id")), "套餐");
            return order(r, "author", n(a, "id"), 1, s(a, "money"));
        });
        on("author/recharge", r -> {
            JsonObject a = need(st.byId("recharges", r.i("author_recharge_id")), "套餐");
            JsonObject c = st.where("creators", x -> n(x, "user_id") == r.uid()).stream().findFirst().orElse(null);
            if (c == null || n(c, "expire_time") <= Store.now()) throw fail("请先开通创作者");
            int num = Math.max(1, r.i("num", 1));
            return order(r, "recharge", n(a, "id"), num, money(Double.parseDouble(s(a, "unit_price")) * num));
        });
        for (String p : new String[]{"user_book_order/pay", "vip/pay", "author/pay", "author/rechargePay", "goods/pay"}) on(p, this::pay);
        on("pay/wechat", r -> ((JsonObject) pay(r)).get("wxPayBean"));
        on("user_book_order/notifyx", r -> {
            JsonObject od = find(r.s("out_data_no", "order_sn", "order_id"));
            if (od == null) throw fail("订单不存在");
            if (n(od, "status") != 1) throw fail("订单未支付");
            r.msg = "支付成功";
            return null;
        });
        on("goods/getOrderInfo", r -> {
            JsonObject od = find(r.s("order_id", "order_sn"));
            if (od == null || !s(od, "type").equals("goods")) throw fail("订单不存在");
            JsonObject o = copy(od);
            o.addProperty("user_mobile", s(st.byId("users", n(od, "user_id")), "mobile"));
            return o;
        });
        on("code/exchange", r -> {
            int uid = r.uid();
            for (JsonObject c : st.t("codes")) {
                if (!s(c, "code").equalsIgnoreCase(r.s("code").trim())) continue;
                if (n(c, "used_by") != 0) throw fail("兑换码已被使用");
                if (n(c, "expire") != 0 && n(c, "expire") < Store.now()) throw fail("兑换码已过期");
                switch (s(c, "kind")) {
                    case "book": st.set(uid, "buy_book", n(c, "ref"), true); break;
                    case "cat": extendVip(uid, n(c, "ref"), n(c, "days")); break;
                    default: extendVip(uid, 0, n(c, "days"));
                }
                c.addProperty("used_by", uid);
                c.addProperty("usetime", Store.now());
                r.msg = "兑换成功";
                return null;
            }
            throw fail("兑换码不存在");
        });
    }

    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    private JsonObject order(Req r, String type, int ref, int num, String money) {
        int uid = r.uid();
        JsonObject od = st.add("orders", o("order_sn", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.hex(3),
                "user_id", uid, "type", type, "ref", ref, "num", num, "money", money, "status", 0, "pay_type", ""));
        StubServer.log("order " + n(od, "id") + " " + s(od, "order_sn") + " created unpaid: " + type + " " + ref + " x" + num + " " + money);
        return o("order_id", n(od, "id"), "order_sn", s(od, "order_sn"), "order_money", money);
    }

    JsonObject find(String idOrSn) {
        for (JsonObject od : st.t("orders")) if (s(od, "order_sn").equals(idOrSn) || String.valueOf(n(od, "id")).equals(idOrSn)) return od;
        return null;
    }

    /** Records the payment attempt and returns what the payment SDKs would take; the order stays unpaid. */
    private Object pay(Req r) {
        int uid = r.uid();
        JsonObject od = find(r.s("order_id", "order_sn"));
        if (od == null || n(od, "user_id") != uid) throw fail("订单不存在");
        if (n(od, "status") == 1) throw fail("订单已支付");
        String payType = r.s("pay_type", "method");
        od.addProperty("pay_type", payType);
        String sn = s(od, "order_sn");
        String nonce = st.hex(16);
        // The prepayid and sign here are random hex. In WeChat Pay, the prepay id comes from the
        // server's unified order call, and the sign is computed over the other fields with the
        // merchant key, so the WeChat SDK would not accept this payload as a real payment.
        JsonObject wx = o("appid", s(st.cfg, "wx_app_id"), "partnerid", "1900000000", "prepayid", "wx" + st.hex(12), "noncestr", nonce,
                "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", st.hex(16).toUpperCase());
        // The sign is random hex. Alipay expects a base64 RSA2 signature over the order string's
        // parameters. Alipay also expects the timestamp as "yyyy-MM-dd HH:mm:ss", but here it is
        // epoch seconds. So the Alipay SDK would reject this string rather than start a payment.
        String ali = "app_id=" + s(st.cfg, "ali_app_id") + "&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + s(od, "money")
                + "\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Store.now() + "&version=1.0&sign=" + st.hex(32);
        return o("order_sn", sn, "order_id", n(od, "id"), "response", ali, "wxPayBean", wx);
    }

    /** The test's own call: marks the order paid and grants what it buys (book, VIP days, creator term, codes) plus invite income. */
    boolean markPaid(String idOrSn) {
        JsonObject od = find(idOrSn);
        if (od == null || n(od, "status") == 1) return false;
        od.addProperty("status", 1);
        od.addProperty("paytime", Store.now());
        int uid = n(od, "user_id"), ref = n(od, "ref");
        switch (s(od, "type")) {
            case "book": {
                st.set(uid, "buy_book", ref, true);
                JsonObject b = st.byId("books", ref);
                if (b != null && n(b, "user_id") != 0) income(n(b, "user_id"), "author", 1, s(od, "money"), od, "书籍销售");
                break;
            }
            case "vip": {
                JsonObject p = st.byId("vip_plans", ref);
                extendVip(uid, n(p, "type") == 2 ? 0 : n(p, "cate_id"), n(p, "days") * Math.max(1, n(od, "num")));
                break;
            }
            case "author": {
                JsonObject a = st.byId("author_sets", ref);
                JsonObject c = st.where("creators", x -> n(x, "user_id") == uid).stream().findFirst()
                        .orElseGet(() -> st.add("creators", o("user_id", uid, "expire_time", 0, "activation_code_num", 0, "surplus_activation_code_num", 0)));
                c.addProperty("expire_time", Math.max(Store.now(), n(c, "expire_time")) + n(a, "days") * 86400L);
                c.addProperty("activation_code_num", n(c, "activation_code_num") + n(a, "activation_code_num"));
                c.addProperty("surplus_activation_code_num", n(c, "surplus_activation_code_num") + n(a, "activation_code_num"));
                break;
            }
            case "recharge": {
                JsonObject a = st.byId("recharges", ref);
                // style 1 storage (GB), 2 transcoding time (min), 3 activation codes
                String[] keys = n(a, "style") == 1 ? new String[]{"all_storage", "surplus_storage"}
                        : n(a, "style") == 2 ? new String[]{"transcoding_time", "surplus_transcoding_time"}
                        : new String[]{"activation_code_num", "surplus_activation_code_num"};
                for (JsonObject c : st.where("creators", x -> n(x, "user_id") == uid)) {
                    int add = n(a, "number") * Math.max(1, n(od, "num"));
                    for (String k : keys) {
                        if (n(a, "style") == 3) c.addProperty(k, n(c, k) + add);
                        else c.addProperty(k, String.valueOf(n(c, k) + add));
                    }
                }
                break;
            }
            default:
        }
        JsonObject u = st.byId("users", uid), p1 = u == null ? null : st.byId("users", n(u, "pid"));
        double m = Double.parseDouble(s(od, "money"));
        if (p1 != null) {
            income(n(p1, "id"), "invite", 1, money(m * n(st.cfg, "invite_rate") / 100.0), od, "一级邀请佣金");
            JsonObject p2 = st.byId("users", n(p1, "pid"));
            if (p2 != null) income(n(p2, "id"), "invite", 2, money(m * n(st.cfg, "invite_rate2") / 100.0), od, "二级邀请佣金");
        }
        StubServer.log("order " + n(od, "id") + " marked paid");
        return true;
    }

    private void income(int uid, String kind, int style, String money, JsonObject od, String memo) {
        st.add("money_logs", o("user_id", uid, "kind", kind, "style", style, "money", money, "before", "0.00", "after", money,
                "memo", memo, "order_sn", s(od, "order_sn"), "order_user_id", n(od, "user_id")));
    }
}
