// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The other mine/* screens: points and lottery coin ledgers, the points shop and its exchanges, collections and
 * recently viewed goods, messages, feedback, about, merchants joining, and the web pages they open; also the
 * collect toggle, which the goods screen calls too.
 */
final class MineOther implements Endpoint {

    static final String[] PATHS = {
            "/api/index/about", "/api/user/feedBack", "/api/user/jifen",
            "/api/user/lotteryrecode", "/api/user/jifenShop", "/api/user/exchange", "/api/user/record",
            "/api/user/browsegoods", "/api/user/collect", "/api/user/message",
            "/api/user/msgdetail", "/api/join/index", "/api/join/dojoin", "/api/join/doprotocol", "/api/join/protocol",
            "/api/join/agencyProtocol", "/api/index/integralrule", "/api/index/agreement",
            "/api/index/deposit", "/api/user/collecthandle"
    };

    private final StubServer s;
    private final MineEndpoints m;

    MineOther(StubServer s, MineEndpoints m) {
        this.s = s;
        this.m = m;
    }

    @Override
    public Object answer(Call call) throws Exception {
        switch (call.path) {
            case "/api/index/about":
                return about();
            case "/api/user/msgdetail":
                return messagePage(call);
            case "/api/join/index":
                return joinData();
            case "/api/join/dojoin":
                return join(call);
            case "/api/join/doprotocol":
                return sign(call);
            case "/api/join/protocol":
                return call.has("shopId") ? contractPage(call) : page("入驻协议", "protocol");
            case "/api/join/agencyProtocol":
                return page("代理协议", "agencyProtocol" + call.param("type"));
            case "/api/index/integralrule":
                return page("积分规则", "integralrule");
            case "/api/index/agreement":
                return page("用户协议", "agreement");
            case "/api/index/deposit":
                return page("押金说明", "deposit");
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
            case "/api/user/feedBack":
                return feedback(call);
            case "/api/user/jifen":
                return ledger(m.jifenOf(u), call, false);
            case "/api/user/lotteryrecode":
                return ledger(MineEndpoints.newestFirst(m.lotteryLog, u.id, POINTS_USER), call, true);
            case "/api/user/jifenShop":
                return jifenShop(call);
            case "/api/user/exchange":
                return exchange(u, call);
            case "/api/user/record":
                return records(u, call);
            case "/api/user/browsegoods":
                return browsed(u, call);
            case "/api/user/collect":
                return collects(u, call);
            case "/api/user/message":
                return messages(u, call);
            case "/api/user/collecthandle":
                return collectToggle(u, call);
            default:
                return Reply.fail("no endpoint " + call.path);
        }
    }

    private static final MineEndpoints.UserOf<MineEndpoints.Points> POINTS_USER = new MineEndpoints.UserOf<MineEndpoints.Points>() {
        @Override
        public String user(MineEndpoints.Points p) {
            return p.user_id;
        }
    };

    private Object about() {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("weixin", m.data.weixin);
        e.put("email", m.data.email);
        e.put("business", m.data.business);
        e.put("androidversion", s.catalogue.version.android_version);
        List<Object> list = new ArrayList<>();
        list.add(e);
        return Reply.ok(list);
    }

    /** Collects a goods, or takes it out of the user's collection when it is there already. */
    private Object collectToggle(Users.User u, Call call) {
        Catalogue.Goods g = s.catalogue.goods(MineEndpoints.toInt(call.param("goods_id"), -1));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        if (u.collects.remove(Integer.valueOf(g.id))) {
            return Reply.ok("取消收藏成功", null);
        }
        u.collects.add(g.id);
        return Reply.ok("收藏成功", null);
    }

    private Object feedback(Call call) {
        String content = call.param("content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请填写意见后才能提交哦");
        }
        m.feedback.add(content);
        return Reply.ok("提交成功", null);
    }

    /** A points ledger (or the lottery coin one), newest first. */
    private Object ledger(List<MineEndpoints.Points> all, Call call, boolean lottery) {
        List<Object> list = new ArrayList<>();
        for (MineEndpoints.Points p : MineEndpoints.page(all, call, 8)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("created_at", p.created_at);
            e.put("memo", p.memo);
            e.put("jifen", lottery ? 0 : p.jifen);
            e.put("lottery", lottery ? p.jifen : 0);
            list.add(e);
        }
        return Reply.ok(list);
    }

    private MineEndpoints.JifenGoods jifenGoods(String id) {
        for (MineEndpoints.JifenGoods g : m.data.jifen_goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The points shop goods of the city (goods of every city too), and its banner. */
    private Object jifenShop(Call call) {
        int city = MineEndpoints.toInt(call.param("city"), 0);
        List<Object> all = new ArrayList<>();
        for (MineEndpoints.JifenGoods g : m.data.jifen_goods) {
            if (g.city_id != 0 && city != 0 && g.city_id != city) {
                continue;
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", g.id);
            e.put("img", g.img);
            e.put("name", g.name);
            e.put("jifen", g.jifen);
            all.add(e);
        }
        Map<String, Object> r = Reply.ok(MineEndpoints.page(all, call, 8));
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("img", m.data.jifen_banner);
        r.put("list", banner);
        return r;
    }

    /** Exchanges a points shop goods: the points are taken and the exchange is recorded with where to send it. */
    private Object exchange(Users.User u, Call call) {
        MineEndpoints.JifenGoods g = jifenGoods(call.param("goodsid"));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        if (call.param("username").trim().isEmpty() || call.param("quyu").trim().isEmpty()
                || call.param("site").trim().isEmpty()) {
            return Reply.fail("请填写名称或者地址");
        }
        if (call.param("iphone").trim().isEmpty() && call.param("guhua").trim().isEmpty()) {
            return Reply.fail("请填写手机号或者电话号其中一种");
        }
        if (g.stock <= 0) {
            return Reply.fail("该商品已兑完");
        }
        if (u.jifen < g.jifen) {
            return Reply.fail("积分不足");
        }
        g.stock--;
        m.jifen(u, "兑换商品-" + g.name, -g.jifen);
        MineEndpoints.Exchange x = new MineEndpoints.Exchange();
        x.user_id = u.id;
        x.goods_id = g.id;
        x.goods_name = g.name;
        x.jifen = g.jifen;
        x.username = call.param("username").trim();
        x.quyu = call.param("quyu").trim();
        x.site = call.param("site").trim();
        x.iphone = call.param("iphone").trim();
        x.guhua = call.param("guhua").trim();
        x.created_at = MineEndpoints.now();
        m.exchanges.add(x);
        return Reply.ok("兑换成功", null);
    }

    private Object records(Users.User u, Call call) {
        List<MineEndpoints.Exchange> all = MineEndpoints.newestFirst(m.exchanges, u.id, new MineEndpoints.UserOf<MineEndpoints.Exchange>() {
            @Override
            public String user(MineEndpoints.Exchange x) {
                return x.user_id;
            }
        });
        List<Object> list = new ArrayList<>();
        for (MineEndpoints.Exchange x : MineEndpoints.page(all, call, 30)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("goods_name", x.goods_name);
            e.put("created_at", x.created_at);
            e.put("jifen", String.valueOf((long) x.jifen));
            list.add(e);
        }
        return Reply.ok(list);
    }

    /** Goods of a list of ids, newest (last) first, skipping goods no longer sold. */
    private List<Catalogue.Goods> goodsNewestFirst(List<Integer> ids) {
        List<Catalogue.Goods> l = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            Catalogue.Goods g = s.catalogue.goods(ids.get(i));
            if (g != null) {
                l.add(g);
            }
        }
        return l;
    }

    private Object browsed(Users.User u, Call call) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Goods g : MineEndpoints.page(goodsNewestFirst(u.browsed), call, 8)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", String.valueOf(g.id));
            e.put("image", g.img);
            e.put("name", g.name);
            e.put("sell_price", g.sell_price);
            e.put("market_price", g.market_price);
            list.add(e);
        }
        return Reply.ok(list);
    }

    private Object collects(Users.User u, Call call) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Goods g : MineEndpoints.page(goodsNewestFirst(u.collects), call, 8)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("goods_id", String.valueOf(g.id));
            e.put("img", g.img);
            e.put("goods_name", g.name);
            e.put("sell_price", g.sell_price);
            list.add(e);
        }
        return Reply.ok(list);
    }

    private Object messages(Users.User u, Call call) {
        List<Users.Message> all = new ArrayList<>(u.messages);
        Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Users.Message msg : MineEndpoints.page(all, call, 8)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", String.valueOf(msg.id));
            e.put("title", msg.title);
            e.put("created_at", MineEndpoints.time(msg.created_at));
            e.put("status", msg.read ? "1" : "0");
            list.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    /** The page of one message; opening it marks it read. */
    private Object messagePage(Call call) {
        Users.User u = s.users.byId(call.param("user_id"));
        Users.Message found = null;
        if (u != null) {
            for (Users.Message msg : u.messages) {
                if (String.valueOf(msg.id).equals(call.param("id"))) {
                    found = msg;
                }
            }
        }
        if (found == null) {
            return html("消息详情", "<p>消息不存在</p>");
        }
        found.read = true;
        return html(found.title, "<h3>" + MineOrders.html(found.title) + "</h3><p>"
                + MineOrders.html(MineEndpoints.time(found.created_at)) + "</p><p>" + MineOrders.html(found.content)
                + "</p>");
    }

    /** Cities with their districts and salesmen, the shop categories, and the banner of the join form. */
    private Object joinData() {
        List<Object> county = new ArrayList<>();
        for (MineEndpoints.JoinCity jc : m.data.join_cities) {
            Catalogue.City city = s.catalogue.city(jc.city_id);
            if (city == null) {
                continue;
            }
            List<Object> districts = new ArrayList<>();
            for (MineEndpoints.JoinDistrict d : jc.district) {
                List<Object> salesmen = new ArrayList<>();
                for (Catalogue.Named sm : d.salesman) {
                    salesmen.add(MineOrders.named(sm.id, sm.name));
                }
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("area", MineOrders.named(d.id, d.name));
                e.put("salesman", salesmen);
                districts.add(e);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("city", MineOrders.named(city.id, city.name));
            c.put("district", districts);
            county.add(c);
        }
        List<Object> cate = new ArrayList<>();
        for (Catalogue.Category one : s.catalogue.categories) {
            if (one.parent_id != 0) {
                continue;
            }
            List<Object> two = new ArrayList<>();
            for (Catalogue.Category c : s.catalogue.categories) {
                if (c.parent_id == one.id) {
                    two.add(MineOrders.named(c.id, c.name));
                }
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("cateone", MineOrders.named(one.id, one.name));
            e.put("catetwo", two);
            cate.add(e);
        }
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("img", m.data.join_banner);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("banner", banner);
        d.put("county", county);
        d.put("cate", cate);
        List<Object> list = new ArrayList<>();
        list.add(d);
        return Reply.ok(list);
    }

    private static final String[] JOIN_NEEDED = {
            "username", "password", "title", "city", "area", "delivery_type", "cate_id", "linkman", "phone", "address",
            "bank_open", "bank_name", "bank_number", "logo_img", "logo_wap_img"
    };

    /** A merchant's application: kept pending until the contract page is signed (join/doprotocol). */
    private Object join(Call call) {
        if (!call.param("user_id").isEmpty()) {
            String err = s.users.userError(call.param("user_id"));
            if (err != null) {
                return Reply.fail(err);
            }
        }
        for (String k : JOIN_NEEDED) {
            if (call.param(k).trim().isEmpty()) {
                return Reply.fail("请完善入驻信息");
            }
        }
        for (MineEndpoints.JoinApplication j : m.joins) {
            if (j.fields.get("username").equals(call.param("username").trim())) {
                return Reply.fail("该账号已申请入驻");
            }
        }
        MineEndpoints.JoinApplication j = new MineEndpoints.JoinApplication();
        j.shopId = String.valueOf(m.newId());
        j.user_id = call.param("user_id");
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            j.fields.put(e.getKey(), e.getValue().trim());
        }
        j.created_at = MineEndpoints.now();
        m.joins.add(j);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("url", "https://www.shop-app.example//api/join/protocol?shopId=" + j.shopId);
        e.put("shopId", j.shopId);
        List<Object> list = new ArrayList<>();
        list.add(e);
        return Reply.ok("提交成功", list);
    }

    private MineEndpoints.JoinApplication application(String shopId) {
        for (MineEndpoints.JoinApplication j : m.joins) {
            if (j.shopId.equals(shopId)) {
                return j;
            }
        }
        return null;
    }

    private Object sign(Call call) {
        MineEndpoints.JoinApplication j = application(call.param("shopId"));
        if (j == null) {
            return Reply.fail("入驻申请不存在");
        }
        if (j.signed) {
            return Reply.fail("已签约，请勿重复提交");
        }
        j.signed = true;
        if (s.users.byId(j.user_id) != null) {
            s.users.notify(s.users.byId(j.user_id), "入驻申请已提交", "店铺“" + j.fields.get("title") + "”的入驻申请已签约，等待审核。");
        }
        return Reply.ok("签约成功", MineEndpoints.idList(j.shopId));
    }

    /** The contract page of an application, filled with what the merchant sent. */
    private Object contractPage(Call call) {
        MineEndpoints.JoinApplication j = application(call.param("shopId"));
        if (j == null) {
            return html("入驻协议", "<p>入驻申请不存在</p>");
        }
        String text = m.data.pages.get("protocol");
        return html("入驻协议", "<h3>" + MineOrders.html(j.fields.get("title")) + "</h3><p>联系人："
                + MineOrders.html(j.fields.get("linkman")) + "</p><p>联系电话：" + MineOrders.html(j.fields.get("phone"))
                + "</p>" + (text == null ? "" : text));
    }

    private Object page(String title, String name) {
        String text = m.data.pages.get(name);
        return html(title, text == null ? "<p>暂无内容</p>" : text);
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + MineOrders.html(title) + "</title></head><body>" + body
                + "</body></html>";
    }
}
