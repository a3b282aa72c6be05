/*
 * Splits shop categories into swipeable pages of grids. Each inner list of mListImg becomes one
 * ViewPager page whose GridView is filled by a GridLifeAdapter. The constructor attaches the
 * adapter at once, so the list and pager must be ready when it is called.
 */
package com.solnelor.yiheuser.ahpublic.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.bean.HomePageBean;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;

import java.util.List;

/**
 * 类描述：home 页面 生活页面
 */
public class HomePagerGrid {
    private Context mContext;
    /**
     * One inner list per page; the outer size is the page count.
     */
    private List<List<HomePageBean.DataEntity.ShopcateEntity>> mListImg;
    private ViewPager mViewPager;

    public HomePagerGrid(Context context, List<List<HomePageBean.DataEntity.ShopcateEntity>> mListImg, ViewPager mViewPager) {
        this.mContext = context;
        this.mListImg = mListImg;
        this.mViewPager = mViewPager;
        initViewPager();
    }

    private void initViewPager() {
        MyAdapter ada = new MyAdapter();
        mViewPager.setAdapter(ada);
    }

    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mListImg.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, then added to the container by hand and returned as the
            // page key that isViewFromObject compares.
            View viewOne = LayoutInflater.from(mContext).inflate(R.layout.home_life_vp_one_layout, null);
            GridView gridView = (GridView) viewOne.findViewById(R.id.m_gridview_one);
            // Since getCount equals the list size, position stays below it and the modulo returns
            // position unchanged, e.g. 1 % 2 = 1.
            List<HomePageBean.DataEntity.ShopcateEntity> mList = mListImg.get(position % mListImg.size());
            GridLifeAdapter ga = new GridLifeAdapter(mContext, mList);
            gridView.setAdapter(ga);

            // SetGridHeight is passed the grid, its adapter and 4, so this call has to come after
            // the adapter is created.
            SetGridHeight.setGvHeight(gridView, ga, 4);
            container.addView(viewOne);
            return viewOne;
        }
    }

}
