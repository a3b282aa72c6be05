/*
 * Results screen for a goods search. It sends the term to the server together with the user's
 * city, the page and the sort order, then shows the returned goods in a grid whose items open
 * MerchandiseDetailsActivity. The term comes from the "search" extra, or from text typed into
 * mSeek and confirmed with Enter. mOrder is the sort sent with every request, while mPrice and
 * mRecord remember which price direction is active, so the price button can toggle it and return
 * to it after a score sort. Every change of term or sort calls getData again, and each successful
 * reply rebuilds the whole grid.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.bean.SeekMerchandiseResultBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_seek_merchandise)
public class SeekMerchandiseActivity extends BaseActivity {


    @InjectView(R.id.m_merchandise_price_icon)
    ImageView mMerchandisePriceIcon;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_merchandise_price)
    TextView mMerchandisePrice;
    @InjectView(R.id.m_merchandise_score)
    TextView mMerchandiseScore;
    @InjectView(R.id.m_merchandise_grid)
    GridView mMerchandiseGrid;

    private final String MIN_PRICE = "min_price", MAX_PRICE = "max_price";
    /**
     * mPrice is MIN_PRICE or MAX_PRICE while price sorting is active and "" while score sorting
     * is; mRecord keeps the last price direction across a score sort.
     */
    private String mPrice = MAX_PRICE;//判断条件
    private String mRecord = "";//记录判断的条件

    private List<SeekMerchandiseResultBean.DataEntity> mList = new ArrayList<>();//商品
    private CommonAdapter<SeekMerchandiseResultBean.DataEntity> mAdapter;//商品适配器

    private String mSearch = "";//接收到的值

    /**
     * Sent as the string "1"; nothing in this class changes it.
     */
    private int mPage = 1;//默认为1

    /**
     * mOrder starts equal to PRICE_LOW, since both are "", so the first request asks for the same
     * order as a low-price sort.
     */
    private final String PRICE_LOW = "", PRICE_TALL = "1", SCORE_TALL = "2";
    private String mOrder = "";//默认情况最新

    private InputMethodManager imm = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the extra no request is made, and the grid stays empty until the user presses
        // Enter.
        if (getIntent().getStringExtra("search") != null) {//判断是否为空
            mSearch = getIntent().getStringExtra("search");
            mSeek.setText(mSearch);
            getData();
        }
        mSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same Enter handling as the entry screen: only ACTION_DOWN is consumed, and
                // whitespace-only input is refused.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    String str = mSeek.getText().toString().trim();//获取需要保存的内容
                    if (str.equals("")) {
                        toast("搜索内容不能为空");
                    } else {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        // The new term replaces mSearch but keeps mOrder, so a fresh search uses
                        // the current sort.
                        mSearch = str;//保存数据
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /*获取数据*/
    private void getData() {
        AsyHttpClicenUtils<SeekMerchandiseResultBean> asy = new AsyHttpClicenUtils<>(this, SeekMerchandiseResultBean.class, new IUpdateUI<SeekMerchandiseResultBean>() {
            @Override
            public void updata(SeekMerchandiseResultBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // Takes the first element of data as the goods list. The grid is rebuilt even
                    // when that list is empty, so a search without hits clears the old results.
                    mList = allData.getData().get(0);
                    if (mList != null) {
                        showData();
                    }
                }
            }

            // A failed request is ignored, and the grid keeps its previous results.
            @Override
            public void sendFail(ExceptionType type) {

            }
        });
        // Each call reads mSearch, mPage and mOrder at that moment, so callers set them before
        // calling getData; the page becomes a string by concatenation, e.g. 1 becomes "1".
        asy.post("https://www.app-host.example//api/index/searchgoods", Z_RequestParams.seekMerchandiseResult(UserInfoUtils.getUserCityId(this), mSearch, mPage + "", mOrder), true);
    }

    private void showData() {
        // Builds a new adapter on every reply, so the grid always matches the latest mList.
        mAdapter = new CommonAdapter<SeekMerchandiseResultBean.DataEntity>(this, mList, R.layout.item_merchandise_grid) {
            @Override
            public void convert(ViewHolder helper, SeekMerchandiseResultBean.DataEntity item, int postion) {
                // m_view is hidden at odd positions and shown at even ones: positions 0 and 2 show
                // it, 1 and 3 do not.
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(SeekMerchandiseActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon), item.getImg());
                helper.setText(R.id.merchandise_name, item.getName());
                // Both prices go through ConvertDoubleUtils.convertDouble and get a ￥ prefix; the
                // market price is then struck through through its paint flags.
                helper.setText(R.id.m_merchandise_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                helper.setText(R.id.m_merchandise_market_price, "原价：￥" + ConvertDoubleUtils.convertDouble(item.getMarket_price()));
                TextView text = helper.getView(R.id.m_merchandise_market_price);
                text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        mMerchandiseGrid.setAdapter(mAdapter);
        mMerchandiseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SeekMerchandiseActivity.this, MerchandiseDetailsActivity.class);
                // The id is taken from mList at click time, the same list the adapter was built
                // on, and passed as a string under "goods_id".
                intent.putExtra("goods_id", mList.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_cancle, R.id.m_price, R.id.m_merchandise_score})
    public void onClick(View view) {//添加点击事件
        switch (view.getId()) {
            case R.id.m_title_return://返回
                finish();
                break;
            case R.id.m_cancle:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.m_merchandise_score://评分
                mOrder = SCORE_TALL;
                // getData reads only mOrder, which is already set, so updating the colours and
                // mPrice after the call does not change the request.
                getData();
                mMerchandisePrice.setTextColor(0xff666666);//改变颜色
                mMerchandiseScore.setTextColor(0xff008DE1);
                // A second score tap finds mPrice empty and leaves mRecord alone, so the earlier
                // price direction survives repeated score taps.
                if (!mPrice.equals("")) mRecord = mPrice;
                mPrice = "";
                break;
            case R.id.m_price://价格
                if (!mPrice.equals("")) {//有改变的时候
                    // Each tap flips the direction: MAX_PRICE turns into MIN_PRICE with order
                    // PRICE_LOW and icon ss_sj1, and MIN_PRICE turns back into MAX_PRICE with
                    // PRICE_TALL and icon ss_sj.
                    if (mPrice.equals(MIN_PRICE)) {//最低
                        mPrice = MAX_PRICE;
                        mOrder = PRICE_TALL;
                        getData();
                        mMerchandisePriceIcon.setImageResource(R.mipmap.ss_sj);
                    } else if (mPrice.equals(MAX_PRICE)) {
                        mPrice = MIN_PRICE;
                        mOrder = PRICE_LOW;
                        getData();
                        mMerchandisePriceIcon.setImageResource(R.mipmap.ss_sj1);

                    }
                } else {//非当前选择的时候
                    mMerchandiseScore.setTextColor(0xff666666);//改变颜色
                    mMerchandisePrice.setTextColor(0xff008DE1);
                    mPrice = mRecord;
                    // Restores the remembered direction; for example price set to MIN_PRICE, then
                    // score, then price again sends PRICE_LOW, and any other record sends
                    // PRICE_TALL.
                    mOrder = mPrice.equals(MIN_PRICE) ? PRICE_LOW : PRICE_TALL;
                    getData();
                }
                break;
        }
    }
}
