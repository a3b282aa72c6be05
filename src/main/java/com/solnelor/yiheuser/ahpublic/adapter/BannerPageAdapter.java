/*
 * Drives an endlessly scrolling banner carousel with a row of page indicators and timed
 * auto-advance. The constructor builds one indicator per banner in the given group, or hides the
 * group when the list is empty. With two or more banners a Timer task posts the next page index to
 * a Handler, which moves the ViewPager. Pages and the highlighted indicator both map to position
 * modulo the list size. Dragging and detaching stop the timer; idle and reattaching restart it.
 */
package com.solnelor.yiheuser.ahpublic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.bean.HomePageBean;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.view.WebViewActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：轮播
 */
public class BannerPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Delay before the first advance and period between advances, in milliseconds.
     */
    private final int TIME = 4000;//时间
    private List<HomePageBean.DataEntity.BannerEntity> mList;
    private Activity mActivity;
    private ViewGroup mViewGroup;
    private ViewPager mViewPager;
    private ImageView[] tips;
    /**
     * Null whenever auto-advance is stopped; each stop cancels and nulls it, and initRunnable then
     * creates a new Timer, since a cancelled one cannot schedule again.
     */
    private Timer timer;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the target page index, so the pager is moved on the Handler's
            // thread rather than on the Timer thread.
            mViewPager.setCurrentItem(msg.what);
        }
    };

    public BannerPageAdapter(Activity mActivity, List<HomePageBean.DataEntity.BannerEntity> mList, ViewGroup group, ViewPager page) {
        this.mList = mList;
        this.mActivity = mActivity;
        this.mViewGroup = group;
        this.mViewPager = page;
        // With an empty list no indicators, timer or page listener are set up.
        if (mList.size() != 0) {
            showTag();
        } else {
            mViewGroup.setVisibility(View.GONE);
        }
    }

    private void showTag() {

        if (mViewGroup != null) {
            mViewGroup.removeAllViews();
        }

        tips = new ImageView[mList.size()];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(lp);
            tips[i] = imageView;
            // For a single banner the group stays hidden and its indicator gets no background;
            // with more than one the group is shown and the first indicator starts highlighted.
            mViewGroup.setVisibility(View.GONE);
            if (mList.size() > 1) {
                mViewGroup.setVisibility(View.VISIBLE);
                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.home_qh);
                } else {
                    imageView.setBackgroundResource(R.mipmap.home_qh_1);
                }
            }
            mViewGroup.addView(tips[i]);
        }
        if (mList.size() > 1) {
            // The attach listener stops auto-advance and clears queued page moves when the pager
            // leaves the window, and restarts it on return only if no timer is running.
            initRunnable();
            mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (timer == null) {
                        initRunnable();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    mHandler.removeCallbacksAndMessages(null);
                }
            });
        }
        // Registered only here, so onPageSelected runs only with a non-empty list and its modulo
        // never divides by zero.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        // Effectively unbounded, so swiping and auto-advance never reach an end; pages wrap
        // through position % mList.size().
        return Integer.MAX_VALUE;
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
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // An empty list still yields pages, each showing the default image with no click action.
        if (mList.size() == 0) {
            imageView.setImageResource(R.mipmap.icon_default_null);
        } else {
            // E.g. with three banners, position 7 shows banner 7 % 3 = 1, the second one. A click
            // opens WebViewActivity with that banner's url; appending "" turns a null url into the
            // text null.
            ImageLoad.loadImgDefault(mActivity, imageView, mList.get(position % mList.size()).getImg());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url", mList.get(position % mList.size()).getUrl() + "");
                    mActivity.startActivity(intent);
                }
            });
        }
        container.addView(imageView);
        return imageView;

    }

    private void initRunnable() {

        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Asks for the page after the current one, e.g. page 5 leads to a message with
                // what = 6.
                int i = mViewPager.getCurrentItem();
                int cur = i + 1;
                mHandler.sendEmptyMessage(cur);
            }
        };
        // Each call adds another repeating task, so callers only invoke it right after the timer
        // is created or when none is running.
        timer.schedule(task, TIME, TIME);
    }

    private void setImageBack(int selectItem) {
        // With one banner the indicators carry no highlight, so nothing is updated.
        if (mList.size() < 2) {
            return;
        }
        for (int i = 0; i < tips.length; i++) {
            if (selectItem == i) {
                tips[i].setBackgroundResource(R.mipmap.home_qh);
            } else {
                tips[i].setBackgroundResource(R.mipmap.home_qh_1);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setImageBack(position % mList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        if (mList.size() != 0) {
            // Dragging stops auto-advance. Idle restarts it, but
            // only with more than one banner and no timer running.
            if (state == ViewPager.SCROLL_STATE_DRAGGING && timer != null) {
                timer.cancel();
                timer = null;
            } else if (state == ViewPager.SCROLL_STATE_IDLE && mList.size() > 1 && timer == null) {
                initRunnable();
            }
        }
    }

}
