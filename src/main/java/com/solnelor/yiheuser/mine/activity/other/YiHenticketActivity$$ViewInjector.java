/*
 * Binds YiHenticketActivity's three view fields from source by id, casting each view to its
 * field's type, and routes clicks on the return button to the activity's onClick; reset later sets
 * the same three fields back to null.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;

public class YiHenticketActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.YiHenticketActivity target, Object source) {
    View view;
    // findRequiredView receives a description of the field and method that the view is wanted for,
    // which ButterKnife puts into its error when the id is absent.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_ticket, "field 'mYiheTicket'");
    target.mYiheTicket = (FamiliarRecyclerViewScroll) view;
  }

  /**
   * Only the three bound fields are nulled; the click listener set in inject stays on the view
   * itself.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.YiHenticketActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mYiheTicket = null;
  }
}
