/*
 * Fills a FixCauseAdapter row holder: inject finds the cause text, selection icon and row layout
 * by id in the source view, casts them and stores them on the holder, failing if any id is
 * missing; reset nulls the three fields again.
 */
package com.solnelor.yiheuser.map.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class FixCauseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FixCauseAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fix_cause, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_is_select, "field 'isSelectImageView'");
    target.isSelectImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_fix, "field 'layout'");
    target.layout = (LinearLayout) view;
  }

  public static void reset(FixCauseAdapter.ViewHolder target) {
    target.nameTextView = null;
    target.isSelectImageView = null;
    target.layout = null;
  }
}
