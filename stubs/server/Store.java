// Stand-in for the app's backend: in-memory data, seed content and the shared rules (money, messages, views).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class Store {
    static final SecureRandom RND = new SecureRandom();
    final String host;
    final Rec seed;
    ImRelay im;
    private final Map<Long, Rec> all = new LinkedHashMap<>();
    private long seq = 1000;
    final Map<String, Rec> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsTimes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();

    Store(String host) throws IOException {
        this.host = host;
        seed = (Rec) plain(JsonParser.parseString(readSeed()), host);
        for (Rec v : list("videos")) add("video", new Rec(v).set("userId", 0L));
        for (Rec n : list("notices")) add("smsg", new Rec(n).set("userId", 0L).set("_readBy", new HashSet<Long>()));
        System.setProperty("java.awt.headless", "true");
        for (Rec f : list("files")) {
            if (f.containsKey("text")) putFile(f.s("name"), f.s("text").getBytes(StandardCharsets.UTF_8));
            else if (f.containsKey("base64")) putFile(f.s("name"), Base64.getDecoder().decode(f.s("base64")));
            else putFile(f.s("name"), png(f.s("color"), (int) f.l("w"), (int) f.l("h")));
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = LawServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
    }

    /** JSON tree to plain values: objects to Rec, integral numbers to Long, "{host}" replaced. */
    static Object plain(JsonElement e, String host) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonObject()) {
            Rec r = new Rec();
            e.getAsJsonObject().entrySet().forEach(en -> r.put(en.getKey(), plain(en.getValue(), host)));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x, host)));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String t = p.getAsString();
            return t.matches("-?\\d{1,18}") ? (Object) Long.parseLong(t) : (Object) p.getAsDouble();
        }
        return host == null ? p.getAsString() : p.getAsString().replace("{host}", host);
    }

    @SuppressWarnings("unchecked")
    List<Rec> list(String key) {
        Object o = seed.get(key);
        return o instanceof List ? (List<Rec>) o : new ArrayList<>();
    }

    Rec seedRec(String key, String id) {
        return list(key).stream().filter(r -> r.s("id").equals(id)).findFirst().orElse(null);
    }

    // ---- records ----

    Rec add(String kind, Rec r) {
        Rec n = Rec.of("id", ++seq);
        n.putAll(r);
        n.put("id", seq);
        n.putIfAbsent("createTime", now());
        n.put("_kind", kind);
        all.put(seq, n);
        return n;
    }

    Rec byId(long id) {
        return all.get(id);
    }

    Rec get(String kind, long id) {
        Rec r = all.get(id);
        return r != null && kind.equals(r.get("_kind")) ? r : null;
    }

    Rec get(String kind, String id) {
        try {
            return get(kind, Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Rec need(String kind, String id, String what) {
        Rec r = get(kind, id);
        if (r == null) throw new LawServer.ApiError(404, what + "不存在");
        return r;
    }

    Stream<Rec> all(String kind) {
        return all.values().stream().filter(r -> kind.equals(r.get("_kind")));
    }

    void remove(long id) {
        all.remove(id);
    }

    Rec user(long id) {
        return get("user", id);
    }

    Rec userByToken(String token) {
        Long id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    // ---- files ----

    String putFile(String name, byte[] bytes) {
        files.put(name, Rec.of("name", name, "_bytes", bytes));
        return host + "/fileserver/" + name;
    }

    static byte[] png(String color, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w > 0 ? w : 96, h > 0 ? h : 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color.isEmpty() ? "#3A6EA5" : color));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        g.fillRect(img.getWidth() / 4, img.getHeight() / 4, img.getWidth() / 2, img.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- plain helpers ----

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
        }
        if (o instanceof BigDecimal) return fmt((BigDecimal) o);
        return o.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    static double num(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Great-circle distance in km, or -1 when a position is unknown. */
    static double km(String lon1, String lat1, String lon2, String lat2) {
        double a = num(lon1, 999), b = num(lat1, 999), c = num(lon2, 999), d = num(lat2, 999);
        if (Math.abs(a) > 180 || Math.abs(b) > 90 || Math.abs(c) > 180 || Math.abs(d) > 90) return -1;
        double p1 = Math.toRadians(b), p2 = Math.toRadians(d), dp = p2 - p1, dl = Math.toRadians(c - a);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String juli(double km) {
        return km < 0 ? "--" : String.format(Locale.ROOT, "%.2f", km);
    }

    // ---- dictionaries ----

    String typeName(String id) {
        Rec t = seedRec("caseTypes", id);
        return t == null ? "" : t.s("name");
    }

    String typeNames(String ids) {
        return Arrays.stream(ids.split(",")).map(String::trim).map(this::typeName)
                .filter(s -> !s.isEmpty()).collect(Collectors.joining(","));
    }

    // ---- money ----

    BigDecimal balance(Rec u) {
        return u.money("_balance");
    }

    /** Changes a wallet and writes the account-detail row; refuses to go below zero. */
    void move(Rec u, BigDecimal delta, String name, String type) {
        BigDecimal nb = balance(u).add(delta);
        if (nb.signum() < 0) throw new LawServer.ApiError(402, "余额不足，当前余额" + fmt(balance(u)) + "元");
        u.put("_balance", fmt(nb));
        add("detail", Rec.of("memberId", u.id(), "name", name, "crtTime", now(), "type", type,
                "price", fmt(delta.abs()), "status", delta.signum() >= 0 ? "1" : "0"));
    }

    // ---- messages ----

    void orderMsg(long to, String type, Rec cas, Rec bid, String content) {
        add("omsg", Rec.of("userId", to, "type", type, "content", content, "orderNum", cas.s("orderNum"),
                "orderid", cas.id(), "priceid", bid == null ? "" : bid.id(), "status", "0"));
    }

    void sysMsg(long to, String title, String content) {
        add("smsg", Rec.of("userId", to, "target", "", "title", title, "brief", content,
                "content", "<p>" + content + "</p>", "_readBy", new HashSet<Long>()));
    }

    // ---- users and views ----

    String vip(Rec u) {
        return u.l("_vipEnd") > System.currentTimeMillis() ? "1" : "0";
    }

    String displayName(Rec u) {
        return u == null ? "" : !empty(u.s("realName")) ? u.s("realName") : u.s("petName");
    }

    String grade(Rec lawyer) {
        double[] g = all("appraise").filter(a -> a.l("lawyerId") == lawyer.id()).mapToDouble(a -> num(a.s("grade"), 0)).toArray();
        return g.length == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", Arrays.stream(g).average().orElse(0));
    }

    String collectId(Rec viewer, Rec lawyer) {
        if (viewer == null) return "0";
        return all("collect").filter(c -> c.l("userId") == viewer.id() && c.l("lawyerId") == lawyer.id())
                .map(c -> c.s("id")).findFirst().orElse("0");
    }

    /** The caller's own profile (user/info, login). */
    Rec profile(Rec u) {
        Rec v = u.view();
        v.put("vip", vip(u));
        v.put("vipEndTime", u.l("_vipEnd") == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.l("_vipEnd"))));
        v.put("balance", balance(u).doubleValue());
        if (u.is("type", "0")) v.put("grade", grade(u));
        return v;
    }

    /** A lawyer as seen by others (lists, detail, markers). */
    Rec lawyerItem(Rec l, Rec viewer, String lon, String lat) {
        Rec v = l.view();
        for (String k : new String[]{"cardFront", "cardRear", "certification", "reason"}) v.remove(k);
        String online = im != null && im.online(l.s("id")) ? "1" : "0";
        v.put("lawyerId", l.id());
        v.put("vip", vip(l));
        v.put("grade", grade(l));
        v.put("adeptDomain", l.s("adeptYewu"));
        v.put("juli", juli(km(lon, lat, l.s("longitude"), l.s("latitude"))));
        v.put("onlineType", online);
        v.put("online", online);
        v.put("workYears", l.s("practiceNum"));
        v.put("shouchang", collectId(viewer, l));
        v.put("appraiseNum", all("appraise").filter(a -> a.l("lawyerId") == l.id()).count());
        return v;
    }

    Rec chosenBid(Rec cas) {
        return all("bid").filter(b -> b.l("litigateId") == cas.id() && b.is("choice", "1")).findFirst().orElse(null);
    }

    /** A contract is a chosen bid; the id may name the bid or its case. */
    Rec contractOf(String id) {
        Rec b = get("bid", id);
        if (b != null) return b.is("choice", "1") ? b : null;
        Rec c = get("case", id);
        return c == null ? null : chosenBid(c);
    }

    /** Contract row: case fields, bid/contract fields and both parties. */
    Rec contractView(Rec bid) {
        Rec c = get("case", bid.l("litigateId"));
        Rec law = user(bid.l("lawyerId")), usr = user(c.l("userId"));
        Rec v = c.view();
        bid.view().forEach((k, val) -> {
            if (!k.equals("createTime")) v.put(k, val);
        });
        v.put("litigateId", c.id());
        v.put("litigatePriceId", bid.id());
        v.put("userId", usr.id());
        v.put("lawyername", displayName(law));
        v.put("lawyerphoto", law.s("photo"));
        v.put("lawyertel", law.s("telPhone"));
        v.put("officeName", law.s("officeName"));
        v.put("practiceNum", law.s("practiceNum"));
        v.put("grade", grade(law));
        Rec signA = (Rec) bid.get("_signA");
        v.put("username", signA != null ? signA.s("name") : displayName(usr));
        v.put("userpetname", usr.s("petName"));
        v.put("userphoto", usr.s("photo"));
        v.put("usertel", usr.s("telPhone"));
        return v;
    }

    /** A bid with its lawyer, as listed under a case. */
    Rec bidRow(Rec bid, Rec viewer, String lon, String lat) {
        Rec c = get("case", bid.l("litigateId"));
        Rec v = lawyerItem(user(bid.l("lawyerId")), viewer, lon, lat);
        v.putAll(bid.view());
        v.put("orderNum", c.s("orderNum"));
        v.put("ftype", c.s("ftype"));
        v.put("isChoice", c.s("isChoice"));
        v.put("isOrderChoice", c.s("isChoice"));
        v.put("userId", c.l("userId"));
        v.put("type", c.s("typeName"));
        return v;
    }

    /** Fields a case needs before it may be published; empty when complete. */
    List<String> missing(Rec c) {
        List<String> m = new ArrayList<>();
        String[][] req = {{"type", "案件类型"}, {"startTime", "案件发生时间"}, {"endTime", "案件结束时间"}, {"occurSite", "案件发生地点"},
                {"personName", "主要人物姓名"}, {"caseCourse", "案件过程"}, {"expectResult", "诉求"}};
        for (String[] f : req) if (empty(c.s(f[0]))) m.add(f[1]);
        if (typeName(c.s("type")).isEmpty() && !m.contains("案件类型")) m.add("案件类型");
        if (c.is("scopePrice", "0")) {
            if (empty(c.s("freeReason"))) m.add("免费理由");
            if (empty(c.s("certificate"))) m.add("免费凭证");
        } else if (seedRec("scopes", c.s("scopePrice")) == null) m.add("预算范围");
        return m;
    }

    /** Fills the dictionary texts of a case from its ids. */
    void derive(Rec c) {
        Rec sc = seedRec("scopes", c.s("scopePrice"));
        Rec yr = seedRec("years", c.s("workYears"));
        c.put("ftype", c.is("scopePrice", "0") ? "0" : "1");
        c.put("scope", c.is("scopePrice", "0") ? "免费（法律援助）" : sc == null ? "" : sc.s("scope"));
        c.put("minyear", yr == null ? "" : yr.s("minyear"));
        c.put("maxyear", yr == null ? "" : yr.s("maxyear"));
        c.put("typeName", typeName(c.s("type")));
        c.put("business", typeName(c.s("adeptBusiness")));
        c.put("name", c.s("typeName"));
    }
}
