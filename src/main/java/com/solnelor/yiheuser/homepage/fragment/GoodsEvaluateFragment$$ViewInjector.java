/*
 * Binds GoodsEvaluateFragment's mListView to the view with id m_list_view, failing through
 * findRequiredView if it is absent, and reset sets the field back to null.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class GoodsEvaluateFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsEvaluateFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(GoodsEvaluateFragment target) {
    target.mListView = null;
  }
}
