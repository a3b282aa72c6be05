/*
 * Binds the views of My_AuthenticationActivity's layout to its fields and routes their clicks.
 * inject looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * widget type and stores it on target. For every view except mLinNum2 it also attaches a listener
 * that passes the clicked view to target.onViewClicked, which tells the views apart by id. reset
 * is the counterpart that drops the field references again.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

/**
 * Holds only static helpers for one activity type, so it keeps no state of its own; all state
 * lives in the target's fields.
 */
public class My_AuthenticationActivity$$ViewInjector {
  /**
   * source is the object the Finder searches, and target receives the views; target is final
   * because each anonymous listener captures it. findRequiredView fails with an error built from
   * the quoted description when an id is absent from source, and each cast throws
   * ClassCastException when the layout declares a different widget class. A layout change must
   * therefore keep every id and type below in step with the activity's fields.
   */
  public static void inject(ButterKnife.Finder finder, final My_AuthenticationActivity target, Object source) {
    // One local is reused for every lookup, and each block reads it only after its own
    // findRequiredView call, so the blocks do not depend on each other.
    View view;
    // Each block follows the same three steps: find, cast and store, then attach a listener. The
    // title, step indicator and text views get listeners too, so taps on them also reach
    // onViewClicked even where its switch has no case for that id.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // p0 is the clicked view itself, whose id onViewClicked switches on.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_one, "field 'mMineOne' and method 'onViewClicked'");
    target.mMineOne = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_one1, "field 'mMineOne1' and method 'onViewClicked'");
    target.mMineOne1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_one2, "field 'mMineOne2' and method 'onViewClicked'");
    target.mMineOne2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_two, "field 'mMineTwo' and method 'onViewClicked'");
    target.mMineTwo = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_two1, "field 'mMineTwo1' and method 'onViewClicked'");
    target.mMineTwo1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_two2, "field 'mMineTwo2' and method 'onViewClicked'");
    target.mMineTwo2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_three, "field 'mMineThree' and method 'onViewClicked'");
    target.mMineThree = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_three1, "field 'mMineThree1' and method 'onViewClicked'");
    target.mMineThree1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_two4, "field 'mMineTwo4' and method 'onViewClicked'");
    target.mMineTwo4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The three EditText fields get the same forwarding listener, but onViewClicked has no case
    // for their ids, so for them only the store into target has an effect.
    view = finder.findRequiredView(source, R.id.m_login_mobile, "field 'mLoginMobile' and method 'onViewClicked'");
    target.mLoginMobile = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_code, "field 'mLoginCode' and method 'onViewClicked'");
    target.mLoginCode = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mMarkBtn and mLoginLogin are the two buttons of the login panel; onViewClicked uses their
    // ids to request a code through HelperUtils and to submit the form.
    view = finder.findRequiredView(source, R.id.m_mark_btn, "field 'mMarkBtn' and method 'onViewClicked'");
    target.mMarkBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass' and method 'onViewClicked'");
    target.mLoginPass = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mMimaGone's clicks are forwarded here, while its checked-state listener is set separately in
    // the activity's initView to toggle password visibility.
    view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone' and method 'onViewClicked'");
    target.mMimaGone = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_login, "field 'mLoginLogin' and method 'onViewClicked'");
    target.mLoginLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right_layout, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mLinNum2Picer is the text view the activity writes the deposit price into.
    view = finder.findRequiredView(source, R.id.m_lin_num2_picer, "field 'mLinNum2Picer' and method 'onViewClicked'");
    target.mLinNum2Picer = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num2_lin, "field 'mLinNum2Lin' and method 'onViewClicked'");
    target.mLinNum2Lin = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // zhiImage and weiImage forward clicks too, but in onViewClicked only the radio button and row
    // ids of each payment option change the selection.
    view = finder.findRequiredView(source, R.id.zhi_Image, "field 'zhiImage' and method 'onViewClicked'");
    target.zhiImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each payment option binds a RadioButton plus its RelativeLayout row, and both ids are
    // forwarded, so a tap on either selects that payment type in onViewClicked.
    view = finder.findRequiredView(source, R.id.m_lin_num2_zhifubao_box, "field 'mLinNum2ZhifubaoBox' and method 'onViewClicked'");
    target.mLinNum2ZhifubaoBox = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num2_zhifubao, "field 'mLinNum2Zhifubao' and method 'onViewClicked'");
    target.mLinNum2Zhifubao = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wei_Image, "field 'weiImage' and method 'onViewClicked'");
    target.weiImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num2_weixin_box, "field 'mLinNum2WeixinBox' and method 'onViewClicked'");
    target.mLinNum2WeixinBox = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num2_weixin, "field 'mLinNum2Weixin' and method 'onViewClicked'");
    target.mLinNum2Weixin = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mLinNum2Button is the confirm button that starts payment once an order number is loaded.
    view = finder.findRequiredView(source, R.id.m_lin_num2_button, "field 'mLinNum2Button' and method 'onViewClicked'");
    target.mLinNum2Button = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mLinNum2 is the only view bound without a listener, matching its absence from the activity's
    // @OnClick id list; the activity only shows or hides it.
    view = finder.findRequiredView(source, R.id.m_lin_num2, "field 'mLinNum2'");
    target.mLinNum2 = (LinearLayout) view;
  }

  /**
   * Sets each of the 29 fields that inject assigned back to null, so the target no longer holds
   * the views. The click listeners stay attached to the views and still point at target, so reset
   * does not stop clicks from being forwarded while the views remain alive.
   */
  public static void reset(My_AuthenticationActivity target) {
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
    target.mLoginMobile = null;
    target.mLoginCode = null;
    target.mMarkBtn = null;
    target.mLoginPass = null;
    target.mMimaGone = null;
    target.mLoginLogin = null;
    target.mRightLayout = null;
    target.mLinNum2Picer = null;
    target.mLinNum2Lin = null;
    target.zhiImage = null;
    target.mLinNum2ZhifubaoBox = null;
    target.mLinNum2Zhifubao = null;
    target.weiImage = null;
    target.mLinNum2WeixinBox = null;
    target.mLinNum2Weixin = null;
    target.mLinNum2Button = null;
    target.mLinNum2 = null;
  }
}
