/*
 * Binds the settings screen's views into a SeetingActivity and clears those bindings again. inject
 * looks up each view by resource id in the given source, casts it to the matching field's widget
 * type and stores it in the target. For twelve of the fifteen views it also sets a click listener
 * that forwards the clicked view to the target's single onClick method, which then branches on the
 * view id. reset sets the same fifteen fields back to null, so the target no longer holds
 * references to that view hierarchy.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

/**
 * Every member is static and works on the passed-in target, so no instance of this class is ever
 * needed.
 */
public class SeetingActivity$$ViewInjector {
  /**
   * The finder abstracts over where views come from, which is the source object. If a required id
   * is missing, the lookup fails, and the description string names the field and method it was
   * meant for.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.SeetingActivity target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so a layout whose view under
    // this id has a different class fails with a ClassCastException here.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The anonymous listener captures the final target and passes the view itself along, so
    // target.onClick can tell the buttons apart by getId.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title, the right-hand text and the cache-size label are only bound and get no listener,
    // so clicks on them never reach onClick.
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_seeting_advice, "field 'mSeetingAdvice' and method 'onClick'");
    target.mSeetingAdvice = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seeting_update, "field 'mSeetingUpdate' and method 'onClick'");
    target.mSeetingUpdate = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seeting_clean, "field 'mSeetingClean' and method 'onClick'");
    target.mSeetingClean = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seeting_about, "field 'mSeetingAbout' and method 'onClick'");
    target.mSeetingAbout = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_solnelor, "field 'mSolnelor' and method 'onClick'");
    target.mSolnelor = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_update_mobile, "field 'updateMobile' and method 'onClick'");
    target.updateMobile = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_update_password, "field 'updatePassword' and method 'onClick'");
    target.updatePassword = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_user_protacol, "field 'userProtacol' and method 'onClick'");
    target.userProtacol = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_deposit_desc, "field 'depositDesc' and method 'onClick'");
    target.depositDesc = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The clear-size TextView is bound before the exit button, but the order of these independent
    // lookups does not affect the result.
    view = finder.findRequiredView(source, R.id.m_clear_size, "field 'mClearSize'");
    target.mClearSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_exit, "field 'mExit' and method 'onClick'");
    target.mExit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only nulls the fields. The listeners set in inject stay attached to the views themselves.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.SeetingActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mSeetingAdvice = null;
    target.mSeetingUpdate = null;
    target.mSeetingClean = null;
    target.mSeetingAbout = null;
    target.mSolnelor = null;
    target.addressLayout = null;
    target.updateMobile = null;
    target.updatePassword = null;
    target.userProtacol = null;
    target.depositDesc = null;
    target.mClearSize = null;
    target.mExit = null;
  }
}
