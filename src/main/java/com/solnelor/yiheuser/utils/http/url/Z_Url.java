package com.solnelor.yiheuser.utils.http.url;

public class Z_Url {
    // 首页
    public static final String URL_HOME_PAGE = "http://www.shop.example//api/index/index";
    // 精选
    public static final String URL_SELECTION = "http://www.shop.example//api/index/shopjx";
    // 今日特价
    public static final String URL_TODAY_BARGAIN = "http://www.shop.example//api/index/goodsbargain";
    // 商品短缺
    public static final String URL_FINITUDE_SHOP = "http://www.shop.example//api/index/goodsshort";
    // 商家分类
    public static final String URL_MERCHANT_CLASSIFY = "http://www.shop.example//api/index/shopcate";
    // 热门搜索
    public static final String URL_SEEK = "http://www.shop.example//api/index/hotsearch";
    // 搜索城市
    public static final String URL_SEEK_CITY = "http://www.shop.example//api/index/city";
    // 搜索的商品
    public static final String URL_SEEK_MERCHANDISE_RESULT = "http://www.shop.example//api/index/searchgoods";
    // 搜索的店铺
    public static final String URL_SEEK_RESULT = "http://www.shop.example//api/index/searchshop";
    // 微信支付
    public static final String URL_WEIXIN_PAY = "http://www.shop.example//api/weixin/index";
    // 查询支付
    public static final String THIRD_FIND = "http://www.shop.example//api/shoporder/ThirdFind";
    // 主题商家
    public static final String URL_THEME_MERCHANT = "http://www.shop.example//api/index/zhutishop";
    // 店铺
    public static final String URL_MERCHANT_DETAILS = "http://www.shop.example//api/goods/shop";
    // 加入购物车
    public static final String URL_ADD_SHOPCART = "http://www.shop.example//api/goods/addcart";
    // 商品评价
    public static final String URL_MERCHANDISE_DETAILS_EVALUATE = "http://www.shop.example//api/goods/goodsCommon";
    // 商品详情
    public static final String URL_MERCHANDISE_DETAILS = "http://www.shop.example//api/goods/goods";
    // 获取规格
    public static final String URL_GET_GUIGE = "http://www.shop.example//api/goods/goodsspec";
    // 读取实名
    public static final String URL_SHI_MING = "http://www.shop.example//api/user/user_auth";
    // 线下支付列表
    public static final String URL_PAY_LIST = "http://www.shop.example//api/user/linepayList";
    // 线下支付
    public static final String URL_PAY_DETAIL = "http://www.shop.example//api/user/linepayDetail";
    // 线下支付结果
    public static final String URL_PAY_DETAILS = "http://www.shop.example//api/user/linepayResult";
    // 扫码下单
    public static final String URL_SAO_ORDER = "http://www.shop.example//api/order/order";
    // 扫码下单（判断平台）
    public static final String URL_SHOP_PAY_SCORE = "http://www.shop.example//api/index/userpay";
    // 扫码下单( 下单评分，以及 买家的 三码 )
    public static final String URL_SHOP_SCORE_RATIO = "http://www.shop.example//api/order/shopratio";
    // 三级分类-----主题分类-->文章列表
    public static final String URL_THEME_ARTICLE = "http://www.shop.example//api/index/adcontent";
    // 三级分类-----主题列表->商品
    public static final String URL_THEME_MERCHANDISE = "http://www.shop.example//api/index/zhutigoods";
    //QQ微信一键登录
    public static final String URL_WEIXIN_QQ_LOGIN = "http://www.shop.example//api/qq/app_login";
}
