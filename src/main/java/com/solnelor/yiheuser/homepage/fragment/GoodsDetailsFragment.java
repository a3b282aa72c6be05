/*
 * Shows one goods item's detail page in a WebView. onCreateView inflates and binds the layout,
 * onActivityCreated reads the goods id from the arguments and has MyWebViewUtil load a content
 * address built from it, and onDestroyView unbinds.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.MyWebViewUtil;

// 商品详情

public class GoodsDetailsFragment extends Fragment {


    @InjectView(R.id.m_webView)
    WebView mWebView;


    private String mGoodsId = "";
    /**
     * Kept as a field because initView, which runs later in onActivityCreated, hands the root view
     * to MyWebViewUtil.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_details, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Needs arguments to be set; without an "mGoodsId" entry nothing is loaded and mGoodsId
        // stays empty.
        if (getArguments().getString("mGoodsId") != null) {
            mGoodsId = getArguments().getString("mGoodsId");
            MyWebViewUtil.myWebViewUtil(view, R.id.m_webView,
                    "https://www.shop-api.example//api/goods/content?goods_id=" + mGoodsId);//商品详情
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
