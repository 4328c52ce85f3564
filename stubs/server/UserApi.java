// Stand-in for the app's backend: accounts, profiles, real-name check, lawyers, collections, appraisals.
package server;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.LawServer.fail;
import static server.LawServer.me;
import static server.LawServer.ok;
import static server.LawServer.okMsg;
import static server.LawServer.paged;
import static server.Store.empty;

class UserApi {
    static final long SMS_TTL_MS = 5 * 60 * 1000;

    static void register(LawServer s) {
        Store st = s.store;

        s.route("GET ls/api/sendMsm", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw fail(400, "手机号格式不正确");
            String code = Store.randomDigits(6);
            st.smsCodes.put(phone, code);
            st.smsTimes.put(phone, System.currentTimeMillis());
            System.out.println("[sms] " + phone + " 验证码 " + code);
            return okMsg("验证码已发送", "");
        });

        s.route("GET ls/api/login", r -> {
            String phone = r.p("telPhone"), code = r.p("code"), type = r.p("type");
            if (!type.equals("0") && !type.equals("1")) throw fail(400, "登录类型不正确");
            Long sent = st.smsTimes.get(phone);
            if (sent == null || !code.equals(st.smsCodes.get(phone)) || System.currentTimeMillis() - sent > SMS_TTL_MS)
                throw fail(400, "验证码错误或已过期");
            st.smsTimes.remove(phone);
            Rec u = st.all("user").filter(x -> x.is("telPhone", phone) && x.is("type", type)).findFirst()
                    .orElseGet(() -> newUser(st, phone, type));
            st.tokens.values().removeIf(id -> id == u.id());
            String token = Store.randomHex(16);
            st.tokens.put(token, u.id());
            Rec out = Rec.of("code", 200, "msg", "登录成功");
            out.putAll(st.profile(u));
            out.put("token", token);
            out.put("userId", u.id());
            out.put("userName", u.s("petName"));
            out.put("avatar", u.s("photo"));
            return out;
        });

        s.route("GET ls/api/out", r -> {
            Rec u = me(st, r, "userId");
            st.tokens.values().removeIf(id -> id == u.id());
            return okMsg("已退出登录", "");
        });

        s.route("GET ls/api/user/info/*", r -> {
            Rec u = me(st, r);
            if (!r.tail.equals(u.s("id"))) throw fail(403, "无权查看其他账号的资料");
            return ok(st.profile(u));
        });

        s.route("POST ls/api/user/updatemess", r -> {
            Rec u = me(st, r, "id");
            if (r.body.containsKey("petName") && r.p("petName").isEmpty()) throw fail(400, "昵称不能为空");
            String tel = r.p("telPhone");
            if (!tel.isEmpty() && !tel.equals(u.s("telPhone"))) {
                if (!tel.matches("1\\d{10}")) throw fail(400, "手机号格式不正确");
                if (st.all("user").anyMatch(x -> x.is("telPhone", tel) && x.is("type", u.s("type"))))
                    throw fail(400, "该手机号已被其他账号使用");
                u.put("telPhone", tel);
            }
            for (String k : new String[]{"petName", "photo", "province", "city", "county", "curriculumVitae", "selfintroduction"})
                if (r.body.containsKey(k) || r.q.containsKey(k)) u.put(k, r.p(k));
            return okMsg("修改成功", st.profile(u));
        });

        s.route("POST ls/api/user/updateuser", r -> {
            Rec u = me(st, r, "id");
            if (!u.is("type", "0")) throw fail(403, "仅律师账号需要实名认证");
            for (String k : new String[]{"petName", "realName", "qualificationNum", "practiceNum", "curriculumVitae", "province", "city",
                    "county", "adeptDomain", "officeName", "job", "photo", "cardFront", "cardRear", "certification"})
                if (!r.p(k).isEmpty() || k.equals("practiceNum") || k.equals("adeptDomain")) u.put(k, r.p(k));
            String ids = Arrays.stream(u.s("adeptDomain").split(",")).map(String::trim)
                    .filter(id -> !st.typeName(id).isEmpty()).collect(Collectors.joining(","));
            u.put("adeptDomain", ids);
            u.put("adeptYewu", st.typeNames(ids));
            List<String> miss = new ArrayList<>();
            String[][] req = {{"realName", "真实姓名"}, {"province", "常住地"}, {"adeptDomain", "擅长领域"}, {"officeName", "所在律所"},
                    {"cardFront", "身份证正面照片"}, {"cardRear", "身份证反面照片"}, {"certification", "资格证照片"}};
            for (String[] f : req) if (empty(u.s(f[0]))) miss.add(f[1]);
            if (!u.s("practiceNum").isEmpty() && !u.s("practiceNum").matches("\\d{1,2}")) miss.add("执业年限（整数年）");
            if (miss.isEmpty()) {
                u.put("status", "2");
                u.put("isReal", "1");
                u.put("reason", "");
                st.sysMsg(u.id(), "实名认证已通过", "您提交的律师实名认证资料已审核通过，现在可以参与报价了。");
                return okMsg("提交成功，认证已通过", st.profile(u));
            }
            u.put("status", "1");
            u.put("isReal", "0");
            u.put("reason", "资料不完整：缺少" + String.join("、", miss));
            st.sysMsg(u.id(), "实名认证未通过", "您提交的实名认证资料未通过审核，原因：" + u.s("reason") + "。");
            return okMsg("提交成功，认证未通过：" + u.s("reason"), st.profile(u));
        });

        s.route("GET ls/api/administer", r -> {
            Rec u = me(st, r, "userId");
            double lon = Store.num(r.p("longitude"), 999), lat = Store.num(r.p("latitude"), 999);
            if (Math.abs(lon) > 180 || Math.abs(lat) > 90) throw fail(400, "位置坐标不正确");
            u.put("longitude", r.p("longitude"));
            u.put("latitude", r.p("latitude"));
            return okMsg("位置已保存", "");
        });

        s.route("GET ls/api/user/lawyerdetail", r -> {
            Rec l = lawyer(st, r.p("id"));
            Rec viewer = viewer(st, r);
            Rec v = st.lawyerItem(l, viewer, viewer == null ? "" : viewer.s("longitude"), viewer == null ? "" : viewer.s("latitude"));
            v.put("consultNum", st.all("consult").filter(c -> c.l("lawyerId") == l.id()).count());
            return ok(v);
        });

        s.route("GET ls/api/user/videoList", r -> paged(lawyers(st, r, x -> true), r));

        s.route("GET ls/api/user/lawyerName", r -> {
            String name = r.p("name");
            return paged(lawyers(st, r, x -> x.s("realName").contains(name) || x.s("petName").contains(name)
                    || x.s("officeName").contains(name)), r);
        });

        s.route("GET ls/api/user/homeList", r -> {
            Rec viewer = st.userByToken(r.token);
            String lon = r.p("jingDu"), lat = r.p("weiDu");
            List<Rec> marks = new ArrayList<>();
            if (r.p("type").equals("1")) {
                st.all("case").filter(c -> c.is("anType", "1") && (c.is("xstatus", "1") || c.is("xstatus", "2")) && c.is("isChoice", "0"))
                        .forEach(c -> {
                            Rec owner = st.user(c.l("userId"));
                            if (viewer != null && owner.id() == viewer.id() || !hasPos(owner)) return;
                            double km = Store.km(lon, lat, owner.s("longitude"), owner.s("latitude"));
                            marks.add(Rec.of("id", owner.id(), "type", "2", "orderNum", c.s("orderNum"), "longitude", owner.s("longitude"),
                                    "latitude", owner.s("latitude"), "juli", Store.juli(km), "adeptDomain", c.s("typeName"),
                                    "city", c.s("caseCourse"), "reason", c.s("expectResult"), "status", c.s("xstatus"),
                                    "createTime", c.s("createTime"), "petName", owner.s("petName"), "province", owner.s("province"),
                                    "county", owner.s("county"), "photo", owner.s("photo"), "shouchang", "0"));
                        });
            } else {
                for (Rec l : lawyers(st, r, UserApi::hasPos)) {
                    l.put("type", "1");
                    marks.add(l);
                }
            }
            marks.sort(Comparator.comparingDouble(m -> dist(m.s("juli"))));
            return paged(marks, r);
        });

        s.route("GET ls/api/collect/collectSave", r -> {
            Rec u = me(st, r, "userId");
            Rec l = lawyer(st, r.p("lawyerId"));
            if (l.id() == u.id()) throw fail(400, "不能收藏自己");
            String cid = st.collectId(u, l);
            if (!cid.equals("0")) return okMsg("已收藏", Long.parseLong(cid));
            return okMsg("收藏成功", st.add("collect", Rec.of("userId", u.id(), "lawyerId", l.id())).id());
        });

        s.route("DELETE ls/api/collect/*", r -> {
            Rec u = me(st, r);
            int removed = 0;
            for (String id : r.tail.split(",")) {
                Rec c = st.get("collect", id);
                if (c == null) {
                    Rec l = st.get("user", id);
                    String cid = l == null ? "0" : st.collectId(u, l);
                    c = st.get("collect", cid);
                }
                if (c == null) continue;
                if (c.l("userId") != u.id()) throw fail(403, "无权取消他人的收藏");
                st.remove(c.id());
                removed++;
            }
            return okMsg(removed > 0 ? "取消收藏成功" : "收藏记录不存在或已取消", removed);
        });

        s.route("GET ls/api/collect/collectList", r -> {
            Rec u = me(st, r, "userId");
            List<Rec> rows = st.all("collect").filter(c -> c.l("userId") == u.id())
                    .sorted(Comparator.comparingLong(Rec::id).reversed()).map(c -> {
                        Rec v = st.lawyerItem(st.user(c.l("lawyerId")), u, u.s("longitude"), u.s("latitude"));
                        v.put("collectTime", c.s("createTime"));
                        return v;
                    }).collect(Collectors.toList());
            return paged(rows, r);
        });

        s.route("GET ls/api/collect/getCount", r -> {
            Rec u = me(st, r, "userId");
            return ok(st.all("collect").filter(c -> c.l("userId") == u.id()).count());
        });

        s.route("GET ls/api/appraise/appraiseList", r -> {
            String lawyerId = r.p("lawyerId"), litigateId = r.p("litigateId"), userId = r.p("userId");
            List<Rec> rows = st.all("appraise")
                    .filter(a -> (lawyerId.isEmpty() || a.s("lawyerId").equals(lawyerId)) && (userId.isEmpty() || a.s("userId").equals(userId))
                            && (litigateId.isEmpty() || a.s("litigateId").equals(litigateId)
                            || litigateId.equals(a.s("litigatePriceId"))))
                    .sorted(Comparator.comparingLong(Rec::id).reversed()).map(a -> {
                        Rec v = a.view(), l = st.user(a.l("lawyerId")), u = st.user(a.l("userId"));
                        v.put("petName", st.displayName(l));
                        v.put("realName", l.s("realName"));
                        v.put("photo", l.s("photo"));
                        v.put("userPetName", u.s("petName"));
                        v.put("userPhoto", u.s("photo"));
                        return v;
                    }).collect(Collectors.toList());
            return paged(rows, r);
        });

        s.route("GET ls/api/appraise/getDataCount", r -> {
            String lawyerId = r.p("lawyerId");
            return ok(st.all("appraise").filter(a -> a.s("lawyerId").equals(lawyerId)).count());
        });

        s.route("GET ls/api/consult/lawyer", r -> {
            Rec u = me(st, r, "userid");
            Rec l = lawyer(st, r.p("lawyerid"));
            Rec c = st.all("consult").filter(x -> x.l("userId") == u.id() && x.l("lawyerId") == l.id()).findFirst()
                    .orElseGet(() -> st.add("consult", Rec.of("userId", u.id(), "lawyerId", l.id(), "times", 0L)));
            c.put("times", c.l("times") + 1);
            c.put("lastTime", Store.now());
            return ok(st.all("consult").filter(x -> x.l("lawyerId") == l.id()).count());
        });

        s.route("POST ls/api/opinion", r -> {
            Rec u = me(st, r);
            if (r.p("content").isEmpty()) throw fail(400, "请填写反馈内容");
            st.add("feedback", Rec.of("userId", u.id(), "content", r.p("content"), "type", r.p("type"), "img", r.p("img")));
            return okMsg("感谢您的反馈", "");
        });
    }

    static Rec newUser(Store st, String phone, String type) {
        String tail = phone.substring(phone.length() - 4);
        Rec u = Rec.of("telPhone", phone, "type", type, "petName", (type.equals("0") ? "律师" : "用户") + tail, "photo", "",
                "vip", "0", "province", "", "city", "", "county", "", "curriculumVitae", "", "selfintroduction", "",
                "status", "", "isReal", "0", "reason", "", "realName", "", "officeName", "", "adeptDomain", "", "adeptYewu", "",
                "qualificationNum", "", "practiceNum", "", "job", "", "cardFront", "", "cardRear", "", "certification", "",
                "longitude", "", "latitude", "", "_balance", "0.00", "_vipEnd", 0L);
        return st.add("user", u);
    }

    static Rec lawyer(Store st, String id) {
        Rec l = st.get("user", id);
        if (l == null || !l.is("type", "0")) throw fail(404, "律师不存在");
        return l;
    }

    static Rec viewer(Store st, LawServer.Req r) {
        Rec v = st.userByToken(r.token);
        return v != null ? v : st.get("user", r.p("userId"));
    }

    static boolean hasPos(Rec u) {
        return Store.km(u.s("longitude"), u.s("latitude"), u.s("longitude"), u.s("latitude")) >= 0;
    }

    static double dist(String juli) {
        return juli.equals("--") ? Double.MAX_VALUE : Store.num(juli, Double.MAX_VALUE);
    }

    /** Verified lawyers with the common filters (region, years, fields) and sort (hstatus). */
    static List<Rec> lawyers(Store st, LawServer.Req r, Predicate<Rec> extra) {
        Rec viewer = viewer(st, r);
        List<Rec> rows = st.all("user").filter(l -> l.is("type", "0") && l.is("isReal", "1") && (viewer == null || l.id() != viewer.id())
                && lawyerFilter(r).test(l) && extra.test(l))
                .map(l -> st.lawyerItem(l, viewer, r.p("jingDu"), r.p("weiDu"))).collect(Collectors.toList());
        sortLawyers(rows, r.p("hstatus"));
        return rows;
    }

    static Predicate<Rec> lawyerFilter(LawServer.Req r) {
        String prov = r.p("province"), city = r.p("city"), county = r.p("county");
        double low = Store.num(r.p("lowNum"), -1), high = Store.num(r.p("highNum"), Double.MAX_VALUE);
        Set<String> fields = Arrays.stream(r.p("adeptDomain").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        return l -> (prov.isEmpty() || l.is("province", prov)) && (city.isEmpty() || l.is("city", city)) && (county.isEmpty() || l.is("county", county))
                && Store.num(l.s("practiceNum"), 0) >= low && Store.num(l.s("practiceNum"), 0) <= high
                && (fields.isEmpty() || Arrays.stream(l.s("adeptDomain").split(",")).anyMatch(fields::contains));
    }

    /** hstatus "1" overall (member, grade, appraisals), "2" distance, "3" grade. */
    static void sortLawyers(List<Rec> rows, String hstatus) {
        Comparator<Rec> overall = Comparator.<Rec, String>comparing(x -> x.s("vip")).reversed()
                .thenComparing(Comparator.<Rec>comparingDouble(x -> Store.num(x.s("grade"), 0)).reversed())
                .thenComparing(Comparator.<Rec>comparingLong(x -> x.l("appraiseNum")).reversed())
                .thenComparingLong(Rec::id);
        switch (hstatus) {
            case "2": rows.sort(Comparator.<Rec>comparingDouble(x -> dist(x.s("juli"))).thenComparing(overall)); break;
            case "3": rows.sort(Comparator.<Rec>comparingDouble(x -> Store.num(x.s("grade"), 0)).reversed().thenComparing(overall)); break;
            default: rows.sort(overall);
        }
    }
}
