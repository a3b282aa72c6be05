/*
 * Binds the change-sex screen's title, two radio buttons and save button to MySexActivity fields.
 * Clicks on the back image and the save button go to its onClick; reset nulls all five fields.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MySexActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MySexActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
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
    // The radio buttons get no listener here. MySexActivity attaches its own check listeners after
    // binding.
    view = finder.findRequiredView(source, R.id.m_update_sex_rb1, "field 'mUpdateSexRb1'");
    target.mUpdateSexRb1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.m_update_sex_rb2, "field 'mUpdateSexRb2'");
    target.mUpdateSexRb2 = (RadioButton) view;
    // The save button shares onClick with the back image, and the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.m_update_sex_btn, "field 'mUpdateSexBtn' and method 'onClick'");
    target.mUpdateSexBtn = (Button) view;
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
   * Clears each field inject set; listeners remain on the views.
   */
  public static void reset(MySexActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mUpdateSexRb1 = null;
    target.mUpdateSexRb2 = null;
    target.mUpdateSexBtn = null;
  }
}
