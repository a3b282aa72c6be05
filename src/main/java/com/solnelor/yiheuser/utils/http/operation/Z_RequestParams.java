/*
 * Builds one fresh RequestParams per server call for the city, home page, search, shop, goods,
 * cart, third-party login, payment and delivery-tracking requests, copying each argument under a
 * fixed form key. The methods share no state and need no call order; each call returns a new
 * object for the caller to send. Several keys differ from the argument names, so the key, not the
 * parameter name, is what the server receives.
 */
package com.solnelor.yiheuser.utils.http.operation;

import com.loopj.android.http.RequestParams;

public class Z_RequestParams {

    //城市选择
    public static RequestParams seekCity(String order_id){
        RequestParams params = new RequestParams();
        // The city choice request carries only order_id; no city value goes into it.
        params.put("order_id",order_id);
        return params;
    }

    //首页
    public static RequestParams homePage(String id,String city){
        RequestParams params = new RequestParams();
        // The id argument is sent as cityid and city as cityname, so callers pass the id first and
        // the name second.
        params.put("cityid",id);
        params.put("cityname",city);
        return  params;
    }

    //搜索结果
    public static RequestParams seekMerchantResult(String cityid,String search,String page,String lat,String lng,String order){
        RequestParams params = new RequestParams();
        params.put("cityid",cityid);
        params.put("search",search);
        params.put("page",page);
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("order",order);
        return params;
    }

    //搜索结果
    public static RequestParams seekMerchandiseResult(String cityid,String search,String page,String order){
        // Same keys as seekMerchantResult minus lat and lng, so this search sends no position.
        RequestParams params = new RequestParams();
        params.put("cityid",cityid);
        params.put("search",search);
        params.put("page",page);
        params.put("order",order);
        return params;
    }

    //开店支付选择加分比例
    public static RequestParams shopPaySelectScore(String id){
        RequestParams params = new RequestParams();
        params.put("id",id);
        return params;
    }

    //有限店铺
    public static RequestParams finitudeShop(String cityid,String page){
        // Pages through shops of one city; page is passed as a string and is not checked or
        // converted here.
        RequestParams params = new RequestParams();
        params.put("cityid",cityid);
        params.put("page",page);
        return params;
    }

    //甄选商家
    public static RequestParams selection(String cityid,String page,String lat,String lng){
        RequestParams params = new RequestParams();
        params.put("cityid",cityid);
        params.put("page",page);
        params.put("lat",lat);
        params.put("lng",lng);
        return params;
    }

    //商家分类
    public static RequestParams merchentClassify(String cityid,String page,String cateid,String catesubid,String order,String lat,String lng){
        RequestParams params = new RequestParams();
        // The puts run in a different order from the parameters (cityid, page, cateid, catesubid,
        // order, lat, lng), but each value is bound to its own key, so reordering these lines does
        // not change which value goes under which key.
        params.put("cityid",cityid);
        params.put("cateid",cateid);
        params.put("catesubid",catesubid);
        params.put("page",page);
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("order",order);
        return params;
    }

    //主题商家
    public static RequestParams themeMerchant(String ids,String page,String lat,String lng){
        RequestParams params = new RequestParams();
        // ids goes in as a single string field and is not split into several values.
        params.put("ids",ids);
        params.put("page",page);
        params.put("lat",lat);
        params.put("lng",lng);
        return params;
    }

    //主题商品
    public static RequestParams themeMerchandise(String ids,String page){
        RequestParams params = new RequestParams();
        params.put("ids",ids);
        params.put("page",page);
        return params;
    }

    //商家详情
    public static RequestParams merchantDetails(String id){
        RequestParams params = new RequestParams();
        params.put("id",id);
        return params;
    }

    //商品详情
    public static RequestParams merchandiseDetails(String user_id,String id){
        RequestParams params = new RequestParams();
        params.put("user_id",user_id);
        params.put("id",id);
        return params;
    }

    //商品评价
    public static RequestParams merchandiseDetailsEvaluate(String goods_id){
        RequestParams params = new RequestParams();
        params.put("goods_id",goods_id);
        return params;
    }

    //得到规格
    public static RequestParams getGuiGe(String goods_id,String specJSON){
        RequestParams params = new RequestParams();
        // specJSON is forwarded as an already built string; this method neither builds nor checks
        // any JSON.
        params.put("goods_id",goods_id);
        params.put("specJSON",specJSON);
        return params;
    }

    //添加购物车或立即购买
    public static RequestParams addShopCart(String user_id,String goods_id,String products_no,String number){
        RequestParams params = new RequestParams();
        // user_id is the first parameter but is put second; callers must still pass user_id before
        // goods_id.
        params.put("goods_id",goods_id);
        params.put("user_id",user_id);
        params.put("products_no",products_no);
        params.put("number",number);
        return params;
    }

    //获取商家得分条件
    public static RequestParams shopScoreRatio(String id){
        RequestParams params = new RequestParams();
        params.put("id",id);
        return params;
    }

    //扫码提交订单
    /*price
    　　jifen
    　　shop_id
    　　user_id*/
    public static RequestParams saoOrder(String price,String jifen,String shop_id,String user_id){
        RequestParams params = new RequestParams();
        // All four values are passed as strings exactly as given; no amount or points are computed
        // here.
        params.put("price",price);
        params.put("jifen",jifen);
        params.put("shop_id",shop_id);
        params.put("user_id",user_id);
        return params;
    }



    //QQ微信登录注册
    public static RequestParams weixinQqLoginRegister(String openid,String type,String sex,String nickname,String img){
        RequestParams params = new RequestParams();
        // The display name goes under nickname here, whereas the longer bangDing overload in
        // W_RequestParams sends it under name.
        params.put("openid",openid);
        params.put("type",type);
        params.put("sex",sex);
        params.put("nickname",nickname);
        params.put("img",img);
        return params;
    }

    //微信支付
    public static RequestParams weiXinPay(String snid){
        RequestParams params = new RequestParams();
        // Only snid is sent; this request carries no user id.
        params.put("snid",snid);
        return params;
    }

    //实名认证
    public static RequestParams shiming(String user_id,String truename,String card_id){
        RequestParams params = new RequestParams();
        params.put("user_id",user_id);
        params.put("truename",truename);
        params.put("card_id",card_id);
        return params;
    }

    //支付订单
    public static RequestParams payList(String id){
        RequestParams params = new RequestParams();
        // The parameter named id is sent under user_id, so the caller must pass a user id here.
        params.put("user_id",id);
        return params;
    }

    //支付订单详情
    public static RequestParams payListDetail(String user_id,String order_id){
        RequestParams params = new RequestParams();
        params.put("user_id",user_id);
        params.put("order_id",order_id);
        return params;
    }

    //订单详情
    public static RequestParams payListDetails(String snid,String user_id){
        // The parameter order is snid then user_id, the reverse of payListDetail's user_id then
        // order_id, so swapping arguments between the two methods would send the wrong values.
        RequestParams params = new RequestParams();
        params.put("snid",snid);
        params.put("user_id",user_id);
        return params;
    }

    //查看快递订单进度
    public static RequestParams third_find(String kuaidi_no){
        RequestParams params = new RequestParams();
        // Only the delivery number is sent, with no user id, so the lookup is keyed on kuaidi_no
        // alone.
        params.put("kuaidi_no",kuaidi_no);
        return params;
    }


}
