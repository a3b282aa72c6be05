/*
 * Binds the account screen's layout views to fields of a MyAccountActivity and routes their clicks
 * back to it. inject looks up each view in turn, casts it into its field and, for the eight
 * clickable views, sets a listener that forwards to target.onClick. reset clears the same 24
 * fields. The two methods form a pair: inject must run before the activity touches its fields, and
 * the fields stay null after reset.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.CircleImageView;

/**
 * Its methods are static and keep no state; each call works only on the target it is given.
 */
public class MyAccountActivity$$ViewInjector {
  /**
   * Lookups run in layout order and stop at the first failure, so fields assigned earlier stay set
   * while later ones stay null. The fields are written directly, so they must stay non-private in
   * MyAccountActivity, which lives in the same package.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.account.MyAccountActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method, so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    // The cast fails at bind time if the layout changes this view's widget type; the field type
    // and the layout must change together.
    target.mTitleReturn = (ImageView) view;
    // Every clickable view gets its own listener, yet all of them call the same onClick, which
    // tells them apart with a switch on the view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // The listener captures target, which is why target is final, and it passes the clicked
          // view through so that getId() selects the branch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_icons, "field 'mAccountIcons'");
    target.mAccountIcons = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.m_account_icon, "field 'mAccountIcon' and method 'onClick'");
    target.mAccountIcon = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_account_names, "field 'mAccountNames'");
    target.mAccountNames = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_name, "field 'mAccountName'");
    target.mAccountName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_account_vips, "field 'mAccountVips'");
    target.mAccountVips = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_vip, "field 'mAccountVip' and method 'onClick'");
    target.mAccountVip = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_account_nicknames, "field 'mAccountNicknames'");
    target.mAccountNicknames = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_nickname, "field 'mAccountNickname' and method 'onClick'");
    target.mAccountNickname = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_account_s, "field 'mAccountS'");
    target.mAccountS = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_sex, "field 'mAccountSex' and method 'onClick'");
    target.mAccountSex = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_account_birthdays, "field 'mAccountBirthdays'");
    target.mAccountBirthdays = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_birthday, "field 'mAccountBirthday' and method 'onClick'");
    target.mAccountBirthday = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_account_cart, "field 'mAccountCart'");
    target.mAccountCart = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_cart, "field 'mCart'");
    target.mCart = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_credit_text, "field 'mCreditText'");
    target.mCreditText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_credit, "field 'mCredit' and method 'onClick'");
    target.mCredit = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The real-name and ID-card rows only get fields and have no listener; the activity shows or
    // hides them from the fetched verification status.
    view = finder.findRequiredView(source, R.id.ll_real_name, "field 'realNameLayout'");
    target.realNameLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'realNameTextView'");
    target.realNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_cardid, "field 'cardIDLayout'");
    target.cardIDLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_cardid, "field 'cardIdTextView'");
    target.cardIdTextView = (TextView) view;
    // The last click binding, giving eight in all, one for each id listed in the activity's
    // @OnClick annotation.
    view = finder.findRequiredView(source, R.id.m_junction_button, "field 'mJunctionButton' and method 'onClick'");
    target.mJunctionButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every field filled by inject back to null; it does not remove the click listeners already
   * set on the views.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.account.MyAccountActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mAccountIcons = null;
    target.mAccountIcon = null;
    target.mAccountNames = null;
    target.mAccountName = null;
    target.mAccountVips = null;
    target.mAccountVip = null;
    target.mAccountNicknames = null;
    target.mAccountNickname = null;
    target.mAccountS = null;
    target.mAccountSex = null;
    target.mAccountBirthdays = null;
    target.mAccountBirthday = null;
    target.mAccountCart = null;
    target.mCart = null;
    target.mCreditText = null;
    target.mCredit = null;
    target.realNameLayout = null;
    target.realNameTextView = null;
    target.cardIDLayout = null;
    target.cardIdTextView = null;
    target.mJunctionButton = null;
  }
}
