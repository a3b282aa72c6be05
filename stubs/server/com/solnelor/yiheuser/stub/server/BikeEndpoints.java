// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import static com.solnelor.yiheuser.stub.server.ShopEndpoints.distance;
import static com.solnelor.yiheuser.stub.server.ShopEndpoints.m;
import static com.solnelor.yiheuser.stub.server.ShopEndpoints.time;
import static com.solnelor.yiheuser.stub.server.ShopEndpoints.toDouble;
import static com.solnelor.yiheuser.stub.server.ShopEndpoints.toInt;

import com.solnelor.yiheuser.stub.server.Catalogue.Bike;
import com.solnelor.yiheuser.stub.server.Orders.Ride;
import com.solnelor.yiheuser.stub.server.Users.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the bike-share map: bikes nearby, unlock, the ride in progress, end and settle a ride, fault
 * reports.
 */
final class BikeEndpoints {

    /** Bikes shown around the map centre, in metres. */
    static final double NEARBY = 2000;
    /** A fault reported this soon after unlocking ends the ride free of charge (the trip screen offers it). */
    static final long FREE_FAULT_SECONDS = 120;

    private final StubServer s;

    private BikeEndpoints(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        BikeEndpoints e = new BikeEndpoints(s);
        e.bikes();
        e.faults();
    }

    private void bikes() {
        // Free bikes within 2 km of the point.
        s.on("/api/bicycle/index", c -> {
            double lat = toDouble(c.param("lat"), Double.NaN);
            double lng = toDouble(c.param("lng"), Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                return Reply.fail("定位失败");
            }
            List<Object> list = new ArrayList<>();
            for (Bike b : s.catalogue.bikes) {
                if (!inUse(b.number) && distance(lat, lng, b.lat, b.lng) <= NEARBY) {
                    list.add(m("lat", String.valueOf(b.lat), "lng", String.valueOf(b.lng)));
                }
            }
            return Reply.ok(list);
        });
        // The user's latest ride; status 0 when there is none.
        s.on("/api/bicycle/ridingInfo", c -> {
            User u = s.users.byId(c.param("user_id"));
            String err = s.users.userError(c.param("user_id"));
            if (err != null) {
                return Reply.fail(err);
            }
            Ride r = s.orders.lastRide(toInt(u.id, -1));
            Map<String, Object> order;
            if (r == null) {
                order = m("status", 0, "pay_status", 0, "start_time", 0, "end_time", 0, "order_sn", "",
                        "bicycle_number", "");
            } else {
                order = m("status", r.status, "pay_status", r.pay_status, "start_time", r.start_time,
                        "end_time", r.end_time, "order_sn", r.order_sn, "bicycle_number", r.bicycle_number);
            }
            return Reply.ok(Collections.singletonList(m("current_time", now(), "order", order)));
        });
        // Starts a ride on the scanned bike: needs the deposit, no unsettled ride, and a free bike.
        s.on("/api/bicycle/unlock", c -> {
            User u = s.users.byId(c.param("user_id"));
            String err = s.users.userError(c.param("user_id"));
            if (err != null) {
                return Reply.fail(err);
            }
            Bike b = s.catalogue.bike(c.param("bicycle_number").trim());
            if (b == null) {
                return Reply.fail("该单车不存在");
            }
            if (!u.deposit) {
                return Reply.fail("请先缴纳押金");
            }
            Ride last = s.orders.lastRide(toInt(u.id, -1));
            if (last != null && (last.status == 1 || last.pay_status == 1)) {
                return Reply.fail("您还有未结束的行程");
            }
            if (inUse(b.number)) {
                return Reply.fail("该单车正在使用中");
            }
            Ride r = s.orders.addRide(toInt(u.id, -1), b.number);
            return Reply.ok("开锁成功，密码" + b.password, Collections.singletonList(m("start_time",
                    String.valueOf(r.start_time), "current_time", String.valueOf(now()), "order_sn", r.order_sn,
                    "bicycle_number", r.bicycle_number)));
        });
        // Ends the ride (or shows an ended, unsettled one again) and prices it.
        s.on("/api/bicycle/end", c -> {
            User u = s.users.byId(c.param("user_id"));
            String err = s.users.userError(c.param("user_id"));
            if (err != null) {
                return Reply.fail(err);
            }
            Ride r = s.orders.ride(c.param("order_sn"));
            if (r == null || r.user_id != toInt(u.id, -1)) {
                return Reply.fail("行程不存在");
            }
            if (r.pay_status == 2) {
                return Reply.fail("该行程已结算");
            }
            if (r.status == 1) {
                r.end_time = Math.max(now(), r.start_time);
                r.status = 3;
                price(r);
            }
            return Reply.ok("还车成功", Collections.singletonList(m(
                    "user", m("account", (int) Math.floor(u.account), "jifen", (int) Math.floor(u.jifen)),
                    "pay_price", m("integral_price", r.integral_price, "real_price", r.real_price),
                    "time_length", String.valueOf(r.end_time - r.start_time),
                    "bicycle_number", r.bicycle_number, "start_time", time(r.start_time))));
        });
        // Settles an ended ride with points (pay_type 1) or the balance (2).
        s.on("/api/bicycle/pay", c -> {
            User u = s.users.byId(c.param("user_id"));
            String err = s.users.userError(c.param("user_id"));
            if (err != null) {
                return Reply.fail(err);
            }
            Ride r = s.orders.ride(c.param("order_sn"));
            if (r == null || r.user_id != toInt(u.id, -1)) {
                return Reply.fail("行程不存在");
            }
            if (r.status == 1) {
                return Reply.fail("请先结束行程");
            }
            if (r.pay_status == 2) {
                return Reply.fail("该行程已结算");
            }
            String type = c.param("pay_type");
            if (type.equals("1")) {
                if (u.jifen + 1e-9 < r.integral_price) {
                    return Reply.fail("积分不足");
                }
                u.jifen = ShopEndpoints.round(u.jifen - r.integral_price);
                r.pay_type = "积分";
            } else if (type.equals("2")) {
                if (u.account + 1e-9 < r.real_price) {
                    return Reply.fail("余额不足");
                }
                u.account = ShopEndpoints.round(u.account - r.real_price);
                r.pay_type = "余额";
            } else {
                return Reply.fail("请选择支付方式");
            }
            r.pay_status = 2;
            s.users.notify(u, "骑行结算成功", "单车" + r.bicycle_number + "的行程已用" + r.pay_type + "结算。");
            return Reply.ok("支付成功", null);
        });
    }

    private void faults() {
        s.on("/api/bicycle/fault_cat", c -> {
            List<Object> list = new ArrayList<>();
            for (Catalogue.Named n : s.catalogue.faultCauses) {
                list.add(m("id", n.id, "name", n.name));
            }
            return Reply.ok(list);
        });
        // Stores a fault report (causes, address, description, photo keys image[0..]). A report on one's own
        // ride (type "1") within the first two minutes ends that ride free of charge.
        s.on("/api/bicycle/fault", c -> {
            User u = s.users.byId(c.param("user_id"));
            String err = s.users.userError(c.param("user_id"));
            if (err != null) {
                return Reply.fail(err);
            }
            // The screens send the cause ids (comma-separated) under cate_id and the address under address.
            String causes = c.param("cate_id");
            String address = c.param("address");
            if (causeIds(causes).isEmpty()) {
                return Reply.fail("请选择故障原因");
            }
            if (s.catalogue.bike(c.param("bicycle_number")) == null) {
                return Reply.fail("该单车不存在");
            }
            List<String> images = new ArrayList<>();
            for (int i = 0; c.has("image[" + i + "]"); i++) {
                images.add(c.param("image[" + i + "]"));
            }
            Map<String, String> report = new LinkedHashMap<>();
            report.put("user_id", u.id);
            report.put("bicycle_number", c.param("bicycle_number"));
            report.put("cate_id", causes);
            report.put("address", address);
            report.put("describe", c.param("describe"));
            report.put("order_sn", c.param("order_sn"));
            report.put("image", String.join(";", images));
            s.submissions("fault").add(report);
            Ride r = s.orders.ride(c.param("order_sn"));
            if (c.param("type").equals("1") && r != null && r.user_id == toInt(u.id, -1) && r.status == 1
                    && now() - r.start_time <= FREE_FAULT_SECONDS) {
                r.end_time = now();
                r.status = 3;
                r.pay_status = 2;
                r.pay_type = "故障免费";
                return Reply.ok("报修成功，本次行程免费", null);
            }
            return Reply.ok("报修成功，感谢您的反馈", null);
        });
    }

    private List<Integer> causeIds(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            int id = toInt(p, -1);
            for (Catalogue.Named n : s.catalogue.faultCauses) {
                if (n.id == id) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    /** Price of an ended ride: price_per_unit yuan per started minutes_per_unit, at least one unit. */
    private void price(Ride r) {
        Catalogue.Ride p = s.catalogue.ride;
        long seconds = r.end_time - r.start_time;
        long units = Math.max(1, (seconds + p.minutes_per_unit * 60L - 1) / (p.minutes_per_unit * 60L));
        r.real_price = (int) (units * p.price_per_unit);
        r.integral_price = r.real_price * p.points_per_yuan;
    }

    private boolean inUse(String number) {
        for (Ride r : s.orders.rides) {
            if (r.bicycle_number.equals(number) && r.status == 1) {
                return true;
            }
        }
        return false;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
