package com.solnelor.yiheuser.ahpublic.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.fragment.CartFragment;
import com.solnelor.yiheuser.ahpublic.fragment.HomePagerFragment;
import com.solnelor.yiheuser.ahpublic.fragment.MapFragment;
import com.solnelor.yiheuser.ahpublic.fragment.MineFragment;
import com.solnelor.yiheuser.ahpublic.fragment.NearbyFragment;
import com.solnelor.yiheuser.utils.YesOrNoLoadingOnstart;
import com.solnelor.yiheuser.utils.tools.Login;

/**
 * 主页面: the five tabs 首页 / 附近 / 单车 / 购物车 / 我的 (index 0..4).
 * <p>
 * Callers pick a tab with the extra "index", sent as a String ("0", "3") or as an int (0, 4).
 * Without it the first start shows 首页 and a later start keeps the tab shown.
 * <p>
 * Each tab's fragment is added the first time its tab is chosen and afterwards only hidden and
 * shown again: 首页 and 附近 register with EventBus when their view is built, so they must not
 * build it twice. 购物车 and 我的 load their data only in onActivityCreated/onStart and only while
 * YesOrNoLoadingOnstart.INDEX_ID names their tab, so INDEX_ID is set to the tab shown, and those
 * two keep their fragment but have its view built afresh (detach, then attach, in one transaction)
 * each time they are chosen, so that they load again and an answer still on its way lands on live views.
 * <p>
 * Results of screens a fragment started for a result reach that fragment through
 * FragmentActivity.onActivityResult (首页's scan, 单车's scan).
 */
@AhView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int HOME = 0;
    private static final int NEARBY = 1;
    private static final int MAP = 2;
    private static final int CART = 3;
    private static final int MINE = 4;
    private static final int TAB_COUNT = 5;

    private RadioGroup mTabs;
    /**
     * The tab shown, -1 before the first one.
     */
    private int mIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabs = (RadioGroup) findViewById(R.id.m_main_tabs);
        mTabs.setOnCheckedChangeListener(this);
        int index = readIndex(getIntent());
        showTab(index == -1 ? HOME : index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int index = readIndex(intent);
        if (index != -1) {
            showTab(index);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index == mIndex) {
            return;
        }
        // 购物车 shows nothing without a user: ask to log in and stay on the tab shown.
        if (index == CART && !Login.goLogin(this)) {
            ((RadioButton) group.getChildAt(mIndex)).setChecked(true);
            return;
        }
        showTab(index);
    }

    /**
     * The "index" extra as a tab number, -1 when there is none.
     */
    private int readIndex(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.get("index") == null) {
            return -1;
        }
        return Integer.parseInt(String.valueOf(extras.get("index")));
    }

    private void showTab(int index) {
        YesOrNoLoadingOnstart.INDEX_ID = index;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment other = fm.findFragmentByTag(tag(i));
            if (i != index && other != null) {
                ft.hide(other);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tag(index));
        if (fragment == null) {
            ft.add(R.id.m_main_content, newFragment(index), tag(index));
        } else {
            if (index == CART || index == MINE) {
                ft.detach(fragment);
                ft.attach(fragment);
            }
            ft.show(fragment);
        }
        ft.commit();
        mIndex = index;
        ((RadioButton) mTabs.getChildAt(index)).setChecked(true);
    }

    private static String tag(int index) {
        return "main_tab_" + index;
    }

    private static Fragment newFragment(int index) {
        switch (index) {
            case NEARBY:
                return new NearbyFragment();
            case MAP:
                return new MapFragment();
            case CART:
                return new CartFragment();
            case MINE:
                return new MineFragment();
            default:
                return new HomePagerFragment();
        }
    }
}
