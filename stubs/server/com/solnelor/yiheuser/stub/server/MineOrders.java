// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivery addresses and the region tree, and the user's goods orders: lists by state, tickets of pickup orders,
 * details, state changes, reviews and logistics. Orders themselves are made by the cart/order endpoints in
 * {@link StubServer#orders}; this class keeps their reviews, deliveries and ticket codes in {@link MineEndpoints}.
 * A goods row of an order is named by order id * 100 + its index + 1.
 */
final class MineOrders implements Endpoint {

    static final String[] PATHS = {
            "/api/user/address", "/api/user/delAddress", "/api/user/defaultAddress", "/api/user/addressdetail",
            "/api/user/addressModify", "/api/index/area", "/api/user/order", "/api/user/orderticket",
            "/api/user/orderDetail", "/api/user/status", "/api/user/ordercomment", "/api/user/kuaidi",
            "/api/shoporder/ThirdFind", "/api/shoporder/track"
    };

    private final StubServer s;
    private final MineEndpoints m;

    MineOrders(StubServer s, MineEndpoints m) {
        this.s = s;
        this.m = m;
    }

    @Override
    public Object answer(Call call) throws Exception {
        switch (call.path) {
            case "/api/index/area":
                return area();
            case "/api/shoporder/ThirdFind":
                return thirdFind(call);
            case "/api/shoporder/track":
                return trackPage(call);
            default:
                break;
        }
        String err = s.users.userError(call.param("user_id"));
        if (err != null) {
            return Reply.fail(err);
        }
        Users.User u = s.users.byId(call.param("user_id"));
        m.settle();
        switch (call.path) {
            case "/api/user/address":
                return Reply.ok(new ArrayList<>(u.addresses));
            case "/api/user/delAddress":
                return deleteAddress(u, call);
            case "/api/user/defaultAddress":
                return defaultAddress(u, call);
            case "/api/user/addressdetail":
                return addressDetail(u, call);
            case "/api/user/addressModify":
                return modifyAddress(u, call);
            case "/api/user/order":
                return orderList(u, call);
            case "/api/user/orderticket":
                return ticketList(u, call);
            case "/api/user/orderDetail":
                return orderDetail(u, call);
            case "/api/user/status":
                return changeState(u, call);
            case "/api/user/ordercomment":
                return comment(u, call);
            case "/api/user/kuaidi":
                return logistics(u, call);
            default:
                return Reply.fail("no endpoint " + call.path);
        }
    }

    // ---- addresses ----

    private Users.Address address(Users.User u, String id) {
        int aid = MineEndpoints.toInt(id, -1);
        for (Users.Address a : u.addresses) {
            if (a.id == aid) {
                return a;
            }
        }
        return null;
    }

    private Object deleteAddress(Users.User u, Call call) {
        Users.Address a = address(u, call.param("id"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        u.addresses.remove(a);
        return Reply.ok("删除成功", null);
    }

    private Object defaultAddress(Users.User u, Call call) {
        Users.Address a = address(u, call.param("id"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        for (Users.Address x : u.addresses) {
            x.status = x == a ? 1 : 0;
        }
        return Reply.ok("设置成功", null);
    }

    /** One address; an empty id (a new address) answers no data. */
    private Object addressDetail(Users.User u, Call call) {
        if (call.param("id").isEmpty()) {
            return Reply.ok(null);
        }
        Users.Address a = address(u, call.param("id"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("username", a.username);
        d.put("province", a.province);
        d.put("city", a.city);
        d.put("area", a.area);
        d.put("detail", a.detail);
        d.put("mobile", a.mobile);
        d.put("telephone", a.telephone);
        return Reply.ok(d);
    }

    /**
     * Adds (id "") or changes an address. A change that sends no region keeps the stored one; the landline is kept
     * as "code-number"; status 1 makes it the only default.
     */
    private Object modifyAddress(Users.User u, Call call) {
        String id = call.param("id");
        Users.Address a = null;
        if (!id.isEmpty()) {
            a = address(u, id);
            if (a == null) {
                return Reply.fail("地址不存在");
            }
        }
        String username = call.param("username").trim();
        String detail = call.param("detail").trim();
        String mobile = call.param("mobile").trim();
        String tel = call.param("call").trim();
        boolean region = !call.param("province").isEmpty();
        if (username.isEmpty() || detail.isEmpty() || (a == null && !region)) {
            return Reply.fail("请填写名称或者地址");
        }
        if (mobile.isEmpty() && tel.isEmpty()) {
            return Reply.fail("请填写手机号或者电话号其中一种");
        }
        boolean added = a == null;
        if (added) {
            a = new Users.Address();
            a.id = s.users.newAddressId();
            a.user_id = Integer.parseInt(u.id);
        }
        a.username = username;
        a.detail = detail;
        a.mobile = mobile;
        a.telephone = tel.isEmpty() ? "" : call.param("code").trim() + "-" + tel;
        if (region) {
            a.province = call.param("province");
            a.city = call.param("city");
            a.area = call.param("area");
            a.province_id = MineEndpoints.toInt(call.param("province_id"), 0);
            a.city_id = MineEndpoints.toInt(call.param("city_id"), 0);
            a.area_id = MineEndpoints.toInt(call.param("area_id"), 0);
        }
        if ("1".equals(call.param("status"))) {
            for (Users.Address x : u.addresses) {
                x.status = 0;
            }
            a.status = 1;
        }
        if (added) {
            u.addresses.add(a);
        }
        return Reply.ok(added ? "添加成功" : "修改成功", null);
    }

    /** Provinces > cities > counties. */
    private Object area() {
        List<Object> provinces = new ArrayList<>();
        for (Catalogue.Named p : s.catalogue.regions) {
            List<Object> cities = new ArrayList<>();
            for (Catalogue.Named c : p.children) {
                List<Object> areas = new ArrayList<>();
                for (Catalogue.Named a : c.children) {
                    areas.add(named(a.id, a.name));
                }
                Map<String, Object> city = named(c.id, c.name);
                city.put("area", areas);
                cities.add(city);
            }
            Map<String, Object> province = named(p.id, p.name);
            province.put("city", cities);
            provinces.add(province);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", provinces);
        List<Object> data = new ArrayList<>();
        data.add(d);
        return Reply.ok(data);
    }

    static Map<String, Object> named(int id, String name) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("name", name);
        return e;
    }

    // ---- orders ----

    /** States of the refund / exchange tab: refund asked, refunding, refunded, refund failed, help asked, exchange. */
    static boolean inRefund(Orders.Order o) {
        return o.pay_status != 1 || o.status == 8;
    }

    /** The user's goods orders (not deleted) for a tab: status "" or a comma list, pay_status "", "1" or "2". */
    static List<Orders.Order> filter(MineEndpoints m, Users.User u, String status, String payStatus) {
        List<String> states = Arrays.asList(status.split(","));
        List<Orders.Order> l = new ArrayList<>();
        for (Orders.Order o : m.ordersOf(u, Orders.GOODS)) {
            if (o.status == 7) {
                continue;
            }
            boolean ok;
            if ("2".equals(payStatus)) {
                ok = inRefund(o);
            } else {
                ok = (payStatus.isEmpty() || String.valueOf(o.pay_status).equals(payStatus))
                        && (status.isEmpty() || states.contains(String.valueOf(o.status)));
            }
            if (ok) {
                l.add(o);
            }
        }
        return l;
    }

    /** The badges of the mine tab. */
    static Map<String, Object> counts(MineEndpoints m, Users.User u) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("payment", filter(m, u, "1", "1").size());
        c.put("fahuo", filter(m, u, "2", "1").size());
        c.put("shouhuo", filter(m, u, "3", "1").size());
        int assess = 0;
        for (Orders.Order o : filter(m, u, "4,5", "1")) {
            for (int i = 0; i < o.goods.size(); i++) {
                if (m.commentOf(rowId(o, i)) == null) {
                    assess++;
                    break;
                }
            }
        }
        c.put("assess", assess);
        c.put("refund", filter(m, u, "", "2").size());
        return c;
    }

    /** Paid pickup orders whose ticket is not used yet. */
    static int unusedTickets(MineEndpoints m, Users.User u) {
        int n = 0;
        for (Orders.Order o : m.ordersOf(u, Orders.GOODS)) {
            if (o.delivery_type == 1 && o.status == 2 && o.pay_status == 1) {
                n++;
            }
        }
        return n;
    }

    static int rowId(Orders.Order o, int index) {
        return o.id * 100 + index + 1;
    }

    /** The payment method as the order screens show it (the payment endpoints write it in words). */
    static String payName(String method) {
        return method == null ? "" : method;
    }

    private String ticket(Orders.Order o) {
        if (o.delivery_type != 1 || !o.paid) {
            return "";
        }
        String t = m.tickets.get(o.id);
        if (t == null) {
            t = String.valueOf(10000000 + m.random.nextInt(90000000));
            m.tickets.put(o.id, t);
        }
        return t;
    }

    private List<Map<String, Object>> goodsRows(Orders.Order o) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < o.goods.size(); i++) {
            Orders.Line l = o.goods.get(i);
            MineEndpoints.Comment c = m.commentOf(rowId(o, i));
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", rowId(o, i));
            g.put("order_id", o.id);
            g.put("snid", o.snid);
            g.put("goods_id", l.goods_id);
            g.put("goods_img", l.img);
            g.put("goods_name", l.name);
            g.put("goods_price", l.sell_price);
            g.put("goods_num", l.num);
            g.put("spec_array", l.spec_array == null ? "" : l.spec_array);
            g.put("shop_id", o.shop_id);
            g.put("comment_id", c == null ? 0 : c.id);
            rows.add(g);
        }
        return rows;
    }

    private Map<String, Object> orderEntry(Orders.Order o) {
        Catalogue.Shop shop = s.catalogue.shop(o.shop_id);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", o.id);
        e.put("snid", o.snid);
        e.put("status", o.status);
        e.put("pay_status", o.pay_status);
        e.put("user_id", o.user_id);
        e.put("pay_type", payName(o.pay_method));
        e.put("created_at", MineEndpoints.time(o.created_at));
        e.put("shop_id", o.shop_id);
        e.put("shop_name", shop == null ? "" : shop.title);
        e.put("total_price", o.total_price);
        e.put("postage_price", o.postage_price);
        e.put("paid_price", o.paid_price);
        e.put("delivery_type", o.delivery_type);
        MineEndpoints.Shipment sh = m.shipments.get(o.id);
        e.put("kuaidi_no", sh == null ? "" : sh.no);
        e.put("ticket", ticket(o));
        e.put("goods", goodsRows(o));
        return e;
    }

    private Object orderList(Users.User u, Call call) {
        List<Object> list = new ArrayList<>();
        for (Orders.Order o : MineEndpoints.page(filter(m, u, call.param("status"), call.param("pay_status")), call, 6)) {
            list.add(orderEntry(o));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    /** Pickup orders (到店消费), which carry a consumption code once paid. */
    private Object ticketList(Users.User u, Call call) {
        List<Orders.Order> all = new ArrayList<>();
        for (Orders.Order o : m.ordersOf(u, Orders.GOODS)) {
            if (o.delivery_type == 1 && o.status != 7) {
                all.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Orders.Order o : MineEndpoints.page(all, call, 100)) {
            list.add(orderEntry(o));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private Orders.Order ownOrder(Users.User u, String id) {
        Orders.Order o = s.orders.byId(MineEndpoints.toInt(id, -1));
        if (o == null || !Orders.GOODS.equals(o.kind) || !String.valueOf(o.user_id).equals(u.id) || o.status == 7) {
            return null;
        }
        return o;
    }

    private Object orderDetail(Users.User u, Call call) {
        Orders.Order o = ownOrder(u, call.param("order_id"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", o.id);
        info.put("snid", o.snid);
        info.put("shop_id", o.shop_id);
        info.put("total_price", o.total_price);
        info.put("paid_price", o.paid_price);
        info.put("pay_type", payName(o.pay_method));
        info.put("memo", o.memo);
        info.put("status", o.status);
        info.put("pay_status", o.pay_status);
        info.put("delivery_type", o.delivery_type);
        info.put("invoice_title", o.invoice_title);
        info.put("ticket", ticket(o));
        info.put("created_at", MineEndpoints.time(o.created_at));
        info.put("trade_no", o.trade_no);
        info.put("postage_price", o.postage_price);
        Users.Address a = o.address;
        info.put("accept_name", a == null ? "" : a.username);
        info.put("accept_address", a == null ? "" : a.province + a.city + a.area + a.detail);
        info.put("phone", a == null ? "" : a.mobile);
        info.put("integral", o.integral);
        info.put("integral_price", o.jifen);
        Catalogue.Shop shop = s.catalogue.shop(o.shop_id);
        Map<String, Object> shopInfo = new LinkedHashMap<>();
        shopInfo.put("id", o.shop_id);
        shopInfo.put("title", shop == null ? "" : shop.title);
        shopInfo.put("mobel", shop == null ? "" : shop.mobel);
        shopInfo.put("phone", shop == null ? "" : shop.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_info", info);
        data.put("shop_info", shopInfo);
        data.put("order_goods", goodsRows(o));
        return Reply.ok(data);
    }

    /**
     * Moves an order to the (status, pay_status) the screen sends, when the order is in a state that allows it:
     * 6/1 cancel an unpaid order; 2/2 and 4/2 ask for a refund (a pickup order goes straight to 2/3, refund pending);
     * 4/1 receipt; 5/1 done; 8/1 ask for an exchange; 4/6 ask the platform to step in on a refund or exchange.
     */
    private Object changeState(Users.User u, Call call) {
        Orders.Order o = ownOrder(u, call.param("id"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        String to = call.param("status") + "/" + call.param("pay_status");
        String from = o.status + "/" + o.pay_status;
        String msg;
        switch (to) {
            case "6/1":
                if (!from.equals("1/1")) {
                    return stateFail();
                }
                o.status = 6;
                giveBack(u, o);
                msg = "订单已取消";
                break;
            case "2/2":
                if (!from.equals("2/1")) {
                    return stateFail();
                }
                o.status = 2;
                o.pay_status = o.delivery_type == 1 ? 3 : 2;
                msg = "退款申请已提交";
                break;
            case "4/2":
                if (!from.equals("4/1")) {
                    return stateFail();
                }
                o.pay_status = 2;
                msg = "退款申请已提交";
                break;
            case "4/1":
                if (!from.equals("3/1")) {
                    return stateFail();
                }
                o.status = 4;
                MineEndpoints.Shipment sh = m.shipments.get(o.id);
                if (sh != null) {
                    sh.status = "1";
                    track(sh, "已签收");
                }
                msg = "确认收货成功";
                break;
            case "5/1":
                if (!from.equals("4/1")) {
                    return stateFail();
                }
                o.status = 5;
                msg = "订单已完成";
                break;
            case "8/1":
                if (!from.equals("4/1")) {
                    return stateFail();
                }
                o.status = 8;
                msg = "换货申请已提交";
                break;
            case "4/6":
                if (o.pay_status == 1 && o.status != 8 || o.pay_status == 4 || o.pay_status == 6) {
                    return stateFail();
                }
                o.status = 4;
                o.pay_status = 6;
                msg = "已申请平台介入";
                break;
            default:
                return stateFail();
        }
        return Reply.ok(msg, null);
    }

    /** A cancelled order gives back its goods to the stock and the points it used. */
    private void giveBack(Users.User u, Orders.Order o) {
        for (Orders.Line l : o.goods) {
            Catalogue.Goods g = s.catalogue.goods(l.goods_id);
            if (g == null) {
                continue;
            }
            Catalogue.Product p = Catalogue.product(g, l.products_id);
            if (p != null) {
                p.store_num += l.num;
            } else {
                g.store_num += l.num;
            }
            g.sales -= l.num;
        }
        if (o.jifen > 0) {
            m.jifen(u, "取消订单" + o.snid + "返还积分", o.jifen);
        }
    }

    private static Object stateFail() {
        return Reply.fail("当前订单状态不能进行此操作");
    }

    /** Reviews one goods row of a received order; the order is done once every row is reviewed. */
    private Object comment(Users.User u, Call call) {
        int rowId = MineEndpoints.toInt(call.param("id"), -1);
        Orders.Order o = ownOrder(u, String.valueOf(rowId / 100));
        int index = rowId % 100 - 1;
        if (o == null || index < 0 || index >= o.goods.size()) {
            return Reply.fail("订单商品不存在");
        }
        if (o.pay_status != 1 || (o.status != 4 && o.status != 5)) {
            return Reply.fail("确认收货后才能评价");
        }
        if (m.commentOf(rowId) != null) {
            return Reply.fail("该商品已评价");
        }
        String content = call.param("content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请填写商品描述");
        }
        Orders.Line line = o.goods.get(index);
        MineEndpoints.Comment c = new MineEndpoints.Comment();
        c.id = m.newId();
        c.row_id = rowId;
        c.order_id = o.id;
        c.goods_id = line.goods_id;
        c.user_id = u.id;
        c.content = content;
        c.comment_img = call.param("comment_img");
        c.goods_num = MineEndpoints.toInt(call.param("goods_num"), 0);
        c.serve_num = MineEndpoints.toInt(call.param("serve_num"), 0);
        c.miaoshu_num = MineEndpoints.toInt(call.param("miaoshu_num"), 0);
        c.created_at = MineEndpoints.now();
        m.comments.add(c);
        Catalogue.Review r = new Catalogue.Review();
        r.goods_id = line.goods_id;
        r.user_name = u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.nickname;
        r.vip = vip(u.growth);
        r.created_at = c.created_at;
        r.content = content;
        r.comment_img = c.comment_img;
        s.catalogue.reviews.add(r);
        boolean all = true;
        for (int i = 0; i < o.goods.size(); i++) {
            if (m.commentOf(rowId(o, i)) == null) {
                all = false;
            }
        }
        if (all && o.status == 4) {
            o.status = 5;
        }
        return Reply.ok("评论成功", null);
    }

    /** The VIP tier of a growth value (the bands of the VIP screen). */
    static String vip(int growth) {
        int[] tops = {500, 2000, 5000, 20000, 50000, 100000};
        for (int i = 0; i < tops.length; i++) {
            if (growth <= tops[i]) {
                return "VIP" + (i + 1);
            }
        }
        return "VIP7";
    }

    private static void track(MineEndpoints.Shipment sh, String remark) {
        MineEndpoints.Track t = new MineEndpoints.Track();
        t.remark = remark;
        t.datetime = MineEndpoints.now();
        sh.list.add(0, t);
    }

    /** The delivery of a shipped order; tracking lines newest first, in pages. */
    private Object logistics(Users.User u, Call call) {
        Orders.Order o = ownOrder(u, call.param("order_id"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        MineEndpoints.Shipment sh = m.shipments.get(o.id);
        if (sh == null) {
            return Reply.fail("该订单暂无物流信息");
        }
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("type", sh.type);
        k.put("name", sh.name);
        k.put("mobile", sh.mobile);
        k.put("status", sh.status);
        k.put("no", sh.no);
        k.put("company", sh.company);
        k.put("list", MineEndpoints.page(sh.list, call, 8));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("kuaidi", k);
        return Reply.ok(data);
    }

    private MineEndpoints.Shipment shipment(String no) {
        for (MineEndpoints.Shipment sh : m.shipments.values()) {
            if (!no.isEmpty() && no.equals(sh.no)) {
                return sh;
            }
        }
        return null;
    }

    /** Raw text: the tracking page URL of a waybill number, with the company code and the number. */
    private Object thirdFind(Call call) {
        String no = call.param("kuaidi_no");
        MineEndpoints.Shipment sh = shipment(no);
        Map<String, Object> d = new LinkedHashMap<>();
        List<String> urls = new ArrayList<>();
        if (sh != null) {
            urls.add("https://www.shop-api.example//api/shoporder/track?no=" + sh.no);
        }
        d.put("success", sh != null);
        d.put("data", urls);
        d.put("ShipperCode", sh == null ? "" : sh.code);
        d.put("LogisticCode", no);
        return new GsonBuilder().disableHtmlEscaping().create().toJson(d);
    }

    /** The tracking page of a waybill. */
    private Object trackPage(Call call) {
        MineEndpoints.Shipment sh = shipment(call.param("no"));
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>物流详情</title></head><body>");
        if (sh == null) {
            b.append("<p>没有找到该运单</p>");
        } else {
            b.append("<h3>").append(html(sh.company)).append(" ").append(html(sh.no)).append("</h3><ul>");
            for (MineEndpoints.Track t : sh.list) {
                b.append("<li>").append(html(t.datetime)).append(" ").append(html(t.remark)).append("</li>");
            }
            b.append("</ul>");
        }
        return b.append("</body></html>").toString();
    }

    static String html(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The shop's side, which has no screen in this app: ships a paid order that waits for delivery (2/1 -> 3/1).
     * With a company and a waybill number it goes by express, else the shop delivers it itself.
     */
    static boolean ship(MineEndpoints m, int orderId, String company, String code, String no) {
        m.settle();
        Orders.Order o = m.s.orders.byId(orderId);
        if (o == null || !Orders.GOODS.equals(o.kind) || o.status != 2 || o.pay_status != 1) {
            return false;
        }
        MineEndpoints.Shipment sh = new MineEndpoints.Shipment();
        Catalogue.Shop shop = m.s.catalogue.shop(o.shop_id);
        if (company == null || company.isEmpty()) {
            sh.type = "1";
            sh.name = shop == null ? "" : shop.title;
            sh.mobile = shop == null ? "" : shop.mobel;
            track(sh, "商家已发货，由商家自行配送");
        } else {
            sh.type = "2";
            sh.company = company;
            sh.code = code == null ? "" : code;
            sh.no = no == null ? "" : no;
            track(sh, "商家已发货，" + company + "已揽件");
        }
        m.shipments.put(o.id, sh);
        o.status = 3;
        m.s.users.notify(m.s.users.byId(String.valueOf(o.user_id)), "订单已发货", "您的订单" + o.snid + "已发货。");
        return true;
    }

    /**
     * The shop's side of a refund or exchange that was asked for: ok refunds the order (5/4, a pickup order 6/4;
     * an exchange is done 5/1), otherwise the refund failed (pay_status 5).
     */
    static boolean finishRefund(MineEndpoints m, int orderId, boolean ok) {
        m.settle();
        Orders.Order o = m.s.orders.byId(orderId);
        if (o == null || !Orders.GOODS.equals(o.kind) || !inRefund(o) || o.pay_status == 4 || o.pay_status == 5) {
            return false;
        }
        Users.User u = m.s.users.byId(String.valueOf(o.user_id));
        if (!ok) {
            o.pay_status = 5;
            m.s.users.notify(u, "退款失败", "订单" + o.snid + "的退款申请未通过。");
            return true;
        }
        if (o.status == 8 && o.pay_status == 1) {
            o.status = 5;
            m.s.users.notify(u, "换货完成", "订单" + o.snid + "已完成换货。");
            return true;
        }
        o.status = o.delivery_type == 1 ? 6 : 5;
        o.pay_status = 4;
        if (MineEndpoints.isBalance(o.pay_method) && o.paid_price > 0) {
            m.bill(u, o.snid, "订单退款", o.paid_price, 0, false);
        }
        if (o.jifen > 0) {
            m.jifen(u, "订单退款返还积分", o.jifen);
        }
        m.s.users.notify(u, "退款成功", "订单" + o.snid + "已退款。");
        return true;
    }
}
