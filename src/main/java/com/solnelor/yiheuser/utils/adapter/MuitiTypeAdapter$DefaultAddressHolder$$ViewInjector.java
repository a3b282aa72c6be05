/*
 * Binds the six views of a DefaultAddressHolder row and clears them again. inject looks up each
 * layout id in the source through the finder and casts the result onto the matching holder field.
 * reset nulls the same fields. ButterKnife.inject in the holder constructor reaches inject with
 * the row view as the source.
 */
package com.solnelor.yiheuser.utils.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MuitiTypeAdapter$DefaultAddressHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout without one of these ids fails here instead of
   * leaving a null field; the quoted text names the field in that failure. m_item_editor is cast
   * to TextView.
   */
  public static void inject(ButterKnife.Finder finder, final MuitiTypeAdapter.DefaultAddressHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_item_delete, "field 'mDeleteView'");
    target.mDeleteView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mNameTextView'");
    target.mNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_adress, "field 'mAddressTextView'");
    target.mAddressTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_editor, "field 'mEditImageView'");
    target.mEditImageView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_out_side1, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  /**
   * Nulls exactly the six fields that inject set.
   */
  public static void reset(MuitiTypeAdapter.DefaultAddressHolder target) {
    target.mDeleteView = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mAddressTextView = null;
    target.mEditImageView = null;
    target.ll = null;
  }
}
