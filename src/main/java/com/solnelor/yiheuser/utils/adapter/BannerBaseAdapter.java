/*
 * Drives an auto-rotating image banner: a PagerAdapter that also listens to its own ViewPager and
 * keeps a row of indicator dots in step with it. The constructor builds the dots and, for two or
 * more items, starts a Timer whose task posts the next page index through a Handler, which then
 * moves the pager. Subclasses fill each page in convert, where the list index is the pager
 * position modulo the list size. Dragging stops the timer, returning to idle restarts it, and
 * closeSlide stops it and detaches the listener.
 */
package com.solnelor.yiheuser.utils.adapter;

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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BannerBaseAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private List<T> mList;
    private Activity mActivity;
    private ViewGroup mViewGroup;
    private ViewPager mViewPager;

    /**
     * One indicator dot per list item, indexed the same way as the items that setImageBack
     * compares against.
     */
    private ImageView[] tips;

    public BannerBaseAdapter(Activity mActivity, List<T> mList, ViewGroup mViewGroup, ViewPager mViewPager) {
        this.mList = mList;
        this.mActivity = mActivity;
        this.mViewGroup = mViewGroup;
        this.mViewPager = mViewPager;
        // An empty list hides the dot row and registers neither the page listener nor the timer,
        // so the banner stays static.
        if(mList.size()!=0) {
            showTag();
        }else{
            mViewGroup.setVisibility(View.GONE);
        }
    }

    //关闭幻灯
    public void closeSlide(){
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
        mViewPager.removeOnPageChangeListener(this);
    }



    private void showTag() {
        if(mViewGroup!=null){
            mViewGroup.removeAllViews();
        }
        tips = new ImageView[mList.size()];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(lp);
            tips[i] = imageView;
            // The row is hidden for each dot and made visible only with two or more items, so a
            // single banner shows no dots and gets no selected or unselected background.
            mViewGroup.setVisibility(View.GONE);
            if(mList.size()>1){
                mViewGroup.setVisibility(View.VISIBLE);
                if(i==0)    tips[i].setBackgroundResource(R.mipmap.home_qh);
                else        tips[i].setBackgroundResource(R.mipmap.home_qh_1);
            }
            mViewGroup.addView(tips[i]);
        }
        if(mList.size()>1){
            initRunnable();
        }
        mViewPager.addOnPageChangeListener(this);
    }

    int bannerInt = 0;

    /**
     * 获取对象个数
     */
    @Override
    public int getCount() {
        // With two or more items the count is effectively endless, so the pager can keep swiping
        // forward; instantiateItem and onPageSelected map back with position % size, e.g. position
        // 7 with 3 items shows item 1.
        if(mList.size()>1) return Integer.MAX_VALUE;
        return 1;
    }

    /**
     * 判断view
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 移除视图
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 创建条目
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // convert runs before getContentView, so a view the subclass passes to setImage or
        // setImageFix_xy is the one added; otherwise the holder's placeholder view is used.
        final BannerHolder banner = new BannerHolder(mActivity);
        final ImageView imageView = new ImageView(mActivity);
        if(mList.size()>0){
            convert(banner,mList.get(position%mList.size()),position%mList.size()) ;
        }
        container.addView(banner.getContentView());
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to View.
        return banner.getContentView();
    }
    public abstract void convert(BannerHolder helper, T data, int pos);


    /** 开启线程 轮训Banner */
    private final int TIME = 4000;
    private TimerTask task;
    private Timer timer ;
    private void initRunnable(){
        if(timer == null) timer = new Timer();
        if(task==null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    //获取viewPager此刻显示帧的下一帧
                    int next = mViewPager.getCurrentItem() + 1;
                    // The TimerTask runs on the Timer's background thread, so the page change is
                    // handed to the Handler with the target index in msg.what instead of being
                    // applied here.
                    mHandler.sendEmptyMessage(next);
                }
            };
            // The first advance comes after 4 seconds, then one every 4 seconds.
            timer.schedule(task, TIME, TIME);
        }
    }
    /**
     * 创建消息处理者
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //将数据设置给viewPager
            mViewPager.setCurrentItem(msg.what);
        }
    };

    private  void setImageBack(int selectItem){
        // With fewer than two items the dots have no backgrounds to update.
        if(mList.size()<2) return;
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
        if(mList.size()>0){
            setImageBack(position%mList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mList.size() == 0) return;
        // Dragging stops auto-advance while touched, and idle restarts it. Both timer and task are
        // cleared so initRunnable schedules a fresh task on a new Timer, because a cancelled Timer
        // cannot be reused.
        if(state==ViewPager.SCROLL_STATE_DRAGGING && timer!=null){
            timer.cancel();
            timer=null;
            task=null;
        }else if(state==ViewPager.SCROLL_STATE_IDLE && mList.size()>1 && timer == null){
            initRunnable();
        }
    }
}
