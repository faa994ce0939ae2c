// Stand-in for the app's backend (BHCValue.API_BASE), written for the tests and the start; not the real server.
// Handlers for sign-in, my profile, album, verification, money, bank cards, VIP, unlocks, invitations.
package stubserver;

import stubserver.BackendServer.Refused;
import stubserver.BackendServer.Req;
import stubserver.Store.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.*;

import static stubserver.BackendServer.*;

class Accounts {
    private final BackendServer srv;
    private final Store st;

    Accounts(BackendServer srv) { this.srv = srv; this.st = srv.store; }

    // ---- views of a user ----
    /** The login answer's userinfo (com.eltalor.bean.UserBean). */
    Map<String, Object> userBean(User u, String token) {
        Map<String, Object> m = obj("id", String.valueOf(u.id), "nickname", u.nickname, "username", u.nickname,
                "mobile", u.mobile, "avatar", srv.full(u.avatar), "gender", u.gender, "age", Store.age(u.birthday),
                "city", u.city, "work", Store.title(st.works, u.work), "vip_level", st.vipLevel(u),
                "album", Store.where(st.photos, p -> p.user_id == u.id).size(), "album_vip_open", u.album_vip_open,
                "real_person_auth", u.real_person_auth, "token_im", u.token_im);
        if (token != null) m.put("token", token);
        return m;
    }

    /** My full profile (UserDetailBean) for api/user/userHome. */
    Map<String, Object> me(User u) {
        long[] vip = st.vip(u);
        return obj("id", u.id, "nickname", u.nickname, "mobile", u.mobile, "avatar", srv.full(u.avatar),
                "avatar_cdn", srv.full(u.avatar), "token_im", u.token_im, "gender", u.gender, "age", Store.age(u.birthday),
                "birthday", u.birthday, "height", u.height, "weight", u.weight, "work", Store.title(st.works, u.work),
                "work_id", u.work, "bio", u.bio, "audio", srv.full(u.audio), "audio_len", u.audio_len, "city", u.city,
                "distance", "", "is_active", Store.active(u) ? 1 : 0,
                "album", Store.where(st.photos, p -> p.user_id == u.id).size(), "album_vip_open", u.album_vip_open,
                "vip_level", (int) vip[0], "vipEnd", Store.day(vip[1]), "real_person_auth", u.real_person_auth,
                "real_name_auth", u.real_name_auth, "wechat", u.wechat, "qq", u.qq,
                "look", Store.where(st.looks, l -> l.uid == u.id).stream().map(l -> l.user_id).distinct().count(),
                "look_no_read", Store.where(st.looks, l -> l.uid == u.id && l.createtime > u.look_seen_at).size(),
                "my_like", Store.where(st.user_likes, l -> l.user_id == u.id).size(),
                "like", Store.where(st.user_likes, l -> l.uid == u.id).size(),
                "money", Store.money(u.money), "money_all", Store.money(u.money_all), "money_use", Store.money(u.money_use));
    }

    // ---- sign-in ----
    Object sendCode(Req r) {
        String mobile = r.s("mobile");
        if (!isMobile(mobile)) throw new Refused("请输入正确的手机号");
        String code = randomDigits(SMS_CODE_LENGTH);
        st.smsCodes.put(mobile, new SmsCode(code, Store.now()));
        System.out.println("[stub-backend] SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    /** Checks the SMS code (or, with an empty captcha, a one-tap check of the number) and signs in or asks to register. */
    Object checkAcc(Req r) {
        String mobile = r.s("mobile"), captcha = r.s("captcha");
        if (!isMobile(mobile)) throw new Refused("请输入正确的手机号");
        long now = Store.now();
        if (captcha.isEmpty()) {
            Long until = st.oneTapChecked.remove(mobile);
            if (until == null || until < now) throw new Refused("请输入验证码");
        } else {
            SmsCode c = st.smsCodes.get(mobile);
            if (c == null || now - c.sentAt > SMS_CODE_TTL) throw new Refused("验证码已失效，请重新获取");
            if (!c.code.equals(captcha)) throw new Refused("验证码错误");
            st.smsCodes.remove(mobile);
        }
        User u = st.userByMobile(mobile);
        if (u == null) {
            st.mayRegister.put(mobile, now + 1800);
            return ok("请完善资料", obj("is_register", 0, "userinfo", obj("mobile", mobile)));
        }
        return ok("登录成功", obj("is_register", 1, "userinfo", userBean(u, session(u))));
    }

    private String session(User u) {
        String token = randomHex(16);
        st.tokens.put(token, u.id);
        u.active_at = Store.now();
        return token;
    }

    /** One-tap: the operator token ("onetap:" + number) gives the number, which may then check in without a code. */
    Object getMobile(Req r) {
        String mobile = mobileOfOneTapToken(r.s("token"));
        if (mobile == null) throw new Refused("本机号码校验失败，请使用验证码登录");
        st.oneTapChecked.put(mobile, Store.now() + 600);
        return ok(obj("mobile", mobile));
    }

    Object mobileLogin(Req r) {
        String mobile = r.s("mobile");
        if (st.userByMobile(mobile) != null) throw new Refused("该手机号已注册，请直接登录");
        Long until = st.mayRegister.get(mobile);
        if (until == null || until < Store.now()) throw new Refused("请先验证手机号");
        String nick = r.need("nickname", "请输入昵称");
        if (nick.length() > 16) throw new Refused("昵称不能超过16个字");
        LocalDate birthday = Store.date(r.s("birthday"));
        if (birthday == null) throw new Refused("请选择正确的生日");
        String sex = r.s("sex");
        if (!sex.equals("1") && !sex.equals("0")) throw new Refused("请选择性别");
        User u = new User();
        u.id = st.newId(); u.mobile = mobile; u.nickname = nick; u.birthday = birthday.toString();
        u.gender = Integer.parseInt(sex); u.avatar = srv.rel(r.s("avatar"));
        u.createtime = Store.now(); u.token_im = Store.imToken(u.id);
        st.users.add(u);
        st.mayRegister.remove(mobile);
        st.notify(u.id, 0, 0, "<p>欢迎加入，" + nick + "！完善资料、上传相册，可以让更多人认识你。</p>", 0, 0);
        return ok("注册成功", obj("is_register", 1, "userinfo", userBean(u, session(u))));
    }

    Object logOff(Req r) {
        String reason = r.s("reason");
        if (reason.codePointCount(0, reason.length()) < 10) throw new Refused("原因描述不少于10个字！");
        if (Store.first(st.requests, q -> q.user_id == r.me.id && q.kind.equals("logoff")) != null) throw new Refused("已提交注销申请，请等待处理");
        Request q = new Request();
        q.user_id = r.me.id; q.kind = "logoff"; q.reason = reason; q.createtime = Store.now();
        st.requests.add(q);
        return ok("已提交注销", null);
    }

    // ---- my profile ----
    Object userHome(Req r) { return ok(me(r.me)); }

    Object userSave(Req r) {
        User u = r.me;
        String nick = r.need("nickname", "请输入昵称");
        if (nick.length() > 16) throw new Refused("昵称不能超过16个字");
        LocalDate b = Store.date(r.s("birthday"));
        if (b == null) throw new Refused("请选择正确的生日");
        String height = r.s("height"), weight = r.s("weight");
        if (!height.isEmpty() && !height.matches("\\d{2,3}")) throw new Refused("身高格式错误");
        if (!weight.isEmpty() && !weight.matches("\\d{2,3}")) throw new Refused("体重格式错误");
        int work = r.num("work", 0);
        if (!r.s("work").isEmpty() && Store.first(st.works, w -> w.id == work) == null) throw new Refused("请选择职业");
        u.nickname = nick; u.birthday = b.toString(); u.height = height; u.weight = weight;
        if (!r.s("work").isEmpty()) u.work = work;
        if (r.has("avatar") && !r.s("avatar").isEmpty()) u.avatar = srv.rel(r.s("avatar"));
        if (r.has("bio")) u.bio = r.s("bio");
        if (r.has("audio")) { u.audio = srv.rel(r.s("audio")); u.audio_len = u.audio.isEmpty() ? "" : r.s("audio_len"); }
        return ok("保存成功", null);
    }

    Object setLocation(Req r) {
        Double lat = r.coord("lat"), lng = r.coord("lng");
        if (lat != null && lng != null) { r.me.lat = lat; r.me.lng = lng; }
        if (!r.s("city").isEmpty() && !r.s("city").equals("全国")) r.me.city = r.s("city");
        return ok(null);
    }

    Object saveWechat(Req r) {
        String wx = r.s("wechat"), qq = r.s("qq");
        if (wx.isEmpty() && qq.isEmpty()) throw new Refused("填写微信号或QQ号");
        if (!qq.isEmpty() && !qq.matches("[1-9]\\d{4,11}")) throw new Refused("QQ号格式错误");
        r.me.wechat = wx; r.me.qq = qq;
        return ok("保存成功", null);
    }

    /** Real-name check: a name and an 18-digit resident id with a valid check digit and birth date. */
    Object nameAuth(Req r) {
        if (r.me.real_name_auth == 1) throw new Refused("已完成实名认证");
        String name = r.need("name", "填写姓名");
        String id = r.need("idcard", "填写身份证号").toUpperCase(Locale.ROOT);
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw new Refused("请填写真实姓名");
        if (!validIdCard(id)) throw new Refused("身份证号格式错误");
        r.me.real_name_auth = 1;
        return ok("认证成功", null);
    }
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return false;
        return Store.date(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14)) != null;
    }

    /** Real-person check: stored for a review; real_person_auth changes only when someone approves it. */
    Object realPersonAuth(Req r) {
        if (r.me.real_person_auth == 1) throw new Refused("已完成真人认证");
        String photo = srv.rel(r.need("photo", "请上传本人照片")), video = srv.rel(r.need("video", "请上传本人自拍视频"));
        if (!srv.stored(photo) || !srv.stored(video)) throw new Refused("文件不存在，请重新上传");
        if (Store.first(st.requests, q -> q.user_id == r.me.id && q.kind.equals("real_person")) != null) throw new Refused("已提交，请等待审核");
        Request q = new Request();
        q.user_id = r.me.id; q.kind = "real_person"; q.photo = photo; q.video = video; q.createtime = Store.now();
        st.requests.add(q);
        return ok("提交成功，请等待审核", null);
    }

    // ---- album ----
    Object album(Req r) {
        List<Object> l = new ArrayList<>();
        for (Photo p : Store.where(st.photos, p -> p.user_id == r.me.id))
            l.add(obj("id", p.id, "image", srv.full(p.image), "status", p.status, "similarity", similarity(p.image)));
        return ok(single(l));
    }
    /** Face-similarity stand-in: a stable fraction 0.60..0.99 from the image path (the app shows it times 100). */
    static String similarity(String image) { return "0." + (60 + Math.floorMod(image.hashCode(), 40)); }

    Object albumAdd(Req r) {
        List<String> images = srv.relAll(r.s("image"));
        if (images.isEmpty()) throw new Refused("未选择图片");
        for (String i : images) if (!srv.stored(i)) throw new Refused("图片不存在，请重新上传");
        for (String i : images) {
            Photo p = new Photo();
            p.id = st.newId(); p.user_id = r.me.id; p.image = i; p.status = 1; p.createtime = Store.now();
            st.photos.add(p);
        }
        return ok("上传成功", null);
    }

    Object albumDel(Req r) {
        int id = r.id("id");
        if (!st.photos.removeIf(p -> p.id == id && p.user_id == r.me.id)) throw new Refused("照片不存在");
        return ok("删除成功", null);
    }

    Object setAlbumVipShow(Req r) {
        String v = r.s("vip_show");
        if (!v.equals("1") && !v.equals("0")) throw new Refused("参数错误：vip_show");
        r.me.album_vip_open = Integer.parseInt(v);
        return ok("设置成功", null);
    }

    // ---- bank cards ----
    Map<String, Object> card(Card c) {
        return obj("id", c.id, "user_id", c.user_id, "name", c.name, "bank", c.bank, "bank_sub", c.bank_sub,
                "card_num", c.card_num, "is_def", c.is_def, "createtime", c.createtime);
    }
    Object cardList(Req r) {
        List<Card> l = Store.where(st.cards, c -> c.user_id == r.me.id);
        l.sort(Comparator.comparingInt((Card c) -> -c.is_def).thenComparingLong(c -> -c.createtime));
        List<Object> out = new ArrayList<>();
        for (Card c : l) out.add(card(c));
        return ok(single(out));
    }
    Object addCard(Req r) {
        Card c = new Card();
        c.id = st.newId(); c.user_id = r.me.id; c.createtime = Store.now();
        fillCard(c, r);
        st.cards.add(c);
        return ok("添加成功", null);
    }
    Object editCard(Req r) {
        int id = r.id("id");
        Card c = Store.first(st.cards, x -> x.id == id && x.user_id == r.me.id);
        if (c == null) throw new Refused("银行卡不存在");
        fillCard(c, r);
        return ok("修改成功", null);
    }
    private void fillCard(Card c, Req r) {
        String[][] f = {{"name", "请输入姓名"}, {"bank", "请输入开户行"}, {"bank_sub", "请输入开户支行名称"}, {"card_num", "请输入开户银行卡号"}};
        for (String[] k : f) if (r.s(k[0]).isEmpty()) throw new Refused(k[1]);
        String num = r.s("card_num").replace(" ", "");
        if (!num.matches("\\d{12,19}")) throw new Refused("银行卡号格式错误");
        c.name = r.s("name"); c.bank = r.s("bank"); c.bank_sub = r.s("bank_sub"); c.card_num = num;
        if (r.has("is_def")) c.is_def = r.num("is_def", 0) == 1 ? 1 : 0;
        if (c.is_def == 1) for (Card o : st.cards) if (o.user_id == c.user_id && o != c) o.is_def = 0;
    }
    Object deleteCard(Req r) {
        int id = r.id("id");
        if (!st.cards.removeIf(c -> c.id == id && c.user_id == r.me.id)) throw new Refused("银行卡不存在");
        return ok("删除成功", null);
    }

    // ---- money ----
    Object profitLog(Req r) {
        List<Profit> l = Store.where(st.profits, p -> p.user_id == r.me.id);
        l.sort(Comparator.comparingLong((Profit p) -> -p.createtime));
        return ok(page(l, r, p -> obj("id", p.id, "user_id", p.user_id, "money", Store.money(p.money), "memo", p.memo,
                "createtime", Store.time(p.createtime))));
    }

    Object withdrawSet(Req r) { return ok(obj("rat", st.settings.withdraw.rat, "rule", st.settings.withdraw.rule, "min", st.settings.withdraw.min)); }

    Object withdrawalApply(Req r) {
        BigDecimal amount;
        try { amount = new BigDecimal(r.need("money", "请输入金额")).setScale(2, RoundingMode.DOWN); }
        catch (NumberFormatException e) { throw new Refused("金额格式错误"); }
        if (amount.signum() <= 0) throw new Refused("请输入金额");
        if (amount.compareTo(new BigDecimal(st.settings.withdraw.min)) < 0) throw new Refused("单笔提现不低于" + st.settings.withdraw.min + "元");
        if (amount.compareTo(r.me.money) > 0) throw new Refused("余额不足");
        Withdrawal w = new Withdrawal();
        w.bank = r.need("bank", "请选择提现银行卡"); w.name = r.need("name", "请选择提现银行卡");
        w.bank_sub = r.need("bank_sub", "请选择提现银行卡"); w.card_num = r.need("card_num", "请选择提现银行卡");
        int rat = st.settings.withdraw.rat;
        w.id = st.newId(); w.user_id = r.me.id; w.money = amount; w.ratio = String.valueOf(rat);
        w.service_fee = amount.multiply(BigDecimal.valueOf(rat)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        w.actual = amount.subtract(w.service_fee); w.status = 0; w.createtime = Store.now();
        w.order_num = "TX" + Store.now() + randomDigits(4);
        st.withdrawals.add(w);
        r.me.money = r.me.money.subtract(amount);
        r.me.money_use = r.me.money_use.add(amount);
        return ok("提交成功，请等待审核", null);
    }

    Object withdrawalList(Req r) {
        String status = r.s("status");
        List<Withdrawal> l = Store.where(st.withdrawals, w -> w.user_id == r.me.id
                && (status.isEmpty() || status.equals("all") || String.valueOf(w.status).equals(status)));
        l.sort(Comparator.comparingLong((Withdrawal w) -> -w.createtime));
        return ok(page(l, r, w -> obj("id", w.id, "user_id", w.user_id, "money", Store.money(w.money), "ratio", w.ratio,
                "service_fee", Store.money(w.service_fee), "actual", Store.money(w.actual), "status", w.status,
                "withdrawal_way", 1, "bank", w.bank, "name", w.name, "bank_sub", w.bank_sub, "card_num", w.card_num,
                "qrcode", "", "maketime", w.maketime, "rettime", 0, "createtime", Store.time(w.createtime),
                "order_num", w.order_num, "maketime_text", Store.time(w.maketime), "rettime_text", "", "memo", w.memo)));
    }

    // ---- VIP ----
    private List<Object> rights(List<Right> l) {
        List<Object> out = new ArrayList<>();
        for (Right x : l) out.add(obj("title", x.title, "desc", x.desc, "ico", srv.full(x.ico)));
        return out;
    }
    Object vipSet(Req r) {
        List<Object> vip = new ArrayList<>();
        for (Plan p : st.plans)
            vip.add(obj("id", p.id, "vip_name", p.vip_name, "price", p.price, "year_price", p.year_price, "days", p.days, "level", p.level));
        return ok(obj("vip", vip, "rights", rights(st.rights), "rights_num", st.rights.size()));
    }
    Object vipRight(Req r) {
        return ok(obj("txt", st.settings.vip_invite_txt, "rights", rights(st.invite_rights), "rights_num", st.invite_rights.size()));
    }

    /** Billing: makes an unpaid order and the WeChat-pay fields for it. Nothing here ever pays it. */
    Object createOrder(Req r) {
        int id = r.id("id");
        Plan p = st.plan(id);
        if (p == null) throw new Refused("未获取到正确的订单！");
        Order o = new Order();
        o.id = st.newId(); o.user_id = r.me.id; o.plan_id = p.id; o.amount = p.price; o.status = 0;
        // In this stub the prepay id is drawn at random here and no call reaches WeChat Pay,
        // whereas WeChat Pay issues the prepay id from its own unified-order request.
        o.createtime = Store.now(); o.order_no = "VIP" + o.createtime + randomDigits(6); o.prepay_id = "wx" + randomHex(14);
        st.orders.add(o);
        Map<String, String> wx = st.settings.wx;
        TreeMap<String, String> pay = new TreeMap<>(Map.of("appid", wx.get("appid"), "partnerid", wx.get("partnerid"),
                "prepayid", o.prepay_id, "noncestr", randomHex(16), "timestamp", String.valueOf(o.createtime), "package", "Sign=WXPay"));
        StringBuilder s = new StringBuilder();
        pay.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        String sign = md5(s + "key=" + wx.get("key")).toUpperCase(Locale.ROOT);
        Map<String, Object> payinfo = obj("appid", pay.get("appid"), "partnerid", pay.get("partnerid"), "prepayid", o.prepay_id,
                "noncestr", pay.get("noncestr"), "timestamp", pay.get("timestamp"), "pkg", "Sign=WXPay", "package", "Sign=WXPay", "sign", sign);
        return ok("下单成功", obj("order_no", o.order_no, "amount", o.amount, "status", o.status, "payinfo", payinfo));
    }
    static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02x", b));
            return h.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** Paid gate: a VIP unlocks chat (type 1) or social accounts (type 2) of a user; quota per type per day. */
    Object userUnlock(Req r) {
        int uid = r.id("user_id");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Refused("参数错误：type");
        if (st.user(uid) == null) throw new Refused("用户不存在");
        if (uid == r.me.id) throw new Refused("不能解锁自己");
        int level = st.vipLevel(r.me);
        if (level <= 0) throw new Refused("暂未开通会员，请先开通会员");
        int quota = st.settings.unlock_per_day.getOrDefault(String.valueOf(level), 0);
        long dayStart = java.time.LocalDate.now(Store.ZONE).atStartOfDay(Store.ZONE).toEpochSecond();
        int used = Store.where(st.unlocks, u -> u.user_id == r.me.id && u.type == type && u.createtime >= dayStart).size();
        boolean done = Store.first(st.unlocks, u -> u.user_id == r.me.id && u.uid == uid && u.type == type) != null;
        if (!done) {
            if (used >= quota) throw new Refused("今日解锁次数已用完");
            Rel u = new Rel();
            u.user_id = r.me.id; u.uid = uid; u.type = type; u.createtime = Store.now();
            st.unlocks.add(u);
            used++;
        }
        return ok("解锁成功", obj("num", Math.max(0, quota - used)));
    }

    // ---- invitations and sharing ----
    Object invite(Req r) {
        Invite in = st.settings.invite;
        List<User> invited = Store.where(st.users, u -> u.invited_by == r.me.id);
        int bought = 0;
        BigDecimal commission = BigDecimal.ZERO;
        for (User u : invited) {
            boolean paid = false;
            for (Order o : st.orders)
                if (o.user_id == u.id && o.status == 1) {
                    paid = true;
                    commission = commission.add(new BigDecimal(o.amount).multiply(BigDecimal.valueOf(in.commission_percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                }
            if (paid) bought++;
        }
        List<User> rank = Store.where(st.users, u -> u.money_all.signum() > 0);
        rank.sort(Comparator.comparing((User u) -> u.money_all).reversed());
        List<Object> list = new ArrayList<>();
        for (User u : rank.subList(0, Math.min(10, rank.size())))
            list.add(obj("nickname", u.nickname, "avatar", srv.full(u.avatar), "money_all", Store.money(u.money_all)));
        return ok(obj("txt", in.txt, "gift", obj("child", invited.size(), "days", invited.size() * in.gift_days),
                "buy", obj("child", bought, "days", bought * in.buy_days, "commission", Store.money(commission)), "list", list));
    }

    /** The poster: a QR-like image drawn for my id and the share link base (the app appends "/?code=<my id>"). */
    Object postPaper(Req r) {
        String path = "/files/poster/" + r.me.id + ".png";
        st.files.computeIfAbsent(path, p -> new FileEntry("image/png", png(r.me.id * 7919, 240, 240)));
        return ok(obj("qrcode", srv.full(path), "http", srv.baseUrl() + "share"));
    }

    Object share(Req r) {
        Share s = new Share();
        s.user_id = r.me.id; s.createtime = Store.now();
        st.shares.add(s);
        return ok("分享成功", null);
    }

    Object shareHead(Req r) {
        List<Share> l = new ArrayList<>(st.shares);
        l.sort(Comparator.comparingLong((Share s) -> -s.createtime));
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        for (Share s : l) if (ids.size() < 8) ids.add(s.user_id);
        List<Object> out = new ArrayList<>();
        for (int id : ids) { User u = st.user(id); if (u != null) out.add(obj("avatar", srv.full(u.avatar))); }
        return ok(obj("list", out));
    }
}
