/*
 * Fills the eight view fields of a MyShopAdapter.ChildHolder from one goods row: each id is looked
 * up through ButterKnife's Finder and cast to the field's type, and reset sets the same eight
 * fields back to null.
 */
package com.solnelor.yiheuser.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyShopAdapter$ChildHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyShopAdapter.ChildHolder target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given field description when the id is
    // absent from the row, so a layout lacking any one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.dot2, "field 'mChildCheckBox'");
    // The cast throws ClassCastException if the view with that id is not a CheckBox, and the same
    // holds for each later cast and its type.
    target.mChildCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.subdele, "field 'subButton'");
    target.subButton = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add, "field 'addButton'");
    target.addButton = (ImageView) view;
    view = finder.findRequiredView(source, R.id.num_edit, "field 'numText'");
    target.numText = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'priceview'");
    target.priceview = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'mImage'");
    target.mImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContentTextView'");
    target.mContentTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_guige, "field 'mGuige'");
    target.mGuige = (TextView) view;
  }

  public static void reset(MyShopAdapter.ChildHolder target) {
    target.mChildCheckBox = null;
    target.subButton = null;
    target.addButton = null;
    target.numText = null;
    target.priceview = null;
    target.mImage = null;
    target.mContentTextView = null;
    target.mGuige = null;
  }
}
