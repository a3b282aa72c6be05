/*
 * Shows one product: a three-page pager of fragments with a sliding underline under the tabs, a
 * bottom buy sheet for choosing spec values and quantity, and a customer-service dialog. onCreate
 * builds the title menu, the buy sheet and its views, then reads goods_id and fires the product
 * request, and finally builds the service dialog. The product response fills the sheet through
 * showInfo and then requests the shop, whose response fills the service list. Choosing a value for
 * every spec requests the matching stock and price. The sheet's confirm button either opens order
 * confirmation or posts an add-to-cart request, depending on which bottom button opened it.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.CartActivity;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.homepage.bean.GetGuiGeBean;
import com.solnelor.yiheuser.homepage.bean.GoodsBean;
import com.solnelor.yiheuser.homepage.bean.GuiGeBean;
import com.solnelor.yiheuser.homepage.bean.MerchantDetailsBean;
import com.solnelor.yiheuser.homepage.fragment.GoodsDetailsFragment;
import com.solnelor.yiheuser.homepage.fragment.GoodsEvaluateFragment;
import com.solnelor.yiheuser.homepage.fragment.GoodsFragment;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.JsonUtil;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.Login;
import com.solnelor.yiheuser.utils.tools.SetListHeight;
import com.solnelor.yiheuser.utils.view.SingleTagView;
import com.solnelor.yiheuser.utils.view.Tag;
import com.solnelor.yiheuser.utils.view.TagView;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
@AhView(R.layout.activity_merchandise_details)
public class MerchandiseDetailsActivity extends BaseActivity {

    /**
     * These twelve fields are assigned by the generated injector from the activity's layout;
     * reading them before injection gives null.
     */
    @InjectView(R.id.m_underline)
    TextView mUnderline;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_right_click)
    LinearLayout mRightClick;
    @InjectView(R.id.m_goods)
    TextView mGoods;
    @InjectView(R.id.m_details)
    TextView mDetails;
    @InjectView(R.id.m_evaluate)
    TextView mEvaluate;
    @InjectView(R.id.m_viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.m_server_click)
    RelativeLayout mServerClick;
    @InjectView(R.id.m_shop_click)
    RelativeLayout mShopClick;
    @InjectView(R.id.m_shopcart_click)
    RelativeLayout mShopcartClick;
    @InjectView(R.id.m_add_shopcart_click)
    TextView mAddShopcartClick;
    @InjectView(R.id.m_buy_click)
    TextView mBuyClick;

    /**
     * Stays empty until initView reads the goods_id extra; it is sent with every goods request and
     * copied into each fragment's arguments.
     */
    private String mGoodsId = "";
    private String mShopId = "";
    //标题布局
    private View mTitleRight;
    //当前下划线初始位置
    private int mCurrentUnderlineIndex = 0;
    //一个标题下划线移动的距离
    private int mUnderLineMove = 0;
    //三个页面的集合
    private List<Fragment> mListFrg = new ArrayList<>();
    /**
     * Built in showDialog and shown only from the service row when the shop has a non-empty
     * contact list.
     */
    private Dialog dialog;
    /**
     * One popup serves both the buy and the add-to-cart buttons; isAdd records which one opened
     * it, so mOk knows which action to run.
     */
    private PopupWindow mBuyPop;
    private ImageView mImage;
    private TextView mPrice;
    private TextView mKuCun;
    private TextView mOk;
    private View mListNull;
    private RelativeLayout mJiaNum;
    private RelativeLayout mJianNum;
    private ImageView mImageJia;
    private ImageView mImageJian;
    /**
     * Holds the chosen quantity as text; the plus, minus and TextWatcher code all parse it with
     * Integer.parseInt.
     */
    private TextView mNum;
    private ListView mGuiGeList;
    private ListView mQqList;

    private GoodsBean.DataEntity.InfoEntity mInfo;
    private List<GoodsBean.DataEntity.ImagesEntity> mBannerList = new ArrayList<>();
    private CommonAdapter<GoodsBean.DataEntity.SpecEntity> mSpecAdapter;

    private List<GoodsBean.DataEntity> mData;

    /**
     * Upper bound for the quantity, taken from the product info or from the chosen spec; it stays
     * 0 until a stock above zero is known.
     */
    private int mKuCunNum = 0;

    private boolean isAdd = false;
    /**
     * Keyed by spec id, one chosen value per spec; a later click on the same spec replaces its
     * entry, so the size counts the distinct specs chosen.
     */
    private Map<String, GuiGeBean> mGuiGeMap = new HashMap<>();
    /**
     * Result of the spec lookup; only the first entry is read, and an empty list sends an empty
     * spec id in the cart and order requests.
     */
    private List<GetGuiGeBean.DataEntity> mGuiGes = new ArrayList<>();

    /**
     * Filled by the shop response in getData; it stays null until that request succeeds.
     */
    private MerchantDetailsBean.DataEntity.ShopEntity mShop;
    /**
     * Design-width distance between tabs, scaled to the screen in initView.
     */
    private int mUnderLineMoveInteger = 132;

    /**
     * The order matters: setGoodsBuyPop creates the popup views that showInfo and setData later
     * write to, initView starts the requests, and showDialog creates mQqList and dialog, which the
     * shop response and the service row use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPopup();
        setGoodsBuyPop();
        initView();
        showDialog();
    }

    private void initView() {
        Log.e("123", "AAAAA" + getIntent().getStringExtra("goods_id"));
        // With no goods_id, no fragments are created and the pager gets no adapter, yet
        // getGoodsDetails still runs with the empty id.
        if(getIntent().getStringExtra("goods_id") != null){
            mGoodsId = getIntent().getStringExtra("goods_id");
            getFraData();
        }else {
            toast("商品Id为空");
        }
        // Scales the tab step to the device: with a screen 1080 wide and a design width of 720,
        // the step is 1080 * 132 / 720 = 198 pixels.
        mUnderLineMove = AutoLayoutConifg.getInstance().getScreenWidth() * mUnderLineMoveInteger / AutoLayoutConifg.getInstance().getDesignWidth();
        getGoodsDetails();
    }

    /**
     * Also assigns the popup's child views through getView, so it must run before any response
     * handler touches mNum, mPrice or the buttons.
     */
    private void setGoodsBuyPop() {
        mBuyPop = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.item_goods_buy, null);
        getView(view);
        mBuyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBuyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBuyPop.setContentView(view);
        mBuyPop.setTouchable(true);
        // The background drawable is what lets setOutsideTouchable dismiss the popup on a tap
        // outside it.
        mBuyPop.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.transparence_bg));
        mBuyPop.setOutsideTouchable(true);
        mBuyPop.setFocusable(true);
        // Every dismissal, whether by the close button, a tap outside or a successful add,
        // restores the full window alpha that onClick dimmed.
        mBuyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the plus and minus controls within 1 and the stock. With stock 5, text "5"
                // disables plus and "4" enables it; text "1" disables minus and "2" enables it.
                if (Integer.parseInt(s.toString()) >= mKuCunNum) {
                    mJiaNum.setEnabled(false);
                    mImageJia.setImageResource(R.mipmap.gwc_jh1);
                } else if (Integer.parseInt(s.toString()) < mKuCunNum) {
                    mJiaNum.setEnabled(true);
                    mImageJia.setImageResource(R.mipmap.gwc_jh);
                }
                if (Integer.parseInt(s.toString()) <= 1) {
                    mJianNum.setEnabled(false);
                    mImageJian.setImageResource(R.mipmap.gwc_j1);
                } else if (Integer.parseInt(s.toString()) > 1) {
                    mJianNum.setEnabled(true);
                    mImageJian.setImageResource(R.mipmap.gwc_j);
                }
            }
        });
    }

    /**
     * Builds the service dialog once. Setting wl.y to the display height pushes it to the bottom
     * edge, and MATCH_PARENT width lets it span the screen.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_qq_dialog, null);
        mQqList = (ListView) view.findViewById(R.id.m_qq_list);
        view.findViewById(R.id.m_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog = new Dialog(this);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Collects the buy sheet's child views into fields. Plus and minus start disabled and are
     * enabled only by showInfo, setData or the TextWatcher.
     */
    private void getView(View view) {
        mImageJian = (ImageView) view.findViewById(R.id.m_image_jian);
        mImageJia = (ImageView) view.findViewById(R.id.m_image_jia);
        mPrice = (TextView) view.findViewById(R.id.m_price);
        mKuCun = (TextView) view.findViewById(R.id.m_kucun);
        mOk = (TextView) view.findViewById(R.id.m_ok);
        mListNull = view.findViewById(R.id.m_list_null);
        mJiaNum = (RelativeLayout) view.findViewById(R.id.m_jia_num);
        mJianNum = (RelativeLayout) view.findViewById(R.id.m_jian_num);
        mNum = (TextView) view.findViewById(R.id.m_num);
        mGuiGeList = (ListView) view.findViewById(R.id.m_guige_list);
        mImage = (ImageView) view.findViewById(R.id.m_image);
        mJiaNum.setEnabled(false);
        mJianNum.setEnabled(false);
        view.findViewById(R.id.m_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBuyPop.dismiss();
            }
        });
        mJiaNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only changes the text; the TextWatcher then re-checks the bounds and may disable
                // the plus or minus control.
                mNum.setText((Integer.parseInt(mNum.getText().toString().trim()) + 1) + "");
            }
        });
        mJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNum.setText((Integer.parseInt(mNum.getText().toString().trim()) - 1) + "");
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAdd false means the sheet was opened by the buy button, so confirming opens
                // order confirmation; true means it posts an add-to-cart request. Login.goLogin
                // guards both actions.
                if (!isAdd) {
                    if (Login.goLogin(MerchandiseDetailsActivity.this)) {
                        Intent intent = new Intent(MerchandiseDetailsActivity.this, OrderAffirmActivity.class);
                        intent.putExtra("id", mGoodsId);
                        intent.putExtra("num", mNum.getText().toString().trim());
                        // Stops before launching when the shop response has not arrived or carries
                        // id 0, because the order screen needs shop_id.
                        if(mShop == null || mShop.getId() == 0){
                            return;
                        }
                        intent.putExtra("shop_id", mShop.getId() + "");
                        // Sends the id of the first spec match, or an empty string when no spec
                        // lookup has succeeded.
                        intent.putExtra("posi_id", (mGuiGes.size() == 0 ? "" : mGuiGes.get(0).getId()) + "");
                        intent.putExtra("bibi", "1");
                        intent.putExtra("return", "1");
                        startActivity(intent);

                    }
                } else {
                    if (Login.goLogin(MerchandiseDetailsActivity.this)) {
                        addShopCart();
                    }
                }

            }
        });
    }

    /**
     * Posts the user id, goods id, first spec id and the quantity text. On success it shows the
     * message and dismisses the sheet, which also restores the window alpha.
     */
    private void addShopCart() {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    toast(allData.getMsg());
                    mBuyPop.dismiss();
                } else {
                    // A fixed account-disabled message clears the stored user id, so a later
                    // Login.goLogin check treats the user as logged out.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MerchandiseDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });

        asy.post("https://www.shop.example//api/goods/addcart", Z_RequestParams.addShopCart(UserInfoUtils.getId(this), mGoodsId, (mGuiGes.size() == 0 ? "" : mGuiGes.get(0).getId()) + "", mNum.getText().toString()), true);
    }

    /**
     * Loads the product. A fixed not-found message finishes the activity, and a fixed
     * account-disabled message clears the stored id; any failure message is shown as a toast.
     */
    private void getGoodsDetails() {
        AsyHttpClicenUtils<GoodsBean> asy = new AsyHttpClicenUtils<>(this, GoodsBean.class, new IUpdateUI<GoodsBean>() {
            @Override
            public void updata(GoodsBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该商品不存在")) {
                        finish();
                    }
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MerchandiseDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // Reads only the first element of the data list; info, images and spec all come
                // from that entry.
                mInfo = allData.getData().get(0).getInfo();
                mBannerList = allData.getData().get(0).getImages();
                mData = allData.getData();
                // getData reads mInfo's shop id, so it is started only after mInfo is known to be
                // non-null.
                if (mInfo != null) {
                    showInfo();

                    //拿到店铺的数据
                    getData();
                }

            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        Log.e("123","googs_id" + mGoodsId);
        asy.post("https://www.shop.example//api/goods/goods", Z_RequestParams.merchandiseDetails(UserInfoUtils.getId(this), mGoodsId), true);
    }

    /**
     * Fills the buy sheet from the product. The first banner image, or a default image when there
     * is none, becomes the thumbnail, and price and stock are shown.
     */
    private void showInfo() {
        if (mBannerList.size() == 0) {
            mImage.setImageResource(R.mipmap.yihe_default);
        } else {
            ImageLoad.loadImgDefault(MerchandiseDetailsActivity.this, mImage, mBannerList.get(0).getImage());
        }
        mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mInfo.getSell_price()));
        mKuCun.setText("库存：" + mInfo.getStore_num());
        // Without specs, stock comes straight from the info. For example, stock 3 enables confirm
        // and plus, and sets the bound to 3; stock 1 enables confirm but leaves plus off. With
        // specs, each spec gets a row of tags, and confirm stays disabled until a spec lookup
        // succeeds.
        if (mData.get(0).getSpec().size() == 0) {
            mListNull.setVisibility(View.VISIBLE);
            if (mInfo.getStore_num() > 0) {
                mOk.setEnabled(true);
                if (mInfo.getStore_num() > 1) {
                    mJiaNum.setEnabled(true);
                    mImageJia.setImageResource(R.mipmap.gwc_jh);
                }
                mKuCunNum = mInfo.getStore_num();
            }
        } else {
            mListNull.setVisibility(View.GONE);
            mSpecAdapter = new CommonAdapter<GoodsBean.DataEntity.SpecEntity>(this, mData.get(0).getSpec(), R.layout.item_goods_guige) {
                @Override
                public void convert(ViewHolder helper, GoodsBean.DataEntity.SpecEntity item, int position) {
                    helper.setText(R.id.m_name, item.getName());
                    showGrid1(item,(SingleTagView) helper.getView(R.id.m_grid),item.getId()+"");
                }
            };
            mGuiGeList.setAdapter(mSpecAdapter);
            SetListHeight.setLvHeight(mGuiGeList, mSpecAdapter);
        }
    }

    int index = 0;
    /**
     * Spec key to selected tag index, so a row rebound by the list adapter keeps its selection.
     */
    private Map<String,Integer> mSingleTagViewMap = new HashMap<>();
    /**
     * Builds one spec row's single-choice tags from its comma-separated values; for example
     * "S,M,L" gives tags with ids 0, 1 and 2.
     */
    private void showGrid1(final GoodsBean.DataEntity.SpecEntity item, final SingleTagView view, final String key){
        List<String> list = Arrays.asList(item.getValue().split(","));
        final List<Tag> mTags = new ArrayList<>();
        view.setIsSingle(true);
        for (int i = 0 ;i < list.size();i++){
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(list.get(i));
            // 已选中的规格值保持选中状态
            if(i == (mSingleTagViewMap.get(key) == null ? -1 : mSingleTagViewMap.get(key))){
                tag.setBackgroundResId(R.drawable.my_border1);
                tag.setChecked(true);
            }else{
                tag.setBackgroundResId(R.drawable.my_border);
                tag.setChecked(false);
            }
            mTags.add(tag);
        }

        view.setTags(mTags);
        view.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isSinggle) {
                // Records both the tag index for redrawing and the chosen title for the JSON sent
                // to the server.
                mSingleTagViewMap.put(key,tag.getId());
                tagView.setBackgroundResource(R.drawable.my_border1);
                mGuiGeMap.put(item.getId(), new GuiGeBean(item.getId(), item.getType(), tag.getTitle(), item.getName()));

                // Until every spec has a choice, confirm and plus are disabled. Once the map size
                // equals the spec count, the full selection is sent to look up stock and price.
                if (mGuiGeMap.size() != mData.get(0).getSpec().size()) {
                    mJiaNum.setEnabled(false);
                    mOk.setEnabled(false);
                    mImageJia.setImageResource(R.mipmap.gwc_jh1);
                    mImageJian.setImageResource(R.mipmap.gwc_j1);
                } else {
                    String guiGe = objectConvertJson();
                    getGuiGe(guiGe);
                }
            }
        });
    }

    /**
     * On the fixed out-of-stock message, the sheet is reset to zero stock and price, quantity 1
     * and all controls disabled; any other failure only shows a toast.
     */
    private void getGuiGe(String guiGe) {
        AsyHttpClicenUtils<GetGuiGeBean> asy = new AsyHttpClicenUtils<>(this, GetGuiGeBean.class, new IUpdateUI<GetGuiGeBean>() {
            @Override
            public void updata(GetGuiGeBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    if (allData.getMsg().equals("库存不足")) {
                        mKuCunNum = 0;
                        mKuCun.setText("库存：0");
                        mPrice.setText("￥0.0");
                        mOk.setEnabled(false);
                        mJiaNum.setEnabled(false);
                        mJianNum.setEnabled(false);
                        mImageJia.setImageResource(R.mipmap.gwc_jh1);
                        mImageJian.setImageResource(R.mipmap.gwc_j1);
                        mNum.setText("1");
                    }
                } else {
                    // Stores the matches; setData reads their first entry, so this response must
                    // hold at least one.
                    mGuiGes = allData.getData();
                    setData();
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });

        asy.post("https://www.shop.example//api/goods/goodsspec", Z_RequestParams.getGuiGe(mGoodsId, guiGe), true);
    }

    /**
     * Applies the first match. For example, stock 4 sets the bound to 4, enables confirm and plus,
     * disables minus and resets the quantity to 1. A stock of 0 updates only the text and the
     * bound.
     */
    private void setData() {
        mKuCunNum = mGuiGes.get(0).getStore_num();
        mKuCun.setText("库存：" +mGuiGes.get(0).getStore_num());
        mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mGuiGes.get(0).getSell_price()));
        if (mKuCunNum > 0) {
            mOk.setEnabled(true);
            mJiaNum.setEnabled(true);
            mJianNum.setEnabled(false);
            mImageJia.setImageResource(R.mipmap.gwc_jh);
            mImageJian.setImageResource(R.mipmap.gwc_j1);
            mNum.setText("1");
        }
    }

    /**
     * Joins the JSON of each chosen spec with commas, then drops the trailing comma and wraps the
     * result in brackets, so two choices give "[{...},{...}]". It is called only when the map size
     * equals a non-zero spec count, so the string is never empty. The order follows HashMap
     * iteration, not the order in which values were clicked.
     */
    private String objectConvertJson() {
        String json = "";
        for (String key : mGuiGeMap.keySet()) {
            json += JsonUtil.object2JSON(mGuiGeMap.get(key)) + ",";
        }

        Log.e("MerchandiseDetails:", "Json:[" + json.substring(0, json.length() - 1) + "]");

        return "[" + json.substring(0, json.length() - 1) + "]";

    }

    /**
     * 得到fragment页面
     */
    private void getFraData() {
        // Insertion order fixes the page indices 0, 1 and 2 that onClick and setUnderline use for
        // the three tabs.
        initFrg(new GoodsFragment());
        initFrg(new GoodsDetailsFragment());
        initFrg(new GoodsEvaluateFragment());

        // The adapter reads mListFrg on every call, so the list must be filled before it is set.
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewpager.addOnPageChangeListener(pagerListener);
    }

    /**
     * 把fragment 都加入集合
     */
    public void initFrg(Fragment frg) {
        // Each fragment receives the goods id under the key "mGoodsId", so this must run after
        // mGoodsId is assigned.
        Bundle bundle = new Bundle();
        bundle.putString("mGoodsId", mGoodsId);
        frg.setArguments(bundle);
        mListFrg.add(frg);
    }

    /**
     * Requests the shop for the product's shop id. Success stores the first shop and fills the
     * service list; failure shows the message as a toast.
     */
    private void getData() {
        AsyHttpClicenUtils<MerchantDetailsBean> asy = new AsyHttpClicenUtils<>(this, MerchantDetailsBean.class, new IUpdateUI<MerchantDetailsBean>() {
            @Override
            public void updata(MerchantDetailsBean allData) {
                if (allData.isSuccess()) {
                    List<MerchantDetailsBean.DataEntity> list = allData.getData();
                    mShop = list.get(0).getShop();
                    showQQData();
                } else {
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                Log.e("MerchantDetailsActivity", "ExceptionType::" + s);
            }
        });

        asy.post("https://www.shop.example//api/goods/shop", Z_RequestParams.merchantDetails(mInfo.getShop_id() + ""), true);
    }

    private void showQQData() {
        // An empty contact string leaves mQqList without an adapter. Text without a comma becomes
        // a one-item list, and otherwise the text is split into one row per comma-separated entry.
        if(!mShop.getQq().equals("")){
            List<String> list = new ArrayList<>();
            if(mShop.getQq().indexOf(",") == -1){
                list.add(mShop.getQq());
            }else{
                String[] qqNumbers = mShop.getQq().split(",");
                list = Arrays.asList(qqNumbers);
            }
            CommonAdapter<String> adapter = new CommonAdapter<String>(MerchandiseDetailsActivity.this,list,R.layout.item_qq_list) {
                @Override
                public void convert(ViewHolder helper, final String item, int position) {
                    // Each row opens a chat with its own entry when tapped.
                    helper.setText(R.id.m_qq_name,"客服：" + item);
                    helper.getView(R.id.m_qq_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            qq(item);
                        }
                    });
                }
            };
            mQqList.setAdapter(adapter);

        }
    }

    /**
     * 页面变化的监听
     */
    private ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            setUnderline(mCurrentUnderlineIndex, i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Hosts fragment views in a plain PagerAdapter. It adds each fragment to the manager without a
     * container, runs the transaction at once so the fragment has a view, and then attaches that
     * view to the pager itself.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private FragmentManager mFragmentManager;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        @Override
        public int getCount() {
            return mListFrg.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return (view == o);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            Fragment fragment = mListFrg.get(position);

            if (!fragment.isAdded()) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                ft.add(fragment, fragment.getClass().getName());
                ft.commit();
                // Running pending transactions makes the add synchronous; without it, getView
                // below would still be null.
                mFragmentManager.executePendingTransactions();
            }

            // A view removed by destroyItem has no parent and is added again, while a view that is
            // still attached is not added twice.
            if (fragment.getView().getParent() == null) {
                viewGroup.addView(fragment.getView());
            }

            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return fragment.getView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @OnClick({R.id.m_add_shopcart_click, R.id.m_buy_click, R.id.m_details, R.id.m_evaluate, R.id.m_goods, R.id.m_right_click, R.id.m_server_click, R.id.m_shop_click, R.id.m_shopcart_click, R.id.m_title_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_add_shopcart_click:
                if (Login.goLogin(MerchandiseDetailsActivity.this)) {
                    // isAdd is set before the sheet opens so that mOk later picks the add-to-cart
                    // path.
                    isAdd = true;
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Dims the activity while the sheet is open; the popup's dismiss listener sets
                    // alpha back to 1.
                    params.alpha = 0.7f;
                    getWindow().setAttributes(params);
                    mBuyPop.showAtLocation(mTitleReturn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.m_buy_click:
                if (Login.goLogin(MerchandiseDetailsActivity.this)) {
                    isAdd = false;
                    WindowManager.LayoutParams params1 = getWindow().getAttributes();
                    params1.alpha = 0.7f;
                    getWindow().setAttributes(params1);
                    // The resize input mode is set only on the buy path, but because the popup is
                    // shared it stays set for later add-to-cart openings.
                    mBuyPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mBuyPop.showAtLocation(mTitleReturn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.m_details:
                // setCurrentItem then fires onPageSelected, which calls setUnderline with the
                // index already stored, so that second animation starts and ends at the same
                // offset.
                setUnderline(mCurrentUnderlineIndex, 1);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.m_evaluate:
                setUnderline(mCurrentUnderlineIndex, 2);
                mViewpager.setCurrentItem(2);
                break;
            case R.id.m_goods:
                setUnderline(mCurrentUnderlineIndex, 0);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.m_right_click:
                showPopupWindow(mRightClick, mTitleRight);
                break;
            case R.id.m_server_click:
                // mShop is null until the shop response arrives, so this check also covers taps
                // made before it loads.
                if(mShop != null && !mShop.getQq().equals("")){
                    dialog.show();
                }else{
                    toast("没有客服");
                }
                break;
            case R.id.m_shop_click:
                // The shop id comes from the product info, so the tap does nothing until the
                // product response has filled mInfo.
                if (mInfo == null) {
                    break;
                }
                Intent intent = new Intent(this,MerchantDetailsActivity.class);
                intent.putExtra("shopId",mInfo.getShop_id() + "");
                startActivity(intent);
                break;
            case R.id.m_shopcart_click:
                if (Login.goLogin(MerchandiseDetailsActivity.this)) {
                    Intent intent1 = new Intent(this, CartActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.m_title_return:
                finish();
                break;
        }
    }

    /**
     * 当前下划线向X移动
     *
     * @param currentIndex
     * @param goIndex
     */
    private void setUnderline(int currentIndex, int goIndex) {
        //下划线的动画向X轴移动
        int fromDelta = mUnderLineMove * currentIndex;
        // With a step of 198 pixels, moving from page 0 to page 2 gives fromDelta 0 and toDelta
        // 396.
        int toDelta = mUnderLineMove * goIndex;

        //告诉下划线当前在第几个页面
        mCurrentUnderlineIndex = goIndex;

        Animation translateAnim = new TranslateAnimation(fromDelta, toDelta, 0.0F, 0.0F);
        translateAnim.setDuration(500);
        // TranslateAnimation moves only the drawing, not the layout, so fill-after is what keeps
        // the underline at the new tab instead of snapping back to the first.
        translateAnim.setFillAfter(true);

        mUnderline.startAnimation(translateAnim);
    }

    /**
     * Inflates the title menu content once. Its home and personal entries open MainActivity with
     * index extras 0 and 4, and showPopupWindow wraps this same view in a new popup on each tap.
     */
    private void initPopup() {

        // 获取标题栏弹出菜单的视图
        mTitleRight = LayoutInflater.from(this).inflate(R.layout.layout_merchantdetails_title_pop, null);

        mTitleRight.findViewById(R.id.m_home_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MerchandiseDetailsActivity.this, MainActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
        mTitleRight.findViewById(R.id.m_seek_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MerchandiseDetailsActivity.this, SeekActivity.class));
            }
        });
        mTitleRight.findViewById(R.id.m_personage_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MerchandiseDetailsActivity.this, MainActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
        });

    }

    /**
     * Creates a new focusable popup on each call and drops it below the anchor. The touch
     * interceptor only logs and returns false, so touches are handled normally.
     */
    private void showPopupWindow(View parent, View view) {

        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                return false;
            }
        });


        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.home_pop_bg));
        popupWindow.setTouchable(true);

        //设置可以被弹窗内的元素获取焦点
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(parent);

    }

    /**
     * popup窗体关闭，恢复窗体透明度
     */
    private void closePopupWindow() {
        // Undoes the 0.7 alpha set when the buy sheet was opened.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * QQ
     * 跳转到QQ聊天页面
     *
     * @param qqNum
     */
    private void qq(String qqNum) {
        // Builds a chat URI from the given entry and hands it to whichever installed app handles
        // ACTION_VIEW for that scheme.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
