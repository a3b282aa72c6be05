package com.solnelor.yiheuser.stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The accounts of the stand-in backend and the SMS codes sent to phones. Fields are public: the endpoints read and
 * change them directly.
 */
public final class Users {

    public static final String DISABLED = "该账号已禁用";

    /** One account. Money and points are in yuan / points as the screens show them. */
    public static final class User {
        public String id;
        public String mobile = "";
        public String password = "";
        public String nickname = "";
        /** "1" man, "2" woman, "" not set. */
        public String sex = "";
        public String img = "";
        public String birthday = "";
        /** Balance (余额). */
        public double account;
        /** Points (积分). */
        public double jifen;
        public int growth;
        /** Travel tickets the user holds. */
        public int ticketcount;
        /** Real-name check: 0 none, 1 pending, 2 passed, 3 refused. */
        public int status;
        public String truename = "";
        public String card_id = "";
        public int credit = 100;
        /** Bike deposit paid. */
        public boolean deposit;
        public double depositMoney;
        public boolean disabled;
        /** Third-party sign-in: type ("2" WeChat, "3" QQ) + ":" + openid, or "". */
        public String openid = "";
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        /** Goods ids the user collected, newest last. */
        public final List<Integer> collects = new ArrayList<>();
        /** Goods ids the user looked at, newest last, no repeats. */
        public final List<Integer> browsed = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
    }

    /** A notice to the user (order paid, ride settled...). */
    public static final class Message {
        public int id;
        public String title;
        public String content;
        /** Unix seconds. */
        public long created_at;
        public boolean read;
    }

    /** A line of a user's cart. products_id is the spec row id of the goods, 0 without specs. */
    public static final class CartLine {
        public int cart_id;
        public int goods_id;
        public int products_id;
        public int num;
    }

    /** A delivery address. status 1 = default. */
    public static final class Address {
        public int id;
        public int user_id;
        public String province = "";
        public int province_id;
        public String city = "";
        public int city_id;
        public String area = "";
        public int area_id;
        public String detail = "";
        public String mobile = "";
        public String telephone = "";
        public String username = "";
        public int status;
    }

    public final List<User> list = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextCartId = 1;
    private int nextAddressId = 1;
    private int nextMessageId = 1;

    /** Makes a new 6-digit code for the phone, keeps it (replacing an older one) and returns it. */
    public synchronized String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, or null. For tests. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one last sent to the phone; a code serves once. */
    public synchronized boolean checkCode(String phone, String code) {
        String c = codes.get(phone);
        if (c == null || !c.equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    public synchronized User byId(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (User u : list) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User u : list) {
            if (u.mobile.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byOpenid(String type, String openid) {
        for (User u : list) {
            if (u.openid.equals(type + ":" + openid)) {
                return u;
            }
        }
        return null;
    }

    /** Creates an account. The nickname starts as the phone with the middle hidden. */
    public synchronized User add(String phone, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.mobile = phone == null ? "" : phone;
        u.password = password == null ? "" : password;
        u.nickname = u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : "用户" + u.id;
        list.add(u);
        return u;
    }

    /** Null when phone and password match an account that may log in, else the message the screen shows. */
    public synchronized String loginError(String phone, String password) {
        if (phone == null || phone.isEmpty()) {
            return "请输入手机号";
        }
        if (password == null || password.isEmpty()) {
            return "请输入密码";
        }
        User u = byPhone(phone);
        if (u == null) {
            return "该手机号未注册";
        }
        if (!u.password.equals(password)) {
            return "密码错误";
        }
        if (u.disabled) {
            return DISABLED;
        }
        return null;
    }

    /** Null when the id names an account in use, else the message for the screen ("请先登录" / "该账号已禁用"). */
    public synchronized String userError(String id) {
        User u = byId(id);
        if (u == null) {
            return "请先登录";
        }
        if (u.disabled) {
            return DISABLED;
        }
        return null;
    }

    public synchronized int newCartId() {
        return nextCartId++;
    }

    public synchronized int newAddressId() {
        return nextAddressId++;
    }

    /** Adds an unread message for the user. */
    public synchronized Message notify(User u, String title, String content) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.title = title;
        m.content = content;
        m.created_at = System.currentTimeMillis() / 1000;
        u.messages.add(m);
        return m;
    }
}
