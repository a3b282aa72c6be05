/*
 * Wires MineFragment to its inflated layout. inject looks up each view by resource id in source
 * through the Finder, casts it to the declared field type and stores it on the target. For
 * clickable rows it also installs a listener that forwards the click to target.onClick. reset is
 * the counterpart and nulls the fields again. MineFragment reaches these methods through
 * ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, so the fields are
 * usable only between those two calls. onClick tells views apart by id, because every listener
 * calls the same method.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds no state; both methods are static and act only on the MineFragment passed in.
 */
public class MineFragment$$ViewInjector {
  /**
   * source is the root view inflated in onCreateView, and finder resolves ids within it. Fields
   * are filled in the order below, so a missing or mistyped view stops the method part way:
   * earlier fields stay set and later ones stay null.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.ahpublic.fragment.MineFragment target, Object source) {
    // One local is reused for each lookup, so each listener is attached right after its own lookup
    // and before the next lookup overwrites view.
    View view;
    // findRequiredView fails with an exception when the id is absent, and uses the quoted
    // description in its message; that is the only place the text matters.
    view = finder.findRequiredView(source, R.id.m_mine_message, "field 'mMineMessage' and method 'onClick'");
    // The cast must match the widget in the layout; a different class there raises
    // ClassCastException here rather than later in the fragment.
    target.mMineMessage = (ImageView) view;
    // The listener goes on the view just stored. target is final so the anonymous class can
    // capture it, and each listener keeps a reference to the fragment for as long as the view
    // holds the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          // Every forwarded click lands in one method; p0 is the clicked view, and its id picks
          // the branch in MineFragment.onClick.
          target.onClick(p0);
        }
      });
    // Badge text for the message count; getData writes it through HelperUtils.redBoots.
    view = finder.findRequiredView(source, R.id.mine_tkd_num, "field 'mineTkdNum'");
    target.mineTkdNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_mine_icon, "field 'mYiheMineIcon'");
    target.mYiheMineIcon = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_name, "field 'mMineName'");
    target.mMineName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_personal_vip, "field 'mPersonalVip'");
    target.mPersonalVip = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_deatils, "field 'mMineDeatils' and method 'onClick'");
    target.mMineDeatils = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_yihequan_num, "field 'mYihequanNum'");
    target.mYihequanNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_quan, "field 'mYiheQuan' and method 'onClick'");
    target.mYiheQuan = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jifen_num, "field 'mJifenNum'");
    target.mJifenNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_jifen, "field 'mYiheJifen' and method 'onClick'");
    target.mYiheJifen = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_gold_num, "field 'mGoldNum'");
    target.mGoldNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_gold, "field 'mYiheGold' and method 'onClick'");
    target.mYiheGold = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_all_order, "field 'mAllOrder' and method 'onClick'");
    target.mAllOrder = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // From here the order rows come in pairs: a TextView holding a count, then the clickable row
    // that opens the matching filtered order list.
    view = finder.findRequiredView(source, R.id.m_mine_payment_num, "field 'mMinePaymentNum'");
    target.mMinePaymentNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_payment, "field 'mMinePayment' and method 'onClick'");
    target.mMinePayment = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_fahuo_num, "field 'mMineFahuoNum'");
    target.mMineFahuoNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_fahuo, "field 'mMineFahuo' and method 'onClick'");
    target.mMineFahuo = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_shouhuo_num, "field 'mMineShouhuoNum'");
    target.mMineShouhuoNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_shouhuo, "field 'mMineShouhuo' and method 'onClick'");
    target.mMineShouhuo = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_pingjia_num, "field 'mMinePingjiaNum'");
    target.mMinePingjiaNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_pingjia, "field 'mMinePingjia' and method 'onClick'");
    target.mMinePingjia = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_exit_num, "field 'mMineExitNum'");
    target.mMineExitNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_tuikuan, "field 'mMineTuikuan' and method 'onClick'");
    target.mMineTuikuan = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // The entries from mWalk to mJoinUs are menu rows that only forward clicks; none of them has a
    // count view.
    view = finder.findRequiredView(source, R.id.m_walk, "field 'mWalk' and method 'onClick'");
    target.mWalk = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_integral_shop, "field 'mIntegralShop' and method 'onClick'");
    target.mIntegralShop = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_recent, "field 'mRecent' and method 'onClick'");
    target.mRecent = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // Bound as a field only: no listener is attached, and m_settings is not among the ids
    // MineFragment.onClick handles, so taps on it do nothing through this class.
    view = finder.findRequiredView(source, R.id.m_settings, "field 'mSettings'");
    target.mSettings = (AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_join_us, "field 'mJoinUs' and method 'onClick'");
    target.mJoinUs = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // The pull-to-refresh container gets no click listener; MineFragment sets its view holder and
    // delegate after inject returns.
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    // A TextView is made clickable here; tapping the service phone text opens the call
    // confirmation dialog in MineFragment.
    view = finder.findRequiredView(source, R.id.m_joinus_phone, "field 'mJoinusPhone' and method 'onClick'");
    target.mJoinusPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_set, "field 'mMineSet' and method 'onClick'");
    target.mMineSet = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // Five icons bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.m_icon1, "field 'mIcon1'");
    target.mIcon1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_icon2, "field 'mIcon2'");
    target.mIcon2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_icon3, "field 'mIcon3'");
    target.mIcon3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_icon4, "field 'mIcon4'");
    target.mIcon4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_icon5, "field 'mIcon5'");
    target.mIcon5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_personal_vip1, "field 'mPersonalVip1'");
    target.mPersonalVip1 = (TextView) view;
  }

  /**
   * Called from onDestroyView; nulls each field so the fragment stops referring to the old views.
   * Listeners already set on those views are not removed here.
   */
  public static void reset(com.solnelor.yiheuser.ahpublic.fragment.MineFragment target) {
    target.mMineMessage = null;
    target.mineTkdNum = null;
    target.mYiheMineIcon = null;
    target.mMineName = null;
    target.mPersonalVip = null;
    target.mMineDeatils = null;
    target.mYihequanNum = null;
    target.mYiheQuan = null;
    target.mJifenNum = null;
    target.mYiheJifen = null;
    target.mGoldNum = null;
    target.mYiheGold = null;
    target.mAllOrder = null;
    target.mMinePaymentNum = null;
    target.mMinePayment = null;
    target.mMineFahuoNum = null;
    target.mMineFahuo = null;
    target.mMineShouhuoNum = null;
    target.mMineShouhuo = null;
    target.mMinePingjiaNum = null;
    target.mMinePingjia = null;
    target.mMineExitNum = null;
    target.mMineTuikuan = null;
    target.mWalk = null;
    target.mIntegralShop = null;
    target.mCollect = null;
    target.mRecent = null;
    target.mSettings = null;
    target.mJoinUs = null;
    target.mRefresh = null;
    target.mJoinusPhone = null;
    target.mMineSet = null;
    target.mIcon1 = null;
    target.mIcon2 = null;
    target.mIcon3 = null;
    target.mIcon4 = null;
    target.mIcon5 = null;
    target.mPersonalVip1 = null;
  }
}
