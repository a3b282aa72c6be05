/*
 * Shows one tab of merchant search results in a ListView. After the host activity is created,
 * initView reads the tab label and search text from the fragment arguments and maps the label to a
 * numeric sort code. It then requests page mPage from the search endpoint and registers a callback
 * with the host SeekMerchantActivity, so any later search text triggers a new load. Each
 * successful response replaces mList, and showData builds a fresh adapter over it. Tapping a row
 * opens MerchantDetailsActivity. ButterKnife binds the list view in onCreateView and clears it
 * again in onDestroyView.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SeekMerchantActivity;
import com.solnelor.yiheuser.homepage.bean.SeekMerchantResultBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**商户Fragment
 */
public class MerchantFragment extends Fragment {

    @InjectView(R.id.m_merchant_list)
    ListView mMerchantList;

    /**
     * Tab label from the "index" argument; it is also the key under which this fragment registers
     * its search callback with the host activity.
     */
    private String type = "";
    private CommonAdapter<SeekMerchantResultBean.DataEntity> mAdapter;
    private List<SeekMerchantResultBean.DataEntity> mList = new ArrayList<>();
    /**
     * Sort code sent to the server; it stays 0 when the label matches none of the three labels
     * checked in initView.
     */
    private int mOrder = 0;             //排序类型
    private String mSearch = "";
    /**
     * Sent as the page parameter; nothing in this class changes it, so every request asks for page
     * 1.
     */
    private int mPage = 1;

    public MerchantFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mercahnt, container, false);
        // Injection must happen here, before onActivityCreated runs initView, because showData
        // later writes to mMerchantList.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Both arguments are required: getArguments() must be non-null and "index" must be set, or
        // the equals calls below throw.
        type = getArguments().getString("index");
        mSearch = getArguments().getString("search");
        // The label 综合排序 gives mOrder 3, 离我最近 gives 1 and 评分最高 gives 2.
        if (type.equals("综合排序")) {
            mOrder = 3;
        } else if (type.equals("离我最近")) {
            mOrder = 1;
        } else if (type.equals("评分最高")) {
            mOrder = 2;
        }
        getData();
        ((SeekMerchantActivity) getActivity()).setSeekContent(type, new SeekMerchantActivity.SeekContent() {
            @Override
            public void seekContent(String content) {
                // New search text replaces mSearch and reloads with the same sort code and page.
                mSearch = content;
                getData();
            }
        });

    }

    private void getData() {
        AsyHttpClicenUtils<SeekMerchantResultBean> asy = new AsyHttpClicenUtils(getActivity(), SeekMerchantResultBean.class, new IUpdateUI<SeekMerchantResultBean>() {
            @Override
            public void updata(SeekMerchantResultBean allData) {
                // On a server-side failure the message is toasted and the rows already shown stay
                // as they are.
                if (!allData.isSuccess()) {
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                }
                // Only the first element of the response data is used as the row list; if it is
                // null, the previous rows stay on screen.
                mList = allData.getData().get(0);
                if (mList == null) {

                } else {
                    showData();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                Log.e("MerhcantFragment", "ExceptionType:" + exceptionType);
            }
        });

        // City id and coordinates are read from stored user info at call time, so each reload uses
        // the current values.
        asy.post("https://www.app-host.example//api/index/searchshop", Z_RequestParams.seekMerchantResult(UserInfoUtils.getUserCityId(getActivity()), mSearch, "" + mPage, UserInfoUtils.getLAT(getActivity()), UserInfoUtils.getLNG(getActivity()), "" + mOrder), true);
    }

    public void showData() {
        // A new adapter is built on every load and replaces the previous one on the list.
        mAdapter = new CommonAdapter<SeekMerchantResultBean.DataEntity>(getActivity(), mList, R.layout.item_seek_merchant_list) {
            @Override
            public void convert(ViewHolder helper, final SeekMerchantResultBean.DataEntity item, int postion) {
                ImageView imageView = helper.getView(R.id.m_merchant_icon);
                ImageLoad.loadImgDefault(getActivity(), imageView, item.getLogo_wap_img());
                helper.setText(R.id.m_merchant_name, item.getTitle());

                // A score of exactly 0 means no rating: the bar is hidden and the placeholder text
                // is shown. Any other score is shown on the bar, converted to float through its
                // string form.
                if (item.getPingfen() == 0) {
                    ((RatingBar)helper.getView(R.id.m_merchant_score)).setVisibility(View.GONE);
                    ((TextView)helper.getView(R.id.m_merchant_none)).setVisibility(View.VISIBLE);
                }else {
                    ((RatingBar)helper.getView(R.id.m_merchant_score)).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.m_merchant_none)).setVisibility(View.GONE);
                    ((RatingBar)helper.getView(R.id.m_merchant_score)).setRating(Float.parseFloat(""+item.getPingfen()));
                }
                helper.setText(R.id.m_merchant_price, "￥" + ConvertDoubleUtils.convertDouble(item.getPrice()) + "/人");
                // Distances above 1000 are divided by 1000 and shown with "km". A distance of 1000
                // or less is shown unconverted with "m", so exactly 1000 still reads in metres.
                if (item.getJuli() > 1000){
                    helper.setText(R.id.m_merchant_distance, ConvertDoubleUtils.convertDouble(item.getJuli()/1000)+"km");
                }else
                helper.setText(R.id.m_merchant_distance, item.getJuli() + "m");

                helper.setText(R.id.m_merchant_details, item.getMemo());

                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getTitle());
                        // The id is passed as a String extra, so the details screen must read it
                        // as a String.
                        intent.putExtra("shopId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mMerchantList.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
