/*
 * Binds the holder's one text field to the view with id m_name, and reset clears it. The required
 * lookup fails if the row layout lacks that id.
 */
package com.solnelor.yiheuser.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class GuiGeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuiGeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
  }

  public static void reset(GuiGeAdapter.ViewHolder target) {
    target.mName = null;
  }
}
