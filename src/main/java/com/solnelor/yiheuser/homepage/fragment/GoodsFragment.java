/*
 * Shows one goods item: its banner images, name, price, memo text and collect state for the
 * current user. onActivityCreated takes the goods id from the arguments and posts it with the
 * stored user id; the reply fills mInfo, sets the collect state through showInfo and builds the
 * banner through shoBanner. Tapping the collect text, once Login.goLogin allows it, posts a toggle
 * request and flips isShouCang and the icon on success. onDestroyView unbinds the views and
 * onDestroy stops the banner's sliding.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.bean.GoodsBean;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BannerBaseAdapter;
import com.solnelor.yiheuser.utils.adapter.BannerHolder;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.Login;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

// 商品
public class GoodsFragment extends Fragment {

    @InjectView(R.id.m_banner)
    ViewPager mBanner;
    @InjectView(R.id.m_view_group)
    AutoLinearLayout mViewGroup;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_collect_icon)
    ImageView mCollectIcon;
    @InjectView(R.id.m_collect_text)
    TextView mCollectText;
    @InjectView(R.id.m_content)
    TextView mContent;


    private String mGoodsId = "";

    private GoodsBean.DataEntity.InfoEntity mInfo;
    /**
     * Replaced by the reply's image list; the adapter built in shoBanner is given this list as it
     * stands at that moment.
     */
    private List<GoodsBean.DataEntity.ImagesEntity> mBannerList = new ArrayList<>();
    private BannerBaseAdapter<GoodsBean.DataEntity.ImagesEntity> mBannerAdapter;
    /**
     * Local copy of the collect state: set from the shoucang value in showInfo and flipped after
     * each successful toggle; starts false.
     */
    private boolean isShouCang = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getArguments().getString("mGoodsId") != null) {
            mGoodsId = getArguments().getString("mGoodsId");
            getData();
        }
    }

    private void getData() {
        AsyHttpClicenUtils<GoodsBean> asy = new AsyHttpClicenUtils<>(getActivity(), GoodsBean.class,
                new IUpdateUI<GoodsBean>() {
                    @Override
                    public void updata(GoodsBean allData) {
                        if (!allData.isSuccess()) {
                            // When the message is the account-disabled text, the stored user id is
                            // cleared to "" before the message is shown.
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(getActivity(), "");
                            }
                            AhTost.toast(getActivity(), "" + allData.getMsg());
                            return;
                        }
                        // A reply arriving after onDestroyView finds mName reset to null and stops
                        // here before any view is touched; the failure branch above still shows
                        // its toast.
                        if (mName == null) {
                            return;
                        }
                        // Only the first element of data is used; its info, shoucang and images
                        // feed the rest.
                        mInfo = allData.getData().get(0).getInfo();

                        Log.e("123", "mInfo" + mInfo);

                        if (mInfo != null) {
                            // shoucang is turned into text with + "", so showInfo compares
                            // strings: a value of 1 becomes "1".
                            showInfo(allData.getData().get(0).getShoucang() + "");
                        }

                        mBannerList = allData.getData().get(0).getImages();
                        if (mBannerList.size() != 0) {
                            shoBanner();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s) {
                        AhTost.toast(getActivity(), s.getDetail() + "");
                    }
                });
        Log.e("123", "googs_id" + mGoodsId);
        // Sends both the stored user id and mGoodsId, with the parameters built by
        // Z_RequestParams.merchandiseDetails.
        asy.post("https://www.shop-api.example//api/goods/goods", Z_RequestParams.merchandiseDetails(UserInfoUtils.getId(getActivity()), mGoodsId), true);
    }

    private void showInfo(String shoucang) {
        mName.setText(mInfo.getName());
        mPrice.setText("￥" + mInfo.getSell_price());
        mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mInfo.getSell_price()));
        // "1" sets isShouCang with the pj_x icon and "0" clears it with gwc_sc_x; any other value
        // leaves both the icon and the flag unchanged.
        if (shoucang.equals("1")) {
            isShouCang = true;
            mCollectIcon.setImageResource(R.mipmap.pj_x);
        } else if (shoucang.equals("0")) {
            mCollectIcon.setImageResource(R.mipmap.gwc_sc_x);
            isShouCang = false;
        }

        // A null or empty memo is replaced by a fixed placeholder text.
        if (mInfo.getMemo() != null && !mInfo.getMemo().isEmpty()) {
            mContent.setText(mInfo.getMemo());
        } else {
            mContent.setText("商品详情：暂无商品详情！");

        }
    }

    private void shoBanner() {
        // The adapter receives the image list, the layout mViewGroup and the pager itself; each
        // item gets a fresh ImageView filled from its image address through the holder.
        mBannerAdapter = new BannerBaseAdapter<GoodsBean.DataEntity.ImagesEntity>(getActivity(), mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, GoodsBean.DataEntity.ImagesEntity item, int postion) {
                ImageView imageView = new ImageView(getActivity());
                helper.setImage(imageView, item.getImage());
            }
        };
        mBanner.setAdapter(mBannerAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_collect_text, R.id.m_content})
    public void onClick(View view) {
        // Only m_collect_text has a case; getCollection runs only when Login.goLogin returns true.
        switch (view.getId()) {
            case R.id.m_collect_text:
                if (Login.goLogin(getActivity())) {
                    getCollection();
                }
                break;
        }
    }


    /**
     * The request carries no current state, only the goods id and user id. On success the local
     * flag and icon are flipped: for example, false with gwc_sc_x becomes true with pj_x.
     */
    private void getCollection() {

        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(getActivity(), BaseBean.class,
                new IUpdateUI<BaseBean>() {
                    @Override
                    public void updata(BaseBean allData) {
                        if (!allData.isSuccess()) {
                            // Putting the constant first keeps a null message from throwing here.
                            if ("该账号已禁用".equals(allData.getMsg())) {
                                UserInfoUtils.setId(getActivity(), "");
                            }
                            BaseActivity.toast(allData.getMsg());
                            return;
                        }
                        BaseActivity.toast(allData.getMsg());
                        if (!isShouCang) {
                            isShouCang = true;
                            mCollectIcon.setImageResource(R.mipmap.pj_x);

                        } else {
                            mCollectIcon.setImageResource(R.mipmap.gwc_sc_x);
                            isShouCang = false;
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s) {
                        // Failures are only logged; the flag and the icon stay as they were.
                        Log.e("GoodsFragment", "ExceptionType:" + s);
                    }
                });
        asy.post("https://www.shop-api.example//api/user/collecthandle", W_RequestParams.myCancelCollection(mGoodsId, UserInfoUtils.getId(getActivity())), true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBannerAdapter exists only if shoBanner ran, which happens after a reply with at least
        // one image.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }
    }
}
