// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the mine/* screens (account, wallet, deposit, points, addresses, orders, collections, messages,
 * settings, join us) and of the mine tab itself. The state that only these screens keep lives here, in public
 * fields, so that tests and the other endpoints can read it; users, orders and the catalogue stay in the server.
 * Deposit and recharge orders are put in {@link StubServer#orders} (kinds {@link #DEPOSIT}, {@link #RECHARGE}) so
 * that the payment endpoints find them by snid; once such an order is paid, {@link #settle()} applies it.
 */
public final class MineEndpoints {

    public static final String DEPOSIT = "deposit";
    public static final String RECHARGE = "recharge";

    static final String RESOURCE = "mine-data.json";
    static final String FILE = "stubs/server/com/solnelor/yiheuser/stub/server/mine-data.json";

    /** The instance registered by the last server started. */
    public static MineEndpoints current;

    /** A line of the credit history. type 1 added, 2 taken. */
    public static final class Credit {
        public String user_id;
        public String title;
        public String created_at;
        public int type;
        public int score;
    }

    /** A line of a points (or lottery coin) ledger; jifen is signed; seq orders the lines. */
    public static final class Points {
        public String user_id;
        public String memo;
        public String created_at;
        public double jifen;
        public long seq;
    }

    /** A line of the balance ledger. money is signed; account is the balance after it; seq orders the lines. */
    public static final class Bill {
        public String user_id;
        public String snid;
        public String memo;
        public double money;
        public double account;
        public int growth;
        public boolean recharge;
        public String created_at;
        public long seq;
    }

    /** A goods of the points shop (from mine-data.json). city_id 0 = every city. */
    public static final class JifenGoods {
        public String id;
        public String name;
        public String img = "";
        public double jifen;
        public int city_id;
        public int stock;
    }

    /** An exchange made in the points shop. */
    public static final class Exchange {
        public String user_id;
        public String goods_id;
        public String goods_name;
        public double jifen;
        public String username;
        public String quyu;
        public String site;
        public String iphone;
        public String guhua;
        public String created_at;
    }

    /** A review of one bought goods row. */
    public static final class Comment {
        public int id;
        public int row_id;
        public int order_id;
        public int goods_id;
        public String user_id;
        public String content;
        public String comment_img;
        public int goods_num;
        public int serve_num;
        public int miaoshu_num;
        public String created_at;
    }

    /** The delivery of an order. type "1" the shop delivers itself, "2" an express company. */
    public static final class Shipment {
        public String type;
        public String name = "";
        public String mobile = "";
        public String company = "";
        public String code = "";
        public String no = "";
        /** "1" signed for, "0" on the way. */
        public String status = "0";
        /** Tracking lines, newest first. */
        public final List<Track> list = new ArrayList<>();
    }

    public static final class Track {
        public String remark;
        public String datetime;
    }

    /** A merchant's application to join (join/dojoin). */
    public static final class JoinApplication {
        public String shopId;
        public String user_id;
        public final Map<String, String> fields = new HashMap<>();
        public boolean signed;
        public String created_at;
    }

    /** The fixed data of these screens, read from mine-data.json. */
    public static final class Data {
        public String weixin = "";
        public String email = "";
        public String business = "";
        /** Points given for each yuan of a recharge. */
        public double recharge_jifen_rate;
        public String jifen_banner = "";
        public List<JifenGoods> jifen_goods = new ArrayList<>();
        public String join_banner = "";
        public List<JoinCity> join_cities = new ArrayList<>();
        /** Web pages by name (integralrule, agreement, deposit, protocol, agencyProtocol1...). */
        public Map<String, String> pages = new HashMap<>();
    }

    public static final class JoinCity {
        public int city_id;
        public List<JoinDistrict> district = new ArrayList<>();
    }

    public static final class JoinDistrict {
        public int id;
        public String name;
        public List<Catalogue.Named> salesman = new ArrayList<>();
    }

    final StubServer s;
    public final Data data;

    /** Feedback texts in the order they came (user/feedBack). */
    public final List<String> feedback = new ArrayList<>();
    /** Credit history lines; nothing in this backend changes the credit score yet. */
    public final List<Credit> credits = new ArrayList<>();
    public final List<Points> jifenLog = new ArrayList<>();
    /** Lottery coin lines; the lottery page that would write them is not rebuilt. */
    public final List<Points> lotteryLog = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<JoinApplication> joins = new ArrayList<>();
    /** Deliveries by order id. */
    public final Map<Integer, Shipment> shipments = new HashMap<>();
    /** Consumption codes of pickup orders, by order id. */
    public final Map<Integer, String> tickets = new HashMap<>();
    /** Refund state of deposit orders by order id: "1" held, "2" refund asked, "3" refunded, "4" refund failed. */
    public final Map<Integer, String> depositReturn = new HashMap<>();
    /** Users who passed the first step of changing their phone. */
    public final Set<String> phoneChecked = new HashSet<>();
    /** Deposit and recharge orders whose payment has been applied. */
    final Set<Integer> settled = new HashSet<>();
    /**
     * Points and payments made by the other endpoints ("j" + order id: points an order used, "o" + order id: an order
     * paid, "r" + ride id: a ride paid), with the ledger number they were first seen under.
     */
    final Map<String, Long> seen = new HashMap<>();
    private long seq;

    final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private MineEndpoints(StubServer s, Data data) {
        this.s = s;
        this.data = data;
    }

    static void register(StubServer s) {
        Data d;
        try {
            d = load();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        MineEndpoints m = new MineEndpoints(s, d);
        current = m;
        register(s, MineAccount.PATHS, new MineAccount(s, m));
        register(s, MineOrders.PATHS, new MineOrders(s, m));
        register(s, MineOther.PATHS, new MineOther(s, m));
    }

    private static void register(StubServer s, String[] paths, Endpoint e) {
        for (String p : paths) {
            s.on(p, e);
        }
    }

    static Data load() throws IOException {
        InputStream in = MineEndpoints.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            in = new FileInputStream(FILE);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        }
    }

    synchronized int newId() {
        return nextId++;
    }

    // ---- shared helpers ----

    static String now() {
        return time(System.currentTimeMillis() / 1000);
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm:ss". */
    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static int toInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double toDouble(String v, double dflt) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * One page of a list: page (from 1) and size come from the request; without a page the whole list is the answer,
     * without a size dfltSize is used.
     */
    static <T> List<T> page(List<T> all, Call call, int dfltSize) {
        if (!call.has("page") && !call.has("size")) {
            return all;
        }
        int page = Math.max(1, toInt(call.param("page"), 1));
        int size = toInt(call.param("size"), dfltSize);
        if (size <= 0) {
            size = dfltSize;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A data list with one entry {id}, the shape BaseBean reads. */
    static List<Map<String, Object>> idList(Object id) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", String.valueOf(id));
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(m);
        return l;
    }

    // ---- state shared with the other endpoints ----

    /** Changes the user's points and writes the line into the points ledger. */
    public void jifen(Users.User u, String memo, double delta) {
        u.jifen = money(u.jifen + delta);
        Points p = new Points();
        p.user_id = u.id;
        p.memo = memo;
        p.jifen = delta;
        p.seq = ++seq;
        p.created_at = now();
        jifenLog.add(p);
    }

    /** Changes the user's balance and writes the line into the balance ledger. */
    public Bill bill(Users.User u, String snid, String memo, double delta, int growth, boolean recharge) {
        u.account = money(u.account + delta);
        Bill b = new Bill();
        b.user_id = u.id;
        b.snid = snid;
        b.memo = memo;
        b.money = money(delta);
        b.account = u.account;
        b.growth = growth;
        b.recharge = recharge;
        b.seq = ++seq;
        b.created_at = now();
        bills.add(b);
        return b;
    }

    /**
     * Applies the deposit and recharge orders that the payment endpoints marked paid: a deposit makes the user's
     * deposit held, a recharge adds the money to the balance, its bonus points and its growth.
     */
    public void settle() {
        synchronized (s) {
            apply();
        }
    }

    private void apply() {
        observe();
        for (Orders.Order o : new ArrayList<>(s.orders.list)) {
            if (!o.paid || settled.contains(o.id)) {
                continue;
            }
            Users.User u = s.users.byId(String.valueOf(o.user_id));
            if (u == null) {
                continue;
            }
            if (DEPOSIT.equals(o.kind)) {
                settled.add(o.id);
                u.deposit = true;
                u.depositMoney = o.paid_price;
                depositReturn.put(o.id, "1");
                s.users.notify(u, "押金缴纳成功", "您已成功缴纳押金" + o.paid_price + "元，订单号" + o.snid + "。");
            } else if (RECHARGE.equals(o.kind)) {
                settled.add(o.id);
                int growth = (int) o.paid_price;
                bill(u, o.snid, "充值", o.paid_price, growth, true);
                u.growth += growth;
                if (o.integral > 0) {
                    jifen(u, "充值返积分", o.integral);
                }
                s.users.notify(u, "充值成功", "您已成功充值" + o.paid_price + "元，订单号" + o.snid + "。");
            }
        }
    }

    /** Numbers, in the order they happened, the points and payments of the other endpoints not seen yet. */
    private void observe() {
        final Map<String, long[]> fresh = new HashMap<>();
        for (Orders.Order o : s.orders.list) {
            if (Orders.GOODS.equals(o.kind) && o.jifen > 0 && !seen.containsKey("j" + o.id)) {
                fresh.put("j" + o.id, new long[]{o.created_at, o.id});
            }
            if (o.paid && !seen.containsKey("o" + o.id)) {
                fresh.put("o" + o.id, new long[]{o.pay_time, o.id});
            }
        }
        for (Orders.Ride r : s.orders.rides) {
            if (r.pay_status == 2 && !seen.containsKey("r" + r.id)) {
                fresh.put("r" + r.id, new long[]{r.end_time, r.id});
            }
        }
        List<String> keys = new ArrayList<>(fresh.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                long[] x = fresh.get(a);
                long[] y = fresh.get(b);
                return x[0] != y[0] ? Long.compare(x[0], y[0]) : Long.compare(x[1], y[1]);
            }
        });
        for (String k : keys) {
            seen.put(k, ++seq);
        }
    }

    /** The user's newest deposit order that was paid, or null. */
    Orders.Order paidDeposit(Users.User u) {
        Orders.Order last = null;
        for (Orders.Order o : s.orders.list) {
            if (DEPOSIT.equals(o.kind) && o.paid && String.valueOf(o.user_id).equals(u.id)) {
                last = o;
            }
        }
        return last;
    }

    /**
     * Ends a deposit refund that was asked for (return_status "2"): ok gives the deposit back ("3"), otherwise the
     * refund failed ("4") and the deposit is held again. For tests: the payment services that would do this are not
     * here.
     */
    public boolean finishDepositRefund(String userId, boolean ok) {
        synchronized (s) {
            return depositRefundDone(userId, ok);
        }
    }

    private boolean depositRefundDone(String userId, boolean ok) {
        settle();
        Users.User u = s.users.byId(userId);
        Orders.Order o = u == null ? null : paidDeposit(u);
        if (o == null || !"2".equals(depositReturn.get(o.id))) {
            return false;
        }
        if (ok) {
            depositReturn.put(o.id, "3");
            u.deposit = false;
            u.depositMoney = 0;
            s.users.notify(u, "押金退款成功", "押金" + o.paid_price + "元已原路退回。");
        } else {
            depositReturn.put(o.id, "4");
            u.deposit = true;
            s.users.notify(u, "押金退款失败", "押金退款失败，请重新申请。");
        }
        return true;
    }

    /** The review of a goods row of an order, or null. */
    Comment commentOf(int rowId) {
        for (Comment c : comments) {
            if (c.row_id == rowId) {
                return c;
            }
        }
        return null;
    }

    /** True for a payment from the balance, as the payment endpoints write the method. */
    static boolean isBalance(String payMethod) {
        return "余额支付".equals(payMethod) || "余额".equals(payMethod);
    }

    /**
     * The user's balance ledger, newest first: the lines written here (recharges, refunds) and the payments the
     * other endpoints took from the balance (goods and scan-to-pay orders, bike rides). The balance after each line
     * is counted back from the present balance.
     */
    List<Bill> billsOf(Users.User u) {
        List<Bill> l = new ArrayList<>();
        for (Bill b : bills) {
            if (b.user_id.equals(u.id)) {
                l.add(b);
            }
        }
        for (Orders.Order o : s.orders.list) {
            if (String.valueOf(o.user_id).equals(u.id) && o.paid && isBalance(o.pay_method)) {
                Catalogue.Shop shop = s.catalogue.shop(o.shop_id);
                String memo = Orders.LINEPAY.equals(o.kind) ? "到店付款" : RECHARGE.equals(o.kind) ? "余额充值支付"
                        : DEPOSIT.equals(o.kind) ? "押金支付" : "购物消费";
                l.add(derived(u, o.snid, shop == null ? memo : memo + "-" + shop.title, -o.paid_price, o.pay_time,
                        seen.get("o" + o.id)));
            }
        }
        for (Orders.Ride r : s.orders.rides) {
            if (String.valueOf(r.user_id).equals(u.id) && r.pay_status == 2 && isBalance(r.pay_type)) {
                l.add(derived(u, r.order_sn, "骑行消费-单车" + r.bicycle_number, -r.real_price, r.end_time,
                        seen.get("r" + r.id)));
            }
        }
        Collections.sort(l, new Comparator<Bill>() {
            @Override
            public int compare(Bill a, Bill b) {
                return Long.compare(b.seq, a.seq);
            }
        });
        double account = u.account;
        for (Bill b : l) {
            b.account = money(account);
            account -= b.money;
        }
        return l;
    }

    private static Bill derived(Users.User u, String snid, String memo, double money, long seconds, Long seq) {
        Bill b = new Bill();
        b.user_id = u.id;
        b.snid = snid;
        b.memo = memo;
        b.money = money(money);
        b.seq = seq == null ? 0 : seq;
        b.created_at = time(seconds);
        return b;
    }

    /**
     * The user's points ledger, newest first: the lines written here (exchanges, recharge bonuses, points given
     * back) and the points the other endpoints took or gave (points used by goods orders, scan-to-pay, bike rides).
     */
    List<Points> jifenOf(Users.User u) {
        List<Points> l = new ArrayList<>();
        for (Points p : jifenLog) {
            if (p.user_id.equals(u.id)) {
                l.add(p);
            }
        }
        for (Orders.Order o : s.orders.list) {
            if (!String.valueOf(o.user_id).equals(u.id)) {
                continue;
            }
            if (Orders.GOODS.equals(o.kind) && o.jifen > 0) {
                l.add(points(u, "订单" + o.snid + "积分抵扣", -o.jifen, o.created_at, seen.get("j" + o.id)));
            } else if (Orders.LINEPAY.equals(o.kind) && o.paid) {
                if (o.jifen > 0) {
                    l.add(points(u, "到店付款积分抵扣", -o.jifen, o.pay_time, seen.get("o" + o.id)));
                }
                if (o.integral > 0) {
                    l.add(points(u, "到店消费返积分", o.integral, o.pay_time, seen.get("o" + o.id)));
                }
            }
        }
        for (Orders.Ride r : s.orders.rides) {
            if (String.valueOf(r.user_id).equals(u.id) && r.pay_status == 2 && "积分".equals(r.pay_type)) {
                l.add(points(u, "骑行消费-单车" + r.bicycle_number, -r.integral_price, r.end_time, seen.get("r" + r.id)));
            }
        }
        Collections.sort(l, new Comparator<Points>() {
            @Override
            public int compare(Points a, Points b) {
                return Long.compare(b.seq, a.seq);
            }
        });
        return l;
    }

    private static Points points(Users.User u, String memo, double jifen, long seconds, Long seq) {
        Points p = new Points();
        p.user_id = u.id;
        p.memo = memo;
        p.jifen = jifen;
        p.seq = seq == null ? 0 : seq;
        p.created_at = time(seconds);
        return p;
    }

    /** The shop ships a paid goods order (see {@link MineOrders#ship}). For tests: the shop has no screen here. */
    public boolean ship(int orderId, String company, String code, String no) {
        synchronized (s) {
            return MineOrders.ship(this, orderId, company, code, no);
        }
    }

    /** The shop answers a refund or exchange request (see {@link MineOrders#finishRefund}). For tests. */
    public boolean finishRefund(int orderId, boolean ok) {
        synchronized (s) {
            return MineOrders.finishRefund(this, orderId, ok);
        }
    }

    /** The user's orders of one kind, newest first. */
    List<Orders.Order> ordersOf(Users.User u, String kind) {
        List<Orders.Order> l = new ArrayList<>();
        for (Orders.Order o : s.orders.list) {
            if (kind.equals(o.kind) && String.valueOf(o.user_id).equals(u.id)) {
                l.add(o);
            }
        }
        Collections.reverse(l);
        return l;
    }

    /** Newest first copy of the user's lines of a ledger. */
    static <T> List<T> newestFirst(List<T> all, String userId, UserOf<T> of) {
        List<T> l = new ArrayList<>();
        for (T t : all) {
            if (userId.equals(of.user(t))) {
                l.add(t);
            }
        }
        Collections.reverse(l);
        return l;
    }

    interface UserOf<T> {
        String user(T t);
    }
}
