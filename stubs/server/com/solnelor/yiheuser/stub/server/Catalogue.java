// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop's fixed data (cities, categories, shops, goods, banners, themes, articles, bikes, fault causes, regions,
 * prices...), read from data.json beside this class (from the class path, else from the source tree). Fields are
 * public; the endpoints change some of them (stock, sales).
 */
public final class Catalogue {

    static final String RESOURCE = "data.json";
    static final String FILE = "stubs/server/com/solnelor/yiheuser/stub/server/data.json";

    public static final class City {
        public int id;
        public String name;
        public String pinyin;
        public boolean hot;
    }

    /** A shop category; level-one categories have parent_id 0. */
    public static final class Category {
        public int id;
        public int parent_id;
        public String name;
        public String img = "";
    }

    public static final class Shop {
        public int id;
        public int city_id;
        public int cate_id;
        public int cate_two_id;
        public String title;
        public String logo_img = "";
        public String logo_wap_img = "";
        public double pingfen;
        public double price;
        public String address = "";
        public String notice = "";
        public String work_date = "";
        public String qq = "";
        public String mobel = "";
        public String phone = "";
        public String memo = "";
        public double lat;
        public double lng;
        /** Percent of a scan-to-pay amount returned as points. */
        public int ratio;
        /** 1 pickup only, 2 delivery only, 3 both. */
        public int delivery_type;
        public int can_kfp;
        public String invoice_title = "";
        /** Freight of one order. */
        public double freight;
        /** Shown among the selected shops (精选). */
        public boolean jx;
        public List<String> images = new ArrayList<>();
    }

    /** A spec group of a goods, values comma-separated ("红,蓝"). */
    public static final class Spec {
        public String id;
        public String name;
        public int type = 1;
        public String value;
    }

    /** A sellable row of a goods with specs: one value per spec group, in the order of the goods' specs. */
    public static final class Product {
        public int id;
        public List<String> values = new ArrayList<>();
        public int store_num;
        public double sell_price;
        public double market_price;
    }

    public static final class Goods {
        public int id;
        public int shop_id;
        /** The shop's own goods group the goods is listed under. */
        public String group = "";
        public String name;
        public String img = "";
        public List<String> images = new ArrayList<>();
        public double sell_price;
        public double market_price;
        public int store_num;
        public int weight;
        public String memo = "";
        public String content = "";
        /** Sold units, for the "score" order of goods searches. */
        public int sales;
        public boolean bargain;
        public boolean limited;
        public List<Spec> spec = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
    }

    /**
     * A banner or a home theme. type 1 web page (url), 2 goods list, 3 shop list, 4 article. For a theme, url holds
     * the ids ("1,2,5"); a banner's url names them after "/goods?id=", "/seller/detail/" or "/article/detail/".
     */
    public static final class Banner {
        public String name = "";
        public String img = "";
        public String url = "";
        public int type;
    }

    public static final class Article {
        public int id;
        public String name;
        public String content;
    }

    public static final class Review {
        public int goods_id;
        public String user_name;
        public String vip;
        public String created_at;
        public String content;
        public String comment_img = "";
    }

    public static final class Bike {
        public String number;
        public double lat;
        public double lng;
        public String password;
    }

    public static final class Named {
        public int id;
        public String name;
        public List<Named> children = new ArrayList<>();
    }

    public static final class Home {
        public String shopjx = "";
        public String goodstj = "";
        public String goodsxl = "";
        public List<Banner> banner = new ArrayList<>();
        public List<Banner> zhuti = new ArrayList<>();
        public List<Banner> finitude_banner = new ArrayList<>();
        public List<Banner> bargain_banner = new ArrayList<>();
        public List<Banner> jx_banner = new ArrayList<>();
    }

    /** Bike prices: price_per_unit yuan for each started minutes_per_unit; points_per_yuan points per yuan. */
    public static final class Ride {
        public int minutes_per_unit;
        public int price_per_unit;
        public int points_per_yuan;
        public double deposit;
    }

    public static final class Version {
        public String android_version;
        public String android_url;
    }

    public List<City> cities = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<Bike> bikes = new ArrayList<>();
    public List<Named> faultCauses = new ArrayList<>();
    /** Provinces > cities > counties. */
    public List<Named> regions = new ArrayList<>();
    public List<String> hotGoods = new ArrayList<>();
    public List<String> hotShops = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public String service_phone = "";
    public Ride ride = new Ride();
    public Home home = new Home();
    public Version version = new Version();

    static Catalogue load() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            in = new FileInputStream(FILE);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            return gson.fromJson(r, Catalogue.class);
        }
    }

    public City city(int id) {
        for (City c : cities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Shop shop(int id) {
        for (Shop s : shops) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Bike bike(String number) {
        for (Bike b : bikes) {
            if (b.number.equals(number)) {
                return b;
            }
        }
        return null;
    }

    public Article article(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public static Product product(Goods g, int productId) {
        for (Product p : g.products) {
            if (p.id == productId) {
                return p;
            }
        }
        return null;
    }

    /** The spec text of a product, "颜色:红,尺码:L", or "" without one. */
    public static String specText(Goods g, Product p) {
        if (p == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < g.spec.size() && i < p.values.size(); i++) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(g.spec.get(i).name).append(':').append(p.values.get(i));
        }
        return sb.toString();
    }
}
