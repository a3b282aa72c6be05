/*
 * Binds the views of AgentJoinActivity's layout into the activity's fields and routes their taps
 * back to it. inject looks up each required id in source through the ButterKnife finder, casts the
 * view to the field's widget type and stores it. For clickable ids it also attaches a listener
 * that hands the tapped view to target.onClick, which branches on the view id. Some ids get only a
 * listener and no field. reset later nulls every field that inject filled, after which those
 * fields must not be read.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

/**
 * Holds no state: both members are static and act only on the target passed in.
 */
public class AgentJoinActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. Every listener in this method calls
   * the same target.onClick, so a clickable id added here also needs a matching case in that
   * switch.
   */
  public static void inject(ButterKnife.Finder finder, final AgentJoinActivity target, Object source) {
    // One local is reused for every lookup and reassigned before each cast or listener.
    View view;
    // findRequiredView throws when the id is not in the layout and uses the quoted text to name
    // the field or method in the error. A layout without this id therefore fails here, not later
    // with a null field.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id.
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          // p0 is the tapped view; onClick reads its id to pick the action, here closing the
          // screen.
          target.onClick(p0);
        }
      });
    // From here to the next listener the ids are bound to fields only. Their state is driven by
    // the activity's text watchers and form switches, not by taps.
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_link_man, "field 'mLinkMan'");
    target.mLinkMan = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_linkman_gone, "field 'mLinkmanGone'");
    target.mLinkmanGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_lin8, "field 'layoutLin8'");
    target.layoutLin8 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_nine, "field 'mTextNine'");
    target.mTextNine = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_phone_gone, "field 'mPhoneGone'");
    target.mPhoneGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_text_ten, "field 'mTextTen'");
    target.mTextTen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin10, "field 'layoutLin10'");
    target.layoutLin10 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_email, "field 'mEmail'");
    target.mEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_email_gone, "field 'mEmailGone'");
    target.mEmailGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_lin12, "field 'layoutLin12'");
    target.layoutLin12 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_twelve, "field 'mTextTwelve'");
    target.mTextTwelve = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_shopadress_gone, "field 'mShopadressGone'");
    target.mShopadressGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_shop_adress, "field 'mShopAdress'");
    target.mShopAdress = (EditText) view;
    view = finder.findRequiredView(source, R.id.layout_lin13, "field 'layoutLin13'");
    target.layoutLin13 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_thirteen, "field 'mTextThirteen'");
    target.mTextThirteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_kaihu_bank, "field 'mKaihuBank'");
    target.mKaihuBank = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_kaihu_gone, "field 'mKaihuGone'");
    target.mKaihuGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_text_fourteen, "field 'mTextFourteen'");
    target.mTextFourteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin14, "field 'layoutLin14'");
    target.layoutLin14 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_kaihu_name, "field 'mKaihuName'");
    target.mKaihuName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_kaihuname_gone, "field 'mKaihunameGone'");
    target.mKaihunameGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_text_fifteen, "field 'mTextFifteen'");
    target.mTextFifteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin15, "field 'layoutLin15'");
    target.layoutLin15 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_bank_num, "field 'mBankNum'");
    target.mBankNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_sixteen, "field 'mTextSixteen'");
    target.mTextSixteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin16, "field 'layoutLin16'");
    target.layoutLin16 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_bank_gone, "field 'mBankGone'");
    target.mBankGone = (ImageView) view;
    // The id is m_adress_spnner but the field is mProvince. The TextView shows the chosen area,
    // and a tap opens the area picker.
    view = finder.findRequiredView(source, R.id.m_adress_spnner, "field 'mProvince' and method 'onClick'");
    target.mProvince = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The three agent-type radio buttons each forward to onClick. Its handlers set all three
    // checked states explicitly, so exactly one stays checked.
    view = finder.findRequiredView(source, R.id.m_radio_merchant, "field 'mRadioMerchant' and method 'onClick'");
    target.mRadioMerchant = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_radio_merchandise, "field 'mRadioMerchandise' and method 'onClick'");
    target.mRadioMerchandise = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_radio_yewuyuan, "field 'mRadioMerchantYwy' and method 'onClick'");
    target.mRadioMerchantYwy = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The company and person buttons switch the applicant form. onClick then relabels the screen
    // and resets the typed fields and picture keys.
    view = finder.findRequiredView(source, R.id.m_radio_company, "field 'm_radio_company' and method 'onClick'");
    target.m_radio_company = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_radio_person, "field 'm_radio_person' and method 'onClick'");
    target.m_radio_person = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    // These containers and labels only change visibility or text when the form switches, so they
    // need fields but no listener.
    view = finder.findRequiredView(source, R.id.rl_fanmian, "field 'rl_fanmian'");
    target.rl_fanmian = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_faren, "field 'll_faren'");
    target.ll_faren = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_link_faren, "field 'm_link_faren'");
    target.m_link_faren = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_zhengmian, "field 'tv_zhengmian'");
    target.tv_zhengmian = (TextView) view;
    // Both image views are tap targets. onClick records which slot, 1 or 2, was tapped before
    // opening the picture dialog, and the later upload result writes into that slot.
    view = finder.findRequiredView(source, R.id.m_menmian1_icon, "field 'm_menmian1_icon' and method 'onClick'");
    target.m_menmian1_icon = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian2_icon, "field 'm_menmian2_icon' and method 'onClick'");
    target.m_menmian2_icon = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Tapping the agreement text opens the agreement screen for the current agent type.
    view = finder.findRequiredView(source, R.id.m_default_xieyi, "field 'm_default_xieyi' and method 'onClick'");
    target.m_default_xieyi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The ids from here to the end need only a listener. The description names just the method,
    // and the activity has no field for them.
    view = finder.findRequiredView(source, R.id.m_commit_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The text labels beside the radio buttons reach the same onClick cases as the buttons, so
    // tapping either one selects the same option.
    view = finder.findRequiredView(source, R.id.m_text_merchant, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text_merchandise, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text_yewuyuan, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text_company, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text_person, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners set in inject stay on the views, and views bound
   * without a field are not touched.
   */
  public static void reset(AgentJoinActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLinkMan = null;
    target.mLinkmanGone = null;
    target.layoutLin8 = null;
    target.mTextNine = null;
    target.mPhoneNum = null;
    target.mPhoneGone = null;
    target.mTextTen = null;
    target.layoutLin10 = null;
    target.mEmail = null;
    target.mEmailGone = null;
    target.layoutLin12 = null;
    target.mTextTwelve = null;
    target.mShopadressGone = null;
    target.mShopAdress = null;
    target.layoutLin13 = null;
    target.mTextThirteen = null;
    target.mKaihuBank = null;
    target.mKaihuGone = null;
    target.mTextFourteen = null;
    target.layoutLin14 = null;
    target.mKaihuName = null;
    target.mKaihunameGone = null;
    target.mTextFifteen = null;
    target.layoutLin15 = null;
    target.mBankNum = null;
    target.mTextSixteen = null;
    target.layoutLin16 = null;
    target.mBankGone = null;
    target.mProvince = null;
    target.mRadioMerchant = null;
    target.mRadioMerchandise = null;
    target.mRadioMerchantYwy = null;
    target.m_radio_company = null;
    target.m_radio_person = null;
    target.rl_fanmian = null;
    target.ll_faren = null;
    target.tv_name = null;
    target.m_link_faren = null;
    target.tv_zhengmian = null;
    target.m_menmian1_icon = null;
    target.m_menmian2_icon = null;
    target.m_default_xieyi = null;
  }
}
