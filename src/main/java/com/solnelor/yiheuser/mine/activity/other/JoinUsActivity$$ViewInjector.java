/*
 * Binds the widgets in JoinUsActivity's layout to that activity's fields, and sends clicks on some
 * of those widgets to its one onClick handler. inject goes through a fixed list of resource ids.
 * For each id it asks the ButterKnife Finder to find the view inside source, casts the view to the
 * field's declared widget type and stores it on the target. For twenty of these views it also
 * attaches a listener that passes the click, unchanged, to target.onClick. reset reverses only the
 * field side, setting every field that inject filled back to null; it should follow an inject on
 * the same target.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

/**
 * Keeps no state of its own: both methods are static and act only on the target passed in. Because
 * it writes target fields directly from this package, every bound field on JoinUsActivity must be
 * at least package-visible, never private.
 */
public class JoinUsActivity$$ViewInjector {
  /**
   * target is declared final so the anonymous listeners below can capture it; each listener then
   * holds a reference to this activity for as long as its view keeps that listener. source is
   * whatever the Finder searches, such as the activity or a root view, and this method reaches it
   * only through finder.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.JoinUsActivity target, Object source) {
    // A single local is reused for every lookup, and each findRequiredView call overwrites it.
    // That is why a view's listener is attached right after its own lookup, before the next lookup
    // replaces the reference.
    View view;
    // findRequiredView does not return null for an id missing from source; it fails instead. The
    // description string is what names the field, and the method where one is bound, in that
    // failure message.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    // The cast is not checked against the layout. If the view with this id is some other widget
    // class, a ClassCastException is thrown here, so changing a widget type in the layout means
    // changing the field's type and this cast together.
    target.mTitleReturn = (ImageView) view;
    // Every forwarding listener in this method is a separate instance, but all of them call the
    // same target.onClick. The handler therefore receives the clicked view as its only clue and
    // must tell the twenty sources apart itself, for example by the view's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The call happens at click time, not at binding time, so by then the matching field has
          // long been assigned. Clicks that arrive after reset still reach onClick, because the
          // listener holds target itself, not the nulled field.
          target.onClick(p0);
        }
      });
    // Views bound without a listener are only stored in their fields; this class gives them no
    // behaviour of their own.
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_join_banner, "field 'mJoinBanner'");
    target.mJoinBanner = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_beizhu, "field 'mBeizhu'");
    target.mBeizhu = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_zhanghao, "field 'mLoginZhanghao'");
    target.mLoginZhanghao = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_gone, "field 'mLoginGone'");
    target.mLoginGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_join_pass, "field 'mJoinPass'");
    target.mJoinPass = (EditText) view;
    // Every other field whose name ends in Gone is bound as an ImageView; this one is a CheckBox.
    // Code that reads its checked state depends on this cast matching the layout.
    view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone'");
    target.mMimaGone = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.m_join_name, "field 'mJoinName'");
    target.mJoinName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_name_gone, "field 'mNameGone'");
    target.mNameGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_text_one, "field 'mTextOne'");
    target.mTextOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_text_three, "field 'mTextThree'");
    target.mTextThree = (TextView) view;
    // The lookups do not depend on each other, so their order matters only when one fails. Fields
    // earlier in the list are then already set, and later fields keep whatever value they had
    // before.
    view = finder.findRequiredView(source, R.id.layout_lin1, "field 'layoutLin1'");
    target.layoutLin1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_two, "field 'mTextTwo'");
    target.mTextTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin2, "field 'layoutLin2'");
    target.layoutLin2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_lin3, "field 'layoutLin3'");
    target.layoutLin3 = (LinearLayout) view;
    // The three scroll ids are scrollView, scrollView1 and scrollView3, and each must be a
    // HorizontalScrollView in the layout, or the cast on the next line throws.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.scrollView3, "field 'scrollView3'");
    target.scrollView3 = (HorizontalScrollView) view;
    // This run binds five Spinner fields, from mAdressSpnner through mSpnnerHangye2.
    // mSpnnerYewuType, further down, is bound as a TextView despite the similar name, so it has no
    // setAdapter method.
    view = finder.findRequiredView(source, R.id.m_adress_spnner, "field 'mAdressSpnner'");
    target.mAdressSpnner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.m_adress_details, "field 'mAdressDetails'");
    target.mAdressDetails = (Spinner) view;
    view = finder.findRequiredView(source, R.id.m_spnner_fuwu_type, "field 'mSpnnerFuwuType'");
    target.mSpnnerFuwuType = (Spinner) view;
    view = finder.findRequiredView(source, R.id.m_spnner_hangye1, "field 'mSpnnerHangye1'");
    target.mSpnnerHangye1 = (Spinner) view;
    view = finder.findRequiredView(source, R.id.m_spnner_hangye2, "field 'mSpnnerHangye2'");
    target.mSpnnerHangye2 = (Spinner) view;
    view = finder.findRequiredView(source, R.id.m_acount_price, "field 'mAcountPrice'");
    target.mAcountPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_four, "field 'mTextFour'");
    target.mTextFour = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin4, "field 'layoutLin4'");
    target.layoutLin4 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_youfei_price, "field 'mYoufeiPrice'");
    target.mYoufeiPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_five, "field 'mTextFive'");
    target.mTextFive = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin5, "field 'layoutLin5'");
    target.layoutLin5 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_jifen_custom, "field 'mJifenCustom'");
    target.mJifenCustom = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_six, "field 'mTextSix'");
    target.mTextSix = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin6, "field 'layoutLin6'");
    target.layoutLin6 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_seven, "field 'mTextSeven'");
    target.mTextSeven = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin7, "field 'layoutLin7'");
    target.layoutLin7 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_link_man, "field 'mLinkMan'");
    target.mLinkMan = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_nine, "field 'mTextNine'");
    target.mTextNine = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin8, "field 'layoutLin8'");
    target.layoutLin8 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_shop_fix_phone, "field 'mShopFixPhone'");
    target.mShopFixPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_eight, "field 'mTextEight'");
    target.mTextEight = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin9, "field 'layoutLin9'");
    target.layoutLin9 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_ten, "field 'mTextTen'");
    target.mTextTen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin10, "field 'layoutLin10'");
    target.layoutLin10 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_qq_num, "field 'mQqNum'");
    target.mQqNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.layout_lin11, "field 'layoutLin11'");
    target.layoutLin11 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_shop_adress, "field 'mShopAdress'");
    target.mShopAdress = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_eleven, "field 'mTextEleven'");
    target.mTextEleven = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin12, "field 'layoutLin12'");
    target.layoutLin12 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_thirteen, "field 'mTextThirteen'");
    target.mTextThirteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin13, "field 'layoutLin13'");
    target.layoutLin13 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_kaihu_bank, "field 'mKaihuBank'");
    target.mKaihuBank = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_fourteen, "field 'mTextFourteen'");
    target.mTextFourteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin14, "field 'layoutLin14'");
    target.layoutLin14 = (LinearLayout) view;
    // mCommitBtn is the only Button bound here. Its click goes through the same onClick as the
    // title return view, so what a click on it does is decided entirely by that handler, not by
    // this class.
    view = finder.findRequiredView(source, R.id.m_commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ImageView fields ending in Gone, from here down to mBankGone, are looked up and stored
    // but given no listener in this method.
    view = finder.findRequiredView(source, R.id.m_acounnt_gone, "field 'mAcounntGone'");
    target.mAcounntGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_kuaidi_gone, "field 'mKuaidiGone'");
    target.mKuaidiGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_coutem_gone, "field 'mCoutemGone'");
    target.mCoutemGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_price, "field 'mJifenPrice'");
    target.mJifenPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_gone, "field 'mJifenGone'");
    target.mJifenGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_linkman_gone, "field 'mLinkmanGone'");
    target.mLinkmanGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_fixphone_gone, "field 'mFixphoneGone'");
    target.mFixphoneGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_phone_gone, "field 'mPhoneGone'");
    target.mPhoneGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_qq_gone, "field 'mQqGone'");
    target.mQqGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_email, "field 'mEmail'");
    target.mEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_email_gone, "field 'mEmailGone'");
    target.mEmailGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_shopadress_gone, "field 'mShopadressGone'");
    target.mShopadressGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_kaihu_gone, "field 'mKaihuGone'");
    target.mKaihuGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_kaihu_name, "field 'mKaihuName'");
    target.mKaihuName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_bank_num, "field 'mBankNum'");
    target.mBankNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_text_twelve, "field 'mTextTwelve'");
    target.mTextTwelve = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_text_fifteen, "field 'mTextFifteen'");
    target.mTextFifteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin15, "field 'layoutLin15'");
    target.layoutLin15 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_text_sixteen, "field 'mTextSixteen'");
    target.mTextSixteen = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_lin16, "field 'layoutLin16'");
    target.layoutLin16 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_kaihuname_gone, "field 'mKaihunameGone'");
    target.mKaihunameGone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_bank_gone, "field 'mBankGone'");
    target.mBankGone = (ImageView) view;
    // Twelve icon views, m_menmian1_icon through m_menmian12_icon, are bound one after another,
    // each with its own forwarding listener. Adding a thirteenth needs a field on the activity, a
    // lookup and listener here, and a matching null line in reset.
    view = finder.findRequiredView(source, R.id.m_menmian1_icon, "field 'mMenmian1Icon' and method 'onClick'");
    target.mMenmian1Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same pattern as the icon above: the listener forwards the clicked view, so onClick sees this
    // as a different view from mMenmian1Icon even though both reach the same method.
    view = finder.findRequiredView(source, R.id.m_menmian2_icon, "field 'mMenmian2Icon' and method 'onClick'");
    target.mMenmian2Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian3_icon, "field 'mMenmian3Icon' and method 'onClick'");
    target.mMenmian3Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian4_icon, "field 'mMenmian4Icon' and method 'onClick'");
    target.mMenmian4Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian5_icon, "field 'mMenmian5Icon' and method 'onClick'");
    target.mMenmian5Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian6_icon, "field 'mMenmian6Icon' and method 'onClick'");
    target.mMenmian6Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian7_icon, "field 'mMenmian7Icon' and method 'onClick'");
    target.mMenmian7Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian8_icon, "field 'mMenmian8Icon' and method 'onClick'");
    target.mMenmian8Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian9_icon, "field 'mMenmian9Icon' and method 'onClick'");
    target.mMenmian9Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian10_icon, "field 'mMenmian10Icon' and method 'onClick'");
    target.mMenmian10Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian11_icon, "field 'mMenmian11Icon' and method 'onClick'");
    target.mMenmian11Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_menmian12_icon, "field 'mMenmian12Icon' and method 'onClick'");
    target.mMenmian12Icon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Bound as a plain TextView with a click listener, not as a Spinner. Any choice the user makes
    // here has to start in onClick; this class attaches no selection listener.
    view = finder.findRequiredView(source, R.id.m_spnner_yewu_type, "field 'mSpnnerYewuType' and method 'onClick'");
    target.mSpnnerYewuType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_zhifu_num, "field 'mZhifuNum'");
    target.mZhifuNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_zhifu_gone, "field 'mZhifuGone'");
    target.mZhifuGone = (ImageView) view;
    // defaultAddress is a CheckBox with no listener here, so toggling it never reaches onClick;
    // its state is available only by reading the field.
    view = finder.findRequiredView(source, R.id.default_address, "field 'defaultAddress'");
    target.defaultAddress = (CheckBox) view;
    // mDefaultXieyi is a TextView, yet it forwards clicks like the buttons above, so tapping this
    // text is handled in onClick.
    view = finder.findRequiredView(source, R.id.m_default_xieyi, "field 'mDefaultXieyi' and method 'onClick'");
    target.mDefaultXieyi = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both radio buttons report through onClick instead of a checked-change listener. A
    // programmatic setChecked call therefore does not reach the handler; only user clicks and
    // performClick do.
    view = finder.findRequiredView(source, R.id.m_radio_invoice, "field 'm_radio_invoice' and method 'onClick'");
    target.m_radio_invoice = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_radio_noinvoice, "field 'm_radio_noinvoice' and method 'onClick'");
    target.m_radio_noinvoice = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two invoice TextViews forward clicks separately from their radio buttons. A tap on a
    // label and a tap on its button reach onClick as two different views with different ids.
    view = finder.findRequiredView(source, R.id.m_text_invoice, "field 'm_text_invoice' and method 'onClick'");
    target.m_text_invoice = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the last binding. If inject returns normally, every field listed in reset has been
    // assigned a non-null view.
    view = finder.findRequiredView(source, R.id.m_text_noinvoice, "field 'm_text_noinvoice' and method 'onClick'");
    target.m_text_noinvoice = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the activity's references to the views by nulling every field that inject set. It does
   * not touch source or the views themselves, and the listeners attached in inject stay on the
   * views and still point at target. Calling it a second time does no further harm, since it only
   * assigns null.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.JoinUsActivity target) {
    // Each assignment here is independent, so their order does not matter. Any field added to
    // inject needs a line here too, or that field keeps its old view after reset.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mJoinBanner = null;
    target.mBeizhu = null;
    target.mLoginZhanghao = null;
    target.mLoginGone = null;
    target.mJoinPass = null;
    target.mMimaGone = null;
    target.mJoinName = null;
    target.mNameGone = null;
    target.mTextOne = null;
    target.mTextThree = null;
    target.layoutLin1 = null;
    target.mTextTwo = null;
    target.layoutLin2 = null;
    target.layoutLin3 = null;
    target.scrollView = null;
    target.scrollView1 = null;
    target.scrollView3 = null;
    target.mAdressSpnner = null;
    target.mAdressDetails = null;
    target.mSpnnerFuwuType = null;
    target.mSpnnerHangye1 = null;
    target.mSpnnerHangye2 = null;
    target.mAcountPrice = null;
    target.mTextFour = null;
    target.layoutLin4 = null;
    target.mYoufeiPrice = null;
    target.mTextFive = null;
    target.layoutLin5 = null;
    target.mJifenCustom = null;
    target.mTextSix = null;
    target.layoutLin6 = null;
    target.mTextSeven = null;
    target.layoutLin7 = null;
    target.mLinkMan = null;
    target.mTextNine = null;
    target.layoutLin8 = null;
    target.mShopFixPhone = null;
    target.mTextEight = null;
    target.layoutLin9 = null;
    target.mTextTen = null;
    target.layoutLin10 = null;
    target.mQqNum = null;
    target.layoutLin11 = null;
    target.mPhoneNum = null;
    target.mShopAdress = null;
    target.mTextEleven = null;
    target.layoutLin12 = null;
    target.mTextThirteen = null;
    target.layoutLin13 = null;
    target.mKaihuBank = null;
    target.mTextFourteen = null;
    target.layoutLin14 = null;
    target.mCommitBtn = null;
    target.mAcounntGone = null;
    target.mKuaidiGone = null;
    target.mCoutemGone = null;
    target.mJifenPrice = null;
    target.mJifenGone = null;
    target.mLinkmanGone = null;
    target.mFixphoneGone = null;
    target.mPhoneGone = null;
    target.mQqGone = null;
    target.mEmail = null;
    target.mEmailGone = null;
    target.mShopadressGone = null;
    target.mKaihuGone = null;
    target.mKaihuName = null;
    target.mBankNum = null;
    target.mTextTwelve = null;
    target.mTextFifteen = null;
    target.layoutLin15 = null;
    target.mTextSixteen = null;
    target.layoutLin16 = null;
    target.mKaihunameGone = null;
    target.mBankGone = null;
    // Only the twelve icon fields are cleared here. The views they referred to keep their
    // forwarding listeners, so those views still call target.onClick if they are clicked.
    target.mMenmian1Icon = null;
    target.mMenmian2Icon = null;
    target.mMenmian3Icon = null;
    target.mMenmian4Icon = null;
    target.mMenmian5Icon = null;
    target.mMenmian6Icon = null;
    target.mMenmian7Icon = null;
    target.mMenmian8Icon = null;
    target.mMenmian9Icon = null;
    target.mMenmian10Icon = null;
    target.mMenmian11Icon = null;
    target.mMenmian12Icon = null;
    // Cleared like the rest; reset does not depend on whether a field is a TextView, Spinner or
    // other widget, because it only assigns null.
    target.mSpnnerYewuType = null;
    target.mZhifuNum = null;
    target.mZhifuGone = null;
    target.defaultAddress = null;
    target.mDefaultXieyi = null;
    target.m_radio_invoice = null;
    target.m_radio_noinvoice = null;
    target.m_text_invoice = null;
    // After this line, any code that touches a bound field before inject runs again gets null and
    // must check for it.
    target.m_text_noinvoice = null;
  }
}
