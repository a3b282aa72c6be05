/*
 * Binds the views of SeekMerchandiseActivity's layout to its fields and sends four clickable ids
 * to its onClick method. inject looks up each id in source through the finder, casts it to the
 * field type and attaches a forwarding listener where onClick is named. reset nulls the seven
 * fields. m_title_return and m_price are bound only as click sources.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class SeekMerchandiseActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent, naming the field or method from the quoted text;
   * target is final so the listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final SeekMerchandiseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_merchandise_price_icon, "field 'mMerchandisePriceIcon'");
    target.mMerchandisePriceIcon = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.m_merchandise_price, "field 'mMerchandisePrice'");
    target.mMerchandisePrice = (TextView) view;
    // The score label is both a field, recoloured by onClick, and a click source; the price text
    // is only a field, and its clicks arrive through m_price.
    view = finder.findRequiredView(source, R.id.m_merchandise_score, "field 'mMerchandiseScore' and method 'onClick'");
    target.mMerchandiseScore = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_merchandise_grid, "field 'mMerchandiseGrid'");
    target.mMerchandiseGrid = (GridView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_price, "method 'onClick'");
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
   * Nulls the fields only; the listeners set in inject remain on the views.
   */
  public static void reset(SeekMerchandiseActivity target) {
    target.mMerchandisePriceIcon = null;
    target.mSeek = null;
    target.mSeekIcon = null;
    target.mCancle = null;
    target.mMerchandisePrice = null;
    target.mMerchandiseScore = null;
    target.mMerchandiseGrid = null;
  }
}
