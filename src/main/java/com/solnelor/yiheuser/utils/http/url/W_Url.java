/*
 * Holds the absolute HTTPS addresses the app calls for login, registration, profile edits, wallet
 * and balance, orders and logistics, addresses, points, bicycle rides, deposits and agency
 * applications. They are public static final strings with no methods or shared state. Every value
 * begins with the same host and continues with a path under api/, grouped by the module segment
 * that follows it: login, user, sms, index, order, cart, bicycle, dcposit or join. Because these
 * are compile-time constants, Java copies each value into the classes that read it. A changed host
 * or path therefore reaches only the classes recompiled against the new value.
 */
package com.solnelor.yiheuser.utils.http.url;

/**
 * Some constants share one string, so editing one of a pair leaves its partner at the old address.
 * URL_YUE and URL_QIAN_BAO both hold user/recharge. URL_SUBMIT and URL_ORDER_AFFIRM both hold
 * order/index. URL_CHANGE_LIST and URL_RECORD both hold user/record. Other pairs differ only by a
 * trailing 1: order/index and order/index1, and order/pay and order/pay1. URL_COLLECTION
 * (collecthandle) and URL_COLLECT (collect) look alike but reach different paths.
 */
public class W_Url {
    // 注册
    public static final String URL_REGIGEST = "https://www.shop.example//api/login/register";
    // 登录
    public static final String URL_LOGIN = "https://www.shop.example//api/login/index";
    // 快捷登录
    public static final String URL_CODE_LOGIN = "https://www.shop.example//api/login/loginnote";
    // 修改昵称
    public static final String URL_ALTER_NICKNAME = "https://www.shop.example//api/user/doeditname";
    // 修改性别
    public static final String URL_ALTER_SEX = "https://www.shop.example//api/user/doeditsex";
    // 修改生日
    public static final String URL_ALTER_TIME = "https://www.shop.example//api/user/editfeteday";
    // 忘记密码
    public static final String URL_FORGET_PASS = "https://www.shop.example//api/login/lostpwd";
    // 账号更换
    public static final String URL_CHANGEPHONE_FIRST = "https://www.shop.example//api/user/doChangeMobile";
    /**
     * This is the second of the two account-change addresses under the shared comment above. Its
     * path is doChangeMobile1, which differs from URL_CHANGEPHONE_FIRST (doChangeMobile) only by
     * the trailing 1. A one-character slip when editing either value sends the request to the
     * other step's endpoint.
     */
    public static final String URL_CHANGEPHONE_SCOENd = "https://www.shop.example//api/user/doChangeMobile1";

    // 修改密码
    public static final String URL_UPDATA_PASS = "https://www.shop.example//api/user/doeditpwd";
    // 发送验证码
    public static final String URL_SEND_CODE = "https://www.shop.example//api/sms/index";
    // 请求七牛Token
    public static final String URL_GET_TOKEN = "https://www.shop.example//api/index/qntoken";
    /**
     * This holds exactly the same string as URL_GET_TOKEN, so either name reaches the
     * index/qntoken endpoint. If the token path changes, both fields have to be updated together.
     * Otherwise callers using one name and callers using the other end up on different addresses.
     */
    public static final String URL_TOKEN = "https://www.shop.example//api/index/qntoken";
    /**
     * This sits under the same token comment, but its path ends in index/qiniu rather than
     * index/qntoken. It is therefore a separate endpoint from URL_GET_TOKEN and URL_TOKEN, not a
     * third alias.
     */
    public static final String URL_HOME_GETQINIU = "https://www.shop.example//api/index/qiniu";
    // 上传图像
    public static final String URL_ALTER_ICON = "https://www.shop.example//api/user/ajaximg";
    // 个人中心首页
    public static final String URL_PERSONAL = "https://www.shop.example//api/user/index";
    // 个人资料
    public static final String URL_PERSONAL_DETAIL = "https://www.shop.example//api/user/userInfo";
    // 消息中心
    public static final String URL_MESSAGE = "https://www.shop.example//api/user/message";
    // 充值
    public static final String URL_CHONGZHI = "https://www.shop.example//api/user/charge";
    // 余额
    public static final String URL_YUE = "https://www.shop.example//api/user/recharge";
    // 余额支付
    public static final String URL_BALANCE = "https://www.shop.example//api/user/pay";
    // 钱包
    public static final String URL_QIAN_BAO = "https://www.shop.example//api/user/recharge";
    // 订单
    public static final String URL_ORDER = "https://www.shop.example//api/user/order";
    // 物流
    public static final String URL_LOGISTICS = "https://www.shop.example//api/user/kuaidi";
    // 收藏
    public static final String URL_COLLECTION = "https://www.shop.example//api/user/collecthandle";
    // 旅游券
    public static final String URL_YIHE_TICKET = "https://www.shop.example//api/user/orderticket";
    // 旅游记录
    public static final String URL_TRIP = "https://www.shop.example//api/user/trip";
    // 地址列表
    public static final String URL_ADDRESS = "https://www.shop.example//api/user/address";
    // 获取地区
    public static final String URL_GET_AREO = "https://www.shop.example//api/index/area";
    // 修改地址
    public static final String URL_CHANGR_DETAILS = "https://www.shop.example//api/user/addressModify";
    // 地址详情
    public static final String URL_ADDRESS_DETAILS = "https://www.shop.example//api/user/addressdetail";
    // 删除地址
    public static final String URL_DELETE_ADRESS = "https://www.shop.example//api/user/delAddress";
    // 默认地址
    public static final String URL_DEFAULT_ADRESS = "https://www.shop.example//api/user/defaultAddress";
    // 意见反馈
    public static final String URL_ADVICE = "https://www.shop.example//api/user/feedBack";
    // 绑定电话
    public static final String URL_BANG_DING = "https://www.shop.example//api/user/bindtell";
    // 关于
    public static final String URL_ABOUT = "https://www.shop.example//api/index/about";
    // 获取openCity
    public static final String URL_GET_OPENCITY = "https://www.shop.example//api/opencity/index";
    // 积分商城
    public static final String URL_JIFEN_SHOP = "https://www.shop.example//api/user/jifenShop";
    // 积分兑换
    public static final String URL_JIFEN_CHANGE = "https://www.shop.example//api/user/exchange";
    // 从购物车购买页面
    public static final String URL_SUBMIT = "https://www.shop.example//api/order/index";
    // 确认订单
    public static final String URL_ORDER_AFFIRM = "https://www.shop.example//api/order/index";
    // 从商品页面购买
    public static final String URL_NOW_BUY = "https://www.shop.example//api/order/index1";
    // 购物车界面
    public static final String URL_CART = "https://www.shop.example//api/cart/index";
    // 积分
    public static final String URL_GET_JIFEN = "https://www.shop.example//api/user/jifen";
    // 积分状态
    public static final String URL_CHANGE_STATE = "https://www.shop.example//api/user/status";
    // 积分列表
    public static final String URL_CHANGE_LIST = "https://www.shop.example//api/user/record";
    // 积分支付
    public static final String URL_ORDER_PAY = "https://www.shop.example//api/order/pay";
    // 立即购买
    public static final String URL_NOW_COMMINT = "https://www.shop.example//api/order/pay1";
    // 最近浏览
    public static final String URL_ZUIJIN = "https://www.shop.example//api/user/browsegoods";
    //正在骑行的单车状态
    public static final String URL_BICYCLE_STATUS = "https://www.shop.example//api/bicycle/ridingInfo";
    //获取单车轨迹
    public static final String URL_GET_CAR_INFO = "https://www.shop.example//api/bicycle/index";
    //获取故障原因
    public static final String URL_CAR_CAUSE = "https://www.shop.example//api/bicycle/fault_cat";
    //提交故障
    public static final String URL_FIX_SUBMIT = "https://www.shop.example//api/bicycle/fault";
    //获取单车密码
    public static final String URL_CAR_UNLOCK = "https://www.shop.example//api/bicycle/unlock";
    //结算
    public static final String URL_JIE_SUAN = "https://www.shop.example//api/bicycle/pay";
    //押金
    public static final String URL_JIAO_JIN = "https://www.shop.example//api/dcposit/deposit";
    //退押金
    public static final String URL_TUI_JIN = "https://www.shop.example//api/dcposit/return_deposit";
    //结束骑行
    public static final String URL_QIXING_OVER = "https://www.shop.example//api/bicycle/end";
    //充值返还
    public static final String URL_RECHARGE_RETURN = "https://www.shop.example//api/user/rechargeintegral";
    //申请代理
    public static final String URL_JOIN_US = "https://www.shop.example//api/join/index";
    //提交申请
    public static final String URL_DAILI_COMMIT = "https://www.shop.example//api/join/applyAgency";
    //提交签约
    public static final String URL_QIANYUE = "https://www.shop.example//api/join/doprotocol";
    //提交代理入驻
    public static final String URL_COMMIT = "https://www.shop.example//api/join/dojoin";
    //IC卡记录与详情
    public static final String URL_RECORD = "https://www.shop.example//api/user/record";
    //信用记录
    public static final String URL_CREDIT = "https://www.shop.example//api/user/credit_list";
    //我的订单评论
    public static final String URL_ORDER_ASSESS = "https://www.shop.example//api/user/ordercomment";
    //收藏
    public static final String URL_COLLECT = "https://www.shop.example//api/user/collect";
    //删除购物车
    public static final String URL_DELETE_GOODS = "https://www.shop.example//api/cart/delete";
    //抽奖记录
    public static final String URL_GET_LOTTERY = "https://www.shop.example/api/user/lotteryrecode";
    //订单详情
    public static final String URL_ORDER_DETAILS = "https://www.shop.example//api/user/orderDetail";
    //版本更新
    public static final String URL_MY_UPANDROID = "https://www.shop.example//api/user/version";
}
