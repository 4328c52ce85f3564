// Stand-in for the app's backend: cases, bids, contracts, contract payment and the order lifecycle.
package server;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.LawServer.fail;
import static server.LawServer.me;
import static server.LawServer.ok;
import static server.LawServer.okMsg;
import static server.LawServer.paged;

class CaseApi {
    static final String[] FIELDS = {"lawyerArea", "type", "freeReason", "workYears", "adeptBusiness", "scopePrice", "startTime", "endTime",
            "occurSite", "personName", "caseCourse", "expectResult", "img", "video", "audio", "audioTime", "file", "certificate", "num"};
    static final String[] STATUS = {"待签订", "待付款", "已付款", "进行中", "已完成", "已评价"};
    static final String LP = "GET ls/api/litigatePrice/";

    static void register(LawServer s) {
        Store st = s.store;

        s.route("POST ls/api/litigate", r -> {
            Rec u = me(st, r, "userId");
            if (!u.is("type", "1")) throw fail(403, "律师账号请通过协作需求发布");
            return published(st, saveCase(st, u, r, null, "1"));
        });

        s.route("POST ls/api/litigatePrice/updateanjian", r -> {
            Rec u = me(st, r);
            Rec c = st.need("case", r.p("id"), "需求");
            if (c.l("userId") != u.id()) throw fail(403, "只能修改自己发布的需求");
            if (c.is("isChoice", "1")) throw fail(409, "已选定律师的需求不能修改");
            return published(st, saveCase(st, u, r, c, c.s("anType")));
        });

        s.route("POST ls/api/litigatePrice/saveXiezuo", r -> {
            Rec u = me(st, r, "userId");
            if (!u.is("type", "0")) throw fail(403, "只有律师可以发布协作需求");
            if (!u.is("isReal", "1")) throw fail(403, "请先完成实名认证");
            Rec base = st.all("case").filter(c -> c.is("orderNum", r.p("orderNum"))).findFirst().orElse(null);
            Rec won = base == null ? null : st.chosenBid(base);
            if (won == null || won.l("lawyerId") != u.id()) throw fail(400, "请选择您已中标的订单");
            Rec c = saveCase(st, u, r, null, "0");
            c.put("baseOrderNum", base.s("orderNum"));
            return published(st, c);
        });

        s.route(LP + "xiezuoNum", r -> {
            Rec u = me(st, r, "userId");
            return paged(st.all("bid").filter(b -> b.l("lawyerId") == u.id() && b.is("choice", "1"))
                    .sorted(Comparator.comparingLong(Rec::id).reversed())
                    .map(b -> {
                        Rec c = st.get("case", b.l("litigateId"));
                        return Rec.of("id", c.id(), "orderNum", c.s("orderNum"), "typeName", c.s("typeName"), "litigatePriceId", b.id());
                    }).collect(Collectors.toList()), r);
        });

        s.route(LP + "detailByNum", r -> {
            Rec c = st.all("case").filter(x -> x.is("orderNum", r.p("orderNum"))).findFirst().orElse(null);
            if (c == null) throw fail(404, "订单不存在");
            Rec viewer = st.userByToken(r.token), bid = st.chosenBid(c);
            Rec v = bid != null ? st.contractView(bid) : c.view();
            if (bid == null && viewer != null) st.all("bid").filter(b -> b.l("litigateId") == c.id() && b.l("lawyerId") == viewer.id())
                    .findFirst().ifPresent(b -> v.putAll(Rec.of("price", b.s("price"), "choice", b.s("choice"), "lawyerId", b.l("lawyerId"),
                            "litigatePriceId", b.id(), "description", b.s("description"))));
            v.put("id", c.id());
            v.put("litigateId", c.id());
            v.put("bidNum", bids(st, c).size());
            return ok(v);
        });

        s.route(LP + "orderList", r -> paged(hall(st, r, "1"), r));
        s.route(LP + "xiezuoorderList", r -> paged(hall(st, r, "0"), r));

        s.route(LP + "litigatePriceList", r -> {
            Rec c = st.need("case", r.p("litigateId"), "需求");
            Rec viewer = UserApi.viewer(st, r);
            Predicate<Rec> f = UserApi.lawyerFilter(r);
            List<Rec> rows = bids(st, c).stream().filter(b -> f.test(st.user(b.l("lawyerId"))))
                    .map(b -> st.bidRow(b, viewer, r.p("jingDu"), r.p("weiDu"))).collect(Collectors.toList());
            if (r.p("hstatus").isEmpty()) rows.sort(Comparator.comparingLong(Rec::id));
            else UserApi.sortLawyers(rows, r.p("hstatus"));
            return paged(rows, r);
        });

        s.route(LP + "savePrice", r -> {
            Rec u = me(st, r, "lawyerId");
            if (!u.is("type", "0")) throw fail(105, "只有律师可以报价");
            if (!u.is("isReal", "1")) throw fail(105, "请先完成律师实名认证后再报价");
            Rec c = st.get("case", r.p("litigateId"));
            if (c == null) throw fail(105, "需求不存在");
            if (c.l("userId") == u.id()) throw fail(105, "不能对自己发布的需求报价");
            if (!(c.is("xstatus", "1") || c.is("xstatus", "2")) || c.is("isChoice", "1")) throw fail(105, "该需求当前不接受报价");
            if (st.all("bid").anyMatch(b -> b.l("litigateId") == c.id() && b.l("lawyerId") == u.id())) throw fail(105, "您已对该需求报过价，请勿重复报价");
            BigDecimal price = BigDecimal.ZERO;
            if (c.is("ftype", "1")) {
                price = Store.money(r.p("price"));
                if (price.signum() <= 0) throw fail(105, "报价金额须大于0");
                if (price.compareTo(new BigDecimal("10000000")) > 0) throw fail(105, "报价金额过大");
            }
            Rec b = st.add("bid", Rec.of("litigateId", c.id(), "lawyerId", u.id(), "price", Store.fmt(price), "description", r.p("description"),
                    "choice", "0", "status", "", "contractStatus", "", "payType", "", "xianStatus", "", "userStatus", "", "signTime", "",
                    "paymentTime", "", "serviceStartTime", "", "serviceEndTime", "", "confirmTime", "", "evaluationTime", ""));
            c.put("xstatus", "2");
            st.orderMsg(c.l("userId"), "1", c, b, "律师" + st.displayName(u) + "对您的需求" + c.s("orderNum") + "报价" + b.s("price") + "元");
            return okMsg("报价成功", b.view());
        });

        s.route(LP + "baojiainfo", r -> {
            Rec b = st.need("bid", r.p("id"), "报价");
            Rec c = st.get("case", b.l("litigateId")), l = st.user(b.l("lawyerId"));
            Rec v = c.view();
            v.putAll(st.bidRow(b, UserApi.viewer(st, r), r.p("jingDu"), r.p("weiDu")));
            v.put("createTime", b.s("createTime"));
            v.put("workYears", l.s("practiceNum"));
            v.put("city", l.s("city"));
            v.put("adeptBusiness", c.s("business"));
            v.put("litigateId", c.id());
            v.put("lawyerId", l.id());
            v.put("contractStatus", (long) Store.num(b.s("contractStatus"), 0));
            v.put("choice", (long) Store.num(b.s("choice"), 0));
            return ok(v);
        });

        s.route(LP + "choice", r -> {
            Rec u = me(st, r);
            Rec b = st.need("bid", r.p("id"), "报价");
            Rec c = st.get("case", b.l("litigateId"));
            if (c.l("userId") != u.id()) throw fail(403, "只能选择自己需求下的报价");
            if (c.is("isChoice", "1")) throw fail(409, "该需求已选定律师");
            if (!c.is("xstatus", "2") || b.containsKey("_closed")) throw fail(409, "该报价已失效");
            if (!r.p("price").isEmpty() && !c.is("ftype", "0")) {
                if (Store.money(r.p("price")).signum() <= 0) throw fail(400, "请填写最终报价");
                b.put("price", Store.fmt(Store.money(r.p("price"))));
            }
            b.putAll(Rec.of("choice", "1", "status", "0", "contractStatus", "0"));
            c.put("isChoice", "1");
            st.orderMsg(b.l("lawyerId"), "3", c, b, "您对需求" + c.s("orderNum") + "的报价已被选中，请签署合同");
            for (Rec o : bids(st, c))
                if (o != b) st.orderMsg(o.l("lawyerId"), "1", c, o, "需求" + c.s("orderNum") + "已选定其他律师，感谢您的报价");
            return okMsg("已选定律师", st.contractView(b));
        });

        s.route(LP + "fabiaoList", r -> {
            Rec u = me(st, r, "userId");
            String xs = r.p("xstatus"), an = r.p("anType");
            boolean all = !xs.matches("[0-3]");
            return paged(st.all("case").filter(c -> c.l("userId") == u.id() && (all || c.is("xstatus", xs)) && (an.isEmpty() || c.is("anType", an)))
                    .sorted(Comparator.comparingLong(Rec::id).reversed())
                    .map(c -> c.view().set("bidNum", bids(st, c).size())).collect(Collectors.toList()), r);
        });

        s.route(LP + "fabu", r -> {
            Rec c = ownCase(st, r);
            if (!c.is("xstatus", "3")) throw fail(409, "只有已失效的需求可以重新发布");
            c.put("xstatus", "0");
            return published(st, c);
        });

        s.route(LP + "quxiao", r -> {
            Rec c = ownCase(st, r);
            if (c.is("isChoice", "1")) throw fail(409, "已选定律师的需求不能取消");
            if (c.is("xstatus", "3")) throw fail(409, "该需求已失效");
            c.put("xstatus", "3");
            for (Rec b : bids(st, c)) {
                b.put("_closed", true);
                st.orderMsg(b.l("lawyerId"), "1", c, b, "您报价的需求" + c.s("orderNum") + "已被发布者取消");
            }
            return okMsg("需求已取消", c.view());
        });

        s.route(LP + "getOrderNum", r -> {
            Rec u = me(st, r, "userId");
            return paged(st.all("case").filter(c -> c.l("userId") == u.id() && (c.is("xstatus", "1") || c.is("xstatus", "2")))
                    .sorted(Comparator.comparingLong(Rec::id).reversed())
                    .map(c -> Rec.of("id", c.id(), "orderNum", c.s("orderNum"), "typeName", c.s("typeName"), "xstatus", c.s("xstatus"),
                            "isChoice", c.s("isChoice"))).collect(Collectors.toList()), r);
        });

        s.route(LP + "getOrderCount", r -> {
            Rec u = me(st, r, "userId");
            if (u.is("type", "0")) return ok(hall(st, r, "1").size());
            return ok(st.all("bid").filter(b -> {
                Rec c = st.get("case", b.l("litigateId"));
                return c.l("userId") == u.id() && c.is("isChoice", "0") && c.is("xstatus", "2");
            }).count());
        });

        s.route(LP + "myPriceList", r -> myPrice(st, r, 1));
        s.route(LP + "myPriceZ", r -> myPrice(st, r, 2));
        s.route(LP + "myPriceDiu", r -> myPrice(st, r, 3));

        s.route(LP + "myContract", r -> {
            Rec u = me(st, r, "userId");
            String an = r.p("anType"), type = r.p("type");
            return contracts(st, r, u, c -> (an.isEmpty() || c.is("anType", an)), (b, c) -> an.equals("0") || type.isEmpty()
                    ? b.l("lawyerId") == u.id() || c.l("userId") == u.id()
                    : type.equals("0") ? b.l("lawyerId") == u.id() : c.l("userId") == u.id());
        });

        s.route(LP + "xiezuoorder", r -> {
            Rec u = me(st, r, "userId");
            return contracts(st, r, u, c -> c.is("anType", "0"), (b, c) -> b.l("lawyerId") == u.id() || c.l("userId") == u.id());
        });

        s.route(LP + "myContractDetail", r -> {
            Rec u = me(st, r);
            Rec b = contract(st, r.p("litigateId"));
            Rec c = party(st, b, u);
            Rec v = st.contractView(b);
            v.put("id", c.id());
            return ok(v);
        });

        s.route("POST ls/api/contract", r -> {
            Rec u = me(st, r, "userId");
            Rec b = st.get("bid", r.p("litigatePriceId"));
            if (b == null || !b.is("choice", "1")) throw fail(404, "合同不存在");
            Rec c = st.get("case", b.l("litigateId"));
            boolean lawyerSide = r.p("type").equals("0");
            if (lawyerSide ? b.l("lawyerId") != u.id() : c.l("userId") != u.id()) throw fail(403, "您不是该合同的签署方");
            if (!b.is("status", "0")) throw fail(409, "合同已签署完成");
            String key = lawyerSide ? "_signB" : "_signA";
            if (b.containsKey(key)) throw fail(409, "您已签署过该合同");
            List<String> need = new ArrayList<>(Arrays.asList("name", "legalPerson", "idCard", "address", "tel", "signature"));
            if (lawyerSide) need.addAll(Arrays.asList("cardName", "bank", "cardNum", "agencyItem", "agencyPermission"));
            Rec sign = Rec.of("signTime", Store.now());
            for (String k : need) {
                if (r.p(k).isEmpty()) throw fail(400, "签署信息不完整：缺少" + k);
                sign.put(k, r.p(k));
            }
            sign.put("email", r.p("email"));
            sign.put("fax", r.p("fax"));
            b.put(key, sign);
            Rec other = st.user(lawyerSide ? c.l("userId") : b.l("lawyerId"));
            if (b.containsKey("_signA") && b.containsKey("_signB")) {
                b.putAll(Rec.of("contractStatus", "3", "status", "1", "signTime", Store.now()));
                if (c.is("ftype", "0")) b.putAll(Rec.of("status", "2", "xianStatus", "2", "payType", "", "paymentTime", Store.now()));
                st.orderMsg(other.id(), "3", c, b, "合同" + c.s("orderNum") + "双方已签署" + (c.is("ftype", "0") ? "，无偿订单无需付款" : "，等待用户付款"));
            } else {
                b.put("contractStatus", lawyerSide ? "1" : "2");
                st.orderMsg(other.id(), "3", c, b, "对方已签署合同" + c.s("orderNum") + "，请尽快签署");
            }
            return okMsg("签署成功", st.contractView(b));
        });

        s.route(LP + "createOrder", r -> {
            Rec u = me(st, r);
            Rec b = contract(st, r.p("litigateId"));
            Rec c = st.get("case", b.l("litigateId"));
            if (c.l("userId") != u.id()) throw fail(403, "只有委托方可以支付");
            if (!b.is("status", "1")) throw fail(409, "当前合同状态不能支付");
            Rec o = st.all("order").filter(x -> x.is("kind", "litigate") && x.l("litigate") == c.id() && x.is("status", "0")).findFirst()
                    .orElseGet(() -> PayApi.newOrder(st, "litigate", u, b.money("price"), Rec.of("litigate", c.id(), "litigatePriceId", b.id())));
            return ok(o.view());
        });

        s.route(LP + "payOrder", r -> {
            Rec u = me(st, r, "userId");
            Rec o = PayApi.unpaid(st, r.p("orderid"), "litigate", u);
            Rec b = st.contractOf(o.s("litigate"));
            if (b == null || !b.is("status", "1")) throw fail(409, "当前合同状态不能支付");
            switch (r.p("payType")) {
                case "0": return PayApi.prepay(st, o, "0", "wx");
                case "1": return PayApi.prepay(st, o, "1", "ali");
                case "2":
                    st.move(u, o.money("price").negate(), "支付案件服务费（" + o.s("orderNo") + "）", "4");
                    o.put("payType", "2");
                    return okMsg("支付成功", PayApi.paid(st, o).view());
                case "3":
                    Rec c = st.get("case", b.l("litigateId"));
                    o.put("payType", "3");
                    b.put("payType", "3");
                    st.orderMsg(b.l("lawyerId"), "3", c, b, "用户选择线下支付订单" + c.s("orderNum") + "，收款后请确认");
                    return okMsg("已提交线下支付，等待律师确认收款", o.view());
                default: throw fail(400, "不支持的支付方式");
            }
        });

        s.route(LP + "queren", r -> {
            Rec u = me(st, r);
            Rec b = contract(st, r.p("litigateId"));
            Rec c = lawyerOf(st, b, u);
            if (b.is("status", "1") && b.is("payType", "3")) {
                b.putAll(Rec.of("status", "2", "xianStatus", "2", "paymentTime", Store.now()));
                st.all("order").filter(x -> x.is("kind", "litigate") && x.l("litigate") == c.id() && x.is("status", "0"))
                        .forEach(x -> x.putAll(Rec.of("status", "1", "payTime", Store.now())));
            } else if (b.is("status", "2")) b.put("xianStatus", "2");
            else throw fail(409, "当前状态无需确认收款");
            st.orderMsg(c.l("userId"), "3", c, b, "律师已确认收到订单" + c.s("orderNum") + "的服务费");
            return okMsg("已确认收款", st.contractView(b));
        });

        s.route(LP + "startHandle", r -> {
            Rec u = me(st, r);
            Rec b = contract(st, r.p("litigateId"));
            Rec c = lawyerOf(st, b, u);
            if (!b.is("status", "2") || !b.is("xianStatus", "2")) throw fail(409, "订单付款确认后才能开始处理");
            b.putAll(Rec.of("status", "3", "userStatus", "1", "serviceStartTime", Store.now()));
            st.orderMsg(c.l("userId"), "4", c, b, "律师已开始处理订单" + c.s("orderNum"));
            return okMsg("已开始处理", st.contractView(b));
        });

        s.route(LP + "wancheng", r -> {
            Rec u = me(st, r);
            Rec b = contract(st, r.p("litigateId"));
            Rec c = party(st, b, u);
            if (!b.is("status", "3")) throw fail(409, "订单不在进行中");
            if (b.l("lawyerId") == u.id()) {
                if (!b.is("userStatus", "1")) throw fail(409, "已提交完成，等待用户确认");
                b.put("userStatus", "2");
                st.orderMsg(c.l("userId"), "4", c, b, "律师已完成订单" + c.s("orderNum") + "的服务，请确认");
                return okMsg("已提交完成", st.contractView(b));
            }
            if (!b.is("userStatus", "2")) throw fail(409, "律师尚未提交完成");
            b.putAll(Rec.of("userStatus", "3", "status", "4", "serviceEndTime", Store.now(), "confirmTime", Store.now()));
            BigDecimal held = b.money("_held");
            if (held.signum() > 0) {
                st.move(st.user(b.l("lawyerId")), held, "订单" + c.s("orderNum") + "服务费收入", "5");
                b.put("_held", "0.00");
                st.orderMsg(b.l("lawyerId"), "2", c, b, "用户已确认完成订单" + c.s("orderNum") + "，服务费" + Store.fmt(held) + "元已转入您的钱包");
            } else st.orderMsg(b.l("lawyerId"), "4", c, b, "用户已确认完成订单" + c.s("orderNum"));
            return okMsg("已确认完成", st.contractView(b));
        });

        s.route(LP + "evaluate", r -> {
            Rec u = me(st, r, "userId");
            Rec b = contract(st, r.p("litigateId"));
            Rec c = st.get("case", b.l("litigateId"));
            if (c.l("userId") != u.id()) throw fail(403, "只有委托方可以评价");
            if (!r.p("lawyerId").isEmpty() && !r.p("lawyerId").equals(b.s("lawyerId"))) throw fail(400, "律师与订单不符");
            if (b.is("status", "5")) throw fail(409, "您已评价过该订单");
            if (!b.is("status", "4")) throw fail(409, "订单完成后才能评价");
            double g = Store.num(r.p("grade"), 0);
            if (g < 1 || g > 5) throw fail(400, "评分须在1到5之间");
            st.add("appraise", Rec.of("content", r.p("content"), "grade", Store.str(g), "lawyerId", b.l("lawyerId"), "userId", u.id(),
                    "litigateId", c.id(), "litigatePriceId", b.id()));
            b.putAll(Rec.of("status", "5", "evaluationTime", Store.now()));
            Rec l = st.user(b.l("lawyerId"));
            l.put("grade", st.grade(l));
            st.orderMsg(l.id(), "5", c, b, "用户对订单" + c.s("orderNum") + "作出了" + Store.str(g) + "星评价");
            return okMsg("评价成功", st.contractView(b));
        });

        s.route("GET ls/api/beet/export", r -> {
            Rec b = st.contractOf(r.p("id"));
            return html(b == null ? Collections.singletonList("合同不存在或尚未生成。") : lines(st, b), b == null ? null : b);
        });
        s.route("GET ls/api/beet/yulan", r -> html(lines(st, null), null));
    }

    // ---- cases ----

    static Rec saveCase(Store st, Rec u, LawServer.Req r, Rec c, String anType) {
        boolean isNew = c == null;
        if (isNew) c = new Rec();
        for (String k : FIELDS) if (isNew || r.body.containsKey(k) || r.q.containsKey(k)) c.put(k, r.p(k));
        if (c.s("num").isEmpty()) c.put("num", "1");
        st.derive(c);
        if (!isNew) return c;
        c.putAll(Rec.of("userId", u.id(), "anType", anType, "xstatus", "0", "hstatus", "0", "isChoice", "0", "reason", ""));
        c = st.add("case", c);
        c.put("orderNum", "LS" + Store.stamp().substring(0, 8) + c.id());
        return c;
    }

    /** Auto review: a complete case is published at once, an incomplete one waits (xstatus 0) with the reason. */
    static Rec published(Store st, Rec c) {
        List<String> miss = st.missing(c);
        if (!miss.isEmpty()) {
            c.put("xstatus", "0");
            c.put("reason", "资料不完整：缺少" + String.join("、", miss));
            return okMsg("已提交，待审核：" + c.s("reason"), c.view());
        }
        c.put("reason", "");
        if (c.is("xstatus", "0")) {
            c.put("xstatus", bids(st, c).isEmpty() ? "1" : "2");
            st.sysMsg(c.l("userId"), "需求审核通过", "您发布的需求" + c.s("orderNum") + "已审核通过并发布。");
        }
        return okMsg("发布成功", c.view());
    }

    static Rec ownCase(Store st, LawServer.Req r) {
        Rec u = me(st, r);
        Rec c = st.need("case", r.p("orderId"), "需求");
        if (c.l("userId") != u.id()) throw fail(403, "只能操作自己发布的需求");
        return c;
    }

    /** Open (not cancelled) bids of a case, oldest first. */
    static List<Rec> bids(Store st, Rec c) {
        return st.all("bid").filter(b -> b.l("litigateId") == c.id() && !b.containsKey("_closed")).collect(Collectors.toList());
    }

    /** The bidding hall: published, unchosen cases of others the viewer has not bid on yet. */
    static List<Rec> hall(Store st, LawServer.Req r, String anType) {
        Rec viewer = UserApi.viewer(st, r);
        String place = r.p("occurSite"), scope = r.p("scopePrice");
        Set<String> types = Arrays.stream(r.p("type").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        List<Rec> rows = st.all("case").filter(c -> c.is("anType", anType) && (c.is("xstatus", "1") || c.is("xstatus", "2")) && c.is("isChoice", "0")
                && (viewer == null || c.l("userId") != viewer.id() && st.all("bid").noneMatch(b -> b.l("litigateId") == c.id() && b.l("lawyerId") == viewer.id()))
                && (place.isEmpty() || c.s("occurSite").contains(place) || c.s("lawyerArea").contains(place))
                && (scope.isEmpty() || c.is("scopePrice", scope))
                && (types.isEmpty() || types.contains(c.s("typeName")) || types.contains(c.s("business"))))
                .map(Rec::view).collect(Collectors.toList());
        rows.sort(r.p("time").equals("2") ? Comparator.comparingLong(Rec::id) : Comparator.comparingLong(Rec::id).reversed());
        return rows;
    }

    /** A lawyer's bids: 1 bidding, 2 won, 3 lost or cancelled. */
    static Rec myPrice(Store st, LawServer.Req r, int which) {
        Rec u = me(st, r, "userId");
        BigDecimal low = Store.money(r.p("lowPrice").isEmpty() ? "-1" : r.p("lowPrice"));
        BigDecimal high = r.p("highPrice").isEmpty() ? null : Store.money(r.p("highPrice"));
        Set<String> types = Arrays.stream(r.p("type").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        String key = r.p("strSearch");
        List<Rec> rows = st.all("bid").filter(b -> b.l("lawyerId") == u.id()).filter(b -> {
            Rec c = st.get("case", b.l("litigateId"));
            boolean closed = b.containsKey("_closed") || c.is("xstatus", "3");
            int kind = b.is("choice", "1") ? 2 : closed || c.is("isChoice", "1") ? 3 : 1;
            return kind == which && b.money("price").compareTo(low) >= 0 && (high == null || b.money("price").compareTo(high) <= 0)
                    && (types.isEmpty() || types.contains(c.s("type")) || types.contains(c.s("adeptBusiness")))
                    && (key.isEmpty() || (c.s("orderNum") + c.s("typeName") + c.s("business")
                    + c.s("caseCourse") + c.s("occurSite")).contains(key));
        }).map(b -> {
            Rec v = st.get("case", b.l("litigateId")).view();
            v.putAll(b.view());
            v.put("litigateId", b.l("litigateId"));
            v.put("orderNum", st.get("case", b.l("litigateId")).s("orderNum"));
            v.put("adeptBusiness", v.s("business"));
            return v;
        }).collect(Collectors.toList());
        rows.sort(r.p("time").equals("2") ? Comparator.comparingLong(Rec::id) : Comparator.comparingLong(Rec::id).reversed());
        return paged(rows, r);
    }

    interface Party {
        boolean test(Rec bid, Rec cas);
    }

    static Rec contracts(Store st, LawServer.Req r, Rec u, Predicate<Rec> caseOk, Party party) {
        String status = r.p("status");
        boolean all = !status.matches("[0-5]");
        return paged(st.all("bid").filter(b -> b.is("choice", "1") && (all || b.is("status", status))).filter(b -> {
            Rec c = st.get("case", b.l("litigateId"));
            return caseOk.test(c) && party.test(b, c);
        }).sorted(Comparator.comparingLong(Rec::id).reversed()).map(st::contractView).collect(Collectors.toList()), r);
    }

    static Rec contract(Store st, String id) {
        Rec b = st.contractOf(id);
        if (b == null) throw fail(404, "合同不存在");
        return b;
    }

    /** The case of a contract whose party the caller is. */
    static Rec party(Store st, Rec b, Rec u) {
        Rec c = st.get("case", b.l("litigateId"));
        if (b.l("lawyerId") != u.id() && c.l("userId") != u.id()) throw fail(403, "您不是该合同的当事人");
        return c;
    }

    static Rec lawyerOf(Store st, Rec b, Rec u) {
        if (b.l("lawyerId") != u.id()) throw fail(403, "只有受托律师可以操作");
        return st.get("case", b.l("litigateId"));
    }

    // ---- contract text, page and PDF ----

    /** The contract as text lines; bid null gives the blank template. */
    static List<String> lines(Store st, Rec b) {
        List<String> out = new ArrayList<>();
        Rec c = b == null ? new Rec() : st.get("case", b.l("litigateId"));
        Rec law = b == null ? new Rec() : st.user(b.l("lawyerId")), usr = b == null ? new Rec() : st.user(c.l("userId"));
        Rec a = b == null || b.get("_signA") == null ? new Rec() : (Rec) b.get("_signA");
        Rec bb = b == null || b.get("_signB") == null ? new Rec() : (Rec) b.get("_signB");
        String blank = "________";
        out.add("法律服务委托合同");
        out.add("合同编号：" + (b == null ? blank : "HT" + b.id()) + "    需求编号：" + or(c.s("orderNum"), blank));
        out.add("甲方（委托人）：" + or(a.s("name"), b == null ? blank : st.displayName(usr)));
        out.add("法定代表人：" + or(a.s("legalPerson"), blank) + "  身份证号：" + or(a.s("idCard"), blank));
        out.add("地址：" + or(a.s("address"), blank) + "  电话：" + or(a.s("tel"), blank));
        out.add("乙方（受托律师）：" + or(bb.s("name"), b == null ? blank : st.displayName(law)) + "  律所：" + or(law.s("officeName"), blank));
        out.add("负责人：" + or(bb.s("legalPerson"), blank) + "  电话：" + or(bb.s("tel"), blank) + "  地址：" + or(bb.s("address"), blank));
        out.add("收款户名：" + or(bb.s("cardName"), blank) + "  开户行：" + or(bb.s("bank"), blank) + "  账号：" + or(bb.s("cardNum"), blank));
        out.add("一、委托事项");
        out.add("案件类型：" + or(c.s("business"), "") + (c.s("typeName").isEmpty() ? blank : " " + c.s("typeName")));
        out.add("发生地点：" + or(c.s("occurSite"), blank) + "  时间：" + or(c.s("startTime"), blank) + " 至 " + or(c.s("endTime"), blank));
        out.add("主要人物：" + or(c.s("personName"), blank));
        out.add("案件经过：" + or(c.s("caseCourse"), blank));
        out.add("委托诉求：" + or(c.s("expectResult"), blank));
        out.add("代理事项：" + or(bb.s("agencyItem"), blank) + "  代理权限：" + or(bb.s("agencyPermission"), blank));
        out.add("二、服务费用");
        out.add("服务费：" + (b == null ? blank : b.s("price") + "元（" + (c.is("ftype", "0") ? "无偿法律援助" : "有偿") + "）")
                + "，由甲方通过平台支付，案件完成并经甲方确认后结算给乙方。");
        for (Object clause : st.seed.get("contractClauses") instanceof List ? (List<?>) st.seed.get("contractClauses") : Collections.emptyList())
            out.add(String.valueOf(clause));
        out.add("甲方签署：" + or(a.s("signTime"), "未签署") + "    乙方签署：" + or(bb.s("signTime"), "未签署"));
        if (b != null) out.add("合同状态：" + STATUS[(int) Math.max(0, Math.min(5, Store.num(b.s("status"), 0)))]
                + (b.s("paymentTime").isEmpty() ? "" : "  付款时间：" + b.s("paymentTime")));
        return out;
    }

    static String or(String v, String def) {
        return v == null || v.isEmpty() ? def : v;
    }

    static LawServer.Raw html(List<String> lines, Rec b) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>合同预览</title></head><body style=\"font-size:14px;line-height:1.6;padding:12px\">");
        for (int i = 0; i < lines.size(); i++)
            h.append(i == 0 ? "<h3 style=\"text-align:center\">" : "<p>").append(esc(lines.get(i))).append(i == 0 ? "</h3>" : "</p>");
        for (String k : new String[]{"_signA", "_signB"}) {
            Rec sgn = b == null ? null : (Rec) b.get(k);
            if (sgn != null) h.append("<p>").append(k.equals("_signA") ? "甲方" : "乙方").append("签字：<img style=\"height:60px\" src=\"")
                    .append(esc(sgn.s("signature"))).append("\"></p>");
        }
        return new LawServer.Raw("text/html;charset=UTF-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A minimal PDF of the contract text (CJK font STSong-Light, not embedded). */
    static byte[] pdf(Store st, Rec b) {
        List<String> lines = new ArrayList<>();
        for (String l : lines(st, b)) {
            StringBuilder cur = new StringBuilder();
            double w = 0;
            for (char ch : l.toCharArray()) {
                w += ch < 128 ? 0.5 : 1;
                if (w > 40) {
                    lines.add(cur.toString());
                    cur.setLength(0);
                    w = ch < 128 ? 0.5 : 1;
                }
                cur.append(ch);
            }
            lines.add(cur.toString());
        }
        int perPage = 44, pages = (lines.size() + perPage - 1) / perPage;
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(6 + 2 * p).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objs.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
                + " /FontDescriptor 5 0 R /DW 1000 /W [1 95 500] >>");
        objs.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880"
                + " /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder cs = new StringBuilder("BT /F1 12 Tf 16 TL 56 790 Td\n");
            for (int i = p * perPage; i < Math.min(lines.size(), (p + 1) * perPage); i++) {
                cs.append('<');
                for (char ch : lines.get(i).toCharArray()) if (!Character.isSurrogate(ch)) cs.append(String.format("%04X", (int) ch));
                cs.append("> Tj T*\n");
            }
            cs.append("ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (7 + 2 * p) + " 0 R >>");
            objs.add("<< /Length " + cs.length() + " >>\nstream\n" + cs + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offs = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.size(); i++) {
            offs.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objs.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offs) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
