/*
 * Binds the four views of a first-level category row to the holder by id: the two name fields, the
 * clickable container and the trailing marker. reset sets all four back to null. Each lookup is
 * required and fails when the layout lacks that id.
 */
package com.solnelor.yiheuser.homepage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class OneAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OneAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_one_name, "field 'mOneName'");
    target.mOneName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_two_name, "field 'mTwoName'");
    target.mTwoName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_click, "field 'mClick'");
    target.mClick = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_right_angle, "field 'mRightAngle'");
    target.mRightAngle = (TextView) view;
  }

  public static void reset(OneAdapter.ViewHolder target) {
    target.mOneName = null;
    target.mTwoName = null;
    target.mClick = null;
    target.mRightAngle = null;
  }
}
