/*
 * Binds MyDetailsActivity's views. inject looks up each view by resource id through ButterKnife's
 * Finder, casts it to the type of the matching target field, and attaches click listeners that all
 * forward to target.onViewClicked(View). reset clears those same fields. inject needs the layout
 * to already exist on source, because every id is fetched with findRequiredView.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyDetailsActivity$$ViewInjector
{
  /**
   * Each id is passed with a string naming the field, and the method where there is one. Finder
   * uses that string in its error if source lacks the view.
   */
  public static void inject(ButterKnife.Finder finder, final MyDetailsActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = ((ImageView)view);
    // Only three views get listeners: the back arrow, the top-right text and the deposit row. Each
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p1)
      {
        target.onViewClicked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p1)
      {
        target.onViewClicked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.m_jinbi_icon1, "field 'mJinbiIcon1'");
    target.mJinbiIcon1 = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.m_jinbi_name1, "field 'mJinbiName1'");
    target.mJinbiName1 = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_jinbi_num, "field 'mJinbiNum'");
    target.mJinbiNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_balance_num, "field 'mBalanceNum'");
    target.mBalanceNum = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.m_view, "field 'mView'");
    // The cast to View changes nothing, because mView is declared as a plain View.
    target.mView = ((View)view);
    view = finder.findRequiredView(source, R.id.m_jinbi_icon, "field 'mJinbiIcon'");
    target.mJinbiIcon = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.m_jinbi_name, "field 'mJinbiName'");
    target.mJinbiName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_tixian, "field 'mTixian'");
    target.mTixian = ((TextView)view);
    // This row is the only layout container that also gets a click listener.
    view = finder.findRequiredView(source, R.id.m_gold_tixian, "field 'mGoldTixian' and method 'onViewClicked'");
    target.mGoldTixian = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p1)
      {
        target.onViewClicked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tab, "field 'mTab'");
    target.mTab = ((TabLayout)view);
    view = finder.findRequiredView(source, R.id.m_pager, "field 'mPager'");
    target.mPager = ((ViewPager)view);
    view = finder.findRequiredView(source, R.id.m_zong_lin, "field 'mZongLin'");
    target.mZongLin = ((LinearLayout)view);
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity stops holding the view
   * objects. Listeners already attached to those views are not removed here.
   */
  public static void reset(MyDetailsActivity target)
  {
	target.mTitleReturn = null;
	target.mTitle = null;
	target.mRight = null;
	target.mJinbiIcon1 = null;
	target.mJinbiName1 = null;
	target.mJinbiNum = null;
	target.mBalanceNum = null;
	target.mView = null;
	target.mJinbiIcon = null;
	target.mJinbiName = null;
	target.mTixian = null;
	target.mGoldTixian = null;
	target.mTab = null;
	target.mPager = null;
	target.mZongLin = null;
  }
}
