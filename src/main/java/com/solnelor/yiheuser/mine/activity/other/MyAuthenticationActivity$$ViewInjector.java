/*
 * Binds the real-name verification screen's widgets into the fields of a MyAuthenticationActivity
 * and clears them again. inject looks up each view by id in source through the ButterKnife finder,
 * casts it to the field's widget type and stores it on target. It also attaches click listeners to
 * the return arrow and the submit button, and both forward to target.onViewClicked, which tells
 * them apart by view id. reset nulls every field that inject assigned, so a field added to one
 * method must be added to the other.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyAuthenticationActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is absent from source, and the quoted text names
   * the field (and method) in that failure, so a layout missing any of these ids stops binding at
   * that lookup. The single local view is reused for every lookup, which is why each cast and
   * listener must come right after its own lookup.
   */
  public static void inject(ButterKnife.Finder finder, final MyAuthenticationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    // The listener captures the final target, so clicks reach the same activity instance that
    // received the fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_one, "field 'mMineOne'");
    target.mMineOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_one1, "field 'mMineOne1'");
    target.mMineOne1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_one2, "field 'mMineOne2'");
    target.mMineOne2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two, "field 'mMineTwo'");
    target.mMineTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two1, "field 'mMineTwo1'");
    target.mMineTwo1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two2, "field 'mMineTwo2'");
    target.mMineTwo2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_three, "field 'mMineThree'");
    target.mMineThree = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_three1, "field 'mMineThree1'");
    target.mMineThree1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two4, "field 'mMineTwo4'");
    target.mMineTwo4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_lin_num2_lin, "field 'mLinNum2Lin'");
    target.mLinNum2Lin = (LinearLayout) view;
    // The submit button shares onViewClicked with the return arrow, so that method must branch on
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.m_lin_num2_button, "field 'mLinNum2Button' and method 'onViewClicked'");
    target.mLinNum2Button = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num2, "field 'mLinNum2'");
    target.mLinNum2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_auth_name, "field 'mAuthName'");
    target.mAuthName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_auth_cd, "field 'mAuthCd'");
    target.mAuthCd = (EditText) view;
  }

  /**
   * Nulling the references drops the activity's hold on its widgets; any field read after this
   * call is null.
   */
  public static void reset(MyAuthenticationActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mMineOne = null;
    target.mMineOne1 = null;
    target.mMineOne2 = null;
    target.mMineTwo = null;
    target.mMineTwo1 = null;
    target.mMineTwo2 = null;
    target.mMineThree = null;
    target.mMineThree1 = null;
    target.mMineTwo4 = null;
    target.mLinNum2Lin = null;
    target.mLinNum2Button = null;
    target.mLinNum2 = null;
    target.mAuthName = null;
    target.mAuthCd = null;
  }
}
