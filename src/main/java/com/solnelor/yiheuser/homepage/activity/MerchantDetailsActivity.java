/*
 * Shows one shop's detail page. A header holds the logo, rating, price per person, address,
 * notice, hours and a banner, above a list of goods grouped by category, with a side drawer
 * listing the categories. onCreate reads the shop id from the intent and posts one request. Its
 * callback fills mAllShopList, which both the drawer list and the main list read, and stores
 * mShop, which the contact, phone and goods-click handlers use later. The header, the contact
 * dialog and the title popup are built before the request so the callback can fill them.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.CartActivity;
import com.solnelor.yiheuser.homepage.bean.AllGoodsBean;
import com.solnelor.yiheuser.homepage.bean.MerchantDetailsBean;
import com.solnelor.yiheuser.utils.adapter.BannerBaseAdapter;
import com.solnelor.yiheuser.utils.adapter.BannerHolder;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.Login;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;
import com.solnelor.yiheuser.utils.tools.SetListHeight;
import com.solnelor.yiheuser.utils.view.ZhyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AhView(R.layout.activity_merhcant_details)
public class MerchantDetailsActivity extends BaseActivity {
    @InjectView(R.id.m_list_view)
    ListView mList;
    @InjectView(R.id.m_all_shop)
    TextView mAllShop;
    @InjectView(R.id.m_shop_name_list)
    ListView mShopNameList;
    @InjectView(R.id.m_drawer)
    DrawerLayout mDrawer;
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_right_click)
    LinearLayout mRightClick;
    @InjectView(R.id.m_classify_click)
    RelativeLayout mClassifyClick;
    @InjectView(R.id.m_server_click)
    RelativeLayout mServerClick;
    @InjectView(R.id.m_shopcart_click)
    RelativeLayout mShopcartClick;
    @InjectView(R.id.m_null_image3)
    ImageView mNullImage3;
    @InjectView(R.id.m_tel_click)
    RelativeLayout mTelClick;
    @InjectView(R.id.m_null_rl)
    LinearLayout mNullRl;
    /**
     * Header inflated in getView and added to mList, so row 0 of mList is this header and category
     * rows start at 1.
     */
    private View mTopView;
    private RatingBar mMerchantScore;
    private TextView mMerchantPrice, mAddress, mContext, mTime;
    private ViewPager mBanner;
    private ViewGroup mViewGroup;
    private ImageView mImage;
    private View mTitleRight;
    private TextView mGoneText;
    /**
     * Set from the "shopId" extra. initView finishes the activity when that extra is absent, so
     * getData only runs with a non-null id.
     */
    private String mShopId = "";
    private Dialog dialog;
    /**
     * Null until a successful response carries a shop. onClick checks it before the contact and
     * phone actions.
     */
    private MerchantDetailsBean.DataEntity.ShopEntity mShop;
    private BannerBaseAdapter<String> mBannerAdapter;
    private MerchantDetailsBean.DataEntity.ImagesEntity mBannerList;
    private CommonAdapter<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> mClassifyGoods;
    private CommonAdapter<AllGoodsBean> mAllShopAdapter;
    private CommonAdapter<AllGoodsBean> mAllShopNameAdapter;
    /**
     * Filled from each successful response and shared by the drawer adapter and the main list
     * adapter, so both show the same categories in the same order.
     */
    private List<AllGoodsBean> mAllShopList = new ArrayList<>();
    /**
     * List inside the contact dialog; created in showDialog and given an adapter in
     * showDetailsInfo.
     */
    private ListView mQqList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // getView adds the header to mList, so it relies on mList being bound when initView runs.
        // showDialog must come before getData because the response fills mQqList, which showDialog
        // creates.
        getView();
        showDialog();
        initPopup();

        // The "title" extra is shown only until showDetailsInfo replaces it with the shop's title
        // from the response.
        if (getIntent().getStringExtra("title") != null) {
            mTitleTitle.setText(getIntent().getStringExtra("title"));
        }
        if (getIntent().getStringExtra("shopId") != null) {
            mShopId = getIntent().getStringExtra("shopId");
            getData();
        } else {
            // finish does not end this method, so the toast still shows as the screen closes.
            finish();
            toast("没有该商店");
        }
    }

    /**
     * Builds the title-bar popup content once; showPopupWindow reuses this same view each time the
     * right title button is pressed. The two MainActivity entries pass index 0 and 4 as the
     * "index" extra.
     */
    private void initPopup() {
        mTitleRight = LayoutInflater.from(this).inflate(R.layout.layout_merchantdetails_title_pop, null);
        mTitleRight.findViewById(R.id.m_home_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MerchantDetailsActivity.this, MainActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
        mTitleRight.findViewById(R.id.m_seek_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MerchantDetailsActivity.this, SeekActivity.class));
            }
        });
        mTitleRight.findViewById(R.id.m_personage_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MerchantDetailsActivity.this, MainActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
        });
    }

    private void getView() {
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_merchant_details_top, null);
        mMerchantScore = (RatingBar) mTopView.findViewById(R.id.m_merchant_score);
        mMerchantPrice = (TextView) mTopView.findViewById(R.id.m_merchant_price);
        mAddress = (TextView) mTopView.findViewById(R.id.m_address);
        mContext = (TextView) mTopView.findViewById(R.id.m_content);
        mTime = (TextView) mTopView.findViewById(R.id.m_time);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);
        mViewGroup = (ViewGroup) mTopView.findViewById(R.id.m_view_group);
        mImage = (ImageView) mTopView.findViewById(R.id.m_image);
        // The header is added before any adapter is set on mList, which older ListView versions
        // require.
        mList.addHeaderView(mTopView);
        mGoneText = (TextView) mTopView.findViewById(R.id.m_merchant_none);
    }

    /**
     * Posts the shop id and handles the reply in the callback. A response that is not successful
     * only shows its message as a toast. A transport failure is only logged, and the header stays
     * unfilled.
     */
    private void getData() {
        AsyHttpClicenUtils<MerchantDetailsBean> asy = new AsyHttpClicenUtils<>(this,
                MerchantDetailsBean.class, new IUpdateUI<MerchantDetailsBean>() {
            @Override
            public void updata(MerchantDetailsBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                List<MerchantDetailsBean.DataEntity> list = allData.getData();

                // Only the first data entry is read. Each of its goods groups becomes one
                // AllGoodsBean row with its own copied list of items.
                List<MerchantDetailsBean.DataEntity.GoodsEntity> goodsList = list.get(0).getGoods();
                if (goodsList.size() != 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        List<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> shopList = new ArrayList<>();
                        for (int j = 0; j < goodsList.get(i).getList().size(); j++) {
                            shopList.add(goodsList.get(i).getList().get(j));
                        }
                        // A group without a name is stored under the literal text "null", so names
                        // shown in the lists and matched in showShopGoodsData are not null.
                        if (goodsList.get(i).getName() != null) {
                            mAllShopList.add(new AllGoodsBean(goodsList.get(i).getName(), shopList));
                        } else {
                            mAllShopList.add(new AllGoodsBean("null", shopList));
                        }
                    }
                    // With at least one group both lists get adapters. With none, mList gets an
                    // adapter over the empty list instead and the drawer list gets none.
                    showShopNameData();
                } else {
                    showEmptyAdapter();
                }

                mShop = list.get(0).getShop();
                if (mShop != null) {
                    showDetailsInfo();
                }
                // The banner is only built when the image list is non-null and non-empty.
                // Otherwise mBannerAdapter stays null and onDestroy skips it.
                mBannerList = allData.getData().get(0).getImages();
                if (mBannerList.getImg() != null && !(mBannerList.getImg().size() == 0)) {
                    showBanner();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                Log.e("MerchantDetailsActivity", "ExceptionType::" + exceptionType);
            }
        });
        asy.post("https://www.shop-api.example//api/goods/shop", Z_RequestParams.merchantDetails(mShopId), true);
    }

    private void showEmptyAdapter() {
        CommonAdapter<AllGoodsBean> mAllShopAdapter = new CommonAdapter<AllGoodsBean>(this,
                mAllShopList, R.layout.item_merchant_details_shop_list) {
            @Override
            public void convert(ViewHolder helper, AllGoodsBean item, int postion) {

            }
        };
        mList.setAdapter(mAllShopAdapter);
    }

    /**
     * Fills the header from mShop and builds the contact list for the dialog that the server
     * button opens.
     */
    private void showDetailsInfo() {
        mTitleTitle.setText(mShop.getTitle());
        ImageLoad.loadImgDefault(this, mImage, mShop.getLogo_img());
        // A score of exactly 0.0 hides the rating bar and shows mGoneText instead. Any other score
        // goes through a string, e.g. 4.5 becomes "4.5" and then 4.5f.
        if (mShop.getPingfen() == 0.0) {
            mGoneText.setVisibility(View.VISIBLE);
            mMerchantScore.setVisibility(View.GONE);
        } else {
            mMerchantScore.setRating(Float.parseFloat("" + mShop.getPingfen()));
        }
        mMerchantPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mShop.getPrice()) + "/人");
        Log.e("123", mShop.getPrice() + "/人");
        mAddress.setText(mShop.getAddress());
        mContext.setText(mShop.getNotice());
        // With no work date the label prefix is still shown, with nothing after it.
        if (mShop.getWork_date() == null) {
            mTime.setText("营业时间：");
        } else {
            mTime.setText("营业时间：" + mShop.getWork_date());
        }


        List<String> list = new ArrayList<>();
        // An empty getQq value leaves mQqList without an adapter. The server button checks the
        // same empty value and shows a toast instead of opening the dialog.
        if (!mShop.getQq().equals("")) {
            // Without a comma the whole value is one entry. With commas, e.g. "111,222", split
            // gives two entries, and Arrays.asList wraps them in a fixed-size list.
            if (mShop.getQq().indexOf(",") == -1) {
                list.add(mShop.getQq());
            } else {
                String[] str = mShop.getQq().split(",");
                list = Arrays.asList(str);
            }

            CommonAdapter<String> adapter = new CommonAdapter<String>(this, list, R.layout.item_qq_list) {
                @Override
                public void convert(ViewHolder helper, final String item, int position) {
                    // Each row shows its number after a prefix, and tapping it opens a chat for
                    // that number through qq.
                    helper.setText(R.id.m_qq_name, "客服：" + item);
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

    private void showBanner() {
        // Pages come from the image list, with mViewGroup passed in alongside the pager.
        mBannerAdapter = new BannerBaseAdapter<String>(this, mBannerList.getImg(), mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, String s, int postion) {
                ImageView imageView = new ImageView(MerchantDetailsActivity.this);
                helper.setImage(imageView, s);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        };

        mBanner.setAdapter(mBannerAdapter);
        // Starts on item count × 10000, e.g. 3 images gives item 30000. That is a multiple of the
        // image count and far from position 0.
        mBanner.setCurrentItem(mBannerList.getImg().size() * 10000);
    }

    private void showShopNameData() {
        // The main list gets its adapter before the drawer list; both read mAllShopList.
        showShopDataRight();
        showShopDataLeft();
    }

    void showShopDataLeft() {
        // Drawer rows list the category names. Tapping one closes the drawer and scrolls the main
        // list to that category, e.g. the category at position 2 goes to row 3.
        mAllShopNameAdapter = new CommonAdapter<AllGoodsBean>(this, mAllShopList,
                R.layout.item_merchant_details_list) {
            @Override
            public void convert(final ViewHolder helper, AllGoodsBean item, final int postion) {
                helper.setText(R.id.m_name, item.getName());
                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDrawer.closeDrawers();
                        // the list has a header view, so categories start at index 1
                        mList.setSelection(postion + 1);
                    }
                });
            }
        };
        mShopNameList.setAdapter(mAllShopNameAdapter);
        // SetListHeight is given the drawer list and its adapter once the adapter is set.
        SetListHeight.setLvHeight(mShopNameList, mAllShopNameAdapter);
    }

    private void showShopDataRight() {
        // Each main-list row shows a category name and a grid of that category's goods, built by
        // showShopGoodsData for the row's position.
        mAllShopAdapter = new CommonAdapter<AllGoodsBean>(this,
                mAllShopList, R.layout.item_merchant_details_shop_list) {
            @Override
            public void convert(ViewHolder helper, AllGoodsBean item, final int postion) {
                helper.setText(R.id.m_name, item.getName());
                GridView gv = (GridView) helper.getView(R.id.m_item_grid);
                showShopGoodsData(gv, item.getName(), postion);
            }
        };
        mList.setAdapter(mAllShopAdapter);
        SetListHeight.setLvHeight(mList, mAllShopAdapter);
    }

    private void showShopGoodsData(GridView gv, String goodsName, final int postion) {
        // Picks the goods of the group at index postion, but only if its name equals goodsName;
        // otherwise the grid gets an empty list. The index check matters when names repeat: two
        // groups both named "null" at positions 1 and 2 each get their own items.
        List<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> list = new ArrayList<>();
        for (int i = 0; i < mAllShopList.size(); i++) {
            if (mAllShopList.get(i).getName().equals(goodsName) && i == postion) {
                list = mAllShopList.get(i).getList();
            }
        }

        mClassifyGoods = new CommonAdapter<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity>(this,
                list, R.layout.item_merchandise_grid) {
            @Override
            public void convert(ViewHolder helper, final MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity
                    item, final int postion) {
                // Every second item (odd position) hides m_view; the others show it.
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(MerchantDetailsActivity.this,
                        (ImageView) helper.getView(R.id.m_merchandise_icon), item.getImg());
                helper.setText(R.id.merchandise_name, item.getName());
                // Sell and market prices are formatted by ConvertDoubleUtils and prefixed with the
                // yuan sign; the market price is then drawn struck through.
                helper.setText(R.id.m_merchandise_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                helper.setText(R.id.m_merchandise_market_price, "￥" + ConvertDoubleUtils.convertDouble(item.getMarket_price()));
                ((TextView) helper.getView(R.id.m_merchandise_market_price)).getPaint().setFlags(Paint
                        .STRIKE_THRU_TEXT_FLAG);
                // Opens MerchandiseDetailsActivity with the item id and the shop id as strings.
                // mShop is read when the tap happens, not when the row is built.
                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MerchantDetailsActivity.this, MerchandiseDetailsActivity
                                .class);
                        intent.putExtra("goods_id", "" + item.getId());
                        intent.putExtra("shopid", "" + mShop.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        gv.setAdapter(mClassifyGoods);
        // The grid's adapter and the column count 2 are passed to SetGridHeight after the adapter
        // is set.
        SetGridHeight.setGvHeight(gv, mClassifyGoods, 2);
    }

    /**
     * One handler serves all seven bound clickable views, chosen by view id.
     */
    @OnClick({R.id.m_all_shop, R.id.m_classify_click, R.id.m_right_click, R.id.m_title_return, R.id.m_server_click, R.id.m_shopcart_click, R.id.m_tel_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_shopcart_click:
                // The cart opens only when Login.goLogin returns true; otherwise nothing more
                // happens here.
                if (Login.goLogin(this)) {
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.m_classify_click:
                mDrawer.openDrawer(Gravity.START);
                break;
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right_click:
                // The title popup likewise opens only when Login.goLogin returns true, dropping
                // down under mRightClick.
                if (Login.goLogin(this)) {
                    showPopupWindow(mRightClick, mTitleRight);
                }
                break;
            case R.id.m_all_shop:
                mDrawer.closeDrawers();
                // Row 1 is the first category, since row 0 is the header. With no categories a
                // toast is shown instead.
                if (mAllShopList.size() == 0) {
                    toast("没有商品");
                } else {
                    mList.setSelection(1);
                }
                break;
            case R.id.m_server_click:
                // The dialog is built in showDialog and its list filled in showDetailsInfo. It
                // only opens once a shop with a non-empty contact value has loaded.
                if (mShop == null || mShop.getQq().equals("")) {
                    toast("没有客服");
                } else {
                    dialog.show();
                }
                break;
            case R.id.m_tel_click:
                // Before the shop has loaded there is no number, so the tap is ignored.
                if (mShop == null) {
                    break;
                }
                // A confirmation dialog shows the number. The right button dismisses it and dials;
                // the left button only dismisses it.
                final UIAlertView deslDialog = new UIAlertView(this, "确认要拨打电话吗？",
                        mShop.getMobel() + "", "取消", "确定");
                deslDialog.show();
                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        deslDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        deslDialog.dismiss();
                        callphone(mShop.getMobel());
                    }
                });
                break;
        }
    }

    public static final int getWindowsWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; //宽
        return width;
    }

    private void qq(String qqNum) {
        // Opens an ACTION_VIEW intent on a chat URI that embeds qqNum. No exception is caught here
        // if no app handles that scheme.
        String url11 = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url11)));
    }

    private void callphone(String phone) {
        // Checks the SIM first. Any state other than 5 (TelephonyManager.SIM_STATE_READY) shows a
        // toast and returns without dialing.
        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();
        if (simState != 5) {
            toast("请确认sim卡是否插入或者sim卡暂时不可用");
            return;
        }
        // ACTION_CALL dials at once. If starting it throws, e.g. when the call permission is not
        // granted, the exception is only printed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPopupWindow(View view, View contentView) {
        // The popup is focusable and sized to its content; showAsDropDown places it just below the
        // anchor view.
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_pop_bg));
        // 设置好参数之后再show
        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        popupWindow.showAsDropDown(view);
    }

    private void showDialog() {
        // Builds the contact dialog once; it stays hidden until the server button calls show. Its
        // cancel button and a tap outside both close it.
        View view = getLayoutInflater().inflate(R.layout.layout_qq_dialog, null);
        mQqList = (ListView) view.findViewById(R.id.m_qq_list);
        view.findViewById(R.id.m_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog = new ZhyDialog(this);
        dialog.setContentView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height in pixels, e.g. 1920 on a display 1920 pixels tall. The
        // width matches the parent and the height wraps the content.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Hands the edited attributes back to the dialog window so the position and size take
        // effect.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closeSlide runs only when a banner was built. The adapter is null when the response had
        // no images or never arrived.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }

    }
}
