/*
 * Shows a looping image banner in a ViewPager, with a row of dot indicators in a separate
 * ViewGroup and a timer that moves the page forward every four seconds. The constructor builds the
 * dots and wires the listeners. instantiateItem maps the huge virtual page index onto the banner
 * list with a modulo, and onPageSelected uses the same modulo to move the highlighted dot. The
 * timer runs on a background thread and only posts the next index to mHandler, which sets the
 * page. Dragging or detaching the pager stops the timer, and going idle or reattaching starts it
 * again when there are at least two banners.
 */
package com.solnelor.yiheuser.homepage.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerFinitudeShopAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private Activity mActivity;
    private List<FinitudeShopBean.DataEntity.BannerEntity> mList;
    private ViewGroup mViewGroup;
    private ViewPager mViewPager;
    private ImageView[] tips;
    private Timer timer;
    /**
     * Delay and period of the auto-scroll task, in milliseconds.
     */
    private final int TIME = 4000;
    private BannerClickListener mBannerClickListener;

    public BannerFinitudeShopAdapter(Activity activity, List<FinitudeShopBean.DataEntity.BannerEntity> arrayList, ViewGroup viewGroup, ViewPager viewPager) {
        this.mList = arrayList;
        this.mActivity = activity;
        this.mViewGroup = viewGroup;
        this.mViewPager = viewPager;
        // With an empty list no dots or timer are set up and the dot container is hidden.
        if (arrayList.size() != 0) {
            showTag();
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    public void setmBannerClickListener(BannerClickListener mBannerClickListener) {
        this.mBannerClickListener = mBannerClickListener;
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

            // The container is hidden first and made visible only when there are two or more
            // banners, so a single banner shows no dots and its one dot gets no background.
            mViewGroup.setVisibility(View.GONE);
            if (mList.size() > 1) {
                mViewGroup.setVisibility(View.VISIBLE);
                // The first dot starts highlighted, and onPageSelected moves the highlight after
                // that.
                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.home_qh);
                } else {
                    imageView.setBackgroundResource(R.mipmap.home_qh_1);
                }
            }

            mViewGroup.addView(tips[i]);
        }
        if (mList.size() > 1) {
            initRunnable();
        }
        mViewPager.addOnPageChangeListener(this);
        // On detach the timer is cancelled and queued page moves are dropped, so an off-screen
        // pager is not scrolled. On attach a new timer is built if none exists.
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (timer == null && mList.size() > 1) {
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

    @Override
    public int getCount() {
        // The count is nearly endless so the user can keep swiping forward, and the real banner is
        // picked by position modulo list size.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mList.size() == 0) {
            imageView.setImageResource(R.mipmap.icon_default_null);
        } else {
            // Example: with 3 banners, page 7 shows banner 7 % 3 = 1, and a click on it reports
            // that same banner.
            ImageLoad.loadImgDefault(mActivity, imageView, mList.get(position % mList.size()).getImg());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerClickListener == null) {
                        return;
                    }
                    mBannerClickListener.onBannerClickListener(mList.get(position % mList.size()));
                }
            });
        }

        container.addView(imageView);
        return imageView;
    }

    /**
     * Every caller reaches this while timer is null, so each timer carries one repeating task.
     */
    private void initRunnable() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            public void run() {
                // This is read on the timer thread, and the target index is carried as the
                // message's what field.
                int position = mViewPager.getCurrentItem() + 1;
                mHandler.sendEmptyMessage(position);
            }
        };
        timer.schedule(task, TIME, TIME);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This runs on the looper of the thread that built the adapter, where the page change
            // is applied.
            mViewPager.setCurrentItem(msg.what);
        }
    };

    private void setImageBack(int selectItem) {
        // With fewer than two banners no dots were styled, so nothing is updated.
        if (mList.size() < 2) return;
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
        // Example: with 4 banners, page 10 highlights dot 10 % 4 = 2.
        setImageBack(position % mList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mList.size() != 0) {
            // The timer is stopped while the user drags. A cancelled Timer cannot be scheduled
            // again, so it is set to null and rebuilt when the state returns to idle.
            if (state == ViewPager.SCROLL_STATE_DRAGGING && timer != null) {
                timer.cancel();
                timer = null;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (timer == null) {
                    if (mList.size() > 1) {
                        initRunnable();
                    }
                }
            }
        }
    }

    public interface BannerClickListener {
        void onBannerClickListener(FinitudeShopBean.DataEntity.BannerEntity bannerBean);
    }
}
