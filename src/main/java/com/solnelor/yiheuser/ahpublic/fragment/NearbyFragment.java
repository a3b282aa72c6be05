/*
 * Shows a paged, filterable list of nearby merchants in a pull-to-refresh list, with a category
 * popup and a sort popup above it. Every load goes through getData, which posts the city id, page,
 * first- and second-level category ids (mOne, mTwo), sort key (mOrder) and coordinates, then
 * merges the reply into mShopList and switches the container between data, empty and error views.
 * The category lists and their popup are built once from the first reply that carries data, while
 * the sort popup is built in onActivityCreated. Filters, relocation, pull-to-refresh and retry
 * reset mPage to 1 before calling getData, and load-more increments it. A Handler ends the refresh
 * and load-more animations on fixed delays, and EventBus string events update the shown address
 * and coordinates.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.MerchantBean;
import com.solnelor.yiheuser.ahpublic.utils.BaiDuUtils;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SelectAddressActivity;
import com.solnelor.yiheuser.homepage.adapter.OneAdapter;
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.homepage.bean.SeekCityBean;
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
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyFragment extends Fragment implements IViewResponse<FinitudeShopBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {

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
    @InjectView(R.id.m_relocation)
    TextView mRelocation;
    @InjectView(R.id.m_merhcant_list)
    FamiliarRecyclerView mMerchantList;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;
    @InjectView(R.id.m_relocation_name)
    TextView mRelocationName;
    /**
     * popView, oneList, twoList and pop stay null until setPopup runs, which normally happens
     * after the first reply with data.
     */
    private View popView;
    private ListView oneList;
    private ListView twoList;
    /**
     * Holds the selected first-level row; the popup's dismiss listener reads its index to label
     * mNameText.
     */
    private OneAdapter mOneAdapter;
    private PopupWindow pop;
    /**
     * One-based page sent to the server; getData's callback compares its own page against this to
     * drop late replies.
     */
    private int mPage = 1;
    /**
     * mOne and mTwo hold category ids as strings, empty meaning no filter; mOrder holds the sort
     * key, and its start value "1" is the one the nearest-first option sets.
     */
    private String mOne = "";
    private String mTwo = "";
    private String mOrder = "1";
    private PopupWindow popOrder;
    /**
     * Holds the data array of the latest reply; only element 0 is read.
     */
    private List<MerchantBean.DataEntity> mList = new ArrayList<>();
    /**
     * mOneList and mTwoMap are filled together: each first-level id, as a string, keys the list of
     * its second-level entries. Example: server ids 3 and 7 give keys "0", "3" and "7", where "0"
     * belongs to the added all-categories row and maps to an empty list.
     */
    private List<MerchantBean.DataEntity.CateallEntity.CateoneEntity> mOneList = new ArrayList<>();
    /**
     * Backing list of mShopAdapter; a successful page-1 reply clears it and each later page
     * appends, so the adapter only needs a notify.
     */
    private List<MerchantBean.DataEntity.ShoplistEntity> mShopList = new ArrayList<>();
    private RecycleCommAdapter<MerchantBean.DataEntity.ShoplistEntity> mShopAdapter;
    private CommonAdapter<MerchantBean.DataEntity.CateallEntity.CatetwoEntity> mTwoAdapter;
    private HashMap<String, ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>> mTwoMap
            = new HashMap<String, ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>>();
    /**
     * City list from getCity, used by setCityId to turn a located city name into an id; it stays
     * empty until that request returns a non-empty list.
     */
    private List<SeekCityBean.DataEntity.CitylistEntity> mAllList = new ArrayList<>();
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * Whether load-more asks for another page; set false after a page shorter than eight rows or
     * an empty later page.
     */
    private boolean isData = true;
    private VaryViewHelper mVaryViewhelper;
    /**
     * True until a reply with data has built the categories.
     */
    private boolean isFirst = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from page 1 with the latest stored coordinates and address, so a location saved
        // while the fragment was hidden is used.
        mPage = 1;
        // getCity is asynchronous, so mAllList can still be empty when a relocation callback
        // reaches setCityId.
        getCity();
        // Coordinates come from UserInfoSaveUtils when it has them, otherwise from the values
        // stored through UserInfoUtils.
        lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(getActivity()) : UserInfoSaveUtils.getLat();
        lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(getActivity()) : UserInfoSaveUtils.getLng();
        mRelocationName.setText(UserInfoUtils.getCurrentAddress(getActivity(), UserInfoUtils.getUserCity(getActivity())));
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same sequence as onResume; since onStart is followed by onResume, each start issues two
        // page-1 requests.
        mPage = 1;
        getCity();
        lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(getActivity()) : UserInfoSaveUtils.getLat();
        lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(getActivity()) : UserInfoSaveUtils.getLng();
        mRelocationName.setText(UserInfoUtils.getCurrentAddress(getActivity(), UserInfoUtils.getUserCity(getActivity())));
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribes onEventMainThread; onDestroyView unregisters, so events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        // The helper swaps mRefresh for the empty or error view, so it must exist before any
        // getData reply; it is created after onCreateView bound mRefresh and before onStart
        // requests data.
        mVaryViewhelper = new VaryViewHelper(mRefresh);
        //初始化刷新控件
        mDefineBAGLoadView = new DefineBAGLoadView(getActivity(), true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(getActivity()) : UserInfoSaveUtils.getLat();
        lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(getActivity()) : UserInfoSaveUtils.getLng();
        // The sort popup is built here; the category popup waits for data.
        setPopupOrder();
        initView();
    }

    private void initView() {
        mTitleTitle.setText("附近");
        mTitleReturn.setVisibility(View.GONE);
        mRelocationName.setText(UserInfoUtils.getCurrentAddress(getActivity(), UserInfoUtils.getUserCity(getActivity())));
    }

    private void getData() {
        // Captures the page this request is for. If mPage later drops below it, for example page 3
        // in flight when a pull-to-refresh sets mPage to 1, then 3 > 1 and the late reply is
        // ignored.
        final int page = mPage;
        AsyHttpClicenUtils<MerchantBean> asy = new AsyHttpClicenUtils<MerchantBean>(getActivity(),
                MerchantBean.class, new IUpdateUI<MerchantBean>() {
            @Override
            public void updata(MerchantBean allData) {
                if (page > mPage) {
                    return;
                }
                // A failed reply shows its message and the error view with a retry; mShopList is
                // left as it was.
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                    showErrorView();
                } else {
                    // Clearing only on a successful page-1 reply keeps the old rows when a reload
                    // fails.
                    if (mPage == 1) {
                        mShopList.clear();
                    }
                    mList = allData.getData();
                    // A null or empty list skips this branch. On page 1 it goes straight to the
                    // empty view; on a later page it stops paging and keeps the rows shown.
                    if (mList != null && mList.size() != 0) {
                        //一级和二级分类只获取一次
                        if (isFirst == true) {
                            // With an empty cateall no rows are added, yet setPopup still runs and
                            // isFirst turns false, leaving an empty popup.
                            if (mList.get(0).getCateall().size() != 0) {
                                // Starting at -1 adds one row ahead of the server's categories: id
                                // 0 with an empty second-level list, so choosing it reloads at
                                // once with mOne "0". Three server categories give four rows.
                                for (int i = -1; i < mList.get(0).getCateall().size(); i++) {
                                    if (i == -1) {
                                        MerchantBean.DataEntity.CateallEntity.CateoneEntity entity = new MerchantBean.DataEntity.CateallEntity.CateoneEntity();
                                        entity.setId(0);
                                        entity.setName("全部分类");
                                        mOneList.add(entity);
                                        ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity> mTwoList
                                                = new ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>();
                                        mTwoMap.put("0", mTwoList);
                                    } else {
                                        mOneList.add(mList.get(0).getCateall().get(i).getCateone());
                                        ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity> mTwoList
                                                = new ArrayList<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>();
                                        for (int j = 0; j < mList.get(0).getCateall().get(i).getCatetwo().size(); j++) {
                                            // Copies each second-level entry's id and name into a
                                            // new object.
                                            mTwoList.add(new MerchantBean.DataEntity.CateallEntity.CatetwoEntity(
                                                    mList.get(0).getCateall().get(i).getCatetwo().get(j).getId(),
                                                    mList.get(0).getCateall().get(i).getCatetwo().get(j).getName()));
                                        }
                                        // Keyed by the first-level id as a string, matching the
                                        // lookups in setPopupData and showTwoClassify.
                                        mTwoMap.put(mList.get(0).getCateall().get(i).getCateone().getId() + "", mTwoList);
                                    }
                                }
                            }
                            // Runs after the first successful non-empty response. isFirst then
                            // stays false, so this instance never rebuilds its categories.
                            setPopup();
                            isFirst = false;
                        }

                        //数据
                        List<MerchantBean.DataEntity.ShoplistEntity> shops = allData.getData().get(0).getShoplist();
                        // An empty shop list on page 1 shows the empty view but leaves isData
                        // true; on a later page it stops paging while earlier rows stay visible.
                        if (shops == null || shops.size() == 0) {
                            if (mPage==1){
                                showEmptyView();
                                isData =true;
                            }else {
                                isData = false;
                                mVaryViewhelper.showDataView();
                            }
                        } else {
                            mShopList.addAll(shops);

                            // Eight rows count as a full page: a reply with 5 rows sets isData
                            // false, so the next load-more shows the no-more text instead of
                            // requesting mPage+1. A full 8 keeps paging on even if the next page
                            // is empty.
                            if (shops.size()<8){
                                isData = false;
                            }else {
                                isData = true;
                            }
                            // The adapter is created on the first rows and bound to mShopList, so
                            // later pages only notify it.
                            if (mShopAdapter == null) {
                                showShopData();
                            } else {
                                mShopAdapter.notifyDataSetChanged();
                            }
                            mVaryViewhelper.showDataView();
                        }
                    } else if (mPage == 1) {
                        showEmptyView();
                    } else {
                        isData = false;
                        mVaryViewhelper.showDataView();
                    }

                    // mTwo is kept across responses, so paging and later reloads send the same
                    // second-level choice; a new first-level choice clears it.
                }
            }

            @Override
            public void sendFail(ExceptionType type) {
                Log.e("MerchantClassifyAcivity", "ExceptionType::" + type);
                showErrorView();
            }
        });
        AhLog.e("MerchantClassifyAcivity", "cityid::" + UserInfoUtils.getUserCityId(getActivity()) + ",,mpage::" + mPage + ",,mOne::"
                + mOne + ",,mTwo::" + mTwo + ",,mOrder::" + mOrder + ",,lat::" + lat + ",, lng:" + lng);
        // Sends mPage itself; it equals the captured page since nothing runs in between.
        asy.post("https://www.app-server.example//api/index/shopcate", Z_RequestParams.merchentClassify(UserInfoUtils.getUserCityId(getActivity()),
                "" + mPage, mOne, mTwo, mOrder, lat, lng), true);
    }

    private void setPopup() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_merhcant, null);
        oneList = (ListView) popView.findViewById(R.id.m_one_classify);
        twoList = (ListView) popView.findViewById(R.id.m_two_classify);
        // Focusable with outside touches on, so an outside tap or back closes it and fires the
        // dismiss listener below.
        pop = new PopupWindow(getActivity());
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        pop.setOutsideTouchable(true);
        pop.setContentView(popView);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every reset of mTwo assigns the empty literal, so this holds when no
                // second-level row was chosen since the last first-level tap. Then dismissing,
                // even by an outside tap, reloads page 1 under the first-level choice, relabels
                // mNameText and restores window alpha; after a second-level pick, which already
                // reloaded, only alpha is restored.
                if (mTwo == "") {
                    mTwo = "";
                    int index = mOneAdapter.getIndex();
                    mNameText.setText(mOneList.get(index).getName());
                    pop.dismiss();
                    mPage = 1;
                    getData();
                    WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                    params.alpha = 1f;
                    getActivity().getWindow().setAttributes(params);
                } else {
                    closePopupWindow();
                }

            }
        });
        // The adapter reads mOneList and mTwoMap, so both must be filled before this runs.
        setPopupData();
    }

    private void setPopupData() {
        mOneAdapter = new OneAdapter(getActivity(), mOneList, mTwoMap);
        oneList.setAdapter(mOneAdapter);
        mOneAdapter.setOnClickListener(new OneAdapter.OnClickListener() {
            @Override
            public void onClickListener(int postion) {

                // A first-level tap always clears mTwo, so an earlier second-level filter is
                // dropped.
                mOneAdapter.setIndex(postion);
                mOne = mOneList.get(postion).getId() + "";
                mTwo = "";
                // A first-level row with no second-level entries applies at once: the popup closes
                // and page 1 reloads. Otherwise the popup stays open showing the second list.
                if (mTwoMap.get(mOneList.get(postion).getId() + "").size() == 0) {
                    mTwo = "";
                    mNameText.setText(mOneList.get(postion).getName());
                    pop.dismiss();
                    mPage = 1;
                    getData();
                }

                // Runs for every row, so a row without children leaves an empty second list
                // behind.
                showTwoClassify(mOneList.get(postion).getId());
                mOneAdapter.notifyDataSetChanged();
            }
        });
    }


    private void showTwoClassify(int id) {
        // An id missing from mTwoMap shows a toast and leaves twoList as it was.
        if (mTwoMap.get(id + "") == null) {
            BaseActivity.toast("没有数据");
            return;
        }
        // A new adapter per first-level pick; each row's listener captures its own item.
        mTwoAdapter = new CommonAdapter<MerchantBean.DataEntity.CateallEntity.CatetwoEntity>(
                getActivity(), mTwoMap.get(id + ""), R.layout.item_merhcant_one) {
            @Override
            public void convert(ViewHolder helper, final MerchantBean.DataEntity.CateallEntity.CatetwoEntity item, int postion) {
                helper.setText(R.id.m_two_name, item.getName());
                // The shared row layout hides its first-level parts so only the second-level name
                // shows.
                helper.getView(R.id.m_one_name).setVisibility(View.GONE);
                helper.getView(R.id.m_right_angle).setVisibility(View.GONE);
                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets mTwo while mOne keeps the parent's id, so the request filters on
                        // both; the dismiss that follows sees a non-empty mTwo and only restores
                        // alpha.
                        mTwo = item.getId() + "";
                        mNameText.setText(item.getName());
                        pop.dismiss();
                        mPage = 1;
                        getData();
                    }
                });
            }
        };
        twoList.setAdapter(mTwoAdapter);

    }

    private void showShopData() {

        mShopAdapter = new RecycleCommAdapter<MerchantBean.DataEntity.ShoplistEntity>(
                getActivity(), mShopList, R.layout.item_seek_merchant_list) {
            @Override
            public void convert(RecycleHolder holder, final MerchantBean.DataEntity.ShoplistEntity item, int postion) {
                ImageView imageView = (ImageView) holder.getView(R.id.m_merchant_icon);
                ImageLoad.loadImgDefault(getActivity(), imageView, item.getLogo_wap_img() + "");
                holder.setText(R.id.m_merchant_name, item.getTitle());
                // A score of 0 hides the rating bar and shows the no-score text; both branches set
                // both views because rows are reused.
                if (item.getPingfen() == 0) {
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.m_merchant_none)).setVisibility(View.VISIBLE);
                } else {
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.m_merchant_none)).setVisibility(View.GONE);
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setRating(Float.parseFloat(item.getPingfen() + ""));
                }

                holder.setText(R.id.m_merchant_price, "￥" + ConvertDoubleUtils.convertDouble(item.getPrice()) + "/人");

                // Shown in meters up to 1000 and in km above, e.g. 2500 is divided to 2.5 before
                // formatting; exactly 1000 stays "1000.0m".
                if (item.getJuli() > 1000.0) {
                    holder.setText(R.id.m_merchant_distance, ConvertDoubleUtils.convertDouble(item.getJuli() / 1000.0) + "km");
                } else {
                    holder.setText(R.id.m_merchant_distance, item.getJuli() + "m");
                }
                // A null memo turns into the text "null" after concatenation, which is replaced
                // with an empty string.
                String miaoshuStr = item.getMemo() + "";
                if (miaoshuStr.equals("null")) {
                    miaoshuStr = "";
                }
                holder.setText(R.id.m_merchant_details, miaoshuStr + "");
                holder.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("shopId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };

        mMerchantList.setAdapter(mShopAdapter);
    }

    private void setPopupOrder() {
        // Local view, separate from the category popup's popView field.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_merhcant_order, null);
        final TextView defaultText = (TextView) popView.findViewById(R.id.m_type_default_text);
        final TextView distanceText = (TextView) popView.findViewById(R.id.m_distance_text);
        final TextView scoreText = (TextView) popView.findViewById(R.id.m_score_text);
        popView.findViewById(R.id.m_type_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType.setText("默认");
                // Default sends an empty sort key, nearest "1" and top-rated "2". Each option
                // colors itself with one shade, the other two with another, and reloads page 1.
                mOrder = "";
                popOrder.dismiss();
                defaultText.setTextColor(0xFF008DE1);
                scoreText.setTextColor(0xFF666666);
                distanceText.setTextColor(0xFF666666);

                mPage = 1;
                getData();
            }
        });
        popView.findViewById(R.id.m_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType.setText("离我最近");
                mOrder = "1";
                popOrder.dismiss();
                defaultText.setTextColor(0xFF666666);
                scoreText.setTextColor(0xFF666666);
                distanceText.setTextColor(0xFF008DE1);

                mPage = 1;
                getData();
            }
        });
        popView.findViewById(R.id.m_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType.setText("评分最高");
                mOrder = "2";
                popOrder.dismiss();
                defaultText.setTextColor(0xFF666666);
                scoreText.setTextColor(0xFF008DE1);
                distanceText.setTextColor(0xFF666666);

                mPage = 1;
                getData();
            }
        });
        // Unlike pop it is not set focusable; outside touches still dismiss it, and its dismiss
        // listener restores window alpha.
        popOrder = new PopupWindow(getActivity());
        popOrder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popOrder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popOrder.setTouchable(true);
        popOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        popOrder.setOutsideTouchable(true);
        popOrder.setContentView(popView);

        popOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops pending end-refresh and end-load-more messages so none reach mRefresh after reset
        // nulls it.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_relocation, R.id.m_merchant_one_classify, R.id.m_order_type, R.id.m_relocation_name, R.id.m_location_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_location_click:
                Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.m_relocation:
                locationCurrentCity();
                break;
            case R.id.m_merchant_one_classify:
                // pop exists only after a data reply; a tap before that builds it without showing
                // it, so a second tap opens it.
                if (pop != null) {
                    if (pop.isShowing()) {
                        closePopupWindow();
                    } else {
                        // Dims the window to 0.7 alpha while the popup shows; closePopupWindow
                        // restores it.
                        pop.showAsDropDown(mPopupParent);
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 0.7f;
                        getActivity().getWindow().setAttributes(params);
                    }
                } else {
                    setPopup();
                }
                break;
            case R.id.m_order_type:
                popOrder.showAsDropDown(mPopupParent);
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 0.7f;
                getActivity().getWindow().setAttributes(params);
                break;
        }
    }

    private void locationCurrentCity() {
        // Starts a location request; the callback saves coordinates and address in both stores,
        // maps the city to an id and reloads page 1.
        BaiDuUtils.getInstance(getActivity()).initLocation();
        BaiDuUtils.getInstance(getActivity()).setmClientLoaction(new BaiDuUtils.ClientLoaction() {
            @Override
            public void getClientLoaction(BDLocation location) {
                UserInfoUtils.setLAT(getActivity(), location.getLatitude() + "");
                UserInfoUtils.setLNG(getActivity(), location.getLongitude() + "");
                UserInfoUtils.setCurrentAddress(getActivity(), location.getCity() + location.getDistrict()
                        + location.getStreet());
                mRelocationName.setText(UserInfoUtils.getCurrentAddress(getActivity(), UserInfoUtils.getUserCity(getActivity())));
                Log.e("MerchantClassifyAcivity", "经度：：" + UserInfoUtils.getLAT(getActivity()) + ",,,纬度：：" + UserInfoUtils.getLNG(getActivity()));
                // A city name without 市 is looked up whole; otherwise the part before its first 市
                // is used. A null city skips the lookup.
                if (location.getCity() != null && location.getCity().indexOf("市") == -1) {
                    setCityId(location.getCity());
                } else if (location.getCity() != null) {
                    setCityId(location.getCity().substring(0, location.getCity().indexOf("市")));
                }
                mPage = 1;

                // Writing UserInfoSaveUtils first makes the reads below return these new
                // coordinates.
                UserInfoSaveUtils.setLng(location.getLongitude() + "");
                UserInfoSaveUtils.setLat(location.getLatitude() + "");

                lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(getActivity()) : UserInfoSaveUtils.getLat();
                lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(getActivity()) : UserInfoSaveUtils.getLng();
                getData();
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1;
        // The refresh spinner ends after 2 seconds whether or not the reply has arrived.
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With isData false no request is made; only the footer text changes.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mDefineBAGLoadView.updateLoadingMoreText("正在努力加载更多");
            mDefineBAGLoadView.showLoadingMoreImg();
            mPage++;
            getData();
        }
        // The load-more footer ends after 1 second in both branches.
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mRefresh.endRefreshing();
                    break;
                case 1:
                    mRefresh.endLoadingMore();
                    break;
            }
        }
    };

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
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // The retry listener reloads from page 1.
        mVaryViewhelper.showErrorView(new onClick());
    }

    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mPage = 1;
            getData();
        }
    }


    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void showDataView() {

    }

    /**
     * 恢复窗口透明度
     */
    private void closePopupWindow() {
        // Restores full opacity after a popup dimmed the window.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Refreshed on create, start, resume, relocation and events, and sent with every request.
     */
    private String lat;
    private String lng;

    /**
     * EventBus calls this on the main thread for each String posted to the default bus, including
     * the "HomePager" posted by setCityId here. Both named tags update the address label; every
     * tag resets mPage and rereads coordinates, but no request is sent.
     */
    public void onEventMainThread(String tag) {
        if (tag.equals("SelectAddressActivity")) {
            mRelocationName.setText(UserInfoUtils.getCurrentAddress(getActivity(), UserInfoUtils.getUserCity(getActivity())));
        }
        if (tag.equals("SelectCityActivity")) {
            mRelocationName.setText(UserInfoUtils.getCurrentAddress(getActivity(), UserInfoUtils.getUserCity(getActivity())));
        }
        mPage = 1;
        lat = UserInfoSaveUtils.getLat() == null ? UserInfoUtils.getLAT(getActivity()) : UserInfoSaveUtils.getLat();
        lng = UserInfoSaveUtils.getLng() == null ? UserInfoUtils.getLNG(getActivity()) : UserInfoSaveUtils.getLng();
    }

    private void getCity() {
        AsyHttpClicenUtils<SeekCityBean> asy = new AsyHttpClicenUtils<SeekCityBean>(getActivity(),
                SeekCityBean.class, new IUpdateUI<SeekCityBean>() {
            @Override
            public void updata(SeekCityBean allData) {
                // mAllList is replaced only by a reply with a non-empty city list; failures and
                // empty replies keep the previous list.
                if (allData.getData() != null && allData.getData().size() != 0
                        && allData.getData().get(0).getCitylist() != null
                        && allData.getData().get(0).getCitylist().size() != 0) {
                    mAllList = allData.getData().get(0).getCitylist();
                }
            }

            @Override
            public void sendFail(ExceptionType type) {

            }
        });
        asy.post("https://www.app-server.example//api/index/city", new RequestParams(), false);
    }

    private void setCityId(String cityName) {
        // Exact name match saves the city and its id and posts "HomePager". The toast fires only
        // when the last entry also fails to match, so an empty mAllList does nothing.
        for (int i = 0; i < mAllList.size(); i++) {
            if (cityName.equals(mAllList.get(i).getName())) {
                UserInfoUtils.setUserCity(getActivity(), cityName);
                UserInfoUtils.setUserCityId(getActivity(), mAllList.get(i).getId() + "");
                EventBus.getDefault().post("HomePager");
                return;
            } else if (cityName.equals(mAllList.get(i).getName()) == false
                    && i == mAllList.size() - 1) {
                BaseActivity.toast("当前城市没有开通，请重新选择");
            }
        }
    }
}
