// Stand-in for the app's backend (BHCValue.API_BASE), written for the tests and the start; not the real server.
// The in-memory data: loaded from /seed.json, changed by the handlers. Tests may read and change it
// (synchronized on the store); nothing here pays an order: only a test sets Order.status = 1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

public class Store {
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** Records carry createtime (epoch seconds); the seed gives "ago" (minutes before start) instead. */
    public static class Timed { public long createtime; public long ago; }

    public static class User extends Timed {
        public int id, gender, work, vip_level, album_vip_open, real_person_auth, real_name_auth, invited_by;
        public String mobile = "", nickname = "", avatar = "", birthday = "", height = "", weight = "", bio = "",
                audio = "", audio_len = "", city = "", wechat = "", qq = "", token_im = "";
        public Double lat, lng;
        /** Seeded VIP only (never for users with a mobile): level and end; paid orders add to it. */
        public long vip_days, vip_end;
        public BigDecimal money = BigDecimal.ZERO, money_all = BigDecimal.ZERO, money_use = BigDecimal.ZERO;
        public long active_ago, active_at, look_seen_at;
    }
    public static class Item { public int id, type; public String title = "", txt = "", content = ""; public long ago, createtime; }
    public static class Photo extends Timed { public int id, user_id, status; public String image = ""; }
    public static class Post extends Timed {
        public int id, user_id, type, status;
        public String txt = "", video = "";
        public List<String> images = new ArrayList<>();
        public Double lat, lng;
    }
    public static class Comment extends Timed { public int id, article_id, user_id, to_id; public String txt = ""; }
    public static class PostLike extends Timed { public int article_id, user_id; }
    /** A user-to-user relation: likes (user_id likes uid), looks (user_id viewed uid), unlocks (type 1 chat, 2 social). */
    public static class Rel extends Timed { public int user_id, uid, type; }
    public static class Member extends Timed { public int user_id; public String name = "", phone = ""; }
    public static class Dazi extends Timed {
        public int id, user_id, type, fee_type, num, sex, status;
        public String title = "", address = "", timelong = "", content = "";
        public Double lat, lng;
        public List<String> images = new ArrayList<>();
        public List<Member> members = new ArrayList<>();
    }
    /** type: 0 official, 2 post likes, 3 comments/replies, 5 dazi. */
    public static class Message extends Timed { public int id, user_id, type, from_id, article_id, active_id, read; public String txt = ""; }
    public static class Card extends Timed { public int id, user_id, is_def; public String name = "", bank = "", bank_sub = "", card_num = ""; }
    public static class Profit extends Timed { public int id, user_id; public BigDecimal money = BigDecimal.ZERO; public String memo = ""; }
    public static class Withdrawal extends Timed {
        public int id, user_id, status;
        public BigDecimal money, service_fee, actual;
        public String ratio = "", bank = "", name = "", bank_sub = "", card_num = "", order_num = "", memo = "";
        public long made_ago, maketime;
    }
    public static class Plan { public int id, days, level; public String vip_name = "", price = "", year_price = ""; }
    public static class Right { public String title = "", desc = "", ico = ""; }
    /** status 0 = unpaid (all the server ever makes), 1 = paid (set only by a test). */
    public static class Order extends Timed {
        public int id, user_id, plan_id, status;
        public String order_no = "", amount = "", prepay_id = "";
        public long paid_ago, paytime;
    }
    public static class Report extends Timed { public int id, user_id; public String uid = "", desc = "", images = ""; }
    public static class Share extends Timed { public int user_id; }
    /** Requests waiting for a review nobody does here: real-person checks, account deletions. */
    public static class Request extends Timed { public int user_id; public String kind = "", photo = "", video = "", reason = ""; }
    public static class Settings {
        public Map<String, String> wx = new HashMap<>();
        public Map<String, Integer> unlock_per_day = new HashMap<>();
        public Invite invite = new Invite();
        public String vip_invite_txt = "";
        public WithdrawSet withdraw = new WithdrawSet();
        public Android android = new Android();
    }
    public static class Invite { public List<String> txt = new ArrayList<>(); public int gift_days, buy_days, commission_percent; }
    public static class WithdrawSet { public int rat; public String min = "0", rule = ""; }
    public static class Android { public String version = "", versionName = "", remark = ""; }
    public static class SmsCode { public String code; public long sentAt; SmsCode(String c, long t) { code = c; sentAt = t; } }
    public static class FileEntry { public final String type; public final byte[] bytes; FileEntry(String t, byte[] b) { type = t; bytes = b; } }

    // ---- seeded data ----
    public Settings settings;
    public Map<String, String> agreements;
    public List<Item> works, report_reasons, dazi_types, fee_types, notices, guides;
    public List<Plan> plans;
    public List<Right> rights, invite_rights;
    public List<User> users;
    public List<Photo> photos;
    public List<Post> posts;
    public List<Comment> comments;
    public List<PostLike> post_likes;
    public List<Rel> user_likes, looks, unlocks = new ArrayList<>();
    public List<Dazi> dazi;
    public List<Message> messages;
    public List<Card> cards;
    public List<Profit> profits;
    public List<Withdrawal> withdrawals;
    public List<Order> orders;
    public List<Report> reports = new ArrayList<>();
    public List<Share> shares;
    public List<Request> requests = new ArrayList<>();

    // ---- runtime state ----
    /** api token -> user id. Remove an entry to expire a session. */
    public transient Map<String, Integer> tokens = new HashMap<>();
    public transient Map<String, SmsCode> smsCodes = new HashMap<>();
    /** mobile -> epoch seconds until which the number may check in without a code (after api/index/getMobile). */
    public transient Map<String, Long> oneTapChecked = new HashMap<>();
    /** mobile -> epoch seconds until which the (unregistered, verified) number may register. */
    public transient Map<String, Long> mayRegister = new HashMap<>();
    /** path ("/uploads/...") -> stored file. */
    public transient Map<String, FileEntry> files = new HashMap<>();
    private transient int nextId;

    static Store load() {
        var in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json not on the classpath");
        Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Store>() {}.getType());
        s.init();
        return s;
    }

    /** Puts the seed data back in place of everything stored since (the server keeps its address). */
    synchronized void reset() {
        Store fresh = load();
        try {
            for (java.lang.reflect.Field f : Store.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(this, f.get(fresh));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void init() {
        tokens = new HashMap<>(); smsCodes = new HashMap<>(); oneTapChecked = new HashMap<>();
        mayRegister = new HashMap<>(); files = new HashMap<>();
        if (unlocks == null) unlocks = new ArrayList<>();
        if (reports == null) reports = new ArrayList<>();
        if (requests == null) requests = new ArrayList<>();
        long now = now();
        int max = 0;
        List<Timed> all = new ArrayList<>();
        for (List<? extends Timed> l : List.of(users, photos, posts, comments, post_likes, user_likes, looks, dazi,
                messages, cards, profits, withdrawals, orders, shares)) all.addAll(l);
        for (Dazi d : dazi) all.addAll(d.members);
        for (Timed t : all) if (t.createtime == 0) t.createtime = now - t.ago * 60;
        for (Item n : notices) n.createtime = now - n.ago * 60;
        for (User u : users) {
            if (!u.mobile.isEmpty() && u.vip_level != 0)
                throw new IllegalStateException("seed: a user with a login number must not be VIP: " + u.id);
            u.vip_end = u.vip_level > 0 ? now + u.vip_days * 86400 : 0;
            u.active_at = now - u.active_ago * 60;
            u.token_im = imToken(u.id);
            max = Math.max(max, u.id);
        }
        for (Withdrawal w : withdrawals) if (w.status != 0) w.maketime = now - w.made_ago * 60;
        for (Order o : orders) if (o.status == 1) o.paytime = now - o.paid_ago * 60;
        for (List<?> l : List.of(photos, posts, comments, dazi, messages, cards, profits, withdrawals, orders, notices, guides))
            for (Object o : l) max = Math.max(max, idOf(o));
        nextId = max + 1;
    }

    private static int idOf(Object o) {
        try { return o.getClass().getField("id").getInt(o); } catch (ReflectiveOperationException e) { return 0; }
    }

    public synchronized int newId() { return nextId++; }
    public static long now() { return System.currentTimeMillis() / 1000; }
    /** The IM token is "im:" + user id, the form the IM stand-in (ImStore) reads to tell who connects. */
    static String imToken(int id) { return "im:" + id; }

    // ---- look-ups ----
    public User user(int id) { return first(users, u -> u.id == id); }
    /** The seeded users a test or the start may log in as (the ones with a mobile; none of them VIP). */
    public List<User> loginUsers() { return where(users, u -> !u.mobile.isEmpty()); }
    public User userByMobile(String mobile) { return first(users, u -> !u.mobile.isEmpty() && u.mobile.equals(mobile)); }
    public User userByToken(String token) { Integer id = token == null ? null : tokens.get(token); return id == null ? null : user(id); }
    public Post post(int id) { return first(posts, p -> p.id == id); }
    public Dazi dazi(int id) { return first(dazi, d -> d.id == id); }
    public Plan plan(int id) { return first(plans, p -> p.id == id); }
    public Order orderByNo(String no) { return first(orders, o -> o.order_no.equals(no)); }
    public static <T> T first(List<T> l, Predicate<T> p) { for (T t : l) if (p.test(t)) return t; return null; }
    public static <T> List<T> where(List<T> l, Predicate<T> p) { List<T> r = new ArrayList<>(); for (T t : l) if (p.test(t)) r.add(t); return r; }
    public static String title(List<Item> l, int id) { Item i = first(l, x -> x.id == id); return i == null ? "" : i.title; }

    // ---- computed values ----
    /** VIP level and end from the seed and from paid orders (each adds its plan's days). {level, endEpochSeconds}. */
    public long[] vip(User u) {
        long now = now(), level = u.vip_end > now ? u.vip_level : 0, end = u.vip_end;
        List<Order> paid = where(orders, o -> o.user_id == u.id && o.status == 1);
        paid.sort(Comparator.comparingLong(o -> o.paytime > 0 ? o.paytime : o.createtime));
        for (Order o : paid) {
            Plan p = plan(o.plan_id);
            if (p == null) continue;
            long from = Math.max(end, o.paytime > 0 ? o.paytime : o.createtime);
            long until = from + p.days * 86400L;
            if (until > now) level = Math.max(level, p.level);
            end = until;
        }
        return new long[]{end > now ? level : 0, end > now ? end : 0};
    }
    public int vipLevel(User u) { return (int) vip(u)[0]; }

    public static String age(String birthday) {
        LocalDate b = date(birthday);
        return b == null ? "" : String.valueOf(java.time.Period.between(b, LocalDate.now(ZONE)).getYears());
    }
    /** "yyyy-M-d" or "yyyy-MM-dd" in the past, else null. */
    public static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("-");
            LocalDate d = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return p.length == 3 && !d.isAfter(LocalDate.now(ZONE)) ? d : null;
        } catch (RuntimeException e) { return null; }
    }
    /** Great-circle distance in km with one decimal, or "" when a point is missing. */
    public static String distance(Double lat1, Double lng1, Double lat2, Double lng2) {
        double km = km(lat1, lng1, lat2, lng2);
        return km < 0 ? "" : String.format(Locale.ROOT, "%.1f", km);
    }
    public static double km(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return -1;
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(g / 2) * Math.sin(g / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
    public static String money(BigDecimal m) { return (m == null ? BigDecimal.ZERO : m).setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    public static String time(long epoch) {
        return epoch <= 0 ? "" : DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochSecond(epoch).atZone(ZONE));
    }
    public static String day(long epoch) {
        return epoch <= 0 ? "" : DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochSecond(epoch).atZone(ZONE));
    }
    /** "刚刚", "N分钟前", "N小时前", "N天前", else the date. */
    public static String ago(long epoch) {
        long s = now() - epoch;
        if (s < 60) return "刚刚";
        if (s < 3600) return s / 60 + "分钟前";
        if (s < 86400) return s / 3600 + "小时前";
        if (s < 30 * 86400) return s / 86400 + "天前";
        return day(epoch);
    }
    public static boolean active(User u) { return now() - u.active_at < 86400; }
    /** Messages of a user's category (newest first). */
    public List<Message> messagesOf(int userId, int type) {
        List<Message> l = where(messages, m -> m.user_id == userId && m.type == type);
        l.sort(Comparator.comparingLong((Message m) -> m.createtime).reversed().thenComparing(m -> -m.id));
        return l;
    }
    public void notify(int to, int type, int from, String txt, int articleId, int activeId) {
        if (to == from) return;
        Message m = new Message();
        m.id = newId(); m.user_id = to; m.type = type; m.from_id = from; m.txt = txt;
        m.article_id = articleId; m.active_id = activeId; m.createtime = now();
        messages.add(m);
    }
}
