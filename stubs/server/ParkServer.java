package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 停车公司服务端的替身：真正的服务端拿不到，这里是一个能用的小服务端。
 * <p>
 * JDK 的 HttpServer 监听 127.0.0.1 的空闲端口，按 http/service 下各 Retrofit 接口的路径作答，
 * 回复都包在 {"code":0,"msg":"…","value":…} 里（code 4 = 未登录或会话过期，其它非 0 = 失败及中文原因）。
 * 状态都在内存里：账户、会话（请求头 Session-Id）、发出的图形验证码和短信验证码、车辆、停车记录、
 * 订单与支付、优惠券、月卡、发票、投诉、消息。现实世界喂给停车服务端的东西（车场、车辆进出、
 * 商户发的券、老用户、横幅、最新版本）从 stubs/server/park-data.json 读入。每个回答都由状态和请求算出。
 * <p>
 * App 之外才能知道的事也从这里拿：手机收到的短信验证码、图片上的验证码、推送的消息、银行的支付回调、
 * 车场道闸的车辆进出、客服对投诉的回复。
 */
public class ParkServer {

    private static final String DATA_FILE = "stubs/server/park-data.json";
    /** 连续输错几次密码后要求图形验证码（登录回 code 17） */
    private static final int CAPTCHA_AFTER_FAILS = 3;
    /** 带着几笔欠费进场时提醒车主将被限制离场 */
    private static final int REJECT_EXIT_ARREARS = 2;

    // ------------------------------------------------------------ 数据文件里的东西（Gson 按字段名读）

    static class Data {
        List<Park> parks;
        List<CarEvent> cars;
        List<Grant> coupons;
        List<AccountDef> accounts;
        List<Label> labels;
        Map<String, List<Banner>> banners;
        Version version;
    }

    static class Park {
        String id, name, address, operator;
        double longitude, latitude;
        int type, berths, rate, freeMinutes;
        boolean noFeel;
        List<Merchant> merchants;
        List<Pkg> packages;
    }

    static class Merchant { String name; List<CouponDef> coupons; }

    static class CouponDef { String id, name; int type, value, validDays; }

    static class Pkg {
        String id, name;
        int cardType, price, period, fixed;
        List<String> berths, areas;
        List<Map<String, String>> segments;
    }

    /** 一辆车进出车场：时间是服务端启动前多少分钟，exitMinutes 为空表示还在场内 */
    static class CarEvent { String plate, park, berth; int color, entryMinutes; Integer exitMinutes; }

    /** 商户发给某车牌的一张券，daysAgo 天前发的 */
    static class Grant { String plate, park, coupon; int daysAgo; }

    static class AccountDef { String mobile, password, nickname, userName; List<CarEvent> vehicles; }

    static class Label { int labelId; String label; }

    static class Banner { String image, page, title, text; }

    static class Version { int versionCode, required; String versionName, note, apk; }

    // ------------------------------------------------------------ 运行时状态

    static class Account {
        String mobile, pwd, userId, nickname, userName = "", areaId = "", signature = "", snapshot = "";
        int sex, failedLogins;
        long lastActive;
    }

    static class Vehicle {
        String id, mobile, plate, ownerName, image = "", rejectReason = "";
        int color, status, colorModified;
        long updated;
    }

    /** 一次停车：进场到出场；paid、discount 是已付和已抵扣的钱（分） */
    static class Rec { String id, plate, berth; int color, paid, discount; Park park; long entry; Long exit; }

    /** 一笔已支付的停车订单（场内缴费或欠费补缴） */
    static class Order {
        String id, mobile, invoice;
        Rec rec;
        int total, amount, discount, payType, recordType;
        long time;
        boolean debt;
    }

    /** 下单后等银行回调的支付 */
    static class Pay {
        String id, mobile, kind;
        int payType, amount, discount, recordType;
        List<Rec> recs = new ArrayList<>();
        Coupon coupon;
        Card card;
        LocalDate to;
        boolean done;
    }

    static class Coupon { String id, plate; Park park; CouponDef def; long granted; Long used; }

    static class Card {
        String id, mobile, plate, berth;
        int color;
        Park park;
        Pkg pkg;
        LocalDate start, end;
        boolean paid;
        Bill last;
    }

    static class Bill { String id; Card card; int tradeType, price, payType; long time; }

    static class Title { String id, mobile, companyName, companyTaxNo; int titleType; }

    static class Invoice {
        String id, mobile, companyName, taxNo, email, url;
        int titleType, money, recordType;
        Park park;
        List<Order> orders;
        long time;
    }

    static class Complaint {
        String id, mobile, label, plate, name, contact, content, reply;
        int labelId, status;
        List<String> images;
        long created, updated;
    }

    static class Msg { String id, mobile; Map<String, Object> bean; long time; boolean read; }

    /** 失败回答：非 0 的 code 和给用户看的原因 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 不套信封的回答：文件、图片、网页 */
    static class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final long startTime = System.currentTimeMillis();
    private final Data data;
    private HttpServer http;
    private ExecutorService executor;
    private String base;
    private int seq;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Raw> files = new HashMap<>();
    private final List<Vehicle> vehicles = new ArrayList<>();
    private final List<Rec> recs = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Pay> pays = new LinkedHashMap<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Title> titles = new ArrayList<>();
    private final List<Invoice> invoices = new ArrayList<>();
    private final List<Complaint> complaints = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();

    // ------------------------------------------------------------ 对外：启动、地址、停止，以及 App 之外的世界

    /** 读数据文件（相对工作目录，即工程根目录），在 127.0.0.1 的空闲端口上启动 */
    public static ParkServer start() {
        File file = new File(DATA_FILE);
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            ParkServer server = new ParkServer(new Gson().fromJson(reader, Data.class));
            server.listen();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("停车服务端替身启动失败：" + file.getAbsolutePath(), e);
        }
    }

    /** "http://127.0.0.1:端口/" */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** 最近发到这个手机的短信验证码（用户的短信收件箱），没发过为 null */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** 最近给这个手机号出的图形验证码上的字（用户看图读出的），没有为 null */
    public synchronized String captchaText(String mobile) {
        return captchas.get(mobile);
    }

    /** 这个账户最新一条消息，按推送时 "message" 附带的 MessageBean JSON；没有为 null */
    public synchronized String lastMessage(String mobile) {
        List<Msg> mine = list(msgs, x -> x.mobile.equals(mobile), x -> x);
        return mine.isEmpty() ? null : gson.toJson(mine.get(mine.size() - 1).bean);
    }

    /** 支付渠道的支付成功回调：把这笔支付（PayEntity.orderId）记为已付。未知或已付过时返回 false */
    public synchronized boolean payNotify(String orderId) {
        Pay pay = pays.get(orderId);
        if (pay == null || pay.done) return false;
        complete(pay, System.currentTimeMillis());
        return true;
    }

    /** 支付渠道一侧：这个账户最近下单、还在等支付回调的支付（PayEntity.orderId），没有为 null */
    public synchronized String pendingPay(String mobile) {
        String last = null;
        for (Pay pay : pays.values()) {
            if (pay.mobile.equals(mobile) && !pay.done) last = pay.id;
        }
        return last;
    }

    /** 车场道闸：一辆车现在进场 */
    public synchronized String carEnter(String plate, int color, String parkId, String berth) {
        return enter(plate, color, park(parkId), berth, System.currentTimeMillis()).id;
    }

    /** 车场道闸：晚报上来的进场，这辆车 minutesAgo 分钟前进场 */
    public synchronized String carEnter(String plate, int color, String parkId, String berth, int minutesAgo) {
        return enter(plate, color, park(parkId), berth, System.currentTimeMillis() - minutesAgo * 60_000L).id;
    }

    /** 车场道闸：这辆车现在离场（没付清的变成欠费）。不在场内时返回 false */
    public synchronized boolean carExit(String plate) {
        Rec rec = find(recs, r -> r.exit == null && r.plate.equals(plate));
        if (rec == null) return false;
        exit(rec, System.currentTimeMillis());
        return true;
    }

    /** 车场商户给一辆车发券（daysAgo 天前发的，过了有效天数即过期） */
    public synchronized void grantCoupon(String plate, String parkId, String couponId, int daysAgo) {
        grant(plate, park(parkId), couponId, System.currentTimeMillis() - daysAgo * 24 * 3600_000L);
    }

    /** 客服回复一条投诉建议 */
    public synchronized void replyComplaint(String adviseId, String reply) {
        Complaint c = find(complaints, x -> x.id.equals(adviseId));
        if (c == null) throw new IllegalArgumentException("没有投诉 " + adviseId);
        c.reply = reply;
        c.status = 1;
        c.updated = System.currentTimeMillis();
        message(c.mobile, "ClientRecommendNotice", "投诉建议回复通知", "您的投诉建议已回复", c.updated,
                m("submitTime", time(c.created), "alert", reply));
    }

    /** 车管审核驳回一辆车的认证（状态 2），重新提交行驶证照片后通过 */
    public synchronized void rejectVehicle(String plate, String reason) {
        Vehicle v = find(vehicles, x -> x.plate.equals(plate));
        if (v == null) throw new IllegalArgumentException("没有车辆 " + plate);
        v.status = 2;
        v.rejectReason = reason;
        message(v.mobile, "ClientCarAuthFailNotice", "车辆认证结果通知", "车辆认证失败", System.currentTimeMillis(),
                m("plate", v.plate, "plateColor", String.valueOf(v.color), "submitTime", time(v.updated)));
    }

    /** 车场收费窗口：这个账户的车在窗口用现金办了月卡（可以是以前办的），从 startDate 起 count 份；回月卡 id */
    public synchronized String counterCard(String mobile, String plate, int color, String packageId, String startDate, int count) {
        Pkg k = pkg(packageId);
        Card card = new Card();
        card.id = id("MC");
        card.mobile = mobile;
        card.plate = plate;
        card.color = color;
        card.park = parkOf(k);
        card.pkg = k;
        card.start = date(startDate);
        card.end = card.start.plusMonths((long) count * k.period);
        if (card.park.type == 0) card.berth = find(k.berths, b -> berthHolder(k, b, card.start) == null, "没有空余车位");
        Pay pay = newPay(accounts.get(mobile), "card", 4, k.price * count);
        pay.card = card;
        pay.to = card.end;
        complete(pay, System.currentTimeMillis());
        return card.id;
    }

    /** 公司发布一个版本的 App，取代现在的最新版本；安装包放到 files/ 下 */
    public synchronized void release(int versionCode, String versionName, int required, String note) {
        Version v = new Version();
        v.versionCode = versionCode;
        v.versionName = versionName;
        v.required = required;
        v.note = note;
        v.apk = "park-" + versionName + ".apk";
        publish(v);
    }

    // ------------------------------------------------------------ 启动：数据文件里的世界按时间顺序重放

    private ParkServer(Data data) {
        this.data = data;
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "park-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        load();
        http.start();
    }

    private void load() {
        long month = 30L * 24 * 3600_000;
        for (AccountDef def : data.accounts) {
            Account a = newAccount(def.mobile);
            a.pwd = md5(def.password); // 与注册时 App 发来的 EncodeUtil.encodeMD5(密码) 相同
            a.nickname = def.nickname;
            a.userName = def.userName;
            for (CarEvent v : def.vehicles) {
                // 从车场系统导入的车：没有更新时间
                approve(bind(a, v.plate, v.color, def.userName, 0), startTime - month);
            }
        }
        List<Object[]> events = new ArrayList<>(); // {时间, 事件}
        for (CarEvent e : data.cars) {
            events.add(new Object[]{startTime - e.entryMinutes * 60_000L, e});
            if (e.exitMinutes != null) events.add(new Object[]{startTime - e.exitMinutes * 60_000L, e.plate});
        }
        for (Grant g : data.coupons) {
            events.add(new Object[]{startTime - g.daysAgo * 24 * 3600_000L, g});
        }
        events.sort(Comparator.comparingLong(e -> (Long) e[0]));
        for (Object[] e : events) {
            long t = (Long) e[0];
            if (e[1] instanceof CarEvent) {
                CarEvent c = (CarEvent) e[1];
                enter(c.plate, c.color, park(c.park), c.berth, t);
            } else if (e[1] instanceof Grant) {
                Grant g = (Grant) e[1];
                grant(g.plate, park(g.park), g.coupon, t);
            } else {
                exit(find(recs, r -> r.exit == null && r.plate.equals(e[1])), t);
            }
        }
        for (List<Banner> list : data.banners.values()) {
            for (Banner b : list) {
                files.put(b.image, new Raw(Pictures.card(750, 300, new Color(0x2E7CF6), b.title, List.of(base + "page/" + b.page)), "image/png"));
            }
        }
        publish(data.version);
    }

    private void publish(Version v) {
        data.version = v;
        files.put(v.apk, new Raw(("停车服务端替身提供的安装包 " + v.versionName + " (" + v.versionCode + ")").getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive"));
    }

    // ------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            Req req = new Req(ex);
            Object value = route(req);
            answer = value instanceof Raw ? value : envelope(0, "成功", value);
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), null);
            if (f.code == 404) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope(500, "服务器繁忙，请稍后再试", null);
            status = 500;
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object value) {
        return m("code", code, "msg", msg, "value", value);
    }

    private Object route(Req r) {
        String key = r.seg(0) + "/" + r.seg(1);
        switch (r.seg(0)) {
            case "files": return file(r.seg(1));
            case "page": return bannerPage(r.seg(1));
            case "capture": return capture(r.seg(1));
        }
        switch (key) {
            case "captcha/getImgCaptcha": return captcha(r.s("authId"));
            case "appauth/postRegisterSms":
            case "appauth/getRegisterSms": return sendSms(r, false);
            case "appauth/forget": return sendSms(r, true);
            case "appauth/register": return register(r);
            case "appauth/setpwd": return setPassword(r);
            case "appauth/login": return login(r);
            case "appauth/logout":
                sessions.remove(r.session == null ? "" : r.session);
                return null;
            case "banner/getByType": return banners(r.seg(2));
            case "update/queryVersion": return version(r.i("version", 0));
            case "park/near": return parks(p -> true, r.d("longitude"), r.d("latitude"), r.i("distance", 2000));
            case "park/find":
                return parks(p -> p.name.contains(r.s("name")), r.d("longitude"), r.d("latitude"), Integer.MAX_VALUE);
            case "park/detailV2": return parkDetail(park(r.s("parkId")));
            case "park/noFeelPark":
                return list(data.parks, p -> p.noFeel && p.name.contains(r.s("parkName")),
                        p -> m("parkId", p.id, "parkName", p.name, "parkType", p.type));
            case "merchant/list":
                return list(park(r.s("parkId")).merchants, x -> true,
                        x -> m("merchantName", x.name, "flag", x.coupons.isEmpty() ? 2 : 0));
            case "monthCard/parkList":
                return list(data.parks, p -> !p.packages.isEmpty() && p.name.contains(r.s("name")),
                        p -> m("parkId", p.id, "parkName", p.name, "address", p.address, "status", 1, "type", p.type));
            case "monthCard/canApply":
                return list(park(r.s("parkId")).packages, x -> true, x -> m("packageId", x.id, "packageName", x.name,
                        "cardType", x.cardType, "price", x.price, "fixed", x.fixed, "period", x.period));
            case "monthCard/getParkArea": return areas(pkg(r.s("packageId")));
            case "monthCard/getSegment": return pkg(r.s("packageId")).segments;
            case "monthCard/getRentParkSpace": return freeBerths(pkg(r.s("packageId")));
            case "advise/getLabel": return data.labels;
            case "pdf/getImage":
                return "data:image/png;base64," + Base64.getEncoder().encodeToString(invoicePicture(r.s("url")).bytes);
            case "invoice/file": return invoicePicture(base + "invoice/file/" + r.seg(2));
        }
        String mobile = r.session == null ? null : sessions.get(r.session);
        if (mobile == null) throw new Fail(4, "登录已过期，请重新登录");
        return routeUser(r, key, accounts.get(mobile));
    }

    /** 要登录的接口 */
    private Object routeUser(Req r, String key, Account a) {
        switch (key) {
            case "user/query": return user(a);
            case "user/modify": return modifyUser(r, a);
            case "user/snapshot":
                a.snapshot = store(upload(r, "请选择头像图片"));
                return a.snapshot;
            case "appauth/userLive":
                a.lastActive = System.currentTimeMillis();
                return "";
            case "vehicle/list":
                return list(vehicles, v -> v.mobile.equals(a.mobile) && (r.p("status") == null || v.status == r.i("status", -1)), this::vehicleMap);
            case "vehicle/create": return createVehicle(r, a);
            case "vehicle/modify": return modifyVehicle(r, a, myVehicle(a, r.seg(2)));
            case "vehicle/upload": return uploadLicence(r, myVehicle(a, r.seg(2)));
            case "vehicle/remove":
                vehicles.remove(myVehicle(a, r.seg(2)));
                return null;
            case "vehicle/isCurrentUserBound": return isMine(a, r.s("plate"), r.s("plateColor"));
            case "innerRecord/list":
                return page(r, list(recs, x -> x.exit == null && plateFilter(a, r, x.plate, x.color), this::recMap));
            case "innerRecord/detail": return recMap(rec(r.seg(2)));
            case "innerRecord/getOrderByPlate": return orderByPlate(r);
            case "innerRecord/calculate": return calculate(r);
            case "parkRecord/list":
                return page(r, reversed(list(recs, x -> plateFilter(a, r, x.plate, x.color), this::recMap)));
            case "parkRecord/detail": return recMap(rec(r.seg(2)));
            case "debtOrder/list":
                return groupByOperator(page(r, list(recs, x -> isArrear(x) && plateFilter(a, r, x.plate, x.color), x -> x)));
            case "debtOrder/detail": return debtMap(rec(r.seg(2)));
            case "payOrder/list":
                return page(r, reversed(list(orders, o -> o.mobile.equals(a.mobile) && plateFilter(null, r, o.rec.plate, o.rec.color), this::orderMap)));
            case "payOrder/detail":
                return orderMap(find(orders, o -> o.id.equals(r.seg(2)) && o.mobile.equals(a.mobile), "订单不存在"));
            case "orderPay/innerPay": return innerPay(r, a);
            case "orderPay/debtPay": return debtPay(r, a);
            case "arrearage/notifyMsg": return arrearNotice(list(recs, x -> isArrear(x) && isMine(a, x.plate, ""), x -> x));
            case "coupon/available":
                return page(r, list(coupons, c -> isMine(a, c.plate, "") && available(c), this::couponMap));
            case "coupon/used":
                return page(r, list(coupons, c -> isMine(a, c.plate, "") && c.used != null, this::couponMap));
            case "coupon/expired":
                return page(r, list(coupons, c -> isMine(a, c.plate, "") && c.used == null && !available(c), this::couponMap));
            case "coupon/getUsable":
                return list(coupons, c -> c.plate.equals(r.s("plate")) && c.park.id.equals(r.s("parkId")) && available(c), this::couponMap);
            case "msg/list": return messages(r, a);
            case "msg/update":
                List<String> ids = r.all("listMsgIds");
                msgs.stream().filter(x -> x.mobile.equals(a.mobile) && (ids.isEmpty() || ids.contains(x.id))).forEach(x -> {
                    x.read = true;
                    x.bean.put("status", "02");
                });
                return "";
            case "msg/num": return unread(a);
            case "monthCard/buy": return buyCard(r, a);
            case "monthCard/renew": return renewCard(r, a);
            case "monthCard/available":
                return list(cards, c -> c.mobile.equals(a.mobile) && c.paid && cardStatus(c) != 3, this::cardMap);
            case "monthCard/expired":
                return page(r, list(cards, c -> c.mobile.equals(a.mobile) && c.paid && cardStatus(c) == 3, this::cardMap));
            case "monthCard/getDetail":
                return cardDetail(find(cards, c -> c.id.equals(r.seg(2)) && c.mobile.equals(a.mobile), "月卡不存在"));
            case "monthCard/getPayment":
                return page(r, reversed(list(bills, b -> b.card.mobile.equals(a.mobile), this::billMap)));
            case "monthCard/getPaymentDetail":
                return billMap(find(bills, b -> b.id.equals(r.seg(2)) && b.card.mobile.equals(a.mobile), "账单不存在"));
            case "invoice/getInvoiceOrder": return invoiceOrders(r, a);
            case "invoice/makeInvoice": return makeInvoice(r, a);
            case "invoice/list": return page(r, reversed(list(invoices, i -> i.mobile.equals(a.mobile), this::invoiceMap)));
            case "invoice/resend":
                Invoice inv = find(invoices, i -> i.id.equals(r.s("invoiceRecordId")) && i.mobile.equals(a.mobile), "发票不存在");
                inv.email = checkEmail(r.s("email"));
                return null;
            case "invoiceTitle/list": return titles(a);
            case "invoiceTitle/detail":
                return list(titles, t -> t.id.equals(r.seg(2)) && t.mobile.equals(a.mobile), this::titleMap);
            case "invoiceTitle/create":
                Title t = new Title();
                t.id = id(""); // 抬头 id 是数字（invoiceTitle/modify/{id} 的 id 是 int）
                t.mobile = a.mobile;
                titles.add(fillTitle(t, r));
                return titles(a);
            case "invoiceTitle/modify":
                fillTitle(find(titles, x -> x.id.equals(r.seg(2)) && x.mobile.equals(a.mobile), "发票抬头不存在"), r);
                return titles(a);
            case "invoiceTitle/remove":
                titles.remove(find(titles, x -> x.id.equals(r.seg(2)) && x.mobile.equals(a.mobile), "发票抬头不存在"));
                return titles(a);
            case "advise/create": return createComplaint(r, a);
            case "advise/list":
                return page(r, reversed(list(complaints, c -> c.mobile.equals(a.mobile), this::complaintMap)));
            case "advise/detail":
                return complaintMap(find(complaints, c -> c.id.equals(r.seg(2)) && c.mobile.equals(a.mobile), "投诉不存在"));
            case "advise/queryLatelyPlate": return latelyPlate(a);
        }
        throw new Fail(404, "接口不存在：" + String.join("/", r.seg));
    }

    // ------------------------------------------------------------ 登录、注册、验证码

    private String captcha(String mobile) {
        checkMobile(mobile);
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        captchas.put(mobile, code.toString());
        return Pictures.captcha(code.toString());
    }

    /** 图形验证码只能用一次，不分大小写 */
    private boolean captchaOk(String mobile, String input) {
        String code = captchas.remove(mobile);
        return code != null && code.equalsIgnoreCase(input.trim());
    }

    private Object sendSms(Req r, boolean forget) {
        String mobile = checkMobile(r.s("authId"));
        if (!captchaOk(mobile, r.s("captcha"))) throw new Fail(1, "图形验证码错误");
        if (forget && !accounts.containsKey(mobile)) throw new Fail(2, "该手机号未注册");
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return null;
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail(1, "短信验证码错误");
        smsCodes.remove(mobile);
    }

    /** 注册，或者（密码为空时）短信验证码登录；都回会话 id */
    private String register(Req r) {
        String mobile = checkMobile(r.s("authId"));
        String password = r.s("password");
        Account a = accounts.get(mobile);
        if (!password.isEmpty() && a != null && a.pwd != null) throw new Fail(1, "该手机号已注册，请直接登录");
        checkSms(mobile, r.s("captcha"));
        if (a == null) a = newAccount(mobile);
        if (!password.isEmpty()) a.pwd = password;
        return session(a);
    }

    private Object setPassword(Req r) {
        String mobile = checkMobile(r.s("authId"));
        Account a = accounts.get(mobile);
        if (a == null) throw new Fail(2, "该手机号未注册");
        if (r.s("newpwd").isEmpty()) throw new Fail(1, "请输入新密码");
        checkSms(mobile, r.s("captcha"));
        a.pwd = r.s("newpwd");
        a.failedLogins = 0;
        sessions.values().removeIf(mobile::equals);
        return null;
    }

    private String login(Req r) {
        String mobile = checkMobile(r.s("authId"));
        Account a = accounts.get(mobile);
        if (a == null) throw new Fail(2, "该手机号未注册");
        if (a.failedLogins >= CAPTCHA_AFTER_FAILS) {
            if (r.s("captcha").isEmpty()) throw new Fail(17, "请输入图形验证码");
            if (!captchaOk(mobile, r.s("captcha"))) throw new Fail(17, "图形验证码错误");
        }
        if (!passwordOk(a, r.s("password"))) {
            a.failedLogins++;
            throw new Fail(3, a.pwd == null ? "该账户未设置密码，请使用验证码登录" : "密码错误");
        }
        a.failedLogins = 0;
        return session(a);
    }

    /**
     * App 注册、重置发 EncodeUtil.encodeMD5(密码)，存下；登录发 EncodeUtil.encodePasswordToMD5(手机号, 密码)，
     * 即 md5(手机号 + md5(密码))：用存下的摘要以手机号加盐算出同一个值来比较。
     */
    private boolean passwordOk(Account a, String sent) {
        return a.pwd != null && md5(a.mobile + a.pwd).equals(sent);
    }

    private Account newAccount(String mobile) {
        Account a = new Account();
        a.mobile = mobile;
        a.userId = id("U");
        a.nickname = "用户" + mobile.substring(mobile.length() - 4);
        accounts.put(mobile, a);
        return a;
    }

    private String session(Account a) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, a.mobile);
        return id;
    }

    private static String checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        return mobile;
    }

    // ------------------------------------------------------------ 用户资料、文件

    private Map<String, Object> user(Account a) {
        return m("userId", a.userId, "userName", a.userName, "mobile", a.mobile, "areaId", a.areaId, "sex", a.sex,
                "snapshot", a.snapshot, "nickname", a.nickname, "signature", a.signature);
    }

    private Object modifyUser(Req r, Account a) {
        if (r.p("nickname") != null && r.s("nickname").isEmpty()) throw new Fail(1, "昵称不能为空");
        if (r.p("nickname") != null) a.nickname = r.s("nickname");
        if (r.p("userName") != null) a.userName = r.s("userName");
        if (r.p("areaId") != null) a.areaId = r.s("areaId");
        if (r.p("signature") != null) a.signature = r.s("signature");
        a.sex = r.i("sex", a.sex);
        return null;
    }

    /** 上传的第一个文件，没有时按 message 失败 */
    private static byte[] upload(Req r, String message) {
        if (r.files.isEmpty()) throw new Fail(1, message);
        return r.files.values().iterator().next();
    }

    /** 存下文件，回它的下载地址（AppApiService.downloadFile 用） */
    private String store(byte[] bytes) {
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String name = id("F") + (png ? ".png" : ".jpg");
        files.put(name, new Raw(bytes, png ? "image/png" : "image/jpeg"));
        return base + "files/" + name;
    }

    private Raw file(String name) {
        Raw raw = files.get(name);
        if (raw == null) throw new Fail(404, "文件不存在");
        return raw;
    }

    /** 横幅点开的页面 */
    private Raw bannerPage(String name) {
        for (List<Banner> list : data.banners.values()) {
            for (Banner b : list) {
                if (b.page.equals(name)) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + b.title + "</title></head><body><h1>"
                            + b.title + "</h1><p>" + b.text + "</p></body></html>";
                    return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                }
            }
        }
        throw new Fail(404, "页面不存在");
    }

    /** 道闸抓拍：capture/记录id-entry.png 或 -exit.png，画上车牌、车场和时间 */
    private Raw capture(String name) {
        String[] part = name.replace(".png", "").split("-");
        Rec rec = find(recs, x -> x.id.equals(part[0]));
        if (rec == null) throw new Fail(404, "图片不存在");
        boolean entry = !"exit".equals(part.length > 1 ? part[1] : "");
        if (!entry && rec.exit == null) throw new Fail(404, "车辆未出场，暂无出场图片");
        return new Raw(Pictures.card(640, 400, new Color(0x37474F), rec.plate, List.of(rec.park.name,
                (entry ? "IN  " + time(rec.entry) : "OUT " + time(rec.exit)), "berth " + rec.berth)), "image/png");
    }

    private List<Map<String, Object>> banners(String type) {
        return list(data.banners.getOrDefault(type, List.of()), b -> true,
                b -> m("imageUrl", base + "files/" + b.image, "linkUrl", base + "page/" + b.page));
    }

    /** 比请求带来的 version 新时给出新版本（含下载地址），否则没有 value */
    private Object version(int installed) {
        Version v = data.version;
        if (v.versionCode <= installed) return null;
        return m("required", v.required, "versionCode", v.versionCode, "versionName", v.versionName,
                "linkUrl", base + "files/" + v.apk, "note", v.note);
    }

    // ------------------------------------------------------------ 车场

    private Park park(String id) {
        return find(data.parks, p -> p.id.equals(id), "车场不存在");
    }

    private Pkg pkg(String id) {
        for (Park p : data.parks) {
            for (Pkg k : p.packages) {
                if (k.id.equals(id)) return k;
            }
        }
        throw new Fail(1, "月卡套餐不存在");
    }

    private Park parkOf(Pkg k) {
        return find(data.parks, p -> p.packages.contains(k), "车场不存在");
    }

    /** 剩余车位 = 总车位 − 场内车辆 */
    private int remain(Park p) {
        return p.berths - (int) recs.stream().filter(r -> r.park == p && r.exit == null).count();
    }

    private boolean hasCoupons(Park p) {
        return p.merchants.stream().anyMatch(x -> !x.coupons.isEmpty());
    }

    /** 在 maxMeters 以内的车场，带距离，近的在前；没给坐标时距离为 0、按原顺序 */
    private List<Map<String, Object>> parks(Predicate<Park> filter, double lon, double lat, int maxMeters) {
        boolean located = !Double.isNaN(lon) && !Double.isNaN(lat);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Park p : data.parks) {
            double d = located ? distance(lat, lon, p.latitude, p.longitude) : 0;
            if (filter.test(p) && d <= maxMeters) {
                int remain = remain(p);
                result.add(m("parkId", p.id, "parkName", p.name, "type", p.type, "longitude", p.longitude,
                        "latitude", p.latitude, "flag", hasCoupons(p) ? 1 : 0, "remain", remain, "address", p.address,
                        "status", remain == 0 ? 0 : remain < 10 ? 1 : 2, "distance", (int) Math.round(d)));
            }
        }
        result.sort(Comparator.comparingInt(x -> (Integer) x.get("distance")));
        return result;
    }

    /** 两点间的球面距离（米） */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private Map<String, Object> parkDetail(Park p) {
        List<Map<String, Object>> remarks = new ArrayList<>();
        remarks.add(m("feeName", "临时停车", "remarks", "前" + p.freeMinutes + "分钟免费，超过后每小时" + yuan(p.rate)
                + "元，不足1小时按1小时计"));
        for (Pkg k : p.packages) {
            remarks.add(m("feeName", k.name, "remarks", yuan(k.price) + "元/" + k.period + "个月"));
        }
        return m("parkId", p.id, "parkName", p.name, "remain", remain(p), "flag", hasCoupons(p) ? 1 : 0,
                "baseParkType", String.valueOf(p.type), "plateNume", p.berths, "address", p.address, "remarks", remarks);
    }

    // ------------------------------------------------------------ 车辆

    private Vehicle bind(Account a, String plate, int color, String ownerName, long time) {
        Vehicle v = new Vehicle();
        v.id = id("V");
        v.mobile = a.mobile;
        v.plate = plate;
        v.color = color;
        v.ownerName = ownerName;
        v.updated = time;
        vehicles.add(v);
        return v;
    }

    /** 收到行驶证照片即认证通过（状态 1）；没有照片的车辆待认证（状态 0） */
    private void setLicence(Vehicle v, byte[] licence, long time) {
        v.updated = time;
        if (licence == null) return;
        v.image = store(licence);
        if (v.status != 1) approve(v, time);
    }

    private void approve(Vehicle v, long time) {
        v.status = 1;
        message(v.mobile, "ClientCarAuthSuccessNotice", "车辆认证结果通知", "车辆认证成功", time,
                m("plate", v.plate, "plateColor", String.valueOf(v.color), "submitTime", time(time)));
        List<Rec> arrears = list(recs, r -> isArrear(r) && r.plate.equals(v.plate), r -> r);
        if (!arrears.isEmpty()) {
            message(v.mobile, "ClientWaitPayNotice", "欠费提醒", yuan(arrears.stream().mapToInt(this::unpaid).sum()), time,
                    m("plate", v.plate, "plateColor", String.valueOf(v.color), "count", arrears.size(),
                            "firstUnpayTime", time(arrears.get(0).exit)));
        }
    }

    private Object createVehicle(Req r, Account a) {
        String plate = checkPlate(r.s("plate"));
        int color = r.i("newPlateColor", 2);
        if (find(vehicles, v -> v.plate.equals(plate) && v.mobile.equals(a.mobile)) != null) throw new Fail(1, "该车辆已绑定");
        checkNotBoundElsewhere(a, plate);
        long now = System.currentTimeMillis();
        Vehicle v = bind(a, plate, color, r.s("userName"), now);
        if (r.p("newPlateColor") != null) v.colorModified = 1;
        setLicence(v, r.files.isEmpty() ? null : upload(r, ""), now);
        return v.id;
    }

    private Object modifyVehicle(Req r, Account a, Vehicle v) {
        if (r.p("plate") != null && !r.s("plate").equals(v.plate)) {
            checkNotBoundElsewhere(a, checkPlate(r.s("plate")));
            v.plate = r.s("plate");
        }
        if (r.p("userName") != null) v.ownerName = r.s("userName");
        if (r.i("isModifyPlateColor", 0) == 1) v.colorModified = 1;
        v.color = r.i("newPlateColor", v.color);
        setLicence(v, r.files.isEmpty() ? null : upload(r, ""), System.currentTimeMillis());
        return v.id;
    }

    private Object uploadLicence(Req r, Vehicle v) {
        setLicence(v, upload(r, "请上传行驶证照片"), System.currentTimeMillis());
        return null;
    }

    private void checkNotBoundElsewhere(Account a, String plate) {
        if (find(vehicles, v -> v.plate.equals(plate) && !v.mobile.equals(a.mobile) && v.status == 1) != null) {
            throw new Fail(1, "该车牌已被其他账户绑定");
        }
    }

    private static String checkPlate(String plate) {
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail(1, "请输入正确的车牌号");
        return plate;
    }

    private Vehicle myVehicle(Account a, String id) {
        return find(vehicles, v -> v.id.equals(id) && v.mobile.equals(a.mobile), "车辆不存在");
    }

    /** 这个车牌（给了颜色时连颜色）是否绑在这个账户上且已认证 */
    private boolean isMine(Account a, String plate, String color) {
        return find(vehicles, v -> v.mobile.equals(a.mobile) && v.status == 1 && v.plate.equals(plate)
                && (color.isEmpty() || String.valueOf(v.color).equals(color))) != null;
    }

    /** 请求带 plate 时按车牌（和颜色）筛，不带时取这个账户自己的车（a 为空时不筛） */
    private boolean plateFilter(Account a, Req r, String plate, int color) {
        if (!r.s("plate").isEmpty()) {
            return plate.equals(r.s("plate")) && (r.s("plateColor").isEmpty() || r.s("plateColor").equals(String.valueOf(color)));
        }
        return a == null || isMine(a, plate, "");
    }

    private List<Account> owners(String plate) {
        return list(vehicles, v -> v.plate.equals(plate) && v.status == 1, v -> accounts.get(v.mobile));
    }

    private Map<String, Object> vehicleMap(Vehicle v) {
        Rec inPark = find(recs, r -> r.exit == null && r.plate.equals(v.plate));
        return m("userVehicleId", v.id, "userName", v.ownerName, "userId", accounts.get(v.mobile).userId,
                "plate", v.plate, "carType", 1, "imageUrl", v.image, "status", v.status, "rejectReason", v.rejectReason,
                "noFeel", "00", "parkFlag", inPark == null ? 0 : 1, "updateTime", v.updated == 0 ? null : time(v.updated),
                "plateColor", v.color, "plateColorModified", v.colorModified);
    }

    // ------------------------------------------------------------ 停车记录、费用、欠费

    private Rec enter(String plate, int color, Park park, String berth, long time) {
        Rec rec = new Rec();
        rec.id = id("R");
        rec.plate = plate;
        rec.color = color;
        rec.park = park;
        rec.berth = berth;
        rec.entry = time;
        recs.add(rec);
        long arrears = recs.stream().filter(r -> isArrear(r) && r.plate.equals(plate) && r.color == color).count();
        for (Account a : owners(plate)) {
            message(a.mobile, "ClientCarEntryNotice", "停车提醒", "车辆入场", time, m("plate", plate,
                    "plateColor", String.valueOf(color), "parkId", park.id, "parkName", park.name, "orderId", rec.id,
                    "entryTime", time(time)));
            if (arrears >= REJECT_EXIT_ARREARS) {
                message(a.mobile, "ClientRejectExitAlertNotice", "拒绝离场提醒", "欠费车辆将被限制离场", time, m("plate", plate,
                        "plateColor", String.valueOf(color), "parkId", park.id, "parkName", park.name));
            }
        }
        return rec;
    }

    /** 离场；没付清的成为车牌上的欠费 */
    private void exit(Rec rec, long time) {
        rec.exit = time;
        if (!isArrear(rec)) return;
        for (Account a : owners(rec.plate)) {
            message(a.mobile, "ClientShortFeeExitNotice", "临停欠费提醒", "车辆离场未缴费", time, m("plate", rec.plate,
                    "plateColor", String.valueOf(rec.color), "parkId", rec.park.id, "parkName", rec.park.name,
                    "orderId", rec.id, "exitTime", time(time), "unpayMoney", yuan(unpaid(rec))));
        }
    }

    private Rec rec(String id) {
        return find(recs, r -> r.id.equals(id), "停车记录不存在");
    }

    private long minutes(Rec r) {
        return ((r.exit == null ? System.currentTimeMillis() : r.exit) - r.entry) / 60_000;
    }

    /** 停车费：免费时长内为 0，超过后每个开始的小时收一次小时费率 */
    private static int fee(Park p, long minutes) {
        return minutes <= p.freeMinutes ? 0 : (int) ((minutes + 59) / 60) * p.rate;
    }

    private int total(Rec r) {
        return fee(r.park, minutes(r));
    }

    private int unpaid(Rec r) {
        return Math.max(0, total(r) - r.paid - r.discount);
    }

    private boolean isArrear(Rec r) {
        return r.exit != null && unpaid(r) > 0;
    }

    private Map<String, Object> recMap(Rec r) {
        return m("parkRecordId", r.id, "parkId", r.park.id, "parkType", r.park.type, "plate", r.plate, "plateColor", r.color,
                "parkName", r.park.name, "parkSpaceCode", r.berth, "entryTime", time(r.entry),
                "exitTime", r.exit == null ? null : time(r.exit), "entryImage", base + "capture/" + r.id + "-entry.png",
                "duration", minutes(r) * 60, "createTime", time(r.entry), "totalAmount", total(r), "paidAmount", r.paid,
                "unpaidAmount", unpaid(r), "discountAmount", r.discount);
    }

    /** 欠费订单（订单号即停车记录号） */
    private Map<String, Object> debtMap(Rec r) {
        Map<String, Object> map = orderBase(r);
        map.putAll(m("payOrderId", r.id, "createTime", time(r.exit), "payType", 0, "recordType", 0,
                "days", (int) ((System.currentTimeMillis() - r.exit) / (24 * 3600_000L)), "totalAmount", total(r),
                "paidAmount", r.paid, "unpaidAmount", unpaid(r), "discountAmount", r.discount));
        return map;
    }

    private Map<String, Object> orderMap(Order o) {
        Map<String, Object> map = orderBase(o.rec);
        map.putAll(m("payOrderId", o.id, "createTime", time(o.time), "paidTime", time(o.time), "payType", o.payType,
                "recordType", o.recordType, "totalAmount", o.total, "paidAmount", o.amount, "unpaidAmount", 0,
                "discountAmount", o.discount));
        return map;
    }

    private Map<String, Object> orderBase(Rec r) {
        return m("parkId", r.park.id, "parkName", r.park.name, "parkType", r.park.type, "plate", r.plate,
                "plateColor", r.color, "carType", "小型车", "parkSpaceCode", r.berth, "entryTime", time(r.entry),
                "exitTime", r.exit == null ? null : time(r.exit), "entryImage", base + "capture/" + r.id + "-entry.png",
                "exitImage", r.exit == null ? null : base + "capture/" + r.id + "-exit.png", "duration", minutes(r) * 60);
    }

    /** 欠费按车场的运营商分组 */
    private List<Map<String, Object>> groupByOperator(List<Rec> arrears) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Rec r : arrears) {
            groups.computeIfAbsent(r.park.operator, k -> new ArrayList<>()).add(debtMap(r));
        }
        List<Map<String, Object>> result = new ArrayList<>();
        groups.forEach((merchant, list) -> result.add(m("merchant", merchant, "orders", list)));
        return result;
    }

    private Map<String, Object> arrearNotice(List<Rec> arrears) {
        if (arrears.isEmpty()) return null;
        Rec first = arrears.get(0);
        int sum = arrears.stream().filter(r -> r.plate.equals(first.plate)).mapToInt(this::unpaid).sum();
        long count = arrears.stream().filter(r -> r.plate.equals(first.plate)).count();
        return m("plate", first.plate, "plateColor", first.color, "noticeStatus", "01", "updateTime", time(System.currentTimeMillis()),
                "msg", "您的车辆" + first.plate + "有" + count + "笔停车欠费，共" + yuan(sum) + "元，请及时补缴");
    }

    /** 按车牌查：场内的停车记录、这个车牌的欠费和欠费提醒 */
    private Map<String, Object> orderByPlate(Req r) {
        if (r.s("plate").isEmpty()) throw new Fail(1, "请输入车牌号");
        Rec inPark = find(recs, x -> x.exit == null && plateFilter(null, r, x.plate, x.color));
        List<Rec> arrears = list(recs, x -> isArrear(x) && plateFilter(null, r, x.plate, x.color), x -> x);
        return m("parkRecord", inPark == null ? null : recMap(inPark), "afterwardList", groupByOperator(arrears),
                "afterwardNotify", arrearNotice(arrears));
    }

    // ------------------------------------------------------------ 优惠券

    private void grant(String plate, Park park, String couponId, long time) {
        for (Merchant x : park.merchants) {
            for (CouponDef def : x.coupons) {
                if (!def.id.equals(couponId)) continue;
                Coupon c = new Coupon();
                c.id = id("CR");
                c.plate = plate;
                c.park = park;
                c.def = def;
                c.granted = time;
                coupons.add(c);
                for (Account a : owners(plate)) {
                    message(a.mobile, "ClientGetCouponNotice", "获取优惠券通知", def.name, time, m("couponId", c.id,
                            "couponType", def.type, "plate", plate, "parkId", park.id, "parkName", park.name,
                            "effectStartTime", day(time), "effectEndTime", day(expires(c))));
                }
            }
        }
    }

    private static long expires(Coupon c) {
        return c.granted + c.def.validDays * 24 * 3600_000L;
    }

    private static boolean available(Coupon c) {
        return c.used == null && System.currentTimeMillis() < expires(c);
    }

    private Map<String, Object> couponMap(Coupon c) {
        return m("couponRecordId", c.id, "plate", c.plate, "parkId", c.park.id, "parkName", c.park.name,
                "couponName", c.def.name, "couponValue", c.def.value, "couponType", c.def.type,
                "effectiveDate", day(expires(c)), "usableStartTime", time(c.granted), "usableEndTime", time(expires(c)));
    }

    /** 请求里选的券（couponRecordId），没选为 null；选了却不能用于这次停车时失败 */
    private Coupon chosenCoupon(Req r, Rec rec) {
        String id = r.s("couponRecordId");
        if (id.isEmpty()) return null;
        Coupon c = find(coupons, x -> x.id.equals(id), "优惠券不存在");
        if (!available(c) || c.park != rec.park || !c.plate.equals(rec.plate)) throw new Fail(1, "该优惠券不可用于本次停车");
        return c;
    }

    /** 券能抵的钱：时长券减去分钟后重算，金额券抵面额，全免券抵全部；不超过还欠的 */
    private int discount(Rec r, Coupon c) {
        if (c == null) return 0;
        int owed = unpaid(r);
        switch (c.def.type) {
            case 1: return Math.min(owed, total(r) - fee(r.park, Math.max(0, minutes(r) - c.def.value)));
            case 2: return Math.min(owed, c.def.value);
            case 3: return owed;
            default:
                return 0;
        }
    }

    private Map<String, Object> calculate(Req r) {
        Rec rec = rec(r.s("parkRecordId"));
        int d = discount(rec, chosenCoupon(r, rec));
        return m("totalAmount", total(rec), "paidAmount", rec.paid, "unpaidAmount", unpaid(rec) - d, "discountAmount", d);
    }

    // ------------------------------------------------------------ 支付

    private Map<String, Object> innerPay(Req r, Account a) {
        Rec rec = rec(r.s("parkRecordId"));
        if (rec.exit != null) throw new Fail(1, "车辆已离场，请到欠费订单中补缴");
        if (rec.park.type == 1) throw new Fail(1, "路侧停车需离场，订单完结后支付");
        Coupon coupon = chosenCoupon(r, rec);
        int d = discount(rec, coupon);
        // 账单页发记录的总费用，欠费列表页（ArrearOrderListActivity）发还欠的钱：两样都认
        int sent = r.i("totalAmount", -1);
        if ((sent != total(rec) && sent != unpaid(rec)) || r.i("discountAmount", 0) != d) {
            throw new Fail(15, "停车费用已更新，请重新确认");
        }
        Pay pay = newPay(a, "inner", r.i("payType", 0), unpaid(rec) - d);
        pay.recs.add(rec);
        pay.discount = d;
        pay.coupon = coupon;
        pay.recordType = isMine(a, rec.plate, "") ? 0 : 1;
        return payEntity(pay);
    }

    private Map<String, Object> debtPay(Req r, Account a) {
        String[] ids;
        try {
            ids = gson.fromJson(r.s("orders"), String[].class);
        } catch (RuntimeException e) {
            ids = null;
        }
        if (ids == null || ids.length == 0) throw new Fail(1, "请选择欠费订单");
        List<Rec> chosen = new ArrayList<>();
        for (String id : ids) {
            Rec rec = rec(id);
            if (!isArrear(rec)) throw new Fail(16, "订单已支付");
            chosen.add(rec);
        }
        int sum = chosen.stream().mapToInt(this::unpaid).sum();
        if (r.i("money", -1) != sum) throw new Fail(15, "欠费金额已更新，请重新确认");
        Pay pay = newPay(a, "debt", r.i("payType", 0), sum);
        pay.recs.addAll(chosen);
        pay.recordType = chosen.stream().allMatch(x -> isMine(a, x.plate, "")) ? 0 : 1;
        return payEntity(pay);
    }

    private Pay newPay(Account a, String kind, int payType, int amount) {
        Pay pay = new Pay();
        pay.id = id("PAY");
        pay.mobile = a.mobile;
        pay.kind = kind;
        pay.payType = payType;
        pay.amount = amount;
        return pay;
    }

    /** 下单：金额为 0（全被券抵掉）时直接完成，否则等支付回调 */
    private Map<String, Object> payEntity(Pay pay) {
        if (pay.amount <= 0) {
            if (pay.coupon == null) throw new Fail(16, "当前无需支付");
            complete(pay, System.currentTimeMillis());
            throw new Fail(16, "优惠券已全额抵扣，支付成功");
        }
        pays.put(pay.id, pay);
        String param = pay.payType == 105 ? gson.toJson(m("tn", pay.id))
                : "ORDERID=" + pay.id + "&PAYMENT=" + yuan(pay.amount) + "&CURCODE=01";
        return m("orderId", pay.id, "payParam", param, "orderParam", param, "thirdId", pay.id);
    }

    /** App 的支付方式 103 微信、104 支付宝、105 云闪付、106 建行龙支付 → 订单里的支付方式（见 PayController） */
    private static int payTypeOf(int appPayType, Pay pay) {
        if (pay.amount == 0) return 5;
        switch (appPayType) {
            case 103: return 1;
            case 104: return 2;
            case 105: return 3;
            case 106: return 9;
            default: return appPayType;
        }
    }

    private void complete(Pay pay, long time) {
        pay.done = true;
        int payType = payTypeOf(pay.payType, pay);
        if (pay.coupon != null) pay.coupon.used = time;
        switch (pay.kind) {
            case "inner":
            case "debt":
                for (Rec rec : pay.recs) {
                    Order o = new Order();
                    o.id = id("O");
                    o.mobile = pay.mobile;
                    o.rec = rec;
                    o.debt = pay.kind.equals("debt");
                    o.total = total(rec);
                    o.amount = o.debt ? unpaid(rec) : pay.amount;
                    o.discount = pay.discount;
                    o.payType = payType;
                    o.recordType = pay.recordType;
                    o.time = time;
                    rec.paid += o.amount;
                    rec.discount += o.discount;
                    orders.add(o);
                    message(pay.mobile, o.debt ? "ClientAfterWardPayNotice" : "ClientPayNotice",
                            o.debt ? "后付费结果通知" : "支付成功提醒", "支付成功", time, m("payOrderId", o.id,
                                    "payMoney", yuan(o.amount), "plate", rec.plate, "plateColor", String.valueOf(rec.color),
                                    "parkId", rec.park.id, "parkName", rec.park.name));
                }
                break;
            case "card":
            case "renew":
                Card card = pay.card;
                boolean renew = pay.kind.equals("renew");
                if (renew) {
                    card.end = pay.to;
                } else {
                    card.paid = true;
                    cards.add(card);
                }
                Bill bill = new Bill();
                bill.id = pay.id;
                bill.card = card;
                bill.tradeType = renew ? 2 : 1;
                bill.price = pay.amount;
                bill.payType = payType;
                bill.time = time;
                bills.add(bill);
                card.last = bill;
                message(pay.mobile, renew ? "ClientMonthRePayEffectNotice" : "ClientMonthEffectNotice", "包月提醒",
                        renew ? "月卡续费成功" : "月卡已生效", time, m("plate", card.plate, "parkId", card.park.id,
                                "parkName", card.park.name, "monthId", card.id,
                                "effectStartTime", card.start.toString(), "effectEndTime", card.end.toString()));
                break;
        }
    }

    // ------------------------------------------------------------ 月卡

    private List<Map<String, Object>> areas(Pkg k) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < k.areas.size(); i++) {
            result.add(m("id", k.id + "-" + (i + 1), "name", k.areas.get(i)));
        }
        return result;
    }

    /** 套餐的车位里还没被有效月卡占用的 */
    private List<Map<String, Object>> freeBerths(Pkg k) {
        return list(k.berths, b -> berthHolder(k, b, LocalDate.now()) == null,
                b -> m("parkSpaceId", k.id + ":" + b, "parkSpaceCode", b));
    }

    private Card berthHolder(Pkg k, String berth, LocalDate from) {
        return find(cards, c -> c.paid && c.pkg == k && berth.equals(c.berth) && !c.end.isBefore(from));
    }

    private Map<String, Object> buyCard(Req r, Account a) {
        Park park = park(r.s("parkId"));
        Pkg k = pkg(r.s("packageId"));
        if (!park.packages.contains(k)) throw new Fail(1, "请选择月卡套餐");
        String plate = r.s("plate");
        if (plate.isEmpty()) throw new Fail(1, "请选择车牌号");
        if (!isMine(a, plate, r.s("plateColor"))) throw new Fail(1, "请先绑定并认证该车辆");
        LocalDate start = date(r.s("startDate"));
        if (start.isBefore(LocalDate.now())) throw new Fail(1, "开始日期不能早于今天");
        int count = r.i("amount", 0);
        LocalDate end = checkPeriod(k, start, count, r.s("endDate"));
        String berth = null;
        if (park.type == 0) {
            String spaceId = r.s("spaceId");
            berth = spaceId.startsWith(k.id + ":") ? spaceId.substring(k.id.length() + 1) : "";
            if (!k.berths.contains(berth)) throw new Fail(1, "请选择车位号");
            if (berthHolder(k, berth, start) != null) throw new Fail(26, "该车位已被占用，请重新选择");
        }
        if (find(cards, c -> c.paid && c.pkg == k && c.plate.equals(plate) && cardStatus(c) != 3) != null) {
            throw new Fail(1, "该车辆已有此套餐的月卡，请到我的月卡续费");
        }
        Card card = new Card();
        card.id = id("MC");
        card.mobile = a.mobile;
        card.plate = plate;
        card.color = r.i("plateColor", 2);
        card.park = park;
        card.pkg = k;
        card.berth = berth;
        card.start = start;
        card.end = end;
        Pay pay = newPay(a, "card", r.i("payType", 0), k.price * count);
        pay.card = card;
        pay.to = end;
        return payEntity(pay);
    }

    private Map<String, Object> renewCard(Req r, Account a) {
        Card card = find(cards, c -> c.id.equals(r.s("cardId")) && c.mobile.equals(a.mobile), "月卡不存在");
        LocalDate start = date(r.s("startDate"));
        if (!start.equals(card.end.plusDays(1))) throw new Fail(1, "续费开始日期应为" + card.end.plusDays(1));
        int count = r.i("amount", 0);
        LocalDate end = checkPeriod(card.pkg, start, count, r.s("endDate"));
        Pay pay = newPay(a, "renew", r.i("payType", 0), card.pkg.price * count);
        pay.card = card;
        pay.to = end;
        return payEntity(pay);
    }

    /** 结束日期 = 开始日期 + 份数 × 每份月数，与请求里的结束日期一致才行 */
    private static LocalDate checkPeriod(Pkg k, LocalDate start, int count, String endDate) {
        if (count < 1) throw new Fail(1, "请选择购买数量");
        LocalDate end = start.plusMonths((long) count * k.period);
        if (!end.toString().equals(endDate)) throw new Fail(1, "月卡有效期有误，应为" + start + "至" + end);
        return end;
    }

    /** 1 未生效、2 生效中、3 已过期 */
    private static int cardStatus(Card c) {
        LocalDate today = LocalDate.now();
        return today.isBefore(c.start) ? 1 : today.isAfter(c.end) ? 3 : 2;
    }

    private Map<String, Object> cardMap(Card c) {
        return m("parkId", c.park.id, "parkType", c.park.type, "plate", c.plate, "price", c.pkg.price,
                "packageId", c.pkg.id, "packageName", c.pkg.name, "paymentId", c.last.id, "period", c.pkg.period,
                "startDate", c.start.toString(), "endDate", c.end.toString(), "cardId", c.id, "cardType", c.pkg.cardType,
                "status", cardStatus(c));
    }

    private Map<String, Object> cardDetail(Card c) {
        Map<String, Object> map = billMap(c.last);
        map.putAll(m("price", c.pkg.price, "carType", 1, "plateColor", c.color, "startDate", c.start.toString(), "endDate", c.end.toString(),
                "period", c.pkg.period, "fixed", c.pkg.fixed, "spaceId", c.berth == null ? "" : c.pkg.id + ":" + c.berth,
                "spaceCode", c.berth));
        return map;
    }

    private Map<String, Object> billMap(Bill b) {
        Card c = b.card;
        return m("parkId", c.park.id, "parkName", c.park.name, "parkType", c.park.type, "plate", c.plate,
                "tradeNo", "T" + b.id, "payType", b.payType, "tradeType", b.tradeType, "price", b.price,
                "packageId", c.pkg.id, "packageName", c.pkg.name, "paidTime", time(b.time), "paymentId", b.id);
    }

    // ------------------------------------------------------------ 发票

    private List<Map<String, Object>> invoiceOrders(Req r, Account a) {
        List<Order> open = page(r, list(orders, o -> o.mobile.equals(a.mobile) && o.invoice == null && o.amount > 0
                && plateFilter(null, r, o.rec.plate, o.rec.color), o -> o));
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Order o : open) {
            Map<String, Object> map = orderMap(o);
            map.keySet().retainAll(Arrays.asList("parkId", "parkName", "parkType", "plate", "plateColor", "payOrderId",
                    "payType", "paidTime", "duration", "totalAmount", "recordType", "paidAmount", "unpaidAmount"));
            groups.computeIfAbsent(o.rec.park.id, k -> new ArrayList<>()).add(map);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        groups.forEach((parkId, list) -> result.add(m("parkId", parkId, "orders", list)));
        return result;
    }

    private Object makeInvoice(Req r, Account a) {
        Invoice inv = new Invoice();
        inv.titleType = r.i("titleType", 1);
        inv.companyName = r.s("companyName");
        inv.taxNo = r.s("companyTaxNo");
        checkTitle(inv.titleType, inv.companyName, inv.taxNo);
        inv.email = checkEmail(r.s("email"));
        String[] ids;
        try {
            ids = gson.fromJson(r.s("orders"), String[].class);
        } catch (RuntimeException e) {
            ids = null;
        }
        if (ids == null || ids.length == 0) throw new Fail(1, "请选择需开发票订单");
        inv.orders = new ArrayList<>();
        for (String id : ids) {
            Order o = find(orders, x -> x.id.equals(id) && x.mobile.equals(a.mobile), "订单不存在");
            if (o.invoice != null) throw new Fail(1, "订单已开过发票");
            if (!o.rec.park.id.equals(r.s("parkId"))) throw new Fail(1, "只能选择同一车场的订单开票");
            inv.orders.add(o);
        }
        inv.money = inv.orders.stream().mapToInt(o -> o.amount).sum();
        if (r.i("money", -1) != inv.money) throw new Fail(1, "开票金额与订单金额不符");
        inv.id = id("I");
        inv.mobile = a.mobile;
        inv.park = park(r.s("parkId"));
        inv.recordType = inv.orders.get(0).recordType;
        inv.time = System.currentTimeMillis();
        inv.url = base + "invoice/file/" + inv.id;
        inv.orders.forEach(o -> o.invoice = inv.id);
        invoices.add(inv);
        return null;
    }

    private Map<String, Object> invoiceMap(Invoice i) {
        return m("invoiceRecordId", i.id, "parkId", i.park.id, "parkName", i.park.name, "companyName", i.companyName,
                "companyTaxNo", i.taxNo, "titleType", i.titleType, "invoiceDate", day(i.time), "createTime", time(i.time),
                "money", i.money, "recordType", i.recordType, "status", "01", "url", i.url);
    }

    /** 发票图片，按发票自己的数据画 */
    private Raw invoicePicture(String url) {
        Invoice i = find(invoices, x -> x.url.equals(url), "发票不存在");
        List<String> rows = new ArrayList<>(List.of("Title 抬头|" + i.companyName, "Tax No. 税号|" + i.taxNo,
                "Park 车场|" + i.park.name, "Amount 金额|" + yuan(i.money), "Date 日期|" + day(i.time), "E-mail|" + i.email));
        for (Order o : i.orders) {
            rows.add("Order " + o.id + "|" + o.rec.plate + "  " + time(o.time) + "  " + yuan(o.amount));
        }
        return new Raw(Pictures.invoice(i.id, rows), "image/png");
    }

    private static void checkTitle(int titleType, String name, String taxNo) {
        if (name.isEmpty()) throw new Fail(1, "请输入发票抬头");
        if (titleType == 1 && !taxNo.matches("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}")) throw new Fail(1, "请输入正确的公司税号");
    }

    private static String checkEmail(String email) {
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail(1, "请输入正确的电子邮箱");
        return email;
    }

    private Title fillTitle(Title t, Req r) {
        checkTitle(r.i("titleType", 1), r.s("companyName"), r.s("companyTaxNo"));
        t.titleType = r.i("titleType", 1);
        t.companyName = r.s("companyName");
        t.companyTaxNo = t.titleType == 1 ? r.s("companyTaxNo") : "";
        return t;
    }

    private List<Map<String, Object>> titles(Account a) {
        return list(titles, t -> t.mobile.equals(a.mobile), this::titleMap);
    }

    private Map<String, Object> titleMap(Title t) {
        return m("id", t.id, "titleType", t.titleType, "companyName", t.companyName, "companyTaxNo", t.companyTaxNo);
    }

    // ------------------------------------------------------------ 投诉建议

    private String createComplaint(Req r, Account a) {
        Label label = find(data.labels, l -> l.labelId == r.i("labelId", -1));
        if (label == null) throw new Fail(1, "请选择类型");
        if (r.s("content").length() < 10) throw new Fail(1, "请输入不少于10个字的描述");
        if (r.s("plate").isEmpty()) throw new Fail(1, "车牌号不能为空");
        Complaint c = new Complaint();
        c.id = id("A");
        c.mobile = a.mobile;
        c.labelId = label.labelId;
        c.label = label.label;
        c.plate = r.s("plate");
        c.name = r.s("name");
        c.contact = r.s("mobile");
        c.content = r.s("content");
        c.images = r.files.values().stream().map(this::store).collect(Collectors.toList());
        c.created = c.updated = System.currentTimeMillis();
        complaints.add(c);
        return c.id;
    }

    private Map<String, Object> complaintMap(Complaint c) {
        return m("id", c.id, "plate", c.plate, "adviseName", c.name, "adviseMobile", c.contact, "adviseLabelId", c.labelId,
                "adviseContent", c.content, "imagelist", c.images, "createTime", time(c.created), "updateTime", time(c.updated),
                "status", c.status, "userId", accounts.get(c.mobile).userId, "echoId", c.reply == null ? null : "S1",
                "echoName", c.reply == null ? null : "客服", "echoContent", c.reply, "adviseLabel", c.label);
    }

    /** 最近用过的车牌：最近一次投诉的，其次最近付过的订单的，再次自己的第一辆车 */
    private String latelyPlate(Account a) {
        for (int i = complaints.size() - 1; i >= 0; i--) {
            if (complaints.get(i).mobile.equals(a.mobile)) return complaints.get(i).plate;
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).mobile.equals(a.mobile)) return orders.get(i).rec.plate;
        }
        Vehicle v = find(vehicles, x -> x.mobile.equals(a.mobile));
        return v == null ? "" : v.plate;
    }

    // ------------------------------------------------------------ 消息

    private void message(String mobile, String eventType, String typeTitle, String title, long time, Map<String, Object> extra) {
        Msg msg = new Msg();
        msg.id = id("MSG");
        msg.mobile = mobile;
        msg.time = time;
        msg.bean = m("pkMsgId", msg.id, "eventType", eventType, "eventTypeTitle", typeTitle, "title", title,
                "alert", title, "phone", mobile, "status", "01", "submitTime", time(time), "jumpType", "1");
        msg.bean.putAll(extra);
        msgs.add(msg);
    }

    private int unread(Account a) {
        return (int) msgs.stream().filter(x -> x.mobile.equals(a.mobile) && !x.read).count();
    }

    private Map<String, Object> messages(Req r, Account a) {
        List<Map<String, Object>> mine = reversed(list(msgs, x -> x.mobile.equals(a.mobile), x -> x.bean));
        return m("count", unread(a), "jsonObjects", page(r, mine));
    }

    // ------------------------------------------------------------ 小工具

    private String id(String prefix) {
        return prefix + (++seq);
    }

    /** 键值对拼成有序的 Map（值为 null 的键不输出） */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static <T, R> List<R> list(List<T> source, Predicate<T> filter, java.util.function.Function<T, R> mapper) {
        return source.stream().filter(filter).map(mapper).collect(Collectors.toList());
    }

    static <T> T find(List<T> source, Predicate<T> filter) {
        return source.stream().filter(filter).findFirst().orElse(null);
    }

    static <T> T find(List<T> source, Predicate<T> filter, String notFound) {
        T t = find(source, filter);
        if (t == null) throw new Fail(1, notFound);
        return t;
    }

    static <T> List<T> reversed(List<T> list) {
        java.util.Collections.reverse(list);
        return list;
    }

    /** 第 pageNo 页（从 1 开始），每页 pageSize 条；请求没带页码时整个列表 */
    static <T> List<T> page(Req r, List<T> list) {
        int size = r.i("pageSize", 0);
        if (size <= 0) return list;
        int from = (Math.max(1, r.i("pageNo", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Fail(1, "日期格式有误");
        }
    }

    /** 分 → "12.00" 元 */
    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
