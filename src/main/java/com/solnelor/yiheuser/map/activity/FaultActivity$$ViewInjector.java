/*
 * Binds the ten view fields of FaultActivity to views found through the given finder. It routes
 * clicks on the return icon, the description field and the submit button to the target's
 * onViewClicked; reset sets the same ten fields back to null. Every lookup is required, so a
 * missing id makes inject fail with the quoted field description.
 */
package com.solnelor.yiheuser.map.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class FaultActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. Each listener passes the clicked
   * view on, and onViewClicked switches on that view's id.
   */
  public static void inject(ButterKnife.Finder finder, final FaultActivity target, Object source) {
    View view;
    // The description names both the field and the method, so an error about a missing view lists
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.m_fault_address, "field 'mFaultAddress'");
    target.mFaultAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_car_code, "field 'carCodeTextview'");
    target.carCodeTextview = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.m_fault_scanning, "field 'mFaultScanning'");
    target.mFaultScanning = (android.widget.LinearLayout) view;
    // The description field is also wired for clicks, although onViewClicked takes no action for
    // its id.
    view = finder.findRequiredView(source, R.id.m_fault_describe, "field 'descEditText' and method 'onViewClicked'");
    target.descEditText = (android.widget.EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_list_image, "field 'mListView'");
    // The casts use the app's own view classes, so the layout must declare exactly those types at
    // these ids, or the cast throws ClassCastException.
    target.mListView = (com.solnelor.yiheuser.view.HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.m_fault_button, "field 'mFaultButton' and method 'onViewClicked'");
    target.mFaultButton = (android.widget.Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gv_cause, "field 'causeGridView'");
    target.causeGridView = (com.solnelor.yiheuser.view.AtMostGridView) view;
  }
  /**
   * Clears each field that inject set; the click listeners stay attached to the views themselves.
   */
  public static void reset(FaultActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mFaultAddress = null;
    target.carCodeTextview = null;
    target.mFaultScanning = null;
    target.descEditText = null;
    target.mListView = null;
    target.mFaultButton = null;
    target.causeGridView = null;
  }
}
