/*
 * Builds one ViewPager page per entry of the url extra. Each page is an ImageView that is created,
 * loaded and added when the pager asks for it, and removed again in destroyItem. A page change
 * listener keeps the counter text in step with the selected page. onCreate also sets the counter
 * once directly, since the listener does not fire for a start page that is already current, such
 * as position 0.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;

/**
 * 查看大图: the images of the extra "url" (several joined by ';') full screen, one page each,
 * starting at the extra "position" (a String index). A tap on an image closes the screen.
 */
@AhView(R.layout.activity_image)
public class ImageActivity extends BaseActivity {

    private ViewPager mPager;
    private TextView mCount;
    private String[] mUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPager = (ViewPager) findViewById(R.id.m_image_pager);
        mCount = (TextView) findViewById(R.id.m_image_count);
        // String.split drops trailing empty parts, so "a;b;" gives two pages, and a url with no
        // ';' gives one.
        mUrls = getIntent().getStringExtra("url").split(";");
        int position = Integer.parseInt(getIntent().getStringExtra("position"));

        mPager.setAdapter(new ImageAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        mPager.setCurrentItem(position);
        showCount(position);
    }

    private void showCount(int position) {
        // Pages count from zero and the counter from one: page 2 of 5 urls shows 3/5.
        mCount.setText((position + 1) + "/" + mUrls.length);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key of a page is its ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoad.loadImgDefault(ImageActivity.this, imageView, mUrls[position]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The page fills the pager, so FIT_CENTER scales the image to the whole page.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
