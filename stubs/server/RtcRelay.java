// Stand-in for the YouMe voice/video engine's channel service: who is in which channel, and the in-channel messages.
// Under /rtc/: POST join {channel, userId} -> data = the other members; POST leave {userId} leaves every channel;
// POST send {channel, userId, content}; GET poll?userId=&waitMs= -> data = events
// {kind:"member", channel, userId, join} | {kind:"message", channel, userId, content} for that user.
package server;

import java.util.*;

import static server.LawServer.fail;
import static server.LawServer.ok;

class RtcRelay {
    private final Map<String, Set<String>> channels = new HashMap<>();
    private final Map<String, Deque<Rec>> pending = new HashMap<>();

    synchronized Object handle(LawServer.Req r, String path) throws InterruptedException {
        String user = r.p("userId"), channel = r.p("channel");
        if (user.isEmpty()) throw fail(400, "userId不能为空");
        switch (r.method + " " + path) {
            case "POST join": {
                if (channel.isEmpty()) throw fail(400, "channel不能为空");
                Set<String> members = channels.computeIfAbsent(channel, k -> new LinkedHashSet<>());
                List<String> others = new ArrayList<>(members);
                others.remove(user);
                if (members.add(user)) tell(others, Rec.of("kind", "member", "channel", channel, "userId", user, "join", true));
                return ok(others);
            }
            case "POST leave":
                for (Map.Entry<String, Set<String>> e : channels.entrySet())
                    if (e.getValue().remove(user)) tell(e.getValue(), Rec.of("kind", "member", "channel", e.getKey(), "userId", user, "join", false));
                return ok("");
            case "POST send": {
                Set<String> members = channels.getOrDefault(channel, Collections.emptySet());
                if (!members.contains(user)) throw fail(403, "不在频道中");
                List<String> others = new ArrayList<>(members);
                others.remove(user);
                tell(others, Rec.of("kind", "message", "channel", channel, "userId", user, "content", r.p("content")));
                return ok("");
            }
            case "GET poll": {
                long end = System.currentTimeMillis() + Math.min(30000, Math.max(1, (long) Store.num(r.p("waitMs"), 1000)));
                Deque<Rec> q = pending.computeIfAbsent(user, k -> new ArrayDeque<>());
                for (long left; q.isEmpty() && (left = end - System.currentTimeMillis()) > 0; ) wait(left);
                List<Rec> out = new ArrayList<>(q);
                q.clear();
                return ok(out);
            }
            default:
                LawServer.ApiError e = fail(404, "接口不存在");
                e.http = 404;
                throw e;
        }
    }

    private void tell(Collection<String> users, Rec event) {
        for (String u : users) pending.computeIfAbsent(u, k -> new ArrayDeque<>()).add(event);
        notifyAll();
    }
}
