/*
 * Binds the views of SeekActivity's layout to its fields and sends their clicks to its single
 * onClick method. inject looks up each id in source through the ButterKnife finder and casts it to
 * the field's widget type. For ids tied to onClick, it also attaches a listener that passes the
 * clicked view on. reset later sets the fields back to null. The two text labels m_text_merchant
 * and m_text_merchandise get only a listener, with no field.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class SeekActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted text names
   * the field or method in that error; target is final because every listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, final SeekActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Forwarding the view itself lets onClick tell the six clickable ids apart by getId.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek'");
    target.mSeek = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
    target.mSeekIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
    target.mCancle = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_radio_merchant, "field 'mRadioMerchant' and method 'onClick'");
    target.mRadioMerchant = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_radio_merchandise, "field 'mRadioMerchandise' and method 'onClick'");
    target.mRadioMerchandise = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_hot_seek, "field 'mHotSeek'");
    target.mHotSeek = (GridView) view;
    // No field is assigned here, so SeekActivity reaches this label only through the click it
    // forwards.
    view = finder.findRequiredView(source, R.id.m_text_merchant, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text_merchandise, "method 'onClick'");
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
   * Clears only the seven view fields; the listeners attached in inject are not removed.
   */
  public static void reset(SeekActivity target) {
    target.mTitleReturn = null;
    target.mSeek = null;
    target.mSeekIcon = null;
    target.mCancle = null;
    target.mRadioMerchant = null;
    target.mRadioMerchandise = null;
    target.mHotSeek = null;
  }
}
