/*
 * Entry screen that asks for location permission and then picks where the app goes next. On the
 * first launch, recognised by a stored flag of "-1", it shows a three-page swipe guide built from
 * GuideFragments and sets the flag to "1". On later launches it opens SelectCityActivity if no
 * city id is stored, or MainActivity otherwise, and closes itself.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.fragment.GuideFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.homepage.activity.SelectCityActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends FragmentActivity {
    /**
     * Set to this instance in onCreate and cleared in onDestroy only if it still points here, so
     * when two instances overlap, the older one's teardown leaves the newer reference intact.
     */
    public static StartActivity context;
    private ViewPager vpGuidePager;
    private List<ImageView> seleList = new ArrayList<ImageView>();
    private List<GuideFragment> list = new ArrayList<GuideFragment>();
    private Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_start);

        //申请位置权限
        new PermissionsUtils(this).getPermissionLocation();

        //判断是否是第一次打开
        if (UserInfoUtils.getFrist(this).equals("-1")) {
            guide();
            UserInfoUtils.saveFrist(context, "1");

        } else {
            //判断是否选择了城市  没有选择跳到城市列表页
            if (UserInfoUtils.getUserCityId(this).equals("")) {
                startActivity(new Intent(this, SelectCityActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // finish runs on both routing paths, so back from the next screen does not return
            // here; on the guide path the activity stays open.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    private void guide() {


        vpGuidePager = (ViewPager) findViewById(R.id.vpGuidePager);
        GuideFragment gf1 = new GuideFragment();
        gf1.init(R.mipmap.guide1, false);
        GuideFragment gf2 = new GuideFragment();
        gf2.init(R.mipmap.guide2, false);

        GuideFragment gf3 = new GuideFragment();
        // The boolean is true only for the third page, the last one the adapter shows.
        gf3.init(R.mipmap.guide3, true);

        list.add(gf1);
        list.add(gf2);
        list.add(gf3);

        //初始化ViewPager数据源
        vpGuidePager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Pages are served straight from list; getCount returns its size, which is 3 after guide runs.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
