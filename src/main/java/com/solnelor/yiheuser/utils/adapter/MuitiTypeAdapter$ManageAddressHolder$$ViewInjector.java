/*
 * Binds the seven views of a ManageAddressHolder row, including its CheckBox, and clears them
 * again. inject looks up each id in the source through the finder and casts the result onto the
 * holder's field. reset nulls the same set. ButterKnife.inject in the holder constructor reaches
 * inject with the row view as the source.
 */
package com.solnelor.yiheuser.utils.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MuitiTypeAdapter$ManageAddressHolder$$ViewInjector {
  /**
   * Every lookup is required, so the row layout must contain all seven ids. ll1 is bound to
   * ll_out_side here, while the default holder binds ll_out_side1; the quoted text names the field
   * if a lookup fails.
   */
  public static void inject(ButterKnife.Finder finder, final MuitiTypeAdapter.ManageAddressHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_item_default, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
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
    view = finder.findRequiredView(source, R.id.ll_out_side, "field 'll1'");
    target.ll1 = (LinearLayout) view;
  }

  /**
   * Nulls exactly the seven fields that inject set, the checkbox included.
   */
  public static void reset(MuitiTypeAdapter.ManageAddressHolder target) {
    target.mCheckBox = null;
    target.mDeleteView = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mAddressTextView = null;
    target.mEditImageView = null;
    target.ll1 = null;
  }
}
