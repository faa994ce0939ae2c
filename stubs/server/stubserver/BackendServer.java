// Stand-in for the app's backend (BHCValue.API_BASE) and for WeChat's open API, written for the tests
// and the start; not the real server. JDK HttpServer on 127.0.0.1 at a free port, Gson, data in memory
// (Store, seeded from /seed.json). Envelope {code: 1 ok / 0 refused, msg, data}; a missing or unknown
// token on an endpoint that needs one gets HTTP 401.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    /** The one-tap token that the number-auth stand-in hands out is this prefix followed by the SIM number. */
    public static final String ONE_TAP_PREFIX = "onetap:";
    /** SMS codes are this many digits and stay valid this many seconds. */
    public static final int SMS_CODE_LENGTH = 4, SMS_CODE_TTL = 300;
    /** Rows per page of every paged list. */
    public static final int PAGE_SIZE = 10;
    public static final String APK_PATH = "/files/app.apk";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The data; tests read and change it while holding its monitor (synchronized (server.store) {...}). */
    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    /** While set, the backend is down: every request gets HTTP 503. */
    public volatile boolean down;

    /** Thrown by handlers: the request is refused with code 0 and this message. */
    static class Refused extends RuntimeException { Refused(String msg) { super(msg); } }
    static class Unauthorized extends RuntimeException { }
    interface Handler { Object handle(Req r) throws IOException; }
    private record Route(boolean token, Handler handler) { }

    /** Binds 127.0.0.1 on a free port, loads the seed and starts serving. */
    public static BackendServer start() {
        try { return new BackendServer(); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private BackendServer() throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.files.put(APK_PATH, new Store.FileEntry("application/vnd.android.package-archive", apkBytes()));
        Accounts a = new Accounts(this);
        Content c = new Content(this);
        // path -> (needs token, handler)
        route("api/sms/sendCode", false, a::sendCode);
        route("api/user/checkAcc", false, a::checkAcc);
        route("api/index/getMobile", false, a::getMobile);
        route("api/user/mobilelogin", false, a::mobileLogin);
        route("api/common/upload", false, this::upload);
        route("api/index/protocol", false, c::protocol);
        route("api/user/logOff", true, a::logOff);
        route("api/user/userHome", true, a::userHome);
        route("api/user/userInfo", true, a::userHome);
        route("api/user/userSave", true, a::userSave);
        route("api/user/setLocation", true, a::setLocation);
        route("api/user/saveWechat", true, a::saveWechat);
        route("api/user/nameAuth", true, a::nameAuth);
        route("api/user/realPersonAuth", true, a::realPersonAuth);
        route("api/user/album", true, a::album);
        route("api/user/albumAdd", true, a::albumAdd);
        route("api/user/albumDel", true, a::albumDel);
        route("api/user/setAlbumVipShow", true, a::setAlbumVipShow);
        route("api/user/cardList", true, a::cardList);
        route("api/user/addCard", true, a::addCard);
        route("api/user/editCard", true, a::editCard);
        route("api/user/deleteCard", true, a::deleteCard);
        route("api/user/profitLog", true, a::profitLog);
        route("api/withdrawal/withdrawalApply", true, a::withdrawalApply);
        route("api/withdrawal/withdrawalList", true, a::withdrawalList);
        route("api/index/withdrawSet", true, a::withdrawSet);
        route("api/index/vipSet", true, a::vipSet);
        route("api/index/vipRight", true, a::vipRight);
        route("api/order/createOrder", true, a::createOrder);
        route("api/home/userUnlock", true, a::userUnlock);
        route("api/user/invite", true, a::invite);
        route("api/user/postPaper", true, a::postPaper);
        route("api/user/share", true, a::share);
        route("api/home/shareHead", true, a::shareHead);
        route("api/home/userList", true, c::userList);
        route("api/home/userDetail", true, c::userDetail);
        route("api/home/getUser", true, c::getUser);
        route("api/home/setLike", true, c::setUserLike);
        route("api/home/report", true, c::report);
        route("api/user/likeList", true, c::likeList);
        route("api/user/lookMyEyes", true, c::lookMyEyes);
        route("api/article/articleList", true, c::articleList);
        route("api/user/articleList", true, c::userArticleList);
        route("api/article/articleDetail", true, c::articleDetail);
        route("api/article/setLike", true, c::setPostLike);
        route("api/article/articleLike", true, c::articleLikes);
        route("api/article/commentList", true, c::commentList);
        route("api/article/addComment", true, c::addComment);
        route("api/article/delComent", true, c::delComment);
        route("api/user/articleAdd", true, c::articleAdd);
        route("api/user/articleEdit", true, c::articleEdit);
        route("api/user/articleDel", true, c::articleDel);
        route("api/active/activeList", true, c::daziList);
        route("api/user/activeList", true, c::myDaziList);
        route("api/active/activeDetail", true, c::daziDetail);
        route("api/active/activeJoin", true, c::daziJoin);
        route("api/active/activeType", true, r -> c.types(store.dazi_types, "type_title"));
        route("api/active/feeType", true, r -> c.types(store.fee_types, "fee_title"));
        route("api/user/activeAdd", true, c::daziAdd);
        route("api/user/activeEdit", true, c::daziEdit);
        route("api/user/activeDel", true, c::daziDel);
        route("api/user/messageHome", true, c::messageHome);
        route("api/user/message", true, c::messageList);
        route("api/user/setMessageRead", true, c::setMessageRead);
        route("api/user/delMessage", true, c::delMessage);
        route("api/index/noticeList", true, c::noticeList);
        route("api/index/noticeDetail", true, c::noticeDetail);
        route("api/index/works", true, c::works);
        route("api/index/guideList", true, c::guideList);
        route("api/index/guideDetail", true, c::guideDetail);
        route("api/index/reportReason", true, c::reportReasons);
        route("api/index/android", true, c::android);
        route("sns/oauth2/access_token", false, this::wxAccessToken);
        route("sns/userinfo", false, this::wxUserInfo);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[stub-backend] serving at " + baseUrl);
    }

    /** Back to the seed data, served at the same address: each test starts from it. */
    public void reset() {
        store.reset();
        store.files.put(APK_PATH, new Store.FileEntry("application/vnd.android.package-archive", apkBytes()));
        down = false;
    }

    private void route(String path, boolean token, Handler h) { routes.put(path, new Route(token, h)); }

    /** e.g. "http://127.0.0.1:PORT/" (with the trailing slash). */
    public String baseUrl() { return baseUrl; }
    public Store store() { return store; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The code last sent to this number by api/sms/sendCode, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) { Store.SmsCode c = store.smsCodes.get(mobile); return c == null ? null : c.code; }
    }

    /** The one place that reads a one-tap token: "onetap:" + number gives the number, anything else null. */
    public static String mobileOfOneTapToken(String token) {
        if (token == null || !token.startsWith(ONE_TAP_PREFIX)) return null;
        String m = token.substring(ONE_TAP_PREFIX.length()).trim();
        return isMobile(m) ? m : null;
    }
    public static String oneTapToken(String mobile) { return ONE_TAP_PREFIX + mobile; }
    static boolean isMobile(String m) { return m != null && m.matches("1[3-9]\\d{9}"); }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
    static String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    // ---- urls of stored files ----
    /** Absolute url for a stored path ("/uploads/..."); other values are returned as they are. */
    String full(String v) { return v == null ? "" : v.startsWith("/") ? baseUrl + v.substring(1) : v; }
    /** Stored form of a url the app sends back: an absolute url at this server becomes its path. */
    String rel(String v) { return v == null ? "" : v.startsWith(baseUrl) ? "/" + v.substring(baseUrl.length()) : v.trim(); }
    List<String> fullAll(List<String> l) { List<String> r = new ArrayList<>(); for (String s : l) r.add(full(s)); return r; }
    List<String> relAll(String commaJoined) {
        List<String> r = new ArrayList<>();
        for (String s : commaJoined.split(",")) if (!s.isBlank()) r.add(rel(s));
        return r;
    }

    // ---- envelope ----
    static Map<String, Object> ok(Object data) { return ok("操作成功", data); }
    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1); m.put("msg", msg); m.put("data", data);
        return m;
    }
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static <T> Map<String, Object> page(List<T> all, Req r, java.util.function.Function<T, Object> view) {
        int p = Math.max(1, r.num("page", 1));
        int last = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) list.add(view.apply(all.get(i)));
        return obj("list", list, "total", all.size(), "per_page", PAGE_SIZE, "current_page", p, "last_page", last);
    }
    static Map<String, Object> single(List<?> list) { return obj("list", list, "total", list.size(), "per_page", list.size(), "current_page", 1, "last_page", 1); }

    // ---- requests ----
    /** One request: query and form/multipart fields (repeated keys kept), uploaded files, the caller. */
    static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        Store.User me;
        record Part(String filename, String type, byte[] bytes) { }

        String s(String k) { List<String> v = params.get(k); return v == null || v.isEmpty() ? "" : v.get(0).trim(); }
        boolean has(String k) { return params.containsKey(k); }
        int num(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        /** A required positive id. */
        int id(String k) { int v = num(k, 0); if (v <= 0) throw new Refused("参数错误：" + k); return v; }
        /** A coordinate, or null when empty, unparsable or 0. */
        Double coord(String k) {
            try { double d = Double.parseDouble(s(k)); return d == 0 || Double.isNaN(d) ? null : d; } catch (NumberFormatException e) { return null; }
        }
        String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw new Refused(msg); return v; }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            if (down) { json(ex, 503, obj("code", 0, "msg", "服务不可用")); return; }
            String path = ex.getRequestURI().getPath();
            Store.FileEntry f;
            synchronized (store) { f = store.files.get(path); }
            if (f == null && path.startsWith("/uploads/seed/")) f = seedFile(path);
            if (f != null && (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
                send(ex, 200, f.type, f.bytes);
                return;
            }
            if (path.equals("/share") || path.equals("/share/")) { sharePage(ex); return; }
            Route route = routes.get(path.startsWith("/") ? path.substring(1) : path);
            if (route == null) { json(ex, 404, obj("code", 0, "msg", "接口不存在：" + path)); return; }
            Req r = parse(ex);
            Object out;
            synchronized (store) {
                String token = r.headers.getOrDefault("token", "");
                if (token.isEmpty() && path.endsWith("api/common/upload")) token = r.s("token");
                r.me = store.userByToken(token);
                if (r.me != null) r.me.active_at = Store.now();
                try {
                    if (route.token() && r.me == null) throw new Unauthorized();
                    if (!route.token() && !token.isEmpty() && r.me == null && path.endsWith("api/common/upload")) throw new Unauthorized();
                    out = route.handler().handle(r);
                } catch (Refused e) {
                    out = obj("code", 0, "msg", e.getMessage(), "data", null);
                }
            }
            json(ex, 200, out);
        } catch (Unauthorized e) {
            json(ex, 401, obj("code", 401, "msg", "登录已过期，请重新登录"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, obj("code", 0, "msg", "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        ex.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)); });
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r);
        else if (type.startsWith("multipart/form-data")) multipart(body, type, r);
        return r;
    }

    private static void form(String raw, Req r) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) { name = attr(line, "name"); filename = attr(line, "filename"); }
                else if (low.startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            if (name != null) {
                if (filename != null) r.files.put(name, new Req.Part(filename, ctype, content));
                else r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }
    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }
    private static int indexOf(byte[] a, byte[] t, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- uploads and files ----
    /** api/common/upload: stores the "file" part; url = its path (sent back in forms), fullurl = absolute. */
    private Object upload(Req r) {
        Req.Part p = r.files.get("file");
        if (p == null) p = r.files.values().stream().findFirst().orElse(null);
        if (p == null || p.bytes().length == 0) throw new Refused("请选择要上传的文件");
        if (p.bytes().length > 50 * 1024 * 1024) throw new Refused("文件过大");
        String name = p.filename() == null ? "" : p.filename();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^.a-z0-9]", "") : "";
        String path = "/uploads/" + Store.day(Store.now()).replace("-", "") + "/" + randomHex(8) + ext;
        store.files.put(path, new Store.FileEntry(p.type(), p.bytes()));
        return ok("上传成功", obj("url", path, "fullurl", full(path)));
    }

    /** Whether a path the app sends back names a stored upload or a seed medium. */
    boolean stored(String path) { return store.files.containsKey(path) || path.startsWith("/uploads/seed/") && seedFile(path) != null; }

    /** Seed media ("/uploads/seed/NAME.png" or ".wav") are drawn on first request. */
    private Store.FileEntry seedFile(String path) {
        Store.FileEntry f;
        if (path.endsWith(".png")) f = new Store.FileEntry("image/png", png(path.hashCode(), 120, 120));
        else if (path.endsWith(".wav")) f = new Store.FileEntry("audio/wav", wav(3));
        else return null;
        synchronized (store) { store.files.putIfAbsent(path, f); return store.files.get(path); }
    }
    static byte[] png(int seed, int w, int h) {
        var img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int c1 = 0x404040 | (seed & 0xBFBFBF), c2 = ~c1 & 0xFFFFFF;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, ((x / 20 + y / 20) % 2 == 0) ? c1 : c2);
        try {
            var out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }
    /** Mono 8 kHz 8-bit silence of the given length. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        var b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }
    /** A small zip (an APK is one) carrying a manifest-like entry with the served version. */
    private byte[] apkBytes() {
        try {
            var out = new ByteArrayOutputStream();
            try (var zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nVersion-Code: " + store.settings.android.version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("classes.dex"));
                zip.write(new byte[]{'d', 'e', 'x', '\n', '0', '3', '5', 0});
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** The share link target: "share/?code=<inviter id>". */
    private void sharePage(HttpExchange ex) throws IOException {
        Req r = parse(ex);
        String name;
        synchronized (store) { Store.User u = store.user(r.num("code", 0)); name = u == null ? "" : u.nickname; }
        String html = "<html><head><meta charset=\"utf-8\"><title>邀请</title></head><body><p>"
                + (name.isEmpty() ? "邀请码无效" : escape(name) + " 邀请你加入") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
    private static String escape(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---- WeChat open API: no WeChat here, so every code and token is unknown ----
    private Object wxAccessToken(Req r) {
        if (r.s("appid").isEmpty()) return obj("errcode", 41002, "errmsg", "appid missing");
        if (r.s("secret").isEmpty()) return obj("errcode", 41004, "errmsg", "appsecret missing");
        if (r.s("code").isEmpty()) return obj("errcode", 41008, "errmsg", "missing code");
        if (!r.s("grant_type").equals("authorization_code")) return obj("errcode", 40002, "errmsg", "invalid grant_type");
        // In this stub, any request that passes the parameter checks gets errcode 40029. WeChat's
        // sns/oauth2/access_token instead answers a valid authorization code with an access_token
        // and openid.
        return obj("errcode", 40029, "errmsg", "invalid code");
    }
    private Object wxUserInfo(Req r) {
        if (r.s("access_token").isEmpty()) return obj("errcode", 41001, "errmsg", "access_token missing");
        if (r.s("openid").isEmpty()) return obj("errcode", 41009, "errmsg", "missing openid");
        // Likewise, in this stub any token and openid get errcode 40001. WeChat's sns/userinfo
        // instead answers a valid access_token and openid with that user's profile, such as
        // nickname and headimgurl.
        return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
    }
}
