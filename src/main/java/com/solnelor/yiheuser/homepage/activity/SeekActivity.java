/*
 * Search entry screen: it fetches a hot-search list once, shows either its shop names or its goods
 * names in the mHotSeek grid, and hands a search term on to a result screen. mSelect holds the
 * mode and decides which grid is drawn. In goSeek it also decides whether the term goes to
 * SeekMerchantActivity or SeekMerchandiseActivity under the extra "search". The Enter key in mSeek
 * and a tap on any hot-search name both end in goSeek, and the mode changes through
 * merchantOnClick and merchandiseOnClick.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.bean.SeekBean;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_seek)
public class SeekActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_radio_merchant)
    RadioButton mRadioMerchant;
    @InjectView(R.id.m_radio_merchandise)
    RadioButton mRadioMerchandise;
    @InjectView(R.id.m_hot_seek)
    GridView mHotSeek;

    private CommonAdapter<SeekBean.DataEntity.SearchgoodsEntity> mGoodsAdapter;//商品适配器
    /**
     * mSelect starts at 1, equal to MERCHANT, so the shop names are drawn first and Enter opens
     * the merchant results until the user switches.
     */
    private final int MERCHANT = 1, MERCHANDISE = 2;
    private int mSelect = 1;//商家

    /**
     * Set in initView, which onCreate runs before any click can arrive.
     */
    private InputMethodManager imm = null;

    /**
     * Both lists start empty and are replaced only by non-empty server lists, so switching modes
     * before the reply arrives draws an empty grid.
     */
    private List<SeekBean.DataEntity.SearchgoodsEntity> mGoodsList = new ArrayList<>();
    private List<SeekBean.DataEntity.SearchshopEntity> mShopList = new ArrayList<>();//获取商店数据
    private CommonAdapter<SeekBean.DataEntity.SearchshopEntity> mShopAdapter;//商家适配器


    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        // The request is asynchronous; the grid is filled later in the updata callback, not here.
        getData();//获取热门搜索数据
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSeek.setOnKeyListener(new View.OnKeyListener() {//添加监听事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_DOWN only and consumes it; the matching ACTION_UP and every other
                // key return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String search = mSeek.getText().toString().trim();
                    // trim makes whitespace-only input count as empty, e.g. "  " becomes "" and
                    // only the toast is shown.
                    if (search.equals("")) {
                        toast("搜索内容不能为空");
                    } else {
                        if (imm.isActive()) { //开启 isOpen 就是 true 关闭 isOpen 就是 false
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        goSeek(search);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void getData() {
        AsyHttpClicenUtils<SeekBean> asy = new AsyHttpClicenUtils<>(this, SeekBean.class, new IUpdateUI<SeekBean>() {
            @Override
            public void updata(SeekBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // Only element 0 of data is read; its goods and shop lists are each kept only
                    // when non-null and non-empty.
                    if (allData.getData().get(0).getSearchgoods() != null && allData.getData().get(0).getSearchgoods().size() != 0) {
                        mGoodsList = allData.getData().get(0).getSearchgoods();
                        if (mSelect == MERCHANDISE) {
                            showGoods();
                        }
                    }
                    if (allData.getData().get(0).getSearchshop() != null && allData.getData().get(0).getSearchshop().size() != 0) {
                        mShopList = allData.getData().get(0).getSearchshop();
                        // Each grid is drawn here only while its mode is selected. Otherwise it is
                        // drawn when the user switches modes.
                        if (mSelect == MERCHANT) {
                            showShop();
                        }
                    }
                }
            }
            @Override
            public void sendFail(ExceptionType type) {
                // A failed request only logs the type; the grid stays as it was.
                Log.e("SeekAcityvity","ExceptionType::"+type);
            }
        });
        asy.post("https://www.app-host.example//api/index/hotsearch", null, false);
    }


    /*显示商品热搜数据*/
    private void showGoods() {
        // A fresh adapter is built over mGoodsList on each call, so the grid shows the list held
        // at that moment.
        mGoodsAdapter = new CommonAdapter<SeekBean.DataEntity.SearchgoodsEntity>(this, mGoodsList, R.layout.item_seek_merchant_grid) {
            @Override
            public void convert(ViewHolder helper, final SeekBean.DataEntity.SearchgoodsEntity item, int postion) {
                helper.setText(R.id.m_name, item.getName());
                helper.getView(R.id.m_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Since this grid is drawn only in MERCHANDISE mode and any mode switch
                        // redraws the grid, a tapped goods name always opens the merchandise
                        // results.
                        goSeek(item.getName());
                    }
                });
            }
        };
        mHotSeek.setAdapter(mGoodsAdapter);
        SetGridHeight.setGvHeight(mHotSeek, mGoodsAdapter, 3);
    }

    /**
     * Mirror of showGoods for mShopList; both use the same item layout, so only the data and the
     * result screen differ.
     */
    private void showShop() {
        mShopAdapter = new CommonAdapter<SeekBean.DataEntity.SearchshopEntity>(this, mShopList, R.layout.item_seek_merchant_grid) {
            @Override
            public void convert(ViewHolder helper, final SeekBean.DataEntity.SearchshopEntity item, int postion) {
                helper.setText(R.id.m_name, item.getName());
                helper.getView(R.id.m_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goSeek(item.getName());
                    }
                });
            }
        };
        mHotSeek.setAdapter(mShopAdapter);
        SetGridHeight.setGvHeight(mHotSeek, mShopAdapter, 3);
    }

    /**
     * Each mode has both a radio button and a text label, and both lead to the same handler, so
     * tapping either one switches the mode.
     */
    @OnClick({R.id.m_title_return, R.id.m_cancle, R.id.m_radio_merchant, R.id.m_radio_merchandise, R.id.m_text_merchandise, R.id.m_text_merchant})
    public void onClick(View view) {//添加点击事件
        switch (view.getId()) {
            case R.id.m_title_return://返回
                finish();
                break;
            case R.id.m_text_merchant://商家
                merchantOnClick();
                break;
            case R.id.m_text_merchandise://商品
                merchandiseOnClick();
                break;
            case R.id.m_cancle://取消
                // Cancel only hides the keyboard; the typed text and the mode stay.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.m_radio_merchant://商家
                merchantOnClick();
                break;
            case R.id.m_radio_merchandise://商品
                merchandiseOnClick();
                break;
        }
    }

    /**
     * mSelect only ever holds MERCHANT or MERCHANDISE, so exactly one screen starts; for example
     * mSelect 2 and "tea" open SeekMerchandiseActivity with search "tea".
     */
    private void goSeek(String search) {
        if (mSelect == MERCHANT) {
            Intent merchant = new Intent(this, SeekMerchantActivity.class);
            merchant.putExtra("search", search);
            startActivity(merchant);
        }
        if (mSelect == MERCHANDISE) {
            Intent merchandise = new Intent(this, SeekMerchandiseActivity.class);
            merchandise.putExtra("search", search);
            startActivity(merchandise);
        }
    }


    /*商家的选择处理方式*/
    private void merchantOnClick() {
        mSelect = MERCHANT;
        // Both checked states are set explicitly so only the chosen button shows as marked.
        mRadioMerchant.setChecked(true);
        mRadioMerchandise.setChecked(false);
        // Redraws from mShopList at once, which is still empty if the hot-search reply has not
        // arrived.
        showShop();
    }

    /*商品的选择处理方式*/
    private void merchandiseOnClick() {
        mSelect = MERCHANDISE;
        mRadioMerchant.setChecked(false);
        mRadioMerchandise.setChecked(true);
        showGoods();
    }
}
