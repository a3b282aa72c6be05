// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The account screens of mine/*: the mine tab summary, profile and its edits, password and phone changes, real-name
 * check, phone binding after a third-party sign-in, credit, wallet, deposit, recharge and bike trips.
 */
final class MineAccount implements Endpoint {

    static final String[] PATHS = {
            "/api/user/index", "/api/user/userInfo", "/api/user/ajaximg", "/api/user/editfeteday",
            "/api/user/doeditname", "/api/user/doeditsex", "/api/user/doeditpwd", "/api/user/doChangeMobile",
            "/api/user/doChangeMobile1", "/api/user/credit_list", "/api/user/recharge", "/api/dcposit/deposit",
            "/api/dcposit/return_deposit", "/api/user/trip", "/api/user/user_auth", "/api/user/bindtell",
            "/api/user/rechargeintegral", "/api/user/charge"
    };

    private final StubServer s;
    private final MineEndpoints m;

    MineAccount(StubServer s, MineEndpoints m) {
        this.s = s;
        this.m = m;
    }

    @Override
    public Object answer(Call call) throws Exception {
        if ("/api/user/bindtell".equals(call.path)) {
            return bindTell(call);
        }
        String err = s.users.userError(call.param("user_id"));
        if (err != null) {
            return Reply.fail(err);
        }
        Users.User u = s.users.byId(call.param("user_id"));
        m.settle();
        switch (call.path) {
            case "/api/user/index":
                return index(u);
            case "/api/user/userInfo":
                return profile(u);
            case "/api/user/ajaximg":
                return icon(u, call);
            case "/api/user/editfeteday":
                return birthday(u, call);
            case "/api/user/doeditname":
                return nickname(u, call);
            case "/api/user/doeditsex":
                return sex(u, call);
            case "/api/user/doeditpwd":
                return password(u, call);
            case "/api/user/doChangeMobile":
                return checkOldPhone(u, call);
            case "/api/user/doChangeMobile1":
                return changePhone(u, call);
            case "/api/user/credit_list":
                return creditList(u);
            case "/api/user/recharge":
                return wallet(u, call);
            case "/api/dcposit/deposit":
                return deposit(u);
            case "/api/dcposit/return_deposit":
                return returnDeposit(u, call);
            case "/api/user/trip":
                return trips(u);
            case "/api/user/user_auth":
                return realName(u, call);
            case "/api/user/rechargeintegral":
                return rechargeIntegral(call);
            case "/api/user/charge":
                return charge(u, call);
            default:
                return Reply.fail("no endpoint " + call.path);
        }
    }

    /** The mine tab: the user, unread messages, the service phone and the order counts by state. */
    private Object index(Users.User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("img", u.img);
        user.put("jifen", u.jifen);
        user.put("account", u.account);
        user.put("nickname", u.nickname);
        user.put("growth", u.growth);
        user.put("ticketcount", String.valueOf(MineOrders.unusedTickets(m, u)));
        user.put("mobile", u.mobile);
        user.put("status", u.status);
        int count = 0;
        for (Users.Message msg : u.messages) {
            if (!msg.read) {
                count++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", count);
        data.put("mobile", s.catalogue.service_phone);
        data.put("user", user);
        data.put("order", MineOrders.counts(m, u));
        return Reply.ok(data);
    }

    /** The profile: picture, phone, name, sex (0 not set), birthday (Unix seconds), growth, credit, real-name check, deposit. */
    private Object profile(Users.User u) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("img", u.img);
        list.put("mobile", u.mobile);
        list.put("nickname", u.nickname);
        list.put("sex", MineEndpoints.toInt(u.sex, 0));
        list.put("birthday", u.birthday);
        list.put("growth", u.growth);
        list.put("credit", String.valueOf(u.credit));
        list.put("status", u.status);
        list.put("truename", u.truename);
        list.put("card_id", u.card_id);
        list.put("deposit", u.deposit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private Object icon(Users.User u, Call call) {
        String img = call.param("img").trim();
        if (img.isEmpty()) {
            return Reply.fail("请上传头像");
        }
        u.img = img;
        return Reply.ok("头像修改成功", null);
    }

    /** The birthday comes as yyyy-MM-dd or as Java's Date.toString(); it is kept as Unix seconds. */
    private Object birthday(Users.User u, Call call) {
        String text = call.param("birthday").trim();
        Date date = null;
        String[] formats = {"EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd"};
        for (String f : formats) {
            try {
                date = new SimpleDateFormat(f, Locale.US).parse(text);
                break;
            } catch (ParseException e) {
                date = null;
            }
        }
        if (date == null) {
            return Reply.fail("请选择正确的出生日期");
        }
        if (date.getTime() > System.currentTimeMillis()) {
            return Reply.fail("出生日期不能在当前时间之后");
        }
        u.birthday = String.valueOf(date.getTime() / 1000);
        return Reply.ok("修改成功", null);
    }

    private Object nickname(Users.User u, Call call) {
        String name = call.param("nickname").trim();
        if (name.isEmpty()) {
            return Reply.fail("昵称不能为空");
        }
        u.nickname = name;
        return Reply.ok("修改成功", null);
    }

    private Object sex(Users.User u, Call call) {
        String sex = call.param("sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            return Reply.fail("请选择性别");
        }
        u.sex = sex;
        return Reply.ok("修改成功", null);
    }

    private Object password(Users.User u, Call call) {
        String code = call.param("code").trim();
        String pwd = call.param("pwd");
        if (!call.param("mobile").equals(u.mobile)) {
            return Reply.fail("手机号与当前账号不符");
        }
        if (code.isEmpty()) {
            return Reply.fail("请输入验证码");
        }
        if (pwd.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!pwd.equals(call.param("repwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        if (!s.users.checkCode(u.mobile, code)) {
            return Reply.fail("验证码错误");
        }
        u.password = pwd;
        return Reply.ok("修改成功", null);
    }

    /** First step of a phone change: the code sent to the present phone. */
    private Object checkOldPhone(Users.User u, Call call) {
        String code = call.param("code").trim();
        if (code.isEmpty()) {
            return Reply.fail("请输入验证码");
        }
        if (!s.users.checkCode(u.mobile, code)) {
            return Reply.fail("验证码错误");
        }
        m.phoneChecked.add(u.id);
        return Reply.ok("验证成功", null);
    }

    /** Second step: the code sent to the new phone, which then becomes the account's phone. */
    private Object changePhone(Users.User u, Call call) {
        String mobile = call.param("mobile").trim();
        String code = call.param("code").trim();
        if (!m.phoneChecked.contains(u.id)) {
            return Reply.fail("请先验证原手机号");
        }
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if (mobile.equals(u.mobile)) {
            return Reply.fail("新手机号不能与原手机号相同");
        }
        if (s.users.byPhone(mobile) != null) {
            return Reply.fail("该手机号已被注册");
        }
        if (code.isEmpty()) {
            return Reply.fail("请输入验证码");
        }
        if (!s.users.checkCode(mobile, code)) {
            return Reply.fail("验证码错误");
        }
        u.mobile = mobile;
        m.phoneChecked.remove(u.id);
        return Reply.ok("更换成功", null);
    }

    private Object creditList(Users.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineEndpoints.Credit c : MineEndpoints.newestFirst(m.credits, u.id, new MineEndpoints.UserOf<MineEndpoints.Credit>() {
            @Override
            public String user(MineEndpoints.Credit c) {
                return c.user_id;
            }
        })) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("title", c.title);
            e.put("created_at", c.created_at);
            e.put("type", c.type);
            e.put("score", c.score);
            list.add(e);
        }
        return Reply.ok(list);
    }

    /**
     * The wallet: balance, the bike deposit and the balance ledger. charagetype "2" lists the recharges (with the
     * growth each gave), any other value the rest (payments from the balance, refunds into it); page and size page
     * the list.
     */
    private Object wallet(Users.User u, Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", u.account);
        Orders.Order dep = m.paidDeposit(u);
        data.put("deposit", dep != null || u.deposit);
        data.put("pay_type", dep == null ? "" : MineOrders.payName(dep.pay_method));
        data.put("trade_no", dep == null ? "" : dep.trade_no);
        data.put("deposit_price", dep == null ? (int) u.depositMoney : (int) dep.paid_price);
        String ret = dep == null ? "" : m.depositReturn.get(dep.id);
        data.put("return_status", dep == null ? (u.deposit ? "1" : "") : (ret == null ? "1" : ret));
        data.put("order_sn", dep == null ? "" : dep.snid);
        boolean income = "2".equals(call.param("charagetype"));
        List<Map<String, Object>> bills = new ArrayList<>();
        for (MineEndpoints.Bill b : m.billsOf(u)) {
            if (b.recharge != income) {
                continue;
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("created_at", b.created_at);
            e.put("snid", b.snid);
            e.put("growth", String.valueOf(b.growth));
            e.put("memo", b.memo);
            e.put("money", Math.abs(b.money));
            e.put("account", b.account);
            bills.add(e);
        }
        data.put("billList", MineEndpoints.page(bills, call, 8));
        return Reply.ok(data);
    }

    /** The unpaid deposit order of the user (made on the first call), at the deposit price of the bike data. */
    private Object deposit(Users.User u) {
        Orders.Order dep = m.paidDeposit(u);
        if (u.deposit || (dep != null && !"3".equals(m.depositReturn.get(dep.id)))) {
            return Reply.fail("您已缴纳押金");
        }
        Orders.Order o = null;
        for (Orders.Order x : m.ordersOf(u, MineEndpoints.DEPOSIT)) {
            if (!x.paid) {
                o = x;
                break;
            }
        }
        if (o == null) {
            o = s.orders.add(MineEndpoints.DEPOSIT, Integer.parseInt(u.id));
        }
        o.total_price = s.catalogue.ride.deposit;
        o.paid_price = s.catalogue.ride.deposit;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("order_sn", o.snid);
        e.put("price", o.paid_price);
        List<Object> list = new ArrayList<>();
        list.add(e);
        return Reply.ok(list);
    }

    /**
     * Asks for the deposit back: return_status becomes "2" until {@link MineEndpoints#finishDepositRefund}, and no
     * bike can be unlocked meanwhile.
     */
    private Object returnDeposit(Users.User u, Call call) {
        Orders.Order dep = m.paidDeposit(u);
        if (dep == null || !dep.snid.equals(call.param("order_sn"))) {
            return Reply.fail("没有可退的押金");
        }
        String ret = m.depositReturn.get(dep.id);
        if ("2".equals(ret)) {
            return Reply.fail("押金退款处理中");
        }
        if ("3".equals(ret)) {
            return Reply.fail("押金已退还");
        }
        for (Orders.Ride r : s.orders.rides) {
            if (String.valueOf(r.user_id).equals(u.id) && r.status == 1) {
                return Reply.fail("您有正在进行的行程，不能退押金");
            }
        }
        m.depositReturn.put(dep.id, "2");
        u.deposit = false;
        s.users.notify(u, "押金退款申请已提交", "押金" + dep.paid_price + "元的退款申请已提交，将原路退回。");
        return Reply.ok("退款申请已提交", null);
    }

    /** The user's bike rides, newest first; a ride still going counts its time up to now. */
    private Object trips(Users.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (int i = s.orders.rides.size() - 1; i >= 0; i--) {
            Orders.Ride r = s.orders.rides.get(i);
            if (!String.valueOf(r.user_id).equals(u.id)) {
                continue;
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("bicycle_number", r.bicycle_number);
            e.put("created_at", MineEndpoints.time(r.start_time));
            int payType = payType(r.pay_type);
            e.put("money", String.valueOf(payType == 1 ? r.integral_price : r.real_price));
            e.put("time_length", (int) ((r.end_time > 0 ? r.end_time : now) - r.start_time));
            e.put("pay_status", r.pay_status);
            e.put("pay_type", payType);
            list.add(e);
        }
        return Reply.ok(list);
    }

    /** The trip screen's codes: 1 points, 2 balance, 3 Alipay, 4 WeChat. */
    private static int payType(String method) {
        if (method.startsWith("积分")) {
            return 1;
        }
        if (method.startsWith("余额")) {
            return 2;
        }
        if (method.startsWith("支付宝")) {
            return 3;
        }
        if (method.startsWith("微信")) {
            return 4;
        }
        return 0;
    }

    /** Real-name check: the name and an 18-character ID number whose check digit is right. */
    private Object realName(Users.User u, Call call) {
        String name = call.param("truename").trim();
        String card = call.param("card_id").trim().toUpperCase(Locale.US);
        if (name.isEmpty()) {
            return Reply.fail("请填写姓名");
        }
        if (card.isEmpty()) {
            return Reply.fail("请填写身份证号");
        }
        if (u.status == 2) {
            return Reply.fail("您已通过实名认证");
        }
        if (!idNumberRight(card)) {
            return Reply.fail("身份证号码格式不正确");
        }
        u.truename = name;
        u.card_id = card;
        u.status = 2;
        s.users.notify(u, "实名认证成功", "您的实名认证已通过。");
        return Reply.ok("认证成功", null);
    }

    static boolean idNumberRight(String card) {
        if (!card.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    /**
     * Binds a phone and a password after a WeChat/QQ sign-in. user_id "0" is a third-party account not made yet: it
     * joins the account of that phone, or a new one is made with the third-party name, sex and picture.
     */
    private Object bindTell(Call call) {
        String id = call.param("user_id");
        String mobile = call.param("mobile").trim();
        String pwd = call.param("pwd");
        String code = call.param("code").trim();
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if (code.isEmpty()) {
            return Reply.fail("请输入验证码");
        }
        if (pwd.isEmpty()) {
            return Reply.fail("请输入密码");
        }
        if (!pwd.equals(call.param("repwd"))) {
            return Reply.fail("2次输入的密码不一致");
        }
        Users.User owner = s.users.byPhone(mobile);
        if ("0".equals(id)) {
            String openid = call.param("type") + ":" + call.param("openid");
            if (call.param("openid").isEmpty()) {
                return Reply.fail("第三方账号信息有误");
            }
            if (owner != null && !owner.openid.isEmpty() && !owner.openid.equals(openid)) {
                return Reply.fail("该手机号已绑定其他账号");
            }
            if (owner != null && owner.disabled) {
                return Reply.fail(Users.DISABLED);
            }
            if (!s.users.checkCode(mobile, code)) {
                return Reply.fail("验证码错误");
            }
            Users.User u = owner;
            if (u == null) {
                u = s.users.add(mobile, pwd);
                if (!call.param("name").isEmpty()) {
                    u.nickname = call.param("name");
                }
                if ("1".equals(call.param("sex")) || "2".equals(call.param("sex"))) {
                    u.sex = call.param("sex");
                }
                u.img = call.param("img");
            }
            u.openid = openid;
            u.password = pwd;
            return Reply.ok("绑定成功", MineEndpoints.idList(u.id));
        }
        String err = s.users.userError(id);
        if (err != null) {
            return Reply.fail(err);
        }
        Users.User u = s.users.byId(id);
        if (owner != null && owner != u) {
            return Reply.fail("该手机号已被绑定");
        }
        if (!s.users.checkCode(mobile, code)) {
            return Reply.fail("验证码错误");
        }
        u.mobile = mobile;
        u.password = pwd;
        return Reply.ok("绑定成功", MineEndpoints.idList(u.id));
    }

    /** The points a recharge of this amount gives. */
    private double bonus(double account) {
        return Math.floor(account * m.data.recharge_jifen_rate);
    }

    private Object rechargeIntegral(Call call) {
        double account = MineEndpoints.toDouble(call.param("account"), -1);
        if (account <= 0) {
            return Reply.fail("请输入正确的充值金额");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral", String.valueOf((long) bonus(account)));
        return Reply.ok(data);
    }

    /** Makes a recharge order, paid later through the payment endpoints; {@link MineEndpoints#settle} credits it. */
    private Object charge(Users.User u, Call call) {
        double account = MineEndpoints.money(MineEndpoints.toDouble(call.param("account"), -1));
        if (account <= 0) {
            return Reply.fail("请输入正确的充值金额");
        }
        Orders.Order o = s.orders.add(MineEndpoints.RECHARGE, Integer.parseInt(u.id));
        o.total_price = account;
        o.paid_price = account;
        o.integral = bonus(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("snid", o.snid);
        return Reply.ok(data);
    }
}
