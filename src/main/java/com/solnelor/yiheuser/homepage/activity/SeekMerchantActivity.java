/*
 * Hosts a merchant search screen with three tabbed MerchantFragment pages in a ViewPager. The
 * search text comes from the launching intent's "search" extra. It fills the search box and goes
 * to every page in its arguments, next to the tab title under "index". Pages register a
 * SeekContent callback through setSeekContent. Pressing Enter hides the keyboard and hands the
 * current text to every registered callback. The return button finishes the activity, and the
 * cancel button only hides the keyboard.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.fragment.MerchantFragment;
import com.solnelor.yiheuser.utils.view.tagviewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AhView(R.layout.activity_seek_merchant)
public class SeekMerchantActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_fragment_tag)
    PagerSlidingTabStrip mFragmentTag;
    @InjectView(R.id.m_viewpage)
    ViewPager mViewpage;

    /**
     * mFragmentList and mTitleList are parallel: pager position i uses fragment i and title i, so
     * both must be filled in the same order before setPageTitle sets the adapter.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private List<String> mTitleList = new ArrayList<String>();

    private String mSearch = "";
    private InputMethodManager imm = null;

    /**
     * Keyed by the string each page passes; registering again with the same key replaces the
     * earlier callback, so each key gets one notification per search.
     */
    private Map<String, SeekContent> mSeekMap = new HashMap<String, SeekContent>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    //提供保存实例内容给外部fragment
    public void setSeekContent(String seekKey, SeekContent seekContent) {
        mSeekMap.put(seekKey, seekContent);
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the empty default when the extra is absent, so neither setText nor the fragment
        // arguments receive null.
        if (getIntent().getStringExtra("search") != null) {
            mSearch = getIntent().getStringExtra("search");
        }

        mSeek.setText(mSearch);

        mTitleList.add("综合排序");
        mTitleList.add("离我最近");
        mTitleList.add("评分最高");

        // Must run before setPageTitle, because the adapter's page count comes from mFragmentList;
        // each title yields one page, three in all here.
        for (int i = 0; i < mTitleList.size(); i++) {
            getFragment(mTitleList.get(i));
        }
        setPageTitle();

        mSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press searches once;
                // returning true consumes it, while other keys return false and reach the EditText
                // as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索逻辑
                    if (mSeek.getText().toString().trim().equals("")) {
                        // Text that is empty after trimming is rejected here, and no callback is
                        // run.
                        toast("搜索内容不能为空");
                    } else {
                        //开始搜索数据
                        //隐藏软键盘
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        if (mSeekMap != null) {
                            for (String key : mSeekMap.keySet()) {
                                // Callbacks receive the untrimmed text even though the emptiness
                                // check trims it; pages that never called setSeekContent are not
                                // told about the search.
                                mSeekMap.get(key).seekContent(mSeek.getText().toString());
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds one page per tab title: its arguments carry the title under "index" and the starting
     * search text under "search", so later searches reach the page only through its SeekContent
     * callback.
     */
    public void getFragment(String titleId) {
        MerchantFragment seekFrg = new MerchantFragment();
        Bundle b = new Bundle();
        b.putString("index", titleId);
        b.putString("search", mSearch);
        seekFrg.setArguments(b);
        mFragmentList.add(seekFrg);
    }


    private void setPageTitle() {
        mViewpage.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mFragmentTag.setViewPager(mViewpage);
        // A limit of 10 exceeds the three pages, so every page is kept created, not just the
        // neighbours of the current one.
        mViewpage.setOffscreenPageLimit(10);

        mFragmentTag.setIndicatorHeight(5);
        mFragmentTag.setUnderlineHeight(2);
        mFragmentTag.setDividerColor(getResources().getColor(R.color.transparent));
        mFragmentTag.setIndicatorColor(0xFF0968C1);
        mFragmentTag.setSelectedTextColor(0xFF235791);
        mFragmentTag.setTextColor(0xFF303030);
        mFragmentTag.setTextSize(getResources().getDimensionPixelSize(R.dimen.px27));
        mFragmentTag.setShouldExpand(true);
        mFragmentTag.setTabBackground(R.drawable.background_tab);
    }


    /**
     * Returns the prebuilt fragments by position instead of creating them in getItem, so the pages
     * the activity built are the ones the pager shows, titled from mTitleList.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }


    /**
     * The return view closes the screen, while the cancel view only hides the keyboard and leaves
     * the text and pages as they are.
     */
    @OnClick({R.id.m_title_return, R.id.m_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_cancle:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Callback a page registers via setSeekContent to receive the text each time Enter starts a
     * search.
     */
    public interface SeekContent {
        void seekContent(String content);
    }
}
