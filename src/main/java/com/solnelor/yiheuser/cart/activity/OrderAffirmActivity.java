/*
 * Shows an order-confirmation screen. It reads cart or buy-now parameters from the launching
 * intent, posts them to one of two order endpoints, and shows the returned shops, goods, address
 * and point balance. Each shop row lets the user choose courier or pickup and type a memo and an
 * invoice title; these choices go onto the shop entities, and getAllGoodsPrice recomputes the
 * total from mList. A watcher on the points field limits its format and subtracts the entered
 * amount from the total, within the balance and the price. An address event from EventBus reloads
 * the data, and the settle button posts the order, then opens payment or a result screen depending
 * on the returned price.
 */
package com.solnelor.yiheuser.cart.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.bean.CartAffirmBean;
import com.solnelor.yiheuser.cart.bean.MyOrderGoBean;
import com.solnelor.yiheuser.cart.bean.OrderCommitBean;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.activity.other.GetOutActivity;
import com.solnelor.yiheuser.mine.bean.AdressEventBean;
import com.solnelor.yiheuser.mine.bean.OrderDetailsBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_order_affirm)
public class OrderAffirmActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_details_adress)
    TextView mDetailsAdress;
    @InjectView(R.id.m_goin)
    ImageView mGoin;
    @InjectView(R.id.m_adress)
    RelativeLayout mAdress;
    @InjectView(R.id.m_yihe_ticket)
    FamiliarRecyclerViewScroll mYiheTicket;
    @InjectView(R.id.m_jifen_num)
    TextView mJifenNum;
    @InjectView(R.id.m_jifen_dikou)
    TextView mJifenDikou;
    @InjectView(R.id.m_goods_num)
    TextView mGoodsNum;
    @InjectView(R.id.m_item_canle)
    TextView mItemCanle;
    @InjectView(R.id.m_jifen_moeny)
    TextView mJifenMoeny;
    @InjectView(R.id.btnSettle)
    TextView btnSettle;
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;
    @InjectView(R.id.m_order_num)
    EditText mOrderNum;
    @InjectView(R.id.m_new_adress)
    LinearLayout mNewAdress;

    private InputMethodManager imm;// 软键盘管理类


    /**
     * Holds the address from the latest response; the settle button refuses to submit while it is
     * null.
     */
    private CartAffirmBean.DataEntity.AddressEntity mAddressDate;
    /**
     * Holds the shops of the first data entry. getAllGoodsPrice sums over it, and the cart
     * submission sends it with each shop's delivery_type2 and memo.
     */
    private List<CartAffirmBean.DataEntity.ListEntity> mList = new ArrayList<CartAffirmBean.DataEntity.ListEntity>();
    /**
     * convert reassigns this for each shop just before setAdapter, so each nested goods adapter
     * gets the goods of the shop being bound.
     */
    private List<CartAffirmBean.DataEntity.ListEntity.GoodsEntity> mGoodsList = new ArrayList<CartAffirmBean.DataEntity.ListEntity.GoodsEntity>();
    private RecycleCommAdapter<CartAffirmBean.DataEntity.ListEntity> mRecAdapter;
    private ArrayList<CartAffirmBean.DataEntity> mEntity = new ArrayList<CartAffirmBean.DataEntity>();

    private RecycleCommAdapter<CartAffirmBean.DataEntity.ListEntity.GoodsEntity> mRecycleItemCommAdapter = null;
    List<MyOrderGoBean> myOrderGoBeans;

    /**
     * id and num come from the intent, and data is only requested when both are non-empty.
     */
    String id = "", num = "";
    String mNames = "", mPhones = "";
    String mMessage = "", mInvoice = "";
    private OrderDetailsBean mBean;
    String style = "";
    String adress_id = "";
    double jifen = 0.00;//总积分
    /**
     * Holds the raw text of the points field once it passes validation; it is reset to "0"
     * whenever the input is cleared or rejected, and it is sent with the order.
     */
    String dikou = "0";//积分抵扣的价钱
    String shop_id = "";
    String posi_id = "";
    /**
     * The value "1" selects the buy-now endpoints for both loading and submitting; any other value
     * uses the cart endpoints.
     */
    String bibi = "0";
    /**
     * Passed unchanged to the payment screen under the key "return".
     */
    String returns = "0";

    boolean verson = false;

    /**
     * Each shop row overwrites this while binding, so it holds the freight of the row bound last;
     * the click handlers use their own captured freight copy.
     */
    double shop_pirce = 0.0;
    /**
     * Becomes true once a successful response with at least one shop has been shown; until then
     * the settle button only shows a toast.
     */
    boolean getnext = false;
    /**
     * Kept so theLast can remove the previous watcher before adding a new one, since theLast runs
     * on every load.
     */
    private TextWatcher mJifenWatcher;


    /**
     * Returns the shop list of the first data entry only, or null when the input is null or empty;
     * the cast expects getList to return an ArrayList.
     */
    private ArrayList<CartAffirmBean.DataEntity.ListEntity> getEntityList(ArrayList<CartAffirmBean.DataEntity> dataEntities) {
        if (dataEntities == null || dataEntities.size() == 0) {
            return null;
        }

        return (ArrayList<CartAffirmBean.DataEntity.ListEntity>) dataEntities.get(0).getList();
    }


    /**
     * Returns the goods of the first shop in the first entry, or null when the input is null or
     * there are no shops.
     */
    private ArrayList<CartAffirmBean.DataEntity.ListEntity.GoodsEntity> getGoodList(ArrayList<CartAffirmBean.DataEntity> dataEntities) {
        if (dataEntities == null || getEntityList(dataEntities).size() == 0) {
            return null;
        }

        return (ArrayList<CartAffirmBean.DataEntity.ListEntity.GoodsEntity>) getEntityList(dataEntities).get(0).getGoods();
    }


    /**
     * Returns the first entry's address; it also returns null when that entry has no shops, even
     * if an address is present.
     */
    private CartAffirmBean.DataEntity.AddressEntity getAddress(ArrayList<CartAffirmBean.DataEntity> dataEntities) {
        if (dataEntities == null || getEntityList(dataEntities).size() == 0) {
            return null;
        }

        return (CartAffirmBean.DataEntity.AddressEntity) dataEntities.get(0).getAddress();
    }


    /**
     * Returns the express options of the first shop in the first entry, with the same null cases
     * as getGoodList.
     */
    private ArrayList<CartAffirmBean.DataEntity.ListEntity.ExpressEntity> getExpressList(ArrayList<CartAffirmBean.DataEntity> dataEntities) {
        if (dataEntities == null || getEntityList(dataEntities).size() == 0) {
            return null;
        }

        return (ArrayList<CartAffirmBean.DataEntity.ListEntity.ExpressEntity>) getEntityList(dataEntities).get(0).getExpress();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the first load, so an address event sent while the screen exists
        // reaches onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);//订阅
        initView();
    }



    /***
     * 初始化控件
     */
    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mTitle.setText("订单确认");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        num = intent.getStringExtra("num");
        // The buy-now extras are read only when "bibi" is present; otherwise bibi stays "0" and
        // shop_id and posi_id stay empty.
        if (intent.getStringExtra("bibi") != null) {
            bibi = intent.getStringExtra("bibi");//立即购买
            posi_id = intent.getStringExtra("posi_id");
            shop_id = intent.getStringExtra("shop_id");
            returns = intent.getStringExtra("return");
        }

        if (!id.equals("") && !num.equals("")) {
            // The first load passes the still-empty adress_id; later loads pass the id from an
            // address event.
            getDate(adress_id);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 界面数据
     *
     * @param addressId 地址id
     */
    private void getDate(String addressId) {
        //请求数据
        AsyHttpClicenUtils<CartAffirmBean> asy = new AsyHttpClicenUtils<>(this, CartAffirmBean.class, new IUpdateUI<CartAffirmBean>() {

            @Override
            public void updata(CartAffirmBean allData) {
                // On a failed response, a message equal to the account-disabled text also clears
                // the stored user id before the toast.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(OrderAffirmActivity.this, "");
                    }
                    BaseActivity.toast(allData.getMsg());
                } else {
                    //获取到订单数据
                    if (allData.getData().size() != 0) {
                        // The first data entry supplies the point balance, the shop list and the
                        // address. When the data list is empty, all three keep their values from
                        // an earlier load.
                        jifen=allData.getData().get(0).getJifen();//剩余积分

                        mList = allData.getData().get(0).getList();
                        mAddressDate = allData.getData().get(0).getAddress();
                    }

                    // Without an address, the new-address row replaces the address row. theLast
                    // runs in both branches, so the balance and the points watcher are refreshed
                    // on every load.
                    if (mAddressDate == null || mAddressDate.equals("")) {
                        theLast();
                        mNewAdress.setVisibility(View.VISIBLE);
                        mAdress.setVisibility(View.GONE);
                    } else {
                        // Keeps the server's address id, which the cart submission sends.
                        adress_id = "" + allData.getData().get(0).getAddress().getId();
                        getAdddressData();//地址信息
                        theLast();
                        mAdress.setVisibility(View.VISIBLE);
                        mNewAdress.setVisibility(View.GONE);
                    }
                    // Each shop starts as courier (delivery_type2 = 2); convert may switch it to
                    // pickup when the shop only offers pickup.
                    if (mList.size() != 0) {
                        for (int f = 0; f < mList.size(); f++) {
                            //默认为配送
                            mList.get(f).getShop().setDelivery_type2(2);
                        }
                        showData(mList);//商家信息
                        getnext = true;
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exception) {
                // A load failure only shows a toast; getnext keeps its earlier value.
                BaseActivity.toast("获取订单信息失败，请稍后重试");
            }
        });

        //判断是否为立即购买
        if (bibi.equals("1")) {
            // The buy-now request also sends shop_id and posi_id; the cart request sends only the
            // user id, address id, id and num.
            asy.post("https://www.shop.example//api/order/index1", W_RequestParams.getNowAffirm(UserInfoUtils.getId(this), addressId, id, num, shop_id, posi_id), false);
        } else {
            Log.e("222","user_id"+UserInfoUtils.getId(this)+"adress_id"+addressId+"id"+id+"num"+num);
            asy.post("https://www.shop.example//api/order/index", W_RequestParams.getOrderAffirm(UserInfoUtils.getId(this), addressId, id, num), false);
        }
    }

    private void showData(List<CartAffirmBean.DataEntity.ListEntity> list) {
        // Builds one row per shop. convert runs each time a row binds, so its side effects repeat
        // on every rebind: writing memo, invoice title and delivery_type2 to the shop, and
        // recomputing the total.
        mRecAdapter = new RecycleCommAdapter<CartAffirmBean.DataEntity.ListEntity>(
                OrderAffirmActivity.this, list, R.layout.item_order_affirm) {

            @Override
            public void convert(RecycleHolder holder, final CartAffirmBean.DataEntity.ListEntity item, int position) {
                holder.setText(R.id.m_item_shop_name, item.getShop().getTitle() + ">");
                int nums = 0;
                double pirce = 0.0;
                final double pirce3;
                // Adds up quantity and subtotal; goods of 2 × 5.0 and 1 × 3.0 give nums 3 and
                // pirce 13.0.
                for (int i = 0; i < item.getGoods().size(); i++) {
                    nums += item.getGoods().get(i).getNum();
                    pirce += item.getGoods().get(i).getNum() * item.getGoods().get(i).getSell_price();
                }
                pirce3 = pirce;
                // Only the first express entry's price counts as freight; a shop with no express
                // entries has 0 freight.
                if (item.getExpress().size() == 0) {
                    shop_pirce = 0.0;
                } else {
                    shop_pirce = item.getExpress().get(0).getPrice();
                }
                final double freight = shop_pirce;
                holder.setText(R.id.m_item_freight, "运费：￥" + ConvertDoubleUtils.convertDouble(shop_pirce));
                // The shop total shown includes freight, so 13.0 goods plus 6.0 freight shows
                // 19.0.
                pirce += shop_pirce;
                holder.setText(R.id.m_item_goos_price, "￥" + ConvertDoubleUtils.convertDouble(pirce));
                final double[] pirce2 = {pirce};
                holder.setText(R.id.m_item_goos_num, "共" + nums + "件商品，商家合计");
                final EditText messageEdt = (EditText) holder.getView(R.id.m_message);
                // The memo comes from the shared mMessage, which holds the text last typed in any
                // row's message box.
                item.getShop().setMemo(mMessage);
                //发票
                LinearLayout invoiceLinear = (LinearLayout) holder.getView(R.id.ll_orderdetails_goods_freight);
                if (item.getShop().getCan_kfp() == 0) {//0：不支持开发票
                    invoiceLinear.setVisibility(View.GONE);
                } else {
                    invoiceLinear.setVisibility(View.VISIBLE);
                }
                final EditText invoiceEdt = (EditText) holder.getView(R.id.m_orderdetails_goods_freight);
                messageEdt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the typed memo on this row's shop as well as in the shared field.
                        mMessage = s.toString();
                        item.getShop().setMemo(mMessage);
                    }
                });
                invoiceEdt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only the shared mInvoice changes while typing; the shop's invoice title
                        // is copied from it at bind time, and the submission sends mInvoice
                        // itself.
                        mInvoice = s.toString();
                    }
                });
                item.getShop().setInvoice_title(mInvoice);

                final RadioButton shopStyle = (RadioButton) holder.getView(R.id.m_shop_style);//快递
                shopStyle.setTextSize(13);
                final RadioButton goshopStyle = (RadioButton) holder.getView(R.id.m_goshop_style);//自提
                goshopStyle.setTextSize(13);
                pirce2[0] += shop_pirce;
                // Runs on every bind, so the total label tracks each shop's current
                // delivery_type2.
                jisuanAllPrice();//计算总价
                shopStyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Courier: restores the freight label and the shop total (19.0 in the
                        // example) and marks the shop 2. Clearing the points field sends the
                        // watcher through its empty branch, which resets the deduction against the
                        // new total.
                        goshopStyle.setChecked(false);
                        shopStyle.setChecked(true);
                        item.getShop().setDelivery_type2(2);
                        holder.setText(R.id.m_item_freight, "运费：￥" + ConvertDoubleUtils.convertDouble(freight));
                        Double zhongji = pirce2[0] - freight;
                        holder.setText(R.id.m_item_goos_price, "￥" + ConvertDoubleUtils.convertDouble(zhongji));
                        jisuanAllPrice();//计算总价
                        mOrderNum.setText("");//积分
                    }
                });


                goshopStyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pickup: shows the goods-only price pirce3 and zero freight and marks the
                        // shop 1, so getAllGoodsPrice leaves out this shop's freight.
                        goshopStyle.setChecked(true);
                        shopStyle.setChecked(false);
                        item.getShop().setDelivery_type2(1);
                        holder.setText(R.id.m_item_goos_price, "￥" + ConvertDoubleUtils.convertDouble(pirce3));
                        holder.setText(R.id.m_item_freight, "运费：￥ 0.00");
                        jisuanAllPrice();//计算总价
                        mOrderNum.setText("");//积分
                    }
                });

                if (item.getShop().getDelivery_type() == 1) {//1,上门自提，
                    shopStyle.setVisibility(View.GONE);
                    goshopStyle.setChecked(true);
                    goshopStyle.setVisibility(View.VISIBLE);
                    item.getShop().setDelivery_type2(1);
                } else if (item.getShop().getDelivery_type() == 2) {//2，平台配送
                    goshopStyle.setVisibility(View.GONE);
                    shopStyle.setChecked(true);
                    shopStyle.setVisibility(View.VISIBLE);
                    item.getShop().setDelivery_type2(2);
                } else if (item.getShop().getDelivery_type() == 3) {//3进行配送和上门自提
                    // When a shop offers both, delivery_type2 follows whichever button is checked
                    // when the row rebinds. If neither is checked, it keeps its earlier value,
                    // which defaults to 2 from getDate.
                    if (shopStyle.isChecked()) {
                        goshopStyle.setChecked(false);
                        //添加状态
                        item.getShop().setDelivery_type2(2);
                    } else {
                        if (goshopStyle.isChecked()) {
                            shopStyle.setChecked(false);
                            //添加状态
                            item.getShop().setDelivery_type2(1);
                        }
                    }
                }

                // setAdapter reads this field, so it has to be assigned before the nested adapter
                // is built.
                mGoodsList = item.getGoods();

                FamiliarRecyclerViewScroll mRecyclerView = (FamiliarRecyclerViewScroll) holder.getView(R.id.m_item_all_order_affirm);
                setAdapter(mRecyclerView, holder.getPosition());
            }
        };
        mYiheTicket.setAdapter(mRecAdapter);
    }

    //计算总价
    private void jisuanAllPrice() {
        // Shows the full total without any points deduction; getAllGoodsPrice also updates the
        // item count label.
        double hrf = getAllGoodsPrice();
        mJifenMoeny.setText("￥" + ConvertDoubleUtils.convertDouble(hrf));
    }

    /**
     * Adds sell_price × num over all shops, plus each shop's first express price only when its
     * delivery_type2 is 2. Shop A with 13.0 goods, 6.0 freight and courier, and shop B with 10.0
     * goods, 8.0 freight and pickup, give 29.0.
     */
    private double getAllGoodsPrice() {
        double shangpinprice = 0.0;
        int shangpinnum = 0;
        //商品价格
        for (int f = 0; f < mList.size(); f++) {
            for (int i = 0; i < mList.get(f).getGoods().size(); i++) {
                shangpinnum += mList.get(f).getGoods().get(i).getNum();
                shangpinprice += mList.get(f).getGoods().get(i).getSell_price() * mList.get(f).getGoods().get(i).getNum();
            }
            //快递费用
            double kuaidiprice = 0;
            if (mList.get(f).getExpress().size() == 0) {
                kuaidiprice = 0;
            } else {
                kuaidiprice = (double) mList.get(f).getExpress().get(0).getPrice();
            }
            if (mList.get(f).getShop().getDelivery_type2() == 2) {
                //现在的状态是快递
                shangpinprice += kuaidiprice;
            }
        }
        double hrf = shangpinprice;
        // Updates the count label as a side effect, so any caller that asks for the price also
        // refreshes the count.
        mGoodsNum.setText("共" + shangpinnum + "件");

        return hrf;
    }

    /**
     * 商品列表适配器
     *
     * @param recyclerView 商品列表
     * @param pos 商家位置
     */
    private void setAdapter(FamiliarRecyclerViewScroll recyclerView, int pos) {
        // The adapter takes the mGoodsList reference at construction, so it keeps that shop's
        // goods after convert reassigns the field for the next shop.
        mRecycleItemCommAdapter = new RecycleCommAdapter<CartAffirmBean.DataEntity.ListEntity.GoodsEntity>(
                this, mGoodsList, R.layout.item_yihe_order_item) {
            @Override
            public void convert(RecycleHolder holder,
                                CartAffirmBean.DataEntity.ListEntity.GoodsEntity item, int postion) {

                holder.setImageByUrl(R.id.m_icon, item.getList_img(),
                        mContext);
                holder.setText(R.id.m_goods_name, item.getName());
                // An empty spec string shows a "none" label instead of a blank spec.
                if (item.getSpec_array().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 : 无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }
                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                holder.setText(R.id.m_goods_num, "数量" + item.getNum());
            }
        };
        recyclerView.setAdapter(mRecycleItemCommAdapter);
    }

    /**
     * 地址信息
     */
    private void getAdddressData() {
        // Masks the contact name: it keeps the first character and adds one '*' for each remaining
        // character, so a four-character name shows as its first character plus "***".
        mName.setText(mAddressDate.getUsername());
        String s = mAddressDate.getUsername();
        mNames = s.substring(0, 1);
        for (int i = 0; i < s.length() - 1; i++) {
            mNames += "*";
        }
        mName.setText("联系人：" + mNames);
        // An empty mobile number shows a placeholder instead of being masked.
        if (mAddressDate.getMobile().length() == 0 || mAddressDate.getMobile().equals("")) {
            mPhone.setText("暂无手机号");
        } else {
            String j = mAddressDate.getMobile();
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901".
            mPhones = j.substring(0, 3) + "****" + j.substring(7, j.length());
            mPhone.setText("" + mPhones);
        }
        mDetailsAdress.setText("详细地址：" + mAddressDate.getProvince() + mAddressDate.getCity() + mAddressDate.getArea() + " " + mAddressDate.getDetail());
    }

    /**
     * 显示积分并监听积分抵扣输入
     */
    private void theLast() {

        //积分
        mJifenNum.setText("(" + ConvertDoubleUtils.convertDouble(jifen) + ")");
        // Removes the watcher from the previous call, so repeated loads do not stack watchers on
        // the points field.
        mOrderNum.removeTextChangedListener(mJifenWatcher);
        mOrderNum.addTextChangedListener(mJifenWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数点后最多两位数
                if (s.toString().contains(".")) {
                    // Cuts the text to two decimals, so "1.234" becomes "1.23"; setText runs the
                    // watcher again with the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mOrderNum.setText(s);
                        mOrderNum.setSelection(s.length());
                    }
                }
                // 只输入点时前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    // A lone "." becomes "0.", with the cursor after the point.
                    s = "0" + s;
                    mOrderNum.setText(s);
                    mOrderNum.setSelection(2);
                }

                // 如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by anything but a point collapses to "0", so "05"
                    // becomes "0".
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mOrderNum.setText(s.subSequence(0, 1));
                        mOrderNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable s) {
                // Empty input means no deduction and the full total.
                if (s.length() <= 0) {
                    mJifenDikou.setText("￥ 0.00");
                    dikou = "0";
                    //总价增加
                    mJifenMoeny.setText("￥" + ConvertDoubleUtils.convertDouble(getAllGoodsPrice()));
                } else {
                    // "0." is skipped, so the user can keep typing decimals without the value
                    // being checked yet.
                    if (!TextUtils.equals(mOrderNum.getText().toString(), "0.")) {
                        // Checks the balance first, then the goods total. Either failure clears
                        // the field, which runs this method again through its empty branch.
                        if (getLocalJifen(s) > jifen) {
                            BaseActivity.toast("积分不足,请重新输入");
                            mJifenDikou.setText("￥ 0.00");
                            dikou = "0";
                            //总价增加
                            mJifenMoeny.setText("￥" + ConvertDoubleUtils.convertDouble(getAllGoodsPrice()));
                            mOrderNum.setText("");
                            return;
                        }
                        if (getLocalJifen(s) > getAllGoodsPrice()) {
                            BaseActivity.toast("您抵扣的价格超过商品价格了，请重新输入");
                            mJifenDikou.setText("￥ 0.00");
                            dikou = "0";
                            //总价增加
                            mJifenMoeny.setText("￥" + ConvertDoubleUtils.convertDouble(getAllGoodsPrice()));
                            mOrderNum.setText("");
                            return;
                        }
                        // With a 29.0 total and input 5.5, the deduction shows 5.50 and the total
                        // 23.50, while dikou keeps the raw text "5.5".
                        mJifenDikou.setText("￥ " + ConvertDoubleUtils.convertDouble(Double.parseDouble(s.toString())));
                        //总价减少
                        mJifenMoeny.setText("￥" + ConvertDoubleUtils.convertDouble(getAllGoodsPrice() - Double.parseDouble(ConvertDoubleUtils.convertDouble(Double.parseDouble(s.toString())))));
                        dikou = "" + s;
                    }
                }
            }
        });

    }

    /**
     * Parses the field text; Double.valueOf throws NumberFormatException on text that is not a
     * number.
     */
    Double getLocalJifen(Editable ss) {
        return Double.valueOf(ss + "");

    }

    @OnClick({R.id.m_title_return, R.id.m_adress, R.id.btnSettle, R.id.m_new_adress})
    public void onClick(View view) {
        // Both address rows open the address screen with "zhizhi" set to "1". Settling needs an
        // address and a completed load, and hides the keyboard after starting the submission.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_adress:
                Intent intent = new Intent(this, AddAdressActivity.class);
                intent.putExtra("zhizhi", "1");
                startActivity(intent);
                break;
            case R.id.btnSettle:
                if (mAddressDate == null) {
                    toast("请填写收货地址！");
                } else {
                    if (getnext) {
                        getCommite();//提交订单
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        toast("你点的太快了！！");
                    }
                }
                break;
            case R.id.m_new_adress:
                Intent intent1 = new Intent(this, AddAdressActivity.class);
                intent1.putExtra("zhizhi", "1");
                startActivity(intent1);
                break;
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread because of its method name. It reloads
     * with the chosen address id, refreshing the address, the shops and the points watcher.
     */
    public void onEventMainThread(AdressEventBean adressEventBean) {
        getDate(adressEventBean.getAdress_id());
        Log.e("111", "ID" + adressEventBean.getAdress_id());
    }

    //进行提交数据
    private void getCommite() {
        //请求数据
        AsyHttpClicenUtils<OrderCommitBean> asy = new AsyHttpClicenUtils<>(this, OrderCommitBean.class, new IUpdateUI<OrderCommitBean>() {

            @Override
            public void updata(OrderCommitBean allData) {
                // Failures are handled as in the load, and the screen stays open; it finishes only
                // after a successful submission.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(OrderAffirmActivity.this, "");
                    }
                    BaseActivity.toast(allData.getMsg());
                } else {
                    // A returned price of 0 shows a success toast and the result screen; otherwise
                    // the payment screen gets the order snid and the price.
                    if (allData.getData().get(0).getPrice() == 0) {
                        BaseActivity.toast("支付成功");
                        Intent intent = new Intent(OrderAffirmActivity.this, GetOutActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OrderAffirmActivity.this, PaymentActivity.class);
                        intent.putExtra("sina", allData.getData().get(0).getSnid());
                        intent.putExtra("price", "" + allData.getData().get(0).getPrice());
                        intent.putExtra("return", returns);
                        startActivity(intent);
                    }
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exception) {

            }
        });

        //判断是否为立即购买
        if (bibi.equals("1")) {
            // The buy-now submission sends the first shop's delivery_type2, the invoice text,
            // dikou and mMessage. The cart submission sends adress_id and the whole mList, whose
            // shops carry their own delivery choice and memo.
            asy.post("https://www.shop.example//api/order/pay1", W_RequestParams.getNowCommint(UserInfoUtils.getId(this), "" + mAddressDate.getId(), id, num, shop_id, posi_id, mList.get(0).getShop().getDelivery_type2() + "", mInvoice, mInvoice, dikou, mMessage), true);
        } else {
            asy.post("https://www.shop.example//api/order/pay", W_RequestParams.getOrderPye(UserInfoUtils.getId(this), id, adress_id, dikou, mList, mInvoice, null), true);
        }
    }

}
