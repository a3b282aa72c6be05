/*
 * Binds TripActivity's views. inject looks up seven required views by id in the given source
 * through the finder, casts each to its field's type and stores it on the target. It gives the
 * return icon, the right-hand text and the trip button a click listener that forwards to
 * target.onViewClicked, where the view's id selects the action. reset nulls the same seven fields,
 * so after it the activity holds no view references.
 */
package com.solnelor.yiheuser.map.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class TripActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TripActivity target, Object source) {
    View view;
    // The third argument names the field and method bound here; findRequiredView uses it to
    // describe the view when the id is not found, so a layout lacking any of these ids fails at
    // injection rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_trip_time, "field 'mTripTime'");
    target.mTripTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_trip_number, "field 'mTripNumber'");
    target.mTripNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_trip_time2, "field 'mTripTime2'");
    target.mTripTime2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_trip_button, "field 'mTripButton' and method 'onViewClicked'");
    target.mTripButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(TripActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mTripTime = null;
    target.mTripNumber = null;
    target.mTripTime2 = null;
    target.mTripButton = null;
  }
}
