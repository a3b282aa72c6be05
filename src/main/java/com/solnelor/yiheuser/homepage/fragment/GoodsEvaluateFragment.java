/*
 * Lists the reviews of one goods item. After the view is bound, onActivityCreated reads the goods
 * id from the arguments and posts it to the review endpoint. The callback stores the returned list
 * in mList and, if the list is non-empty and the view still exists, showData builds a row adapter.
 * Each row fills its text fields; when the review has images, showImage splits the image string
 * into a nested grid whose cells open ImageActivity.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.ImageActivity;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.bean.GoodsDetailsEvaluateBean;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateFragment extends Fragment {


    @InjectView(R.id.m_list_view)
    ListView mListView;
    private String mGoodsId = "";

    private CommonAdapter<GoodsDetailsEvaluateBean.DataEntity> mAdapter;
    /**
     * Replaced wholesale by the response's list in updata, so the initial empty ArrayList only
     * serves until the first reply.
     */
    private List<GoodsDetailsEvaluateBean.DataEntity> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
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
        AsyHttpClicenUtils<GoodsDetailsEvaluateBean> asy = new AsyHttpClicenUtils<>(getActivity(), GoodsDetailsEvaluateBean.class,
                new IUpdateUI<GoodsDetailsEvaluateBean>() {
                    @Override
                    public void updata(GoodsDetailsEvaluateBean  allData) {
                        // A failed result only shows its message; the list is left as it was.
                        if (!allData.isSuccess()){
                            BaseActivity.toast(allData.getMsg());
                            return;
                        }
                        mList = allData.getData();
                        // The reply can arrive after onDestroyView has reset mListView to null, so
                        // this check keeps showData from touching a discarded view; an empty list
                        // sets no adapter at all.
                        if (mList.size()!=0 && mListView != null)
                        {
                            showData();
                        }

                    }
                    @Override
                    public void sendFail(ExceptionType s) {

                    }
                });
        // Request parameters are built from mGoodsId alone by
        // Z_RequestParams.merchandiseDetailsEvaluate.
        asy.post("https://www.shop-api.example//api/goods/goodsCommon", Z_RequestParams.merchandiseDetailsEvaluate(mGoodsId), true);
    }




    private void showData() {
        // A new adapter over mList is created on every successful reply and replaces the previous
        // one on the list view.
        mAdapter = new CommonAdapter<GoodsDetailsEvaluateBean.DataEntity>(getActivity(), mList, R.layout.item_goods_details_evaluate) {
            @Override
            public void convert(ViewHolder helper, GoodsDetailsEvaluateBean.DataEntity item, int postion) {
                helper.setText(R.id.m_vip, item.getVip());
                helper.setText(R.id.m_phone, item.getUser_name());
                helper.setText(R.id.m_time, item.getCreated_at());
                helper.setText(R.id.m_content, item.getContent());
                // Both branches set the grid's visibility, so a row never keeps the state it had
                // for an earlier item; an empty or null image string hides the grid.
                if (item.getComment_img() != null && !item.getComment_img().equals("")){
                    helper.getView(R.id.m_goods_grid).setVisibility(View.VISIBLE);
                    showImage(item.getComment_img(), (GridView) helper.getView(R.id.m_goods_grid));
                }else {
                    helper.getView(R.id.m_goods_grid).setVisibility(View.GONE);
                }
            }
        };
        mListView.setAdapter(mAdapter);

    }


    private void showImage(final String url, GridView gridView) {

        List<String> imageList = new ArrayList<>();

        if (url == null) {
            return;
        }

        // 多张图片以分号分隔
        if (url.indexOf(";") == -1) {
            imageList.add(url);
        } else {
            // String.split drops trailing empty pieces but keeps leading ones, so "a;b;" gives [a,
            // b] while ";a" gives ["", a]; a string without ";" was added whole above.
            String[] parts = url.split(";");
            for (int i = 0; i < parts.length; i++) {
                imageList.add(parts[i]);
            }
        }

        // This local adapter is distinct from the field mAdapter, which keeps holding the review
        // list's adapter.
        CommonAdapter<String> mAdapter = new CommonAdapter<String>(getActivity(), imageList, R.layout.item_goods_grid) {
            @Override
            public void convert(ViewHolder helper, final String item, final int position) {
                ImageView imageView = (ImageView) helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(getActivity(), imageView, item);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImageActivity.class);
                        // Each cell passes the whole unsplit url string plus its own index as
                        // text, so the intent carries all the images and tapping the third one
                        // sends position "2".
                        intent.putExtra("url", url);
                        intent.putExtra("position", position + "");
                        startActivity(intent);
                    }
                });
            }
        };
        gridView.setAdapter(mAdapter);
        // Called after setAdapter and given that same adapter, so SetGridHeight works from this
        // review's images.
        SetGridHeight.setGvHeight(gridView, mAdapter, 4);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mListView so that late replies from getData see the null and skip showData.
        ButterKnife.reset(this);
    }
}
