// Stand-in for the YouMe IM service: the message relay that the IM SDK stand-in talks to (see IM-RELAY.md).
package server;

import java.util.*;
import java.util.stream.Collectors;

import static server.LawServer.fail;
import static server.LawServer.ok;

/**
 * Keeps all IM state in memory under one lock that every request holds. A login gives a random-hex
 * session and marks any earlier session of the same user kicked. A send appends to one global
 * message list and queues an event for each receiver. A room message goes to the room's members
 * but not its sender. A long poll drains the caller's queue, or waits on the lock until a
 * notifyAll or its deadline; the wait lets other requests proceed meanwhile.
 */
class ImRelay {
    /** Chat type of a room message: queued for every member of the room `to` but its sender; the sender and the
     *  users its `extra` names (comma-separated) are brought into the room. Other messages go to the one user `to`. */
    private static final long ROOM = 2;
    private final Object lock = new Object();
    private long seq = 0;
    private final List<Rec> messages = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> live = new HashMap<>();
    private final Map<String, Deque<Rec>> pending = new HashMap<>();
    private final Map<String, String> infos = new HashMap<>();
    private final Map<String, Set<String>> rooms = new HashMap<>();

    private static class Session {
        final String id, userId;
        boolean kicked;

        Session(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    boolean online(String userId) {
        synchronized (lock) {
            return live.containsKey(userId);
        }
    }

    Object handle(LawServer.Req r, String path) throws InterruptedException {
        synchronized (lock) {
            switch (r.method + " " + path) {
                case "POST login": {
                    String user = r.p("userId");
                    if (user.isEmpty()) throw fail(400, "userId不能为空");
                    Session old = sessions.get(live.get(user));
                    if (old != null) old.kicked = true;
                    Session s = new Session(Store.randomHex(16), user);
                    sessions.put(s.id, s);
                    live.put(user, s.id);
                    lock.notifyAll();
                    return ok(Rec.of("session", s.id));
                }
                case "POST logout": {
                    Session s = session(r);
                    end(s);
                    return ok("");
                }
                case "POST send": {
                    Session s = session(r);
                    String to = r.p("to");
                    if (to.isEmpty()) throw fail(400, "接收方不能为空");
                    long chatType = num(r.p("chatType")) == ROOM ? ROOM : 1;
                    Rec m = Rec.of("id", ++seq, "from", s.userId, "to", to, "type", num(r.p("type")), "text", r.p("text"), "url", r.p("url"),
                            "fileName", r.p("fileName"), "fileSize", num(r.p("fileSize")), "fileType", num(r.p("fileType")),
                            "audioTime", num(r.p("audioTime")), "extra", r.p("extra"), "chatType", chatType,
                            "time", System.currentTimeMillis() / 1000, "read", false);
                    messages.add(m);
                    Set<String> receivers = Collections.singleton(to);
                    if (chatType == ROOM) {
                        receivers = rooms.computeIfAbsent(to, k -> new LinkedHashSet<>());
                        receivers.add(s.userId);
                        for (String u : r.p("extra").split(",")) if (!u.isEmpty()) receivers.add(u);
                    }
                    for (String u : receivers)
                        if (chatType != ROOM || !u.equals(s.userId)) pending.computeIfAbsent(u, k -> new ArrayDeque<>()).add(Rec.of("kind", "message", "message", m));
                    lock.notifyAll();
                    return ok(m);
                }
                case "GET poll":
                    return poll(r);
                case "GET history": {
                    Session s = session(r);
                    String peer = r.p("peer");
                    long before = num(r.p("beforeId"));
                    int count = (int) Math.max(1, num(r.p("count")) > 0 ? num(r.p("count")) : 20);
                    List<Rec> l = messages.stream().filter(m -> between(m, s.userId, peer) && (before <= 0 || m.l("id") < before))
                            .collect(Collectors.toList());
                    return ok(new ArrayList<>(l.subList(Math.max(0, l.size() - count), l.size())));
                }
                case "GET contacts": {
                    Session s = session(r);
                    Map<String, Rec> last = new LinkedHashMap<>();
                    for (Rec m : messages) {
                        if (m.l("chatType") == ROOM) continue;
                        if (m.is("from", s.userId)) last.put(m.s("to"), m);
                        else if (m.is("to", s.userId)) last.put(m.s("from"), m);
                    }
                    return ok(last.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue().l("id"), a.getValue().l("id")))
                            .map(e -> Rec.of("contactId", e.getKey(), "lastMessage", e.getValue(), "unread",
                                    messages.stream().filter(m -> m.is("to", s.userId) && m.is("from", e.getKey()) && !Boolean.TRUE.equals(m.get("read"))).count()))
                            .collect(Collectors.toList()));
                }
                case "POST read": {
                    Session s = session(r);
                    String peer = r.p("peer");
                    long id = num(r.p("id"));
                    messages.stream().filter(m -> m.is("to", s.userId) && (id > 0 ? m.l("id") == id : peer.isEmpty() || m.is("from", peer))).forEach(m -> m.put("read", true));
                    return ok("");
                }
                case "GET status":
                    return ok(Rec.of("userId", r.p("userId"), "online", live.containsKey(r.p("userId"))));
                case "POST userinfo": {
                    Session s = session(r);
                    infos.put(s.userId, r.p("info"));
                    return ok("");
                }
                case "GET userinfo":
                    return ok(Rec.of("userId", r.p("userId"), "info", infos.getOrDefault(r.p("userId"), "")));
                default:
                    LawServer.ApiError e = fail(404, "接口不存在");
                    e.http = 404;
                    throw e;
            }
        }
    }

    /** Long poll: queued events of the session's user, or the kick-off once a newer login ended it. */
    private Object poll(LawServer.Req r) throws InterruptedException {
        Session s = sessions.get(r.p("session"));
        if (s == null) throw fail(401, "会话无效或已结束");
        long deadline = System.currentTimeMillis() + Math.min(30000, num(r.p("waitMs")) > 0 ? num(r.p("waitMs")) : 1000);
        while (true) {
            if (s.kicked) {
                sessions.remove(s.id);
                return ok(Collections.singletonList(Rec.of("kind", "kickoff")));
            }
            if (!sessions.containsKey(s.id)) throw fail(401, "会话已结束");
            Deque<Rec> q = pending.get(s.userId);
            if (q != null && !q.isEmpty()) {
                List<Rec> out = new ArrayList<>(q);
                q.clear();
                return ok(out);
            }
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) return ok(Collections.emptyList());
            lock.wait(left);
        }
    }

    private Session session(LawServer.Req r) {
        Session s = sessions.get(r.p("session"));
        if (s == null || s.kicked) throw fail(401, "会话无效或已结束");
        return s;
    }

    private void end(Session s) {
        sessions.remove(s.id);
        if (s.id.equals(live.get(s.userId))) live.remove(s.userId);
        lock.notifyAll();
    }

    private static boolean between(Rec m, String a, String b) {
        return m.is("from", a) && m.is("to", b) || m.is("from", b) && m.is("to", a);
    }

    private static long num(String s) {
        return (long) Store.num(s, 0);
    }
}
