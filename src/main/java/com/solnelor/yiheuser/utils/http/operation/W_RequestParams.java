package com.solnelor.yiheuser.utils.http.operation;

import android.util.Log;

import com.solnelor.yiheuser.cart.bean.CartAffirmBean;
import com.solnelor.yiheuser.cart.bean.MyOrderGoBean;
import com.solnelor.yiheuser.utils.http.JsonUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Static factories, each building a new RequestParams for one server call. The key strings are the
 * field names the server reads, so renaming a Java parameter changes nothing on the wire, but
 * changing a key string changes what is sent. No state is kept between calls, and the caller owns
 * the object returned.
 */
public class W_RequestParams {
    public static RequestParams sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        return params;
    }

    //注册
    public static RequestParams register(String phone, String password, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        return params;
    }

    //登录
    public static RequestParams login(String phone, String password) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    //验证码登录
    public static RequestParams codeLogin(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        return params;
    }

    //忘记密码
    public static RequestParams forgetPass(String phone, String password, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        return params;
    }

    /**
     * user_id	会员id	int
     */
    //个人中心
    public static RequestParams personal(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }


    /**
     * user_id	会员id	int
     * img	头像字 符串	string
     */
    //修改图标
    public static RequestParams alterIcon(String user_id, String img) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("img", img);
        return params;
    }

    /**
     * user_id	会员id	int
     */
    //个人资料
    public static RequestParams personalDetails(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    /**
     * user_id	会员id	int
     * mobile	手机号	string
     * code	验证码	string
     * pwd	新密码	string
     * repwd	确认密码	string
     */
    //修改密码
    public static RequestParams alterPass(String user_id, String mobile, String code, String pwd, String repwd) {
        // Both pwd and repwd are sent as given. Nothing here compares them, so a mismatch is left
        // for the server to reject.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("repwd", repwd);
        return params;
    }

    /**
     * user_id	会员id	int
     * code	验证码	string
     * user_id	会员id	int
     */
    //换绑手机
    public static RequestParams changePhoneFrist(String user_id, String code) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("code", code);
        return params;
    }

    /**
     * user_id	会员id	int
     * mobile	手机号	string
     * code	验证码	string
     */
    //换绑手机第二步
    public static RequestParams changePhoneScened(String user_id, String mobile, String code) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("mobile", mobile);
        params.put("code", code);
        return params;
    }

    /**
     * user_id	会员id	int
     * nickname	昵称	string
     */
    //修改昵称
    public static RequestParams alterNickname(String user_id, String nickname) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("nickname", nickname);
        return params;
    }

    /**
     * user_id	会员id	int
     * sex	性别 1.男 2.女	string
     */
    //修改性别
    public static RequestParams alterSex(String user_id, String sex) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("sex", sex);
        return params;
    }

    /**
     * user_id	会员id	int
     * birthday	生日 2000-00-00	string
     */
    //修改生日
    public static RequestParams alterTime(String user_id, String birthday) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("birthday", birthday);
        return params;
    }

    /**
     * user_id	会员id	int
     * page	页码	int
     * size	页面大小	int
     */
    //我的消息
    public static RequestParams myMessage(String user_id, String page, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * user_id	会员id	int
     * page				页码	int
     * size				页面大小	int
     * status				0未作限制	int		0未作限制（全部）
     * 1未发货（待发货）
     * 2已发货（待收货）
     * 3已签收
     * 4交易成功
     * 5交易关闭
     * 11待付款
     * 12待评价
     * pay_status		1未作限制	int		0.未作限制（全部）
     * 1.未付款 =》待付款，2.已付款
     * 【商品状态】】11待付款；1代发货：2待收货；12待评价
     */
    //我的订单
    public static RequestParams myOrder(String user_id, String page, String size, String status, String pay_status) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        params.put("status", status);
        params.put("pay_status", pay_status);
        return params;
    }

    /**
     * user_id	是					int
     * city		否					string	城市
     * page		否					int		页码
     */
    //积分商城
    public static RequestParams myJifen_shop(String user_id, String city, String page) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("city", city);
        params.put("page", page);
        return params;
    }

    /**
     * goods_id			商品ID
     * user_id			用户ID
     */
    //取消收藏
    public static RequestParams myCancelCollection(String goods_id, String user_id) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        params.put("user_id", user_id);
        return params;
    }

    /**
     * user_id			会员id	int
     */
    //我的地址
    public static RequestParams myAddress(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    /**
     * id		地址id	int
     * user_id				会员id	int
     */
    //删除地址
    public static RequestParams myDeleteAddress(String id, String user_id) {
        // The id argument comes first in the signature, but put order carries no meaning because
        // fields are read by key. Swapping these two lines changes nothing.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("id", id);
        return params;
    }

    /**
     * id				地址id	int
     * user_id				会员id	int
     */
    //设为默认
    public static RequestParams myDefaultAddress(String id, String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("id", id);
        return params;
    }

    /**
     * user_id			用户ID
     * size				每页数量
     * page				页数
     */
    //我的购物车
    public static RequestParams myCart(String user_id, String size, String page) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("size", size);
        params.put("page", page);
        return params;
    }

    /**
     * id				商品ID 多个ID用逗号隔开
     * user_id				用户ID
     */
    //删除购物车
    public static RequestParams getDelCart(String id, String user_id) {
        // id may hold several ids joined by commas, e.g. "3,5,8". It is forwarded unchanged, with
        // no splitting or checking here.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("user_id", user_id);
        return params;
    }


    /**
     * user_id			用户ID
     * ids				购物车ID 多个ID用逗号隔开
     * numbers			每个购物车ID的商品数量（多个用逗号隔开）
     */
    //确认订单
    public static RequestParams getSubmint(String user_id, String ids, String numbers) {
        // ids and numbers are parallel comma lists, where the nth count belongs to the nth cart
        // id. For example, ids "7,9" with numbers "2,1" means two of cart entry 7 and one of cart
        // entry 9. Nothing here checks that the two lists have the same length.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("ids", ids);
        params.put("numbers", numbers);
        return params;
    }

    /**
     * user_id						用户ID
     * page							页码
     * charagetype					1 充值记录 2 提现详情   3我的余额
     * size							每页数量
     */
    //提现记录
    public static RequestParams getYue(String user_id, String page, String charagetype, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("charagetype", charagetype);
        params.put("size", size);
        return params;
    }

    /**
     * user_id						用户ID
     * page							页码
     * size							每页数量
     */
    //返回积分
    public static RequestParams getJifen(String user_id, String page, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * user_id				用户ID
     */
    public static RequestParams getLottery(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }


    /**
     * user_id						用户ID
     * account							金额
     */
    //充值返利
    public static RequestParams getChongFan(String user_id, String account) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("account", account);
        return params;
    }

    /**
     * user_id						用户ID
     * page							页码
     * size							每页数量
     */
    //兑换记录
    public static RequestParams getDuihuan(String user_id, String page, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * user_id					用户ID
     * page						页码
     * size						每页数量
     */
    //最近浏览
    public static RequestParams getZuiJin(String user_id, String page, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * user_id					用户ID
     * page						页码
     * size						每页数量
     */
    //我的收藏
    public static RequestParams getCollect(String user_id, String page, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * user_id					用户ID
     * content					反馈信息
     */
    //意见反馈
    public static RequestParams getAdvice(String user_id, String content) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("content", content);
        return params;
    }

    /**
     * user_id					用户ID
     * id						订单ID
     * status					0未作限制	int		0未作限制（全部），1未发货（待发货），2已发货（待收货），3已签收，4交易成功，5交易关闭，11待付款
     * pay_status				1未作限制	int		0.未作限制（全部），1.未付款 =》待付款，2.已付款
     */
    //改变订单状态
    public static RequestParams getChangeState(String user_id, String id, String status, String pay_status) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("id", id);
        params.put("status", status);
        params.put("pay_status", pay_status);
        return params;
    }

    /**
     * user_id					用户ID
     * order_id					订单ID
     * size						每页数量
     * page						页码
     */
    //查看物流
    public static RequestParams getLogistics(String user_id, String order_id, String size, String page) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("order_id", order_id);
        params.put("size", size);
        params.put("page", page);
        return params;
    }

    /**
     * user_id					用户ID
     * order_id					订单ID
     */
    //查看订单详情
    public static RequestParams getOrderDetails(String user_id, String order_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("order_id", order_id);
        return params;
    }

    /**
     * user_id						用户ID
     * page							页数
     * size							每页数量
     */
    //优惠券
    public static RequestParams getTicket(String user_id, String page, String size) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * id				订单ID
     * comment_img		评论图片
     * content			评论内容
     * goods_num		商品评价
     * serve_num		服务评价
     * miaoshu_num		描述评价
     * user_id			用户ID
     */
    //订单评价
    public static RequestParams getAssess(String id, String comment_img, String content, String goods_num, String serve_num, String miaoshu_num, String user_id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("comment_img", comment_img);
        params.put("content", content);
        params.put("goods_num", goods_num);
        params.put("serve_num", serve_num);
        params.put("miaoshu_num", miaoshu_num);
        params.put("user_id", user_id);
        return params;
    }


    /**
     * user_id			用户ID
     * address_id		地址ID
     * ids				商品ID
     * numbers			每个商品的数量
     */
    //结算
    public static RequestParams getOrderAffirm(String user_id, String address_id, String ids, String numbers) {
        // Uses the same pairing rule as getSubmint: the nth entry of numbers is the quantity for
        // the nth id in ids.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("address_id", address_id);
        params.put("ids", ids);
        params.put("numbers", numbers);
        return params;
    }

    /**
     * user_id								用户ID
     * cart_ids								购物车ID 多个 ID 用逗号隔开
     * address_id							地址 ID
     * yong_jifei							邮费
     * json_str								开票信息
     */
    //订单提交
    public static RequestParams getOrderPye(String user_id, String cart_ids, String address_id,
                                            String yong_jifei, List<CartAffirmBean.DataEntity.ListEntity> mList, String invoiceTitle, String memo) {
        // Builds the order-submission request. json_str is not an argument; it is derived from
        // mList, with one entry per item, each with its own resolved invoiceTitle and memo.
        RequestParams params = new RequestParams();
        // Initialised before the try block, so the put below always has a non-null value even when
        // serialization fails.
        String json_str = "";

        params.put("user_id", user_id);
        params.put("cart_ids", cart_ids);
        params.put("address_id", address_id);
        params.put("yong_jifei", yong_jifei);

        List<MyOrderGoBean> myOrderGoBeans = new ArrayList<>();

        // mList must be non-null, and every element must return a non-null getShop(). Otherwise
        // this loop throws and no request is returned. An empty mList skips the loop, so json_str
        // is serialized from an empty list.
        for (int i = 0; i < mList.size(); i++) {
            // A null argument is filled per item from that item's shop. For shops A (null), B
            // ("X"), C ("Y"), the entries get null, "X", "Y". A non-null argument is used for
            // every entry and is never replaced.
            String itemTitle = invoiceTitle;
            if (itemTitle == null) {
                itemTitle = mList.get(i).getShop().getInvoice_title();
            }
            // memo follows the same per-item rule as invoiceTitle, resolved independently of it.
            String itemMemo = memo;
            if (itemMemo == null) {
                itemMemo = mList.get(i).getShop().getMemo();
            }

            // The argument order must match the MyOrderGoBean constructor. delivery_type2 and the
            // shop id are turned into text by concatenating with "", and the second argument is
            // the same literal for every entry.
            myOrderGoBeans.add(new MyOrderGoBean(mList.get(i).getShop().getDelivery_type2() + "", "ss", itemTitle, itemMemo, mList.get(i).getShop().getId() + ""));
        }

        // Any exception from serialization is caught and dropped. The request is still returned,
        // with json_str left at its initial value.
        try {
            json_str = JsonUtil.toJsonString(myOrderGoBeans);
            Log.e("json", json_str);
            System.out.println("----" + json_str);
        } catch (Exception mE) {

        }

        // json_str is put last and is the only field derived from mList. The other four keys come
        // straight from the arguments.
        params.put("json_str", json_str);
        return params;
    }


    /**
     * user_id							用户ID
     * snid										余额金额
     */
    //余额支付订单
    public static RequestParams getBalance(String user_id, String snid) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("snid", snid);
        return params;
    }

    /**
     * user_id							用户ID
     * id										地址ID
     */
    public static RequestParams getAdressDetails(String user_id, String id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("id", id);
        return params;
    }

    /**
     * id											地址ID
     * user_id									用户ID
     * username								用户名
     * mobile									手机
     * code										uc码
     * call										固定电话
     * detail										详细地址
     * province_id								省份ID
     * city_id									城市ID
     * area_id									县ID
     * province								省份名称
     * city										城市名称
     * area										县名称
     * status									0不是默认地址，其他为默认地址
     */
    public static RequestParams getChangeAdresss(String id, String user_id, String username, String mobile,
                                                 String code, String call, String detail, String province_id,
                                                 String city_id, String area_id, String province, String city,
                                                 String area, String status) {
        // Province, city and area are each sent as an id and a display name. Nothing here checks
        // that a pair matches, so the caller must keep them consistent.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("user_id", user_id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("call", call);
        params.put("detail", detail);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("status", status);

        return params;
    }

    /**
     * user_id						用户ID
     * username					姓名
     * quyu						分区
     * site						地点
     * iphone						电话
     * guhua						固话
     * goodsid						商品ID
     */
    public static RequestParams getJifenChage(String user_id, String username,
                                              String quyu, String site, String iphone,
                                              String guhua, String goodsid) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("username", username);
        params.put("quyu", quyu);
        params.put("site", site);
        params.put("iphone", iphone);
        params.put("guhua", guhua);
        params.put("goodsid", goodsid);
        return params;
    }


    /**
     * user_id						用户ID
     * address_id					地址ID
     * goods_id					商品ID
     * numbers						购买的商品数量
     * shop_id						商品所属商铺ID
     */
    public static RequestParams getNowAffirm(String user_id, String address_id, String goods_id, String numbers, String shop_id, String goods_spec_id) {
        // The quantity goes under "numbers" here but under "shuliang" in getNowCommint.
        // goods_spec_id is sent even though the table above does not list it.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("address_id", address_id);
        params.put("goods_id", goods_id);
        params.put("numbers", numbers);
        params.put("shop_id", shop_id);
        params.put("goods_spec_id", goods_spec_id);

        return params;
    }

    /**
     * user_id					用户ID
     * address_id				地址ID
     * goods_id				商品ID
     * shuliang				商品数量
     * shop_id					商品所属店铺ID
     * goods_spec_id			所选的商品规格ID
     * delivery_type			配送方式
     * invoice_title			发票抬头
     * invoice_type			发票类型
     * yong_jifei				邮费
     * memo					备注信息
     */
    public static RequestParams getNowCommint(String user_id, String address_id, String goods_id, String shuliang, String shop_id,
                                              String goods_spec_id, String delivery_type, String invoice_title, String invoice_type, String yong_jifei, String memo) {
        // The quantity key here is "shuliang", not "numbers" as in getNowAffirm. Keep the two
        // straight when changing either request.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("address_id", address_id);
        params.put("goods_id", goods_id);
        params.put("shuliang", shuliang);
        params.put("shop_id", shop_id);
        params.put("goods_spec_id", goods_spec_id);
        params.put("delivery_type", delivery_type);
        params.put("invoice_title", invoice_title);
        params.put("invoice_type", invoice_type);
        params.put("yong_jifei", yong_jifei);
        params.put("memo", memo);
        return params;
    }


    /**
     * user_id					用户ID
     * username				账号
     * password				密码
     * title					店铺名
     * city					所在地址
     * area					所属区域
     * delivery_type			配送方式
     * cate_id					所属分类ID（一级）
     * cate_two_id				所属分类ID（二级）
     * price					平均消费
     * free_mail_price			保底基准
     * ratio					消费返现比例
     * commission				返利佣金
     * linkman					联系人
     * phone					固定电话
     * mobel					移动电话
     * qq						QQ
     * email					邮箱
     * address					详细地址
     * bank_open				开户行
     * bank_name				开户名
     * bank_number				开户账号
     * alipay					支付宝
     * remark					备注
     * logo_img				店铺LOGO
     * logo_wap_img			移动端店铺LOGO
     * image					商铺图片（商铺环境图）
     * approve_img				资质图片
     */
    public static RequestParams getJoinCommint(String user_id, String username, String password,
                                               String title, String city, String area, String salesman_id, String delivery_type,
                                               String cate_id, String cate_two_id, String price, String free_mail_price, String ratio, String commission,
                                               String linkman, String phone, String mobel, String qq, String email, String address, String bank_open,
                                               String bank_name, String bank_number, String alipay, String remark, String logo_img,
                                               String logo_wap_img, String image, String approve_img, int can_kfp) {
        // salesman_id is sent even though the table above omits it. can_kfp is the only int and
        // goes through RequestParams' int overload, which sends its decimal text.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("username", username);
        params.put("password", password);
        params.put("title", title);
        params.put("city", city);
        params.put("area", area);
        params.put("salesman_id", salesman_id);
        params.put("delivery_type", delivery_type);
        params.put("cate_id", cate_id);
        params.put("cate_two_id", cate_two_id);
        params.put("price", price);
        params.put("free_mail_price", free_mail_price);
        params.put("ratio", ratio);
        params.put("commission", commission);
        params.put("linkman", linkman);
        params.put("phone", phone);
        params.put("mobel", mobel);
        params.put("qq", qq);
        params.put("email", email);
        params.put("address", address);
        params.put("bank_open", bank_open);
        params.put("bank_name", bank_name);
        params.put("bank_number", bank_number);
        params.put("alipay", alipay);
        params.put("remark", remark);
        params.put("logo_img", logo_img);
        params.put("logo_wap_img", logo_wap_img);
        params.put("image", image);
        params.put("approve_img", approve_img);
        params.put("can_kfp", can_kfp);

        return params;
    }


    /**
     * type			帐号种类 1 商户  2代理商
     * form			形式 1.个体工商户 2.企业
     * scope			行业范围 1无营业执照 2有营业执照
     * companyName		公司名称
     * legalPerson		法人姓名
     * realName		真实姓名
     * mobile			手机号
     * email			邮箱号码
     * address			地址
     * bankName		银行名称
     * bankPerson		开户人
     * bankNum			银行卡号
     * img1			第一张 图片路径
     * img2			第二张图片路径
     */
    public static RequestParams getDaiLiJoinCommint(int type, int form, int scope,
                                                    String companyName, String legalPerson,String realName, String mobile, String email,
                                                    String address, String bankName, String bankPerson, String bankNum,
                                                    String img1, String img2) {
        // type, form and scope are ints carrying the codes listed above, e.g. type 1 merchant, 2
        // agent. No range check happens here, so any int is sent as given.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("form", form);
        params.put("scope", scope);
        params.put("companyName", companyName);
        params.put("legalPerson", legalPerson);
        params.put("realName", realName);
        params.put("mobile", mobile);
        params.put("email", email);
        params.put("address", address);
        params.put("bankName", bankName);
        params.put("bankPerson", bankPerson);
        params.put("bankNum", bankNum);
        params.put("img1", img1);
        params.put("img2", img2);

        return params;
    }
    /**
     *@param shopId   商户id
    * */
    public static RequestParams getQianYue(String shopId) {
        RequestParams params = new RequestParams();
        params.put("shopId", shopId);
        return params;
    }

    //检测更新
    public static RequestParams updateApp(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    /**
     * @param user_id 用户id
     * @param pwd     新密码
     * @param repwd   确认密码
     * @param mobile  手机号
     * @param code    验证码
     */
    public static RequestParams bangDing(String user_id, String pwd, String repwd, String mobile, String code) {
        // The shorter overload sends only the five account fields.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("pwd", pwd);
        params.put("repwd", repwd);
        params.put("mobile", mobile);
        params.put("code", code);
        return params;
    }

    /**
     * @param user_id 用户id
     * @param pwd     新密码
     * @param repwd   确认密码
     * @param mobile  手机号
     * @param code    验证码
     */
    public static RequestParams bangDing(String user_id, String pwd, String repwd,
                                         String mobile, String code, String openId, String type, String sex, String name, String img) {
        // The overload for a third-party account sends the same five account keys as the other
        // bangDing plus openid, type, sex, name and img. The parameter openId goes out under the
        // lowercase key "openid".
        RequestParams params = new RequestParams();
        params.put("openid", openId);
        params.put("img", img);
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        params.put("code", code);
        params.put("user_id", user_id);
        params.put("type", type);
        params.put("sex", sex);
        params.put("name", name);
        params.put("repwd", repwd);
        return params;
    }

    public static RequestParams getChongzhi(String user_id, String account, String integral) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("account", account);
        params.put("integral", integral);
        return params;
    }

    public static RequestParams getMyTrip(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    public static RequestParams getMy_Qian_chong(String user_id, String charagetype) {
        // Uses the same charagetype key as getYue, but sends no page or size fields.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("charagetype", charagetype);
        return params;
    }

    public static RequestParams getMy_tui_jin(String user_id, String order_sn) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("order_sn", order_sn);
        return params;
    }

    /**
     * order_id
     * cate_id
     * address
     * describe
     * bicycle_number
     * image[]
     */
    public static RequestParams fixCommit(String type, String order_id, String user_ids, String cate_id, String address, String describe, String bicycle_number, List<String> image) {
        // Here the wire keys differ from the parameter names: order_id is sent as "order_sn" and
        // user_ids as "user_id". image is handed over as a List rather than one joined string, so
        // RequestParams' own list encoding decides how it appears in the request.
        RequestParams params = new RequestParams();
        params.put("order_sn", order_id);
        params.put("type", type);
        params.put("user_id", user_ids);
        params.put("cate_id", cate_id);
        params.put("address", address);
        params.put("describe", describe);
        params.put("bicycle_number", bicycle_number);
        params.put("image", image);
        return params;
    }


    /**
     * Same as fixCommit without type and order_sn. user_ids is again sent under "user_id", and
     * image is again passed as a List.
     */
    public static RequestParams fixCommit_no(String user_ids, String cate_id, String address, String describe, String bicycle_number, List<String> image) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_ids);
        params.put("cate_id", cate_id);
        params.put("address", address);
        params.put("describe", describe);
        params.put("bicycle_number", bicycle_number);
        params.put("image", image);
        return params;
    }


    public static RequestParams qixingOver(String user_id, String order_sn) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("order_sn", order_sn);
        return params;
    }

    public static RequestParams getMapCarInfo(String lng, String lat) {
        RequestParams params = new RequestParams();
        params.put("lng", lng);
        params.put("lat", lat);
        return params;
    }

    public static RequestParams unlock(String user_id, String bicycle_number) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("bicycle_number", bicycle_number);
        return params;
    }

    /**
     * pay_type is an int and goes through the int overload. The other two fields are strings
     * passed through unchanged.
     */
    public static RequestParams jiesuna(String user_id, String order_sn, int pay_type) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("order_sn", order_sn);
        params.put("pay_type", pay_type);
        return params;
    }

    public static RequestParams bicycleStatus(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }


}
