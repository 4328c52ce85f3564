// Stand-in for the app's backend server: HTTP plumbing, routing, JSON helpers, uploads and files.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LawServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: answered as {code, msg} (HTTP 200 unless http is set). */
    static class ApiError extends RuntimeException {
        final int code;
        int http = 200;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-JSON answer (files, pages). */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: query/form params merged with a JSON body. */
    static class Req {
        final String method;
        final Map<String, String> q = new HashMap<>();
        Rec body = new Rec();
        byte[] raw;
        String contentType, token, tail = "";

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            token = Optional.ofNullable(ex.getRequestHeaders().getFirst("token")).orElse("").trim();
            contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            parseForm(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (contentType.contains("x-www-form-urlencoded")) parseForm(text);
            else if (text.startsWith("{")) {
                try {
                    body = (Rec) Store.plain(JsonParser.parseString(text), null);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "请求体不是有效的JSON");
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Param by name, trimmed; absent, null or "null" give "". */
        String p(String k) {
            String v = q.containsKey(k) ? q.get(k) : body.containsKey(k) ? Store.str(body.get(k)) : "";
            return Store.empty(v) ? "" : v.trim();
        }

        int page() {
            return Math.max(1, (int) Store.num(p("page"), 1));
        }

        int limit() {
            return Math.min(10000, Math.max(1, (int) Store.num(p("limit"), 10)));
        }
    }

    final Store store;
    final ImRelay im = new ImRelay();
    private final RtcRelay rtc = new RtcRelay();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private LawServer(HttpServer http) throws IOException {
        this.http = http;
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        store.im = im;
        UserApi.register(this);
        CaseApi.register(this);
        PayApi.register(this);
        InfoApi.register(this);
        route("POST ls/api/upload", this::upload);
    }

    public static void main(String[] args) {
        LawServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LawServer ready at " + s.baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static LawServer start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            LawServer s = new LawServer(h);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "law-server");
                t.setDaemon(true);
                return t;
            });
            h.setExecutor(s.pool);
            h.createContext("/", s::serve);
            h.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start LawServer: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/sc-api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone (what the phone would receive), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The payment provider's notification: marks a WeChat Pay / Alipay order paid and applies it. */
    public void markPaid(String orderId) {
        synchronized (store) {
            PayApi.markPaid(store, orderId);
        }
    }

    /** JSON of any stored record by id (user, case, bid, order, ...), or null. */
    public String record(long id) {
        synchronized (store) {
            Rec r = store.byId(id);
            return r == null ? null : GSON.toJson(r.view());
        }
    }

    void route(String key, Handler h) {
        routes.put(key, h);
    }

    // ---- answers ----

    static Rec ok(Object data) {
        return Rec.of("code", 200, "msg", "success", "data", data == null ? "" : data);
    }

    static Rec okMsg(String msg, Object data) {
        return Rec.of("code", 200, "msg", msg, "data", data == null ? "" : data);
    }

    static Rec paged(List<?> all, Req r) {
        int from = Math.min(all.size(), (r.page() - 1) * r.limit()), to = Math.min(all.size(), from + r.limit());
        return Rec.of("code", 200, "msg", "success", "page", Rec.of("records", new ArrayList<>(all.subList(from, to)), "total", all.size()));
    }

    static ApiError fail(int code, String msg) {
        return new ApiError(code, msg);
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) {
        Object out;
        int status = 200;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            Req r = new Req(ex);
            if (path.startsWith("/sc-api/")) out = api(r, path.substring(8));
            else if (path.startsWith("/im/")) out = im.handle(r, path.substring(4));
            else if (path.startsWith("/rtc/")) out = rtc.handle(r, path.substring(5));
            else if (path.startsWith("/fileserver/") && (r.method.equals("GET") || r.method.equals("HEAD"))) out = file(path.substring(12));
            else if (path.equals("/admin/paid")) {
                synchronized (store) {
                    // Alipay sends its notification to this path (see notify_url in
                    // PayApi.prepay). A real Alipay notification is a form post that names the
                    // order as out_trade_no and carries trade_status and a sign to verify. This
                    // stub reads only an orderid parameter and checks no signature.
                    out = okMsg("已标记支付", PayApi.markPaid(store, r.p("orderid")).view());
                }
            } else if (path.equals("/admin/headline")) { // the admin console publishes a headline
                synchronized (store) {
                    List<Rec> all = store.list("headlines");
                    all.add(Rec.of("id", all.size() + 1L, "groupId", r.p("groupId"), "title", r.p("title"), "brief", r.p("brief"),
                            "content", r.p("content"), "images", "", "createTime", Store.now(), "viewNum", 0L));
                    out = ok(all.get(all.size() - 1));
                }
            } else throw notFound();
        } catch (ApiError e) {
            status = e.http;
            out = Rec.of("code", e.code, "msg", e.getMessage());
        } catch (IllegalStateException | IllegalArgumentException e) {
            out = Rec.of("code", 400, "msg", String.valueOf(e.getMessage()));
        } catch (InterruptedException e) {
            ex.close();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Rec.of("code", 500, "msg", "服务器内部错误：" + e);
        }
        try {
            byte[] body;
            String type;
            if (out instanceof Raw) {
                body = ((Raw) out).body;
                type = ((Raw) out).type;
            } else {
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(status, body.length == 0 || head ? -1 : body.length);
            if (!head) try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static ApiError notFound() {
        ApiError e = new ApiError(404, "接口不存在");
        e.http = 404;
        return e;
    }

    private Object api(Req r, String path) throws Exception {
        Handler h = routes.get(r.method + " " + path);
        if (h == null && path.contains("/")) {
            h = routes.get(r.method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
            r.tail = path.substring(path.lastIndexOf('/') + 1);
        }
        if (h == null) throw notFound();
        synchronized (store) {
            return h.handle(r);
        }
    }

    // ---- caller ----

    /** The caller by token; refuses an empty or unknown token. */
    static Rec me(Store s, Req r) {
        Rec u = s.userByToken(r.token);
        if (u == null) throw fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** The caller, who must be the user the request names (when it names one). */
    static Rec me(Store s, Req r, String idParam) {
        Rec u = me(s, r);
        String id = r.p(idParam);
        if (!id.isEmpty() && !id.equals(u.s("id"))) throw fail(403, "无权操作其他账号的数据");
        return u;
    }

    // ---- files ----

    private Object file(String name) {
        Rec f;
        synchronized (store) {
            if (name.endsWith(".pdf") && !store.files.containsKey(name)) {
                Rec bid = store.contractOf(name.substring(0, name.length() - 4));
                if (bid == null) throw notFoundFile();
                return new Raw("application/pdf", CaseApi.pdf(store, bid));
            }
            f = store.files.get(name);
        }
        if (f == null) throw notFoundFile();
        return new Raw(mime(name), (byte[]) f.get("_bytes"));
    }

    private static ApiError notFoundFile() {
        ApiError e = new ApiError(404, "文件不存在");
        e.http = 404;
        return e;
    }

    static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "amr": return "audio/amr";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain;charset=UTF-8";
            case "html": return "text/html;charset=UTF-8";
            case "doc": return "application/msword";
            default: return "application/octet-stream";
        }
    }

    /** multipart/form-data with parts named "file"; answers their URLs in part order. */
    private Object upload(Req r) {
        int bi = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || bi < 0) throw fail(400, "请使用multipart/form-data上传文件");
        String boundary = r.contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(r.raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < r.raw.length && r.raw[start] == '-' && r.raw[start + 1] == '-') break;
            int next = indexOf(r.raw, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2;
                if (head.matches("(?is).*[;\\s]name=\"file\".*") && end >= headEnd + 4) {
                    String fn = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                    String ext = fn.equals(head) || !fn.contains(".") ? "" : fn.substring(fn.lastIndexOf('.')).toLowerCase(Locale.ROOT);
                    if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = "";
                    byte[] data = Arrays.copyOfRange(r.raw, headEnd + 4, end);
                    urls.add(store.putFile(Store.stamp() + Store.randomHex(4) + ext, data));
                }
            }
            pos = next;
        }
        if (urls.isEmpty()) throw fail(400, "没有收到名为file的文件");
        return okMsg("ok", urls);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
