/*
 * Binds LogisticsActivity's view fields to the views of its layout and sends clicks on the return
 * icon and the right-hand title text to the activity's onClick. inject must run after the layout
 * is set and before any field is read. reset clears every field that inject assigned.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.tools.MyListView;

public class LogisticsActivity$$ViewInjector
{
	/**
	 * Each lookup uses findRequiredView, which fails with the given description when the id is
	 * missing from the layout. Each cast assumes the view has the matching type, for example
	 * m_logistics_list must be a MyListView and m_parent_view a ScrollView.
	 */
	public static void inject(ButterKnife.Finder finder, final LogisticsActivity target,
			Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.m_title_return,
				"field 'mTitleReturn' and method 'onClick'");
		target.mTitleReturn = (ImageView) view;
		// Both click listeners forward to the same target.onClick, which tells the two views apart
		// by their id.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)

			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
		target.mTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.m_right,
				"field 'mRight' and method 'onClick'");
		target.mRight = (TextView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)

			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.m_logistics_details,
				"field 'mLogisticsDetails'");
		target.mLogisticsDetails = (ImageView) view;
		view = finder.findRequiredView(source, R.id.m_logistics_goods_num,
				"field 'mLogisticsGoodsNum'");
		target.mLogisticsGoodsNum = (TextView) view;
		view = finder.findRequiredView(source, R.id.m_logistics_state,
				"field 'mLogisticsState'");
		target.mLogisticsState = (TextView) view;
		view = finder.findRequiredView(source, R.id.m_logistics_yudan,
				"field 'mLogisticsYudan'");
		target.mLogisticsYudan = (TextView) view;
		view = finder.findRequiredView(source, R.id.m_logistics_information,
				"field 'mLogisticsInformation'");
		target.mLogisticsInformation = (TextView) view;
		view = finder.findRequiredView(source, R.id.m_logistics_list,
				"field 'mLogisticsList'");
		target.mLogisticsList = (MyListView) view;
		view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
		target.mBgfresh = (BGARefreshLayout) view;
		view = finder.findRequiredView(source, R.id.m_parent_view,
				"field 'mParentView'");
		target.mParentView = (ScrollView) view;
	}

	/**
	 * Clears the eleven fields that inject assigned, so the activity holds no view references once
	 * it is torn down.
	 */
	public static void reset(LogisticsActivity target)
	{
		target.mTitleReturn = null;
		target.mTitle = null;
		target.mRight = null;
		target.mLogisticsDetails = null;
		target.mLogisticsGoodsNum = null;
		target.mLogisticsState = null;
		target.mLogisticsYudan = null;
		target.mLogisticsInformation = null;
		target.mLogisticsList = null;
		target.mBgfresh = null;
		target.mParentView = null;
	}
}
