// Stand-in for the app's backend (BHCValue.API_BASE), written for the tests and the start; not the real server.
// Handlers for user discovery, profiles, likes and views, posts and comments, dazi, messages and index texts.
package stubserver;

import stubserver.BackendServer.Refused;
import stubserver.BackendServer.Req;
import stubserver.Store.*;

import java.util.*;
import java.util.function.ToDoubleFunction;

import io.rong.imlib.ImStore;

import static stubserver.BackendServer.*;

/**
 * Serves the app's API calls for users, profiles, likes, views, posts, comments, dazi, messages
 * and index texts from the Store held by BackendServer, not from any real server. Each handler
 * reads its parameters from a Req, rejects bad input by throwing Refused with a user-facing
 * message, reads or changes the Store's lists in place, and wraps its result with ok, paging lists
 * through page. Distances are measured from the request's lat/lng when both are given, else from
 * the caller's stored position. New or edited posts and dazi get status 0, and other users see
 * only those with status 1. Post likes, comments, replies and dazi sign-ups add notifications
 * through Store.notify.
 */
class Content {
    private final BackendServer srv;
    private final Store st;

    Content(BackendServer srv) { this.srv = srv; this.st = srv.store; }

    /** The point distances are measured from: the request's lat/lng, else my stored position. */
    private static Double[] here(Req r) {
        Double lat = r.coord("lat"), lng = r.coord("lng");
        return lat != null && lng != null ? new Double[]{lat, lng} : new Double[]{r.me.lat, r.me.lng};
    }

    // ---- users ----
    /** A user row (UserDetailBean) as seen from a point. */
    Map<String, Object> card(User u, Double[] from) {
        return obj("id", u.id, "nickname", u.nickname, "avatar", srv.full(u.avatar), "avatar_cdn", srv.full(u.avatar),
                "gender", u.gender, "age", Store.age(u.birthday), "work", Store.title(st.works, u.work), "city", u.city,
                "bio", u.bio, "height", u.height, "weight", u.weight,
                "distance", Store.distance(from[0], from[1], u.lat, u.lng), "is_active", Store.active(u) ? 1 : 0,
                "vip_level", st.vipLevel(u), "real_person_auth", u.real_person_auth, "real_name_auth", u.real_name_auth);
    }

    /** type 1 recommended, 2 nearby, 3 active, 4 newly verified; city "0" or "" = everywhere. */
    Object userList(Req r) {
        String city = r.s("city");
        Double[] from = here(r);
        int type = r.num("type", 1);
        List<User> l = Store.where(st.users, u -> u.id != r.me.id
                && (city.isEmpty() || city.equals("0") || sameCity(city, u.city))
                && (type != 4 || u.real_person_auth == 1));
        Comparator<User> byId = Comparator.comparingInt(u -> u.id);
        switch (type) {
            case 2 -> l.sort(Comparator.comparingDouble((User u) -> {
                double km = Store.km(from[0], from[1], u.lat, u.lng);
                return km < 0 ? Double.MAX_VALUE : km;
            }).thenComparing(byId));
            case 3 -> l.sort(Comparator.comparingLong((User u) -> -u.active_at).thenComparing(byId));
            case 4 -> l.sort(Comparator.comparingLong((User u) -> -u.createtime).thenComparing(byId));
            default -> l.sort(Comparator.comparingInt((User u) -> u.gender == r.me.gender ? 1 : 0)
                    .thenComparingInt(u -> -st.vipLevel(u)).thenComparingInt(u -> -u.real_person_auth).thenComparing(byId));
        }
        return ok(page(l, r, u -> card(u, from)));
    }
    private static boolean sameCity(String a, String b) {
        String x = a.replaceAll("市$", ""), y = b.replaceAll("市$", "");
        return !y.isEmpty() && x.equals(y);
    }

    /** Another user's profile as I see it; records my view. */
    Object userDetail(Req r) {
        int id = r.id("id");
        User u = st.user(id);
        if (u == null) throw new Refused("用户不存在");
        User me = r.me;
        if (u.id != me.id) {
            Rel look = new Rel();
            look.user_id = me.id; look.uid = u.id; look.createtime = Store.now();
            st.looks.add(look);
        }
        Double[] from = here(r);
        boolean wx = u.id == me.id || unlocked(me.id, u.id, 2);
        List<Object> album = new ArrayList<>();
        for (Photo p : Store.where(st.photos, p -> p.user_id == u.id && p.status == 1))
            album.add(obj("image", srv.full(p.image), "similarity", Accounts.similarity(p.image)));
        Map<String, Object> m = card(u, from);
        m.putAll(obj("audio", srv.full(u.audio), "audio_len", u.audio_len, "similarity", String.valueOf(similarity(me, u) / 100.0),
                "is_like", likes(me.id, u.id) ? 1 : 0, "like_num", Store.where(st.user_likes, l -> l.uid == u.id).size(),
                "chat_unlock", u.id == me.id || unlocked(me.id, u.id, 1) ? 1 : 0, "wechat_unlock", wx ? 1 : 0,
                "wechat", wx ? u.wechat : mask(u.wechat), "qq", wx ? u.qq : mask(u.qq), "is_black", ImStore.isBlacklisted(String.valueOf(me.id), String.valueOf(u.id)) ? 1 : 0,
                "album_vip_open", u.album_vip_open, "album_arr", album));
        return ok(m);
    }
    private static String mask(String s) { return s.isEmpty() ? "" : s.substring(0, Math.min(2, s.length())) + "****"; }
    /** Profile match 60..99 from city, age gap and profession (sent as a fraction, the app shows it times 100). */
    private static int similarity(User a, User b) {
        int s = 60;
        if (!a.city.isEmpty() && sameCity(a.city, b.city)) s += 15;
        try { s += Math.max(0, 15 - 3 * Math.abs(Integer.parseInt(Store.age(a.birthday)) - Integer.parseInt(Store.age(b.birthday)))); }
        catch (NumberFormatException ignored) { }
        if (a.work != 0 && a.work == b.work) s += 9;
        return Math.min(99, s);
    }
    private boolean unlocked(int me, int uid, int type) { return Store.first(st.unlocks, x -> x.user_id == me && x.uid == uid && x.type == type) != null; }
    private boolean likes(int me, int uid) { return Store.first(st.user_likes, x -> x.user_id == me && x.uid == uid) != null; }

    /** Public name and avatar of a user (IM titles). */
    Object getUser(Req r) {
        User u = st.user(r.id("id"));
        if (u == null) throw new Refused("用户不存在");
        return ok(card(u, here(r)));
    }

    /** Toggles my like of a user. */
    Object setUserLike(Req r) {
        int uid = r.id("uid");
        if (st.user(uid) == null) throw new Refused("用户不存在");
        if (uid == r.me.id) throw new Refused("不能喜欢自己");
        if (st.user_likes.removeIf(l -> l.user_id == r.me.id && l.uid == uid)) return ok("已取消喜欢", obj("is_like", 0));
        Rel l = new Rel();
        l.user_id = r.me.id; l.uid = uid; l.createtime = Store.now();
        st.user_likes.add(l);
        return ok("已喜欢", obj("is_like", 1));
    }

    /** type 1: users I like (row uid), type 2: users who like me (row user_id). VIP only. */
    Object likeList(Req r) {
        if (st.vipLevel(r.me) <= 0) throw new Refused("请先开通会员");
        boolean mine = !r.s("type").equals("2");
        List<Rel> l = Store.where(st.user_likes, x -> mine ? x.user_id == r.me.id : x.uid == r.me.id);
        l.sort(Comparator.comparingLong((Rel x) -> -x.createtime));
        Double[] from = here(r);
        return ok(page(l, r, x -> {
            User u = st.user(mine ? x.uid : x.user_id);
            Map<String, Object> m = u == null ? obj("nickname", "", "avatar", "", "work", "", "distance", "") : card(u, from);
            m.put("uid", x.uid); m.put("user_id", x.user_id); m.put("time_txt", Store.ago(x.createtime));
            return m;
        }));
    }

    /** Who viewed me (latest view per viewer); reading it clears look_no_read. VIP only. */
    Object lookMyEyes(Req r) {
        if (st.vipLevel(r.me) <= 0) throw new Refused("请先开通会员");
        Map<Integer, Rel> last = new LinkedHashMap<>();
        List<Rel> views = Store.where(st.looks, x -> x.uid == r.me.id);
        views.sort(Comparator.comparingLong((Rel x) -> -x.createtime));
        for (Rel v : views) last.putIfAbsent(v.user_id, v);
        r.me.look_seen_at = Store.now();
        Double[] from = here(r);
        return ok(page(new ArrayList<>(last.values()), r, x -> {
            User u = st.user(x.user_id);
            Map<String, Object> m = u == null ? obj("nickname", "", "avatar", "", "work", "", "distance", "") : card(u, from);
            m.put("user_id", x.user_id); m.put("uid", x.uid); m.put("time_txt", Store.ago(x.createtime));
            return m;
        }));
    }

    /** A report about a user (or, from the post list, a post). */
    Object report(Req r) {
        String uid = r.need("uid", "参数错误：uid");
        String desc = r.need("desc", "请选择举报原因");
        List<String> images = srv.relAll(r.s("images"));
        for (String i : images) if (!srv.stored(i)) throw new Refused("图片不存在，请重新上传");
        Report rep = new Report();
        rep.id = st.newId(); rep.user_id = r.me.id; rep.uid = uid; rep.desc = desc; rep.images = String.join(",", images);
        rep.createtime = Store.now();
        st.reports.add(rep);
        return ok("提交成功", null);
    }

    // ---- posts ----
    Map<String, Object> post(Post p, User me, Double[] from) {
        User a = st.user(p.user_id);
        Map<String, Object> author = a == null ? obj() : card(a, from);
        return obj("id", p.id, "user_id", p.user_id, "nickname", author.getOrDefault("nickname", ""),
                "avatar", author.getOrDefault("avatar", ""), "age", author.getOrDefault("age", ""),
                "gender", author.getOrDefault("gender", 0), "city", author.getOrDefault("city", ""),
                "work", author.getOrDefault("work", ""), "vip_level", author.getOrDefault("vip_level", 0),
                "real_person_auth", author.getOrDefault("real_person_auth", 0), "txt", p.txt,
                "time_txt", Store.ago(p.createtime), "type", p.type, "image_arr", srv.fullAll(p.images),
                "video", srv.full(p.video), "like", Store.where(st.post_likes, l -> l.article_id == p.id).size(),
                "is_like", Store.first(st.post_likes, l -> l.article_id == p.id && l.user_id == me.id) != null ? 1 : 0,
                "comment", Store.where(st.comments, c -> c.article_id == p.id).size(),
                "chat_unlock", p.user_id == me.id || unlocked(me.id, p.user_id, 1) ? 1 : 0,
                "distance", Store.distance(from[0], from[1], p.lat, p.lng), "status", p.status, "user", author);
    }
    private Post visiblePost(Req r, int id) {
        Post p = st.post(id);
        if (p == null || (p.status != 1 && p.user_id != r.me.id)) throw new Refused("动态不存在或正在审核");
        return p;
    }

    /** Approved posts: newest first, or nearest first when lat/lng are given. */
    Object articleList(Req r) {
        Double lat = r.coord("lat"), lng = r.coord("lng");
        List<Post> l = Store.where(st.posts, p -> p.status == 1);
        Comparator<Post> newest = Comparator.comparingLong((Post p) -> -p.createtime).thenComparingInt(p -> -p.id);
        if (lat != null && lng != null) {
            ToDoubleFunction<Post> d = p -> { double km = Store.km(lat, lng, p.lat, p.lng); return km < 0 ? Double.MAX_VALUE : km; };
            l.sort(Comparator.comparingDouble(d).thenComparing(newest));
        } else l.sort(newest);
        Double[] from = here(r);
        return ok(page(l, r, p -> post(p, r.me, from)));
    }

    /** Posts of a user ("" = me, all states; others: approved only). */
    Object userArticleList(Req r) {
        int uid = r.s("user_id").isEmpty() ? r.me.id : r.id("user_id");
        List<Post> l = Store.where(st.posts, p -> p.user_id == uid && (p.status == 1 || uid == r.me.id));
        l.sort(Comparator.comparingLong((Post p) -> -p.createtime).thenComparingInt(p -> -p.id));
        Double[] from = here(r);
        return ok(page(l, r, p -> post(p, r.me, from)));
    }

    Object articleDetail(Req r) { return ok(post(visiblePost(r, r.id("id")), r.me, here(r))); }

    Object setPostLike(Req r) {
        Post p = visiblePost(r, r.id("article_id"));
        if (st.post_likes.removeIf(l -> l.article_id == p.id && l.user_id == r.me.id)) return ok("已取消", obj("is_like", 0));
        PostLike l = new PostLike();
        l.article_id = p.id; l.user_id = r.me.id; l.createtime = Store.now();
        st.post_likes.add(l);
        st.notify(p.user_id, 2, r.me.id, "赞了你的动态", p.id, 0);
        return ok("点赞成功", obj("is_like", 1));
    }

    /** Users who liked a post, newest first. */
    Object articleLikes(Req r) {
        Post p = visiblePost(r, r.id("id"));
        List<PostLike> l = Store.where(st.post_likes, x -> x.article_id == p.id);
        l.sort(Comparator.comparingLong((PostLike x) -> -x.createtime));
        return ok(page(l, r, x -> {
            User u = st.user(x.user_id);
            return obj("id", x.user_id, "user_id", x.user_id, "nickname", u == null ? "" : u.nickname,
                    "avatar", u == null ? "" : srv.full(u.avatar), "txt", "", "time_txt", Store.ago(x.createtime), "li", obj("reply", List.of()));
        }));
    }

    /** Top-level comments (oldest first) with every reply under them in li.reply. */
    Object commentList(Req r) {
        Post p = visiblePost(r, r.id("id"));
        List<Comment> all = Store.where(st.comments, c -> c.article_id == p.id);
        all.sort(Comparator.comparingLong((Comment c) -> c.createtime).thenComparingInt(c -> c.id));
        List<Comment> top = Store.where(all, c -> c.to_id == 0);
        return ok(page(top, r, c -> {
            List<Object> replies = new ArrayList<>();
            for (Comment x : all)
                if (x.to_id != 0 && root(x) == c.id) {
                    Comment to = Store.first(st.comments, y -> y.id == x.to_id);
                    replies.add(obj("id", x.id, "to_id", x.to_id, "user_id", x.user_id, "nickname", nick(x.user_id),
                            "obj_nickname", to == null ? "" : nick(to.user_id), "txt", x.txt, "time_txt", Store.ago(x.createtime)));
                }
            User u = st.user(c.user_id);
            return obj("id", c.id, "user_id", c.user_id, "nickname", nick(c.user_id), "avatar", u == null ? "" : srv.full(u.avatar),
                    "txt", c.txt, "time_txt", Store.ago(c.createtime), "li", obj("reply", replies));
        }));
    }
    private int root(Comment c) {
        Comment x = c;
        for (int i = 0; x != null && x.to_id != 0 && i < 1000; i++) { int to = x.to_id; x = Store.first(st.comments, y -> y.id == to); }
        return x == null ? -1 : x.id;
    }
    private String nick(int uid) { User u = st.user(uid); return u == null ? "" : u.nickname; }

    /** A comment on post id, or (with to_id = a comment id of that post) a reply to it. */
    Object addComment(Req r) {
        Post p = visiblePost(r, r.id("id"));
        String txt = r.need("txt", "请输入评论内容");
        if (txt.length() > 500) throw new Refused("评论不能超过500字");
        int toId = r.num("to_id", 0);
        Comment to = toId == 0 ? null : Store.first(st.comments, c -> c.id == toId && c.article_id == p.id);
        if (toId != 0 && to == null) throw new Refused("回复的评论不存在");
        Comment c = new Comment();
        c.id = st.newId(); c.article_id = p.id; c.user_id = r.me.id; c.to_id = toId; c.txt = txt; c.createtime = Store.now();
        st.comments.add(c);
        st.notify(p.user_id, 3, r.me.id, "评论了你的动态：" + txt, p.id, 0);
        if (to != null && to.user_id != p.user_id) st.notify(to.user_id, 3, r.me.id, "回复了你的评论：" + txt, p.id, 0);
        return ok(to == null ? "评论成功" : "回复成功", obj("id", c.id));
    }

    /** Deletes my comment, or any comment on my post, with the replies under it. */
    Object delComment(Req r) {
        int id = r.id("id");
        Comment c = Store.first(st.comments, x -> x.id == id);
        Post p = c == null ? null : st.post(c.article_id);
        if (c == null || (c.user_id != r.me.id && (p == null || p.user_id != r.me.id))) throw new Refused("评论不存在");
        Set<Integer> gone = new HashSet<>(List.of(id));
        for (boolean more = true; more; ) {
            more = false;
            for (Comment x : st.comments) if (gone.contains(x.to_id) && gone.add(x.id)) more = true;
        }
        st.comments.removeIf(x -> gone.contains(x.id));
        return ok("删除成功", null);
    }

    /** Posts are created or edited pending review. */
    private void fillPost(Post p, Req r) {
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Refused("参数错误：type");
        List<String> images = srv.relAll(r.s("image"));
        String video = srv.rel(r.s("video"));
        if (type == 1 && images.isEmpty() || type == 2 && video.isEmpty()) throw new Refused("请上传动态图片或视频");
        for (String f : type == 1 ? images : List.of(video)) if (!srv.stored(f)) throw new Refused("文件不存在，请重新上传");
        String txt = r.need("txt", "请输入动态内容");
        p.type = type; p.txt = txt; p.images = type == 1 ? images : new ArrayList<>(); p.video = type == 2 ? video : "";
        Double lat = r.coord("lat"), lng = r.coord("lng");
        p.lat = lat != null && lng != null ? lat : r.me.lat;
        p.lng = lat != null && lng != null ? lng : r.me.lng;
        p.status = 0; p.createtime = Store.now();
    }
    Object articleAdd(Req r) {
        Post p = new Post();
        p.user_id = r.me.id;
        fillPost(p, r);
        p.id = st.newId();
        st.posts.add(p);
        return ok("添加成功，等待审核", obj("id", p.id));
    }
    Object articleEdit(Req r) {
        int id = r.id("id");
        Post p = Store.first(st.posts, x -> x.id == id && x.user_id == r.me.id);
        if (p == null) throw new Refused("动态不存在");
        fillPost(p, r);
        return ok("修改成功，等待审核", null);
    }
    Object articleDel(Req r) {
        int id = r.id("id");
        if (!st.posts.removeIf(p -> p.id == id && p.user_id == r.me.id)) throw new Refused("动态不存在");
        st.comments.removeIf(c -> c.article_id == id);
        st.post_likes.removeIf(l -> l.article_id == id);
        return ok("删除成功", null);
    }

    // ---- dazi ----
    Map<String, Object> dazi(Dazi d, Double[] from, User me) {
        User o = st.user(d.user_id);
        List<Object> members = new ArrayList<>();
        for (Member m : d.members) {
            User u = st.user(m.user_id);
            members.add(obj("id", String.valueOf(m.user_id), "nickname", u == null ? "" : u.nickname,
                    "avatar", u == null ? "" : srv.full(u.avatar), "gender", u == null ? 0 : u.gender,
                    "name", m.name, "phone", m.phone, "jointime", Store.time(m.createtime)));
        }
        Map<String, Object> out = obj("id", d.id, "user_id", d.user_id, "nickname", o == null ? "" : o.nickname,
                "avatar", o == null ? "" : srv.full(o.avatar), "title", d.title, "type", d.type,
                "type_title", Store.title(st.dazi_types, d.type), "fee_type", d.fee_type,
                "fee_title", Store.title(st.fee_types, d.fee_type), "address", d.address,
                "lat", d.lat == null ? "" : String.valueOf(d.lat), "lng", d.lng == null ? "" : String.valueOf(d.lng),
                "distance", Store.distance(from[0], from[1], d.lat, d.lng), "num", d.num, "memberNum", d.members.size(),
                "sex", d.sex, "timelong", d.timelong, "content", d.content,
                "image", d.images.isEmpty() ? "" : srv.full(d.images.get(0)), "images", srv.fullAll(d.images),
                "member", members, "status", d.status, "createtime", Store.time(d.createtime));
        Member mine = Store.first(d.members, m -> m.user_id == me.id);
        if (mine != null) out.putAll(obj("name", mine.name, "phone", mine.phone, "jointime", Store.time(mine.createtime)));
        return out;
    }
    private Dazi visibleDazi(Req r, int id) {
        Dazi d = st.dazi(id);
        if (d == null || (d.status != 1 && d.user_id != r.me.id)) throw new Refused("搭子不存在或正在审核");
        return d;
    }

    /** Approved dazi: nearest first when a point is known, else newest. */
    Object daziList(Req r) {
        Double[] from = here(r);
        List<Dazi> l = Store.where(st.dazi, d -> d.status == 1);
        Comparator<Dazi> newest = Comparator.comparingLong((Dazi d) -> -d.createtime).thenComparingInt(d -> -d.id);
        if (from[0] != null && from[1] != null)
            l.sort(Comparator.comparingDouble((Dazi d) -> {
                double km = Store.km(from[0], from[1], d.lat, d.lng);
                return km < 0 ? Double.MAX_VALUE : km;
            }).thenComparing(newest));
        else l.sort(newest);
        return ok(page(l, r, d -> dazi(d, from, r.me)));
    }

    /** type 0: dazi I published (any state); 1: dazi I signed up for. */
    Object myDaziList(Req r) {
        boolean signed = r.s("type").equals("1");
        List<Dazi> l = Store.where(st.dazi, d -> signed ? Store.first(d.members, m -> m.user_id == r.me.id) != null : d.user_id == r.me.id);
        l.sort(Comparator.comparingLong((Dazi d) -> -d.createtime).thenComparingInt(d -> -d.id));
        Double[] from = here(r);
        return ok(page(l, r, d -> dazi(d, from, r.me)));
    }

    Object daziDetail(Req r) { return ok(dazi(visibleDazi(r, r.id("id")), here(r), r.me)); }

    Object daziJoin(Req r) {
        Dazi d = visibleDazi(r, r.id("id"));
        if (d.status != 1) throw new Refused("搭子正在审核，暂不能报名");
        String name = r.need("name", "请输入姓名");
        String phone = r.need("phone", "请输入电话号码");
        if (!isMobile(phone)) throw new Refused("请输入正确的电话号码");
        if (d.user_id == r.me.id) throw new Refused("不能报名自己发布的搭子");
        if (Store.first(d.members, m -> m.user_id == r.me.id) != null) throw new Refused("您已报名该搭子");
        if (d.members.size() >= d.num) throw new Refused("报名人数已满");
        if (d.sex == 0 && r.me.gender != 0 || d.sex == 1 && r.me.gender == 0) throw new Refused("性别不符合要求");
        Member m = new Member();
        m.user_id = r.me.id; m.name = name; m.phone = phone; m.createtime = Store.now();
        d.members.add(m);
        st.notify(d.user_id, 5, r.me.id, "报名了你的搭子：" + d.title, 0, d.id);
        return ok("报名成功", null);
    }

    Object types(List<Item> l, String key) {
        List<Object> out = new ArrayList<>();
        for (Item i : l) out.add(obj("id", i.id, key, i.title));
        return ok(obj("list", out));
    }

    /** Dazi are created or edited pending review. */
    private void fillDazi(Dazi d, Req r) {
        List<String> images = srv.relAll(r.s("images"));
        if (images.isEmpty()) throw new Refused("上传活动图片");
        for (String i : images) if (!srv.stored(i)) throw new Refused("图片不存在，请重新上传");
        String title = r.need("title", "请输入搭子标题");
        int type = r.num("type", 0);
        if (Store.first(st.dazi_types, t -> t.id == type) == null) throw new Refused("请选择搭子类型");
        String address = r.need("address", "请选择搭子活动地址");
        int num = r.num("num", 0);
        if (num < 1 || num > 100) throw new Refused("请输入搭子活动最大人数");
        if (num < d.members.size()) throw new Refused("人数不能少于已报名人数");
        String sex = r.s("sex");
        if (!sex.equals("1") && !sex.equals("0") && !sex.equals("-1")) throw new Refused("请选择性别要求");
        String timelong = r.need("timelong", "请输入搭子活动时长");
        int fee = r.num("fee_type", 0);
        if (Store.first(st.fee_types, t -> t.id == fee) == null) throw new Refused("请选择搭子费用类型");
        String content = r.need("content", "请输入活动内容");
        d.title = title; d.type = type; d.address = address; d.num = num; d.sex = Integer.parseInt(sex);
        d.timelong = timelong; d.fee_type = fee; d.content = content; d.images = images;
        Double lat = r.coord("lat"), lng = r.coord("lng");
        if (lat != null && lng != null) { d.lat = lat; d.lng = lng; }
        d.status = 0;
    }
    Object daziAdd(Req r) {
        Dazi d = new Dazi();
        d.user_id = r.me.id;
        fillDazi(d, r);
        d.id = st.newId(); d.createtime = Store.now();
        st.dazi.add(d);
        return ok("上传成功，等待审核", obj("id", d.id));
    }
    Object daziEdit(Req r) {
        int id = r.id("id");
        Dazi d = Store.first(st.dazi, x -> x.id == id && x.user_id == r.me.id);
        if (d == null) throw new Refused("搭子不存在");
        fillDazi(d, r);
        return ok("修改成功，等待审核", null);
    }
    Object daziDel(Req r) {
        int id = r.id("id");
        if (!st.dazi.removeIf(d -> d.id == id && d.user_id == r.me.id)) throw new Refused("搭子不存在");
        return ok("删除成功", null);
    }

    // ---- messages ----
    private static final int[] CATEGORIES = {0, 2, 3, 5};

    Map<String, Object> message(Message m) {
        User u = m.from_id == 0 ? null : st.user(m.from_id);
        return obj("id", m.id, "uid", m.from_id, "nickname", u == null ? "官方通知" : u.nickname,
                "avatar", u == null ? "" : srv.full(u.avatar), "txt", m.txt, "createtime", Store.time(m.createtime),
                "read", m.read, "article_id", String.valueOf(m.article_id), "active_id", String.valueOf(m.active_id), "type", m.type);
    }

    /** Per category (id = its type): unread count and the last message (a placeholder when there is none). */
    Object messageHome(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String[] keys = {"sys", "artLike", "comment", "active"};
        for (int i = 0; i < CATEGORIES.length; i++) {
            List<Message> l = st.messagesOf(r.me.id, CATEGORIES[i]);
            out.put(keys[i], obj("id", CATEGORIES[i], "no_read", Store.where(l, m -> m.read == 0).size(),
                    "last", l.isEmpty() ? obj("id", 0, "txt", "暂无消息", "createtime", "") : message(l.get(0))));
        }
        out.put("other", List.of());
        return ok(out);
    }

    Object messageList(Req r) {
        int type = r.num("type", -1);
        if (Arrays.stream(CATEGORIES).noneMatch(c -> c == type)) throw new Refused("参数错误：type");
        return ok(page(st.messagesOf(r.me.id, type), r, this::message));
    }

    /** id = one of my messages marks it read; id = a category id (sent with a valid type) marks all of that category read. */
    Object setMessageRead(Req r) {
        int id = r.num("id", -1), type = r.num("type", -1);
        Message m = Store.first(st.messages, x -> x.id == id && x.user_id == r.me.id);
        if (m != null) m.read = 1;
        else if (Arrays.stream(CATEGORIES).anyMatch(c -> c == id) && Arrays.stream(CATEGORIES).anyMatch(c -> c == type))
            for (Message x : st.messagesOf(r.me.id, id)) x.read = 1;
        else throw new Refused("消息不存在");
        return ok(null);
    }

    Object delMessage(Req r) {
        Set<Integer> ids = new HashSet<>();
        for (String s : r.s("ids").split(",")) try { ids.add(Integer.parseInt(s.trim())); } catch (NumberFormatException ignored) { }
        if (!st.messages.removeIf(m -> ids.contains(m.id) && m.user_id == r.me.id)) throw new Refused("消息不存在");
        return ok("删除成功", null);
    }

    // ---- index texts ----
    Object protocol(Req r) { return ok(obj("list", st.agreements, "title", "", "txt", "")); }

    private Map<String, Object> notice(Item n) {
        return obj("id", n.id, "title", n.title, "txt", n.txt, "content", n.content, "createtime", Store.time(n.createtime));
    }
    Object noticeList(Req r) {
        List<Item> l = new ArrayList<>(st.notices);
        l.sort(Comparator.comparingLong((Item n) -> -n.createtime));
        return ok(page(l, r, this::notice));
    }
    Object noticeDetail(Req r) {
        int id = r.id("id");
        Item n = Store.first(st.notices, x -> x.id == id);
        if (n == null) throw new Refused("公告不存在");
        return ok(notice(n));
    }

    Object works(Req r) {
        List<Object> l = new ArrayList<>();
        for (Item w : st.works) l.add(obj("id", w.id, "work", w.title));
        return ok(single(l));
    }

    Object guideList(Req r) {
        int type = r.num("type", 0);
        List<Object> l = new ArrayList<>();
        for (Item g : st.guides) if (g.type == type) l.add(obj("id", g.id, "title", g.title));
        return ok(single(l));
    }
    Object guideDetail(Req r) {
        int id = r.id("id");
        Item g = Store.first(st.guides, x -> x.id == id);
        if (g == null) throw new Refused("攻略不存在");
        return ok(obj("title", g.title, "txt", g.txt));
    }

    Object reportReasons(Req r) {
        List<Object> l = new ArrayList<>();
        for (Item i : st.report_reasons) l.add(obj("id", i.id, "desc", i.title));
        return ok(obj("list", l));
    }

    Object android(Req r) {
        Android a = st.settings.android;
        return ok(obj("android", obj("version", a.version, "versionName", a.versionName,
                "url", srv.full(APK_PATH), "remark", a.remark)));
    }
}
