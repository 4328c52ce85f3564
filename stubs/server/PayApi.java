// Stand-in for the app's backend: payment orders, wallets, recharge, withdrawal, membership (VIP) and tips.
package server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Collectors;

import static server.LawServer.fail;
import static server.LawServer.me;
import static server.LawServer.ok;
import static server.LawServer.okMsg;

class PayApi {
    static final long YEAR_MS = 365L * 24 * 3600 * 1000;

    static void register(LawServer s) {
        Store st = s.store;

        s.route("GET ls/api/vip/balance", r -> ok(Rec.of("balance", st.balance(me(st, r, "userid")).doubleValue())));

        s.route("GET ls/api/balance/recharge/accountDetail", r -> {
            Rec u = me(st, r, "userId");
            return ok(st.all("detail").filter(d -> d.l("memberId") == u.id()).sorted(Comparator.comparingLong(Rec::id).reversed())
                    .map(Rec::view).collect(Collectors.toList()));
        });

        s.route("GET ls/api/balance/recharge/createOrder", r -> {
            Rec u = me(st, r, "userId");
            BigDecimal p = Store.money(r.p("price"));
            if (p.signum() <= 0 || p.compareTo(new BigDecimal("50000")) > 0) throw fail(400, "充值金额须在0.01到50000元之间");
            return ok(newOrder(st, "recharge", u, p, new Rec()).view());
        });

        s.route("GET ls/api/balance/recharge/payOrder", r -> {
            Rec o = unpaid(st, r.p("orderid"), "recharge", me(st, r, "userId"));
            return provider(st, o, r.p("payType"));
        });

        s.route("GET ls/api/vip/memberList", r -> {
            Rec u = st.userByToken(r.token);
            String type = !r.p("type").isEmpty() ? r.p("type") : u != null && u.is("type", "0") ? "2" : "1";
            return ok(plans(st, type).stream().map(p -> Rec.of("id", p.l("id"), "type", p.s("type"), "detail", p.s("detail"),
                    "price", Store.num(p.s("price"), 0), "vipType", p.s("vipType"), "years", p.l("years"), "crtTime", p.s("crtTime")))
                    .collect(Collectors.toList()));
        });

        s.route("GET ls/api/vip/createOrder", r -> {
            Rec u = me(st, r, "userId");
            Rec plan = plans(st, u.is("type", "0") ? "2" : "1").stream().filter(p -> p.is("vipType", r.p("vipType"))).findFirst().orElse(null);
            if (plan == null) throw fail(400, "会员套餐不存在");
            if (Store.money(r.p("price")).compareTo(plan.money("price")) != 0) throw fail(400, "会员价格已变动，请刷新后重试");
            return ok(newOrder(st, "vip", u, plan.money("price"), Rec.of("vipType", plan.s("vipType"), "years", plan.l("years"),
                    "detail", plan.s("detail"))).view());
        });

        s.route("GET ls/api/vip/memberpay", r -> provider(st, unpaid(st, r.p("orderid"), "vip", me(st, r)), r.p("type")));

        s.route("GET ls/api/vip/balancepay", r -> {
            Rec u = me(st, r);
            Rec o = unpaid(st, r.p("orderid"), "vip", u);
            st.move(u, o.money("price").negate(), "购买会员（" + o.s("detail") + "）", "6");
            o.put("payType", "wallet");
            return okMsg("购买成功", paid(st, o).view());
        });

        s.route("GET ls/api/huiyuan/detail", r -> {
            Rec u = me(st, r, "userid");
            Rec cover = (Rec) st.seed.get("vipCover");
            return ok(Rec.of("img", cover.s(u.is("type", "0") ? "lawyer" : "user"), "vip", st.vip(u),
                    "vipEndTime", st.profile(u).s("vipEndTime"), "rights", cover.s("rights")));
        });

        s.route("GET ls/api/reward/rewardOrder", r -> {
            Rec u = me(st, r, "userId");
            Rec l = UserApi.lawyer(st, r.p("lawyerId"));
            if (l.id() == u.id()) throw fail(400, "不能打赏自己");
            BigDecimal p = Store.money(r.p("price"));
            if (p.signum() <= 0 || p.compareTo(new BigDecimal("10000")) > 0) throw fail(400, "打赏金额须在0.01到10000元之间");
            return ok(newOrder(st, "reward", u, p, Rec.of("lawyerId", l.id(), "description", r.p("description"))).view());
        });

        s.route("GET ls/api/reward/memberpay", r -> provider(st, unpaid(st, r.p("orderid"), "reward", me(st, r)), r.p("type")));

        s.route("GET ls/api/reward/balancepay", r -> {
            Rec u = me(st, r);
            Rec o = unpaid(st, r.p("orderid"), "reward", u);
            st.move(u, o.money("price").negate(), "打赏律师" + st.displayName(st.user(o.l("lawyerId"))), "2");
            o.put("payType", "wallet");
            return okMsg("打赏成功", paid(st, o).view());
        });

        s.route("GET ls/api/reward/rewardDetail", r -> {
            Rec u = me(st, r, "userId");
            boolean lawyer = u.is("type", "0");
            return ok(st.all("order").filter(o -> o.is("kind", "reward") && o.is("status", "1")
                    && (lawyer ? o.l("lawyerId") : o.l("memberId")) == u.id())
                    .sorted(Comparator.comparingLong(Rec::id).reversed()).map(o -> tipRow(st, o, lawyer)).collect(Collectors.toList()));
        });

        s.route("GET ls/api/reward/messageList", r -> {
            Rec u = me(st, r, "userId");
            List<Rec> fresh = st.all("order").filter(o -> o.is("kind", "reward") && o.is("status", "1") && o.l("lawyerId") == u.id()
                    && Boolean.FALSE.equals(o.get("_seen"))).collect(Collectors.toList());
            fresh.forEach(o -> o.put("_seen", true));
            return ok(fresh.stream().map(o -> tipRow(st, o, true)).collect(Collectors.toList()));
        });

        s.route("GET ls/api/withdrawal/apply", r -> {
            Rec u = me(st, r, "userId");
            BigDecimal p = Store.money(r.p("price"));
            if (p.signum() <= 0) throw fail(400, "提现金额须大于0");
            if (r.p("realname").isEmpty() || r.p("zhifubao").isEmpty()) throw fail(400, "请填写真实姓名和支付宝账号");
            String acc = r.p("zhifubao");
            st.move(u, p.negate(), "提现至支付宝" + (acc.length() > 4 ? "***" + acc.substring(acc.length() - 4) : acc), "3");
            Rec w = st.add("withdrawal", Rec.of("userId", u.id(), "price", Store.fmt(p), "realname", r.p("realname"), "zhifubao", acc, "status", "0"));
            st.sysMsg(u.id(), "提现申请已受理", "您申请提现" + w.s("price") + "元至支付宝账号" + acc + "，将在1-3个工作日内到账。");
            return okMsg("提现申请已提交", w.view());
        });
    }

    static List<Rec> plans(Store st, String type) {
        return st.list("vipPlans").stream().filter(p -> p.is("type", type)).sorted(Comparator.comparing(p -> p.s("vipType")))
                .collect(Collectors.toList());
    }

    static Rec tipRow(Store st, Rec o, boolean forLawyer) {
        Rec other = st.user(forLawyer ? o.l("memberId") : o.l("lawyerId"));
        return Rec.of("id", o.id(), "name", forLawyer ? "来自" + other.s("petName") + "的打赏" : "打赏律师" + st.displayName(other),
                "crtTime", o.s("payTime"), "price", o.s("price"), "memberId", o.l("memberId"), "lawyerId", o.l("lawyerId"),
                "remark", o.s("description"));
    }

    static Rec newOrder(Store st, String kind, Rec payer, BigDecimal price, Rec extra) {
        Rec o = Rec.of("orderNo", "", "kind", kind, "price", Store.fmt(price), "memberId", payer.id(), "status", "0", "payType", "",
                "crtTime", Store.now(), "payTime", "");
        o.putAll(extra);
        o = st.add("order", o);
        o.put("orderNo", "P" + Store.stamp() + o.id());
        return o;
    }

    static Rec unpaid(Store st, String id, String kind, Rec payer) {
        Rec o = st.get("order", id);
        if (o == null || !o.is("kind", kind)) throw fail(404, "订单不存在");
        if (o.l("memberId") != payer.id()) throw fail(403, "无权支付该订单");
        if (o.is("status", "1")) throw fail(409, "订单已支付");
        return o;
    }

    /** Recharge/VIP/tip codes: "1" WeChat Pay, "2" Alipay. */
    static Rec provider(Store st, Rec o, String type) {
        if (type.equals("1")) return prepay(st, o, "1", "wx");
        if (type.equals("2")) return prepay(st, o, "2", "ali");
        throw fail(400, "不支持的支付方式");
    }

    /** Asks the (absent) provider for a payment: answers the app's launch data; the order stays unpaid. */
    static Rec prepay(Store st, Rec o, String payType, String channel) {
        Rec cfg = (Rec) st.seed.get("pay");
        o.put("payType", payType);
        o.put("_channel", channel);
        String nonce = Store.randomHex(8), ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (channel.equals("wx")) {
            Rec p = Rec.of("appId", cfg.s("wxAppId"), "partnerId", cfg.s("wxMchId"), "prepayId", "wx" + Store.stamp() + Store.randomHex(6),
                    "nonceStr", nonce, "timeStamp", ts, "packageValue", "Sign=WXPay");
            // This sign is the first 32 hex characters, upper-cased, of a SHA-256 over the bare
            // field values with the configured key appended. WeChat Pay signs the parameter
            // name=value pairs, sorted by name, with the merchant's key or certificate. So this
            // stub's sign is not one WeChat Pay would produce.
            p.put("sign", sign(p.values().toString() + cfg.s("key")).substring(0, 32).toUpperCase(Locale.ROOT));
            o.put("_prepay", p.s("prepayId"));
            return okMsg("请在微信中完成支付", LawServer.GSON.toJson(p));
        }
        String biz = LawServer.GSON.toJson(Rec.of("out_trade_no", o.s("orderNo"), "total_amount", o.s("price"), "subject", subject(o),
                "product_code", "QUICK_MSECURITY_PAY"));
        String q = "app_id=" + cfg.s("aliAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8&format=json&method=alipay.trade.app.pay"
                + "&notify_url=" + enc(st.host + "/admin/paid") + "&sign_type=RSA2&timestamp=" + enc(Store.now()) + "&version=1.0";
        // sign_type=RSA2 in Alipay means an RSA signature with SHA-256, made with the merchant's
        // private key over the sorted parameters. This stub sends something else: Base64 of the
        // hex SHA-256 of the query text with the configured key appended.
        return okMsg("请在支付宝中完成支付", q + "&sign=" + enc(Base64.getEncoder().encodeToString(sign(q + cfg.s("key")).getBytes(StandardCharsets.UTF_8))));
    }

    static String subject(Rec o) {
        switch (o.s("kind")) {
            case "recharge": return "钱包充值";
            case "vip": return "会员购买";
            case "reward": return "律师打赏";
            default: return "法律服务费";
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String sign(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The provider's notification for an order (by id or order number). */
    static Rec markPaid(Store st, String idOrNo) {
        // Unlike the WeChat Pay and Alipay notifications, which arrive signed and are verified by
        // the receiver, this stub accepts a bare order id or order number and checks no signature.
        Rec o = st.get("order", idOrNo);
        if (o == null) o = st.all("order").filter(x -> x.is("orderNo", idOrNo)).findFirst().orElse(null);
        if (o == null) throw new IllegalArgumentException("订单不存在：" + idOrNo);
        if (o.is("status", "1")) throw new IllegalStateException("订单已支付");
        if (!o.containsKey("_channel")) throw new IllegalStateException("该订单未通过微信或支付宝发起支付");
        if (o.is("kind", "litigate")) {
            Rec b = st.contractOf(o.s("litigate"));
            if (b == null || !b.is("status", "1")) throw new IllegalStateException("合同当前不是待付款状态");
        }
        return paid(st, o);
    }

    /** Marks an order paid and applies what was bought. */
    static Rec paid(Store st, Rec o) {
        o.put("status", "1");
        o.put("payTime", Store.now());
        Rec u = st.user(o.l("memberId"));
        BigDecimal price = o.money("price");
        switch (o.s("kind")) {
            case "litigate": {
                Rec b = st.contractOf(o.s("litigate"));
                Rec c = st.get("case", b.l("litigateId"));
                b.putAll(Rec.of("status", "2", "payType", o.s("payType"), "xianStatus", "2", "paymentTime", Store.now(), "_held", Store.fmt(price)));
                st.orderMsg(b.l("lawyerId"), "3", c, b, "用户已支付订单" + c.s("orderNum") + "的服务费" + Store.fmt(price) + "元（平台托管），请开始处理");
                break;
            }
            case "recharge":
                st.move(u, price, "钱包充值", "1");
                st.sysMsg(u.id(), "充值成功", "您的钱包已充值" + Store.fmt(price) + "元。");
                break;
            case "vip":
                long end = Math.max(System.currentTimeMillis(), u.l("_vipEnd")) + o.l("years") * YEAR_MS;
                u.put("_vipEnd", end);
                u.put("vip", "1");
                st.sysMsg(u.id(), "会员开通成功", "您已成功开通会员（" + o.s("detail") + "），有效期至" + st.profile(u).s("vipEndTime") + "。");
                break;
            case "reward":
                Rec l = st.user(o.l("lawyerId"));
                st.move(l, price, "收到" + u.s("petName") + "的打赏", "2");
                o.put("_seen", false);
                break;
            default:
        }
        return o;
    }
}
