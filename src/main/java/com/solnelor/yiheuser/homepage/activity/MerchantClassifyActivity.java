/*
 * Shows a paged list of merchants filtered by a first-level and a second-level category and a sort
 * order, reloaded from the server through getData. Filter state lives in mOne, mTwo and mOrder,
 * location in lat and lng, and paging in mPage and isData; each user action that changes them
 * resets mPage to 1 and calls getData again. The first response that carries categories builds
 * mOneList, mTwoMap and the category popup, so that popup does not exist until data has arrived.
 * Pull-to-refresh and load-more drive mPage, and a Handler ends their animations after a fixed
 * two-second delay.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.MerchantBean;
import com.solnelor.yiheuser.ahpublic.utils.BaiDuUtils;
import com.solnelor.yiheuser.homepage.adapter.OneAdapter;
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.utils.UserInfoSaveUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AhView(R.layout.activity_merchant_classify)
public class MerchantClassifyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, IViewResponse<FinitudeShopBean.DataEntity> {

    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_name_text)
    TextView mNameText;
    @InjectView(R.id.m_merchant_one_classify)
    RelativeLayout mMerchantOneClassify;
    @InjectView(R.id.m_popup_parent)
    RelativeLayout mPopupParent;
    @InjectView(R.id.m_order_type)
    TextView mOrderType;
    @InjectView(R.id.m_merhcant_list)
    FamiliarRecyclerView mMerchantList;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;
    @InjectView(R.id.m_relocation)
    TextView mRelocation;
    @InjectView(R.id.m_relocation_name)
    TextView mRelocationName;

    private Context mContext;
    private int mPage = 1;//当前页数
    /**
     * Created only in setPopup(), which runs on the first successful response that carries
     * categories; until then it stays null.
     */
    private PopupWindow pop = null;//分类弹出窗口
    private String mOne = "";//一级类型id
    private String mTwo = "";//二类型id
    private String mOrder = "1";//排序规则 1：离我最近，2：评分最高，默认排序为空。
    private ListView oneList;//Popup一级分类
    private ListView twoList;//Popup二级分类

    /**
     * Replaced wholesale by each response's data array; only element 0 is read, for both
     * categories and shops.
     */
    private List<MerchantBean.DataEntity> mList = new ArrayList<>();
    private VaryViewHelper mVaryViewhelper;//缺省页
    private OneAdapter mOneAdapter;//一级分类适配器
    private CommonAdapter<MerchantBean.DataEntity.CateallEntity.CatetwoEntity> mTwoAdapter;//二级分类适配器
    private RecycleCommAdapter<MerchantBean.DataEntity.ShoplistEntity> mShopAdapter;//商家列表适配器
    private List<MerchantBean.DataEntity.CateallEntity.CateoneEntity> mOneList = new ArrayList<>();//一级分类
    private List<MerchantBean.DataEntity.ShoplistEntity> mShopList = new ArrayList<>();//商家列表
    /**
     * Keys are first-level ids as strings (id + ""), with "0" for the all-categories entry, whose
     * list is empty.
     */
    private HashMap<String, ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>> mTwoMap = new HashMap<>();//二级分类列表
    private View popView;//PopWindow的View
    /**
     * Created once in onCreate, unlike pop, so the sort menu is available before any data arrives.
     */
    private PopupWindow popOrder;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    private boolean isData = true;// 判断有没有更多数据


    private String lat = "";//纬度
    private String lng = "";//经度
    private boolean isFirst = true;//判断是否是第一次进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mRefresh is dereferenced right after super.onCreate, so the injected fields must already
        // be bound at this point; mVaryViewhelper then switches mRefresh between the data, empty,
        // error and loading states.
        mVaryViewhelper = new VaryViewHelper(mRefresh);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);

        // The sort popup must exist before any m_order_type click, because onClick shows popOrder
        // without a null check.
        setPopupOrder();
        // The UserInfoSaveUtils value is used whenever it is non-null; otherwise the value stored
        // through UserInfoUtils is used. The same rule is repeated in onRestart and after
        // relocation.
        lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(this) : UserInfoSaveUtils.getLat();
        lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(this) : UserInfoSaveUtils.getLng();
        initView();
    }

    @Override
    protected void onRestart() {
        // Location and address may have changed on another screen, so both are re-read and the
        // list is reloaded from page 1.
        super.onRestart();
        lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(this) : UserInfoSaveUtils.getLat();
        lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(this) : UserInfoSaveUtils.getLng();
        mRelocationName.setText(UserInfoUtils.getCurrentAddress(this,UserInfoUtils.getUserCity(this)));
        mPage = 1;
        getData();
    }

    private void initView() {
        // A "name" extra marks entry from a chosen category, and its "id" extra becomes the
        // first-level filter. Without it mOne stays "" and both titles read all merchants.
        if(getIntent().getStringExtra("name") != null){
            mNameText.setText(getIntent().getStringExtra("name"));
            mTitleTitle.setText(getIntent().getStringExtra("name"));
            mOne = getIntent().getStringExtra("id");
        }else{
            mNameText.setText("所有商家");
            mTitleTitle.setText("所有商家");
        }

        mRelocationName.setText(UserInfoUtils.getCurrentAddress(this,UserInfoUtils.getUserCity(this)));

        getData();
    }

    private void getData() {
        // Captures the page this request is for, so the callback can tell whether mPage has moved
        // back since the request was sent.
        final int page = mPage;

        AsyHttpClicenUtils<MerchantBean> asy = new AsyHttpClicenUtils<>(this, MerchantBean.class, new IUpdateUI<MerchantBean>() {
            @Override
            public void updata(MerchantBean allData) {
                // Drops a response for a page beyond the current one. For example, a load-more
                // reply for page 3 that arrives after a refresh has reset mPage to 1 is ignored,
                // so its shops are not appended to the fresh list.
                if (page > mPage) return;
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    showErrorView();
                    return;
                }

                // Page 1 starts the shop list afresh; later pages append to it below.
                if (mPage == 1) mShopList.clear();
                mList = allData.getData();


                // An empty data array on page 1 shows the empty view; on a later page it only
                // stops further load-more.
                if (mList == null || mList.size() == 0) {
                    if (mPage == 1) showEmptyView(); else isData = false;
                } else {

                    // Runs until categories have been built once. Slot -1 of the loop adds "全部分类"
                    // in front of the server categories, so it is always index 0.
                    if (isFirst) {
                        // Categories are read from element 0 only. If the server sends none,
                        // mOneList stays empty and isFirst stays true, so this block is tried
                        // again on the next response.
                        if (mList.get(0).getCateall().size() != 0) {
                            // i == -1 adds the "all categories" entry in front of the server categories
                            for (int i = -1; i < mList.get(0).getCateall().size(); i++) {
                                if (i == -1) {
                                    MerchantBean.DataEntity.CateallEntity.CateoneEntity entity = new MerchantBean.DataEntity.CateallEntity.CateoneEntity();
                                    // The all-categories entry has id 0 and an empty second-level
                                    // list, so picking it in the popup applies at once.
                                    entity.setId(0);
                                    entity.setName("全部分类");
                                    mOneList.add(entity);
                                    ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity> mTwoList = new ArrayList<>();
                                    mTwoMap.put("0", mTwoList);
                                } else {
                                    mOneList.add(mList.get(0).getCateall().get(i).getCateone());
                                    ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity> mTwoList = new ArrayList<>();
                                    for (int j = 0; j < mList.get(0).getCateall().get(i).getCatetwo().size(); j++) {
                                        // Copies each second-level entry into a new CatetwoEntity
                                        // that holds only its id and name.
                                        mTwoList.add(new MerchantBean.DataEntity.CateallEntity.CatetwoEntity(mList.get(0).getCateall().get(i).getCatetwo().get(j).getId(), mList.get(0).getCateall().get(i).getCatetwo().get(j).getName()));
                                    }
                                    // The key uses the same id + "" form as every later lookup in
                                    // mTwoMap.
                                    mTwoMap.put(mList.get(0).getCateall().get(i).getCateone().getId() + "", mTwoList);
                                }
                            }
                        }
                        // Building the popup and clearing isFirst happen together, so categories
                        // are collected at most once per activity instance.
                        if (mOneList.size() != 0) {
                            setPopup();
                            isFirst = false;
                        }
                    }

                    List<MerchantBean.DataEntity.ShoplistEntity> list1 = allData.getData().get(0).getShoplist();
                    if (list1.size() != 0 && list1 != null) {
                        mShopList.addAll(list1);
                        // Eight shops are treated as a full page. A page of 8 keeps isData true,
                        // while a page of 5 sets it false, and the next pull-up then shows the
                        // no-more text instead of requesting another page.
                        if (list1.size() < 8) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The adapter is created on the first non-empty page and wraps mShopList
                        // itself, so later pages only need a change notification.
                        if (mShopAdapter == null) {
                            showShopData();
                        } else {
                            mShopAdapter.notifyDataSetChanged();
                        }

                        mVaryViewhelper.showDataView();
                    } else {
                        // No shops on page 1 shows the empty view but leaves isData true, so
                        // pull-up can still try. On a later page it ends paging and keeps the
                        // current list visible.
                        if (mPage == 1) {
                            isData = true;
                            showEmptyView();
                        } else {
                            isData = false;
                            mVaryViewhelper.showDataView();
                        }
                    }

                }


            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                Log.e("MerchantClassifyAcivity", "ExceptionType::" + exceptionType);
                // Network failures and unsuccessful responses both end on the error view, whose
                // retry repeats the request with the current mPage.
                showErrorView();
            }
        });
        // The request carries the city id, page number, both category ids, sort order and
        // coordinates as strings, so each filter change must update these fields before it calls
        // getData.
        asy.post("https://www.shopapp.example//api/index/shopcate", Z_RequestParams.merchentClassify(UserInfoUtils.getUserCityId(mContext), mPage + "", mOne, mTwo, mOrder, lat, lng), true);

    }

    /**
     * 显示商家数据列表
     */
    private void showShopData() {
        mShopAdapter = new RecycleCommAdapter<MerchantBean.DataEntity.ShoplistEntity>(this, mShopList, R.layout.item_seek_merchant_list) {
            @Override
            public void convert(RecycleHolder holder, final MerchantBean.DataEntity.ShoplistEntity item, int postion) {
                ImageView imageView = (ImageView) holder.getView(R.id.m_merchant_icon);
                ImageLoad.loadImgDefault(MerchantClassifyActivity.this, imageView, item.getLogo_wap_img() + "");
                holder.setText(R.id.m_merchant_name, item.getTitle());
                // A rating of exactly 0.0 counts as unrated: the RatingBar is hidden and the
                // m_merchant_none text is shown instead. Both branches set both views because
                // RecyclerView rows are reused.
                if (item.getPingfen() == 0.0) {
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.m_merchant_none)).setVisibility(View.VISIBLE);
                } else {
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.m_merchant_none)).setVisibility(View.GONE);
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setRating(Float.parseFloat("" + item.getPingfen()));
                }

                holder.setText(R.id.m_merchant_price, "￥" + ConvertDoubleUtils.convertDouble(item.getPrice()) + "/人");

                // Distances above 1000 are divided by 1000 and given a km suffix, so 2500 becomes
                // convertDouble(2.5) + "km"; exactly 1000 still shows as "1000m".
                if (item.getJuli() > 1000) {
                    holder.setText(R.id.m_merchant_distance, ConvertDoubleUtils.convertDouble(item.getJuli() / 1000.0) + "km");
                } else {
                    holder.setText(R.id.m_merchant_distance, item.getJuli() + "m");
                }

                // A null memo concatenates to the text "null", which is mapped back to an empty
                // string.
                String miaoshuStr = item.getMemo() + "";
                if (miaoshuStr.equals("null")) miaoshuStr = "";
                holder.setText(R.id.m_merchant_details, miaoshuStr + "");
                holder.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the shop title under "title" and the shop id,
                        // as a string, under "shopId".
                        Intent intent = new Intent(MerchantClassifyActivity.this, MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("shopId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };

        mMerchantList.setAdapter(mShopAdapter);
    }

    /**
     * 初始化二级分类弹出窗口
     */
    private void setPopupData() {

        // OneAdapter gets the same list and map instances that getData filled, so it sees the
        // collected categories.
        mOneAdapter = new OneAdapter(this, mOneList, mTwoMap);
        oneList.setAdapter(mOneAdapter);

        // Picks the last entry whose id matches mOne, falling back to 0, the all-categories entry.
        // Entering with no "id" extra leaves mOne as "", which matches nothing, so index 0 is
        // selected.
        int index = 0;
        for (int i = 0; i < mOneList.size(); i++) {
            if ((mOneList.get(i).getId() + "").equals(mOne)) {
                index = i;
            }
        }
        oneList.setSelection(index);
        mOneAdapter.setIndex(index);
        mOneAdapter.notifyDataSetChanged();
        // showTwoClassify also rewrites mOne to the selected id. After this call mOne is "0"
        // rather than "" when all categories is selected, and that value is sent on the next
        // request.
        showTwoClassify(mOneList.get(index).getId());
        mOneAdapter.setOnClickListener(new OneAdapter.OnClickListener() {
            @Override
            public void onClickListener(int postion) {
                mOneAdapter.setIndex(postion);
                mOne = "" + mOneList.get(postion).getId();
                mTwo = "";
                // A first-level entry without second-level entries, such as all categories,
                // applies at once: the titles update, the popup closes and page 1 reloads.
                // Otherwise only the second-level list changes, and the user picks from it.
                if (mTwoMap.get(mOneList.get(postion).getId() + "").size() == 0) {
                    mTwo = "";
                    mNameText.setText(mOneList.get(postion).getName());
                    mTitleTitle.setText(mOneList.get(postion).getName());
                    pop.dismiss();
                    mPage = 1;
                    getData();
                }
                showTwoClassify(mOneList.get(postion).getId());
                mOneAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 显示二级分类
     *
     * @param oneId 一级分类id
     */
    private void showTwoClassify(int oneId) {
        // An id missing from mTwoMap shows a toast and leaves mOne and the previous second-level
        // list unchanged.
        if (mTwoMap.get(oneId + "") == null) {
            toast("没有数据");
            return;
        }
        mOne = oneId + "";
        mTwoAdapter = new CommonAdapter<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>(MerchantClassifyActivity.this, mTwoMap.get(oneId + ""), R.layout.item_merhcant_one) {
            @Override
            public void convert(ViewHolder helper, final MerchantBean.DataEntity.CateallEntity.CatetwoEntity item, int postion) {
                helper.setText(R.id.m_two_name, item.getName());
                helper.getView(R.id.m_one_name).setVisibility(View.GONE);
                helper.getView(R.id.m_right_angle).setVisibility(View.GONE);

                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a second-level entry keeps mOne as the first-level id set by
                        // showTwoClassify and reloads page 1 with both filters.
                        mTwo = item.getId() + "";
                        mNameText.setText(item.getName());
                        mTitleTitle.setText(item.getName());
                        pop.dismiss();
                        mPage = 1;
                        getData();
                    }
                });
            }
        };
        twoList.setAdapter(mTwoAdapter);
    }

    /**
     * 初始化popupwindow
     */
    private void setPopup() {

        popView = LayoutInflater.from(this).inflate(R.layout.popup_merhcant, null);
        oneList = (ListView) popView.findViewById(R.id.m_one_classify);
        twoList = (ListView) popView.findViewById(R.id.m_two_classify);

        pop = new PopupWindow(this);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);

        // The background drawable together with the outside-touchable setting lets a tap outside
        // close the popup, and that still runs the dismiss listener below.
        pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        pop.setOutsideTouchable(true);
        pop.setContentView(popView);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // If no second-level entry has been chosen since the last first-level change,
                // closing the popup applies the first-level choice by reloading page 1 and
                // restoring full window opacity. Otherwise it only restores opacity.
                if (mTwo == "") {
                    int index = mOneAdapter.getIndex();
                    mNameText.setText(mOneList.get(index).getName());
                    pop.dismiss();
                    mPage = 1;
                    getData();
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                } else {

                    closePopupWindow();
                }

            }
        });


        // oneList and twoList must be looked up before this call, because setPopupData sets
        // adapters on both.
        setPopupData();

    }

    /**
     * 初始化排序窗口
     */
    private void setPopupOrder() {
        // Builds the sort menu. The tapped option is coloured 0xff008de1 and the other two
        // 0xff666666, so the menu shows the active order the next time it opens.
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_merhcant_order, null);
        final TextView defaultText = (TextView) popView.findViewById(R.id.m_type_default_text);
        final TextView distanceText = (TextView) popView.findViewById(R.id.m_distance_text);
        final TextView scoreText = (TextView) popView.findViewById(R.id.m_score_text);

        popView.findViewById(R.id.m_type_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType.setText("默认");
                mOrder = "";
                popOrder.dismiss();
                defaultText.setTextColor(0xff008de1);
                scoreText.setTextColor(0xff666666);
                distanceText.setTextColor(0xff666666);
                mPage = 1;
                getData();
            }
        });

        popView.findViewById(R.id.m_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType.setText("离我最近");
                mPage = 1;
                mOrder = "1";
                popOrder.dismiss();
                defaultText.setTextColor(0xff666666);
                scoreText.setTextColor(0xff666666);
                distanceText.setTextColor(0xff008de1);
                getData();
            }
        });

        popView.findViewById(R.id.m_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType.setText("评分最高");
                mOrder = "2";
                popOrder.dismiss();
                mPage = 1;
                defaultText.setTextColor(0xff666666);
                scoreText.setTextColor(0xff008de1);
                distanceText.setTextColor(0xff666666);
                getData();
            }
        });

        popOrder = new PopupWindow(this);
        popOrder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popOrder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popOrder.setTouchable(true);
        popOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        popOrder.setOutsideTouchable(true);
        popOrder.setContentView(popView);
        // Closing the sort menu only restores window opacity, because each option already reloads
        // the data itself.
        popOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });

    }

    @OnClick({R.id.m_title_return, R.id.m_location_click, R.id.m_merchant_one_classify, R.id.m_order_type, R.id.m_relocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_merchant_one_classify:
                // pop stays null until a response has delivered categories, so taps before that do
                // nothing.
                if (pop == null) break;
                if (pop.isShowing()) {
                    closePopupWindow();
                } else {
                    pop.showAsDropDown(mPopupParent);
                    // The window is dimmed to 0.7 alpha while a popup is open, and the dismiss
                    // paths of both popups set it back to 1.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.7f;
                    getWindow().setAttributes(params);
                }
                break;
            case R.id.m_location_click: {
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.m_order_type:
                popOrder.showAsDropDown(mPopupParent);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
                break;
            case R.id.m_relocation:
                locationCurrentCity();
                break;
        }
    }

    /**
     * 定位当前位置
     */
    private void locationCurrentCity() {
        BaiDuUtils.getInstance(this).initLocation();
        // When a location fix arrives, the coordinates and address are saved through both
        // UserInfoUtils and UserInfoSaveUtils. lat and lng are then re-read with the usual
        // precedence, and page 1 reloads.
        BaiDuUtils.getInstance(this).setmClientLoaction(new BaiDuUtils.ClientLoaction() {
            @Override
            public void getClientLoaction(BDLocation location) {
                UserInfoUtils.setLAT(MerchantClassifyActivity.this, location.getLatitude() + "");
                UserInfoUtils.setLNG(MerchantClassifyActivity.this, location.getLongitude() + "");
                UserInfoUtils.setCurrentAddress(MerchantClassifyActivity.this, location.getCity() + location.getDistrict() + location.getStreet());
                mRelocationName.setText(location.getCity() + location.getDistrict() + location.getStreet());
                toast("重新定位成功");
                AhLog.e("MerchantClassifyAcivity", "经度：：" + UserInfoUtils.getLAT(mContext) + ",,,纬度：：" + UserInfoUtils.getLNG(mContext));

                UserInfoSaveUtils.setLng(location.getLongitude()+"");
                UserInfoSaveUtils.setLat(location.getLatitude()+"");

                lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(MerchantClassifyActivity.this) : UserInfoSaveUtils.getLat();
                lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(MerchantClassifyActivity.this) : UserInfoSaveUtils.getLng();
                mPage = 1;
                getData();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1;
        // Message 0 ends the refresh animation after a fixed two seconds, whenever the request
        // itself completes.
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While isData is false, pull-up only shows the no-more text and mPage is not advanced;
        // otherwise the next page is requested. In both cases message 1 ends the load-more
        // animation two seconds later.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mDefineBAGLoadView.updateLoadingMoreText("正在努力加载更多");
            mDefineBAGLoadView.showLoadingMoreImg();
            mPage++;
            getData();
        }

        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }

    /**
     * Created while the activity is built on the main thread, so the delayed messages reach
     * mRefresh on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 处理下拉刷新
                case 0:
                    mRefresh.endRefreshing();
                    break;
                // 处理上拉加载
                case 1:
                    mRefresh.endLoadingMore();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * These IViewResponse callbacks have empty bodies; load results are handled in getData's
     * callback instead.
     */
    @Override
    public void onNoMore(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showDataView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // A new onClick instance is passed as the retry listener each time the error view is
        // shown.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    /**
     * Retry handler for the error view: it shows the loading state, then repeats getData with
     * mPage unchanged.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }

    /**
     * Restores full window opacity after the dimming applied when a popup opens; it does not
     * dismiss anything itself.
     */
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }
}
