/*
 * Binds GetOutActivity's title text, layout container and stroll button by resource id, and routes
 * taps on the button to the activity's no-argument onClick; reset clears the same three fields.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class GetOutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.GetOutActivity target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_stroll, "field 'mStroll' and method 'onClick'");
    target.mStroll = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.solnelor.yiheuser.mine.activity.other.GetOutActivity target) {
    target.mTvTitle = null;
    target.ll = null;
    target.mStroll = null;
  }
}
