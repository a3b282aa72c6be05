/*
 * Binds TestActivity's view fields and click handling to its layout. inject looks up each view by
 * id, casts it and stores it in the activity's package-visible field, and routes clicks from four
 * views to the activity's single onClick. reset later clears the stored references.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class TestActivity$$ViewInjector {
  /**
   * The finder looks up views under source. Each description string names the field or method that
   * needed the view, for the error reported when a required id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final TestActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Every click listener here forwards to target.onClick, which tells the views apart by id, so
    // adding a clickable view also needs a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_give_date, "field 'mGiveDate' and method 'onClick'");
    target.mGiveDate = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_longitude, "field 'mLongitude'");
    target.mLongitude = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_latitude, "field 'mLatitude'");
    target.mLatitude = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_city_id, "field 'mCityId'");
    target.mCityId = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_city, "field 'mCity'");
    target.mCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_clean, "field 'mClean' and method 'onClick'");
    target.mClean = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // m_city_date gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_city_date, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the view references stored by inject; listeners already attached to those views stay on
   * them.
   */
  public static void reset(TestActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mGiveDate = null;
    target.mLongitude = null;
    target.mLatitude = null;
    target.mCityId = null;
    target.mCity = null;
    target.mClean = null;
  }
}
