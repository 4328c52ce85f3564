// Stand-in for the app's backend: seed content lists, videos, settings and the order/system messages.
package server;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.LawServer.fail;
import static server.LawServer.me;
import static server.LawServer.ok;
import static server.LawServer.okMsg;
import static server.LawServer.paged;

/**
 * Registers routes on the server that serve seed lists from the store, paged or filtered by title,
 * and raise view or play counts on detail reads. Only users of type "0" may create videos, and
 * users may edit or delete only their own. System notices shown to a user are those addressed to
 * them or sent with userId 0 to target "0" or to their role: "2" for type "0", else "1". Read
 * state is a set of reader ids kept in "_readBy". The order-message list marks only the returned
 * page as status "1".
 */
class InfoApi {
    static void register(LawServer s) {
        Store st = s.store;
        String api = "GET ls/api/";

        s.route(api + "banner/bannerList", r -> paged(st.list("banners"), r));
        s.route(api + "banner/scope", r -> ok(st.list("scopes")));
        s.route(api + "year/yearList", r -> ok(st.list("years")));
        s.route(api + "caseType/caseTypeList", r -> ok(st.list("caseTypes")));
        s.route(api + "gaunjian/chiList", r -> ok(st.list("caseTypes").stream().map(t -> Rec.of("id", t.get("id"), "name", t.s("name")))
                .collect(Collectors.toList())));
        s.route(api + "banner/xieyi", r -> ok(seedItem(st, "agreements", r.p("id"), "协议")));
        s.route(api + "banner/wailian", r -> ok(seedItem(st, "links", r.p("id"), "链接")));
        s.route(api + "serve/getUser", r -> ok(st.list("serveUser")));
        s.route(api + "serve/getLawyer", r -> ok(st.list("serveLawyer")));
        s.route(api + "service/serviceList", r -> ok(st.seed.get("customerService")));
        s.route(api + "systemSet/systemSetList", r -> paged(st.list("systemSettings"), r));

        s.route(api + "politics/getList", r -> ok(st.list("headlineGroups")).set("paramgroupList", st.list("headlineGroups")));
        s.route(api + "politics/politicsList", r -> {
            String g = r.p("groupId");
            return paged(newest(st.list("headlines").stream().filter(h -> g.isEmpty() || h.s("groupId").equals(g))), r);
        });
        s.route(api + "politics/getDetail", r -> {
            Rec h = seedItem(st, "headlines", r.p("id"), "头条");
            h.put("viewNum", h.l("viewNum") + 1);
            return ok(h);
        });
        s.route(api + "law/lawList", r -> paged(search(st.list("laws"), r.p("title")), r));
        s.route(api + "case/caseList", r -> paged(search(st.list("cases"), r.p("title")), r));
        s.route(api + "writ/writList", r -> paged(search(st.list("writs"), r.p("title")), r));

        s.route(api + "video/videoList", r -> {
            String t = r.p("title");
            return paged(videos(st, v -> v.is("status", "1") && (t.isEmpty() || v.s("title").contains(t) || v.s("content").contains(t))), r);
        });
        s.route(api + "video/myvideoList", r -> {
            Rec u = me(st, r, "userId");
            return paged(videos(st, v -> v.l("userId") == u.id()), r);
        });
        s.route(api + "video/getDetail", r -> {
            Rec v = st.need("video", r.p("id"), "视频");
            v.put("playNum", v.l("playNum") + 1);
            return ok(videoView(st, v));
        });
        s.route("PUT ls/api/video", r -> {
            Rec u = me(st, r);
            if (!u.is("type", "0")) throw fail(403, "只有律师可以发布视频");
            if (r.p("title").isEmpty() || r.p("video").isEmpty()) throw fail(400, "请填写视频标题并上传视频");
            boolean isNew = r.p("id").isEmpty();
            Rec v = isNew ? st.add("video", Rec.of("userId", u.id(), "status", "1", "playNum", 0L)) : st.need("video", r.p("id"), "视频");
            if (v.l("userId") != u.id()) throw fail(403, "只能编辑自己的视频");
            for (String k : new String[]{"title", "content", "coverPic", "video", "detailImg"})
                if (isNew || r.body.containsKey(k)) v.put(k, r.p(k));
            return okMsg("保存成功", videoView(st, v));
        });
        s.route("DELETE ls/api/video/*", r -> {
            Rec u = me(st, r);
            List<Rec> del = new ArrayList<>();
            for (String id : r.tail.split(",")) {
                Rec v = st.get("video", id);
                if (v == null) continue;
                if (v.l("userId") != u.id()) throw fail(403, "只能删除自己的视频");
                del.add(v);
            }
            del.forEach(v -> st.remove(v.id()));
            return okMsg("删除成功", del.size());
        });

        // ---- messages ----

        s.route(api + "message/getxiaoxi", r -> {
            Rec u = me(st, r, "userId");
            return ok(notices(st, u).filter(n -> !read(n, u)).count());
        });
        s.route(api + "message/messageList", r -> {
            Rec u = me(st, r, "userId");
            return ok(notices(st, u).sorted(Comparator.comparingLong(Rec::id).reversed()).map(n -> notice(n, u)).collect(Collectors.toList()));
        });
        s.route(api + "message/info/*", r -> {
            Rec u = me(st, r);
            return ok(notice(visible(st, u, r.tail), u));
        });
        s.route(api + "message/duxiaoxi", r -> {
            Rec u = me(st, r, "memberid");
            Rec n = visible(st, u, r.p("objectid"));
            readers(n).add(u.id());
            return okMsg("已读", Collections.singletonList(notice(n, u)));
        });
        s.route(api + "message/duall", r -> {
            Rec u = me(st, r, "memberid");
            List<Rec> unread = notices(st, u).filter(n -> !read(n, u)).collect(Collectors.toList());
            unread.forEach(n -> readers(n).add(u.id()));
            return okMsg("全部已读", unread.size());
        });
        s.route(api + "message/getCount", r -> {
            Rec u = me(st, r, "userId");
            return ok(st.all("omsg").filter(m -> m.l("userId") == u.id() && m.is("status", "0")).count());
        });
        s.route(api + "message/orderMessageList", r -> {
            Rec u = me(st, r, "userId");
            List<Rec> all = st.all("omsg").filter(m -> m.l("userId") == u.id()).sorted(Comparator.comparingLong(Rec::id).reversed())
                    .collect(Collectors.toList());
            Rec out = paged(all.stream().map(Rec::view).collect(Collectors.toList()), r);
            int from = Math.min(all.size(), (r.page() - 1) * r.limit());
            all.subList(from, Math.min(all.size(), from + r.limit())).forEach(m -> m.put("status", "1"));
            return out;
        });
    }

    static Rec seedItem(Store st, String key, String id, String what) {
        Rec r = st.seedRec(key, id);
        if (r == null) throw fail(404, what + "不存在");
        return r;
    }

    static List<Rec> newest(java.util.stream.Stream<Rec> s) {
        return s.sorted(Comparator.comparing((Rec r) -> r.s("createTime")).reversed().thenComparing(Comparator.comparingLong(Rec::id).reversed()))
                .collect(Collectors.toList());
    }

    static List<Rec> search(List<Rec> list, String q) {
        return newest(list.stream().filter(x -> q.isEmpty() || x.s("title").contains(q) || x.s("content").contains(q)));
    }

    static List<Rec> videos(Store st, Predicate<Rec> f) {
        return st.all("video").filter(f).sorted(Comparator.comparingLong(Rec::id).reversed()).map(v -> videoView(st, v)).collect(Collectors.toList());
    }

    static Rec videoView(Store st, Rec v) {
        Rec out = v.view();
        Rec l = st.user(v.l("userId"));
        if (l != null) {
            out.putAll(Rec.of("realName", st.displayName(l), "practiceNum", l.s("practiceNum"), "grade", st.grade(l),
                    "adeptDomain", l.s("adeptYewu"), "photo", l.s("photo"), "telPhone", l.s("telPhone")));
        }
        return out;
    }

    /** System notices for a user: addressed to them, or broadcast to everyone / their role. */
    static java.util.stream.Stream<Rec> notices(Store st, Rec u) {
        String role = u.is("type", "0") ? "2" : "1";
        return st.all("smsg").filter(n -> n.l("userId") == u.id() || n.l("userId") == 0 && (n.is("target", "0") || n.is("target", role)));
    }

    static Rec visible(Store st, Rec u, String id) {
        Rec n = st.get("smsg", id);
        if (n == null || notices(st, u).noneMatch(x -> x == n)) throw fail(404, "消息不存在");
        return n;
    }

    @SuppressWarnings("unchecked")
    static Set<Long> readers(Rec n) {
        return (Set<Long>) n.get("_readBy");
    }

    static boolean read(Rec n, Rec u) {
        return readers(n).contains(u.id());
    }

    static Rec notice(Rec n, Rec u) {
        return n.view().set("isdu", read(n, u) ? "1" : "0");
    }
}
