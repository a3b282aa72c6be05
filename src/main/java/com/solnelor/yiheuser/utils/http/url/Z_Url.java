/*
 * Holds the absolute HTTPS addresses for the storefront side of the app: home page listings,
 * search, shops and goods, payment, scan-to-order and themed category pages. These are public
 * static final strings with no methods or state. Each value starts with the same host followed by
 * a path under api/. The index module serves home, search and theme listings. The goods module
 * serves shop and product detail, cart adding and specifications. The user, order, weixin,
 * shoporder and qq modules serve the rest. Since the values are compile-time constants, callers
 * keep the old text until they are recompiled.
 */
package com.solnelor.yiheuser.utils.http.url;

/**
 * THIRD_FIND is the only constant here without the URL_ prefix, so searches for that prefix skip
 * it. URL_PAY_DETAIL (linepayDetail) and URL_PAY_DETAILS (linepayResult) differ by one letter in
 * their names but reach different paths. URL_WEIXIN_QQ_LOGIN serves both sign-in options through
 * the single qq/app_login path.
 */
public class Z_Url {
    // 首页
    public static final String URL_HOME_PAGE = "https://www.shop.example//api/index/index";
    // 精选
    public static final String URL_SELECTION = "https://www.shop.example//api/index/shopjx";
    // 今日特价
    public static final String URL_TODAY_BARGAIN = "https://www.shop.example//api/index/goodsbargain";
    // 商品短缺
    public static final String URL_FINITUDE_SHOP = "https://www.shop.example//api/index/goodsshort";
    // 商家分类
    public static final String URL_MERCHANT_CLASSIFY = "https://www.shop.example//api/index/shopcate";
    // 热门搜索
    public static final String URL_SEEK = "https://www.shop.example//api/index/hotsearch";
    // 搜索城市
    public static final String URL_SEEK_CITY = "https://www.shop.example//api/index/city";
    // 搜索的商品
    public static final String URL_SEEK_MERCHANDISE_RESULT = "https://www.shop.example//api/index/searchgoods";
    // 搜索的店铺
    public static final String URL_SEEK_RESULT = "https://www.shop.example//api/index/searchshop";
    // 微信支付
    public static final String URL_WEIXIN_PAY = "https://www.shop.example//api/weixin/index";
    // 查询支付
    public static final String THIRD_FIND = "https://www.shop.example//api/shoporder/ThirdFind";
    // 主题商家
    public static final String URL_THEME_MERCHANT = "https://www.shop.example//api/index/zhutishop";
    // 店铺
    public static final String URL_MERCHANT_DETAILS = "https://www.shop.example//api/goods/shop";
    // 加入购物车
    public static final String URL_ADD_SHOPCART = "https://www.shop.example//api/goods/addcart";
    // 商品评价
    public static final String URL_MERCHANDISE_DETAILS_EVALUATE = "https://www.shop.example//api/goods/goodsCommon";
    // 商品详情
    public static final String URL_MERCHANDISE_DETAILS = "https://www.shop.example//api/goods/goods";
    // 获取规格
    public static final String URL_GET_GUIGE = "https://www.shop.example//api/goods/goodsspec";
    // 读取实名
    public static final String URL_SHI_MING = "https://www.shop.example//api/user/user_auth";
    // 线下支付列表
    public static final String URL_PAY_LIST = "https://www.shop.example//api/user/linepayList";
    // 线下支付
    public static final String URL_PAY_DETAIL = "https://www.shop.example//api/user/linepayDetail";
    // 线下支付结果
    public static final String URL_PAY_DETAILS = "https://www.shop.example//api/user/linepayResult";
    // 扫码下单
    public static final String URL_SAO_ORDER = "https://www.shop.example//api/order/order";
    // 扫码下单（判断平台）
    public static final String URL_SHOP_PAY_SCORE = "https://www.shop.example//api/index/userpay";
    // 扫码下单( 下单评分，以及 买家的 三码 )
    public static final String URL_SHOP_SCORE_RATIO = "https://www.shop.example//api/order/shopratio";
    // 三级分类-----主题分类-->文章列表
    public static final String URL_THEME_ARTICLE = "https://www.shop.example//api/index/adcontent";
    // 三级分类-----主题列表->商品
    public static final String URL_THEME_MERCHANDISE = "https://www.shop.example//api/index/zhutigoods";
    //QQ微信一键登录
    public static final String URL_WEIXIN_QQ_LOGIN = "https://www.shop.example//api/qq/app_login";
}
