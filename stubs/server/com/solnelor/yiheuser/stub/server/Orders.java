package com.solnelor.yiheuser.stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders made through the stand-in: goods orders (from the cart or "buy now"), scan-to-pay bills, and bike rides.
 */
public final class Orders {

    public static final String GOODS = "goods";
    public static final String LINEPAY = "linepay";

    public static final class Line {
        public int goods_id;
        public int products_id;
        public String name;
        public String img;
        public double sell_price;
        public double market_price;
        public int num;
        public int weight;
        public String spec_array = "";
    }

    public static final class Order {
        public int id;
        public String snid;
        /** Set when one submission made orders for several shops: they are paid together under this number. */
        public String pay_sn;
        public String kind;
        public int user_id;
        public int shop_id;
        /** 1 to pay, 2 to ship, 3 to receive, 4 to review, 5 done (the app's MyOrder filters). */
        public int status = 1;
        /** 1 normal, 2 refund / exchange asked (the app's MyOrder filters). */
        public int pay_status = 1;
        public boolean paid;
        /** Goods total. */
        public double total_price;
        public double postage_price;
        /** Points used, 1 point = 1 yuan. */
        public double jifen;
        /** What is left to pay after the points: total + postage - jifen. */
        public double paid_price;
        /** Points returned to the user (scan-to-pay). */
        public double integral;
        /** 1 pickup, 2 delivery. */
        public int delivery_type;
        public String memo = "";
        public String invoice_title = "";
        public String pay_method = "";
        public String trade_no = "";
        /** Unix seconds. */
        public long created_at;
        public long pay_time;
        public Users.Address address;
        public final List<Line> goods = new ArrayList<>();
    }

    /** A bike ride. Times are Unix seconds; end_time 0 while riding. */
    public static final class Ride {
        public int id;
        public String order_sn;
        public int user_id;
        public String bicycle_number;
        public long start_time;
        public long end_time;
        /** 1 riding, 2 fault reported, 3 ended. */
        public int status = 1;
        /** 1 to pay, 2 paid. */
        public int pay_status = 1;
        public int integral_price;
        public int real_price;
        public String pay_type = "";
        public String start_address = "";
    }

    public final List<Order> list = new ArrayList<>();
    public final List<Ride> rides = new ArrayList<>();
    private int nextId = 1;
    private int nextRideId = 1;

    public synchronized Order add(String kind, int userId) {
        Order o = new Order();
        o.id = nextId++;
        o.kind = kind;
        o.user_id = userId;
        o.created_at = System.currentTimeMillis() / 1000;
        o.snid = String.valueOf(o.created_at) + String.format("%04d", o.id);
        list.add(o);
        return o;
    }

    public synchronized Order bySnid(String snid) {
        for (Order o : list) {
            if (o.snid.equals(snid)) {
                return o;
            }
        }
        return null;
    }

    /** A number to pay several orders at once. */
    public synchronized String newPaySn() {
        return "P" + System.currentTimeMillis() / 1000 + String.format("%04d", nextId);
    }

    /** The orders a payment number names: the order of that snid, or every order under that pay_sn. */
    public synchronized List<Order> toPay(String sn) {
        List<Order> out = new ArrayList<>();
        for (Order o : list) {
            if (o.snid.equals(sn) || sn.equals(o.pay_sn)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized Order byId(int id) {
        for (Order o : list) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public synchronized Ride addRide(int userId, String bike) {
        Ride r = new Ride();
        r.id = nextRideId++;
        r.user_id = userId;
        r.bicycle_number = bike;
        r.start_time = System.currentTimeMillis() / 1000;
        r.order_sn = "B" + r.start_time + String.format("%04d", r.id);
        rides.add(r);
        return r;
    }

    public synchronized Ride ride(String orderSn) {
        for (Ride r : rides) {
            if (r.order_sn.equals(orderSn)) {
                return r;
            }
        }
        return null;
    }

    /** The user's newest ride, or null. */
    public synchronized Ride lastRide(int userId) {
        Ride last = null;
        for (Ride r : rides) {
            if (r.user_id == userId) {
                last = r;
            }
        }
        return last;
    }
}
