/*
 * Binds AdviceActivity's five widget fields from source and wires three of its buttons to one
 * shared handler. Return, cancel and submit each get their own listener, and each listener passes
 * the tapped view to target.onClick(View), which tells the three apart by id. reset nulls the five
 * fields in the same order they were bound.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class AdviceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.AdviceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Passing p0 rather than calling a no-argument handler is what lets the activity's
          // switch see which of the three buttons was tapped.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // The edit text gets no listener; its text is read only when submit is tapped.
    view = finder.findRequiredView(source, R.id.m_refund_edt, "field 'mRefundEdt'");
    target.mRefundEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_refund_cancel, "field 'mRefundCancel' and method 'onClick'");
    target.mRefundCancel = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_refund_ok, "field 'mRefundOk' and method 'onClick'");
    target.mRefundOk = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.solnelor.yiheuser.mine.activity.other.AdviceActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRefundEdt = null;
    target.mRefundCancel = null;
    target.mRefundOk = null;
  }
}
