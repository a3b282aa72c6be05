/*
 * Fills a PostMessageAdapter row holder: inject finds the top view, the image, its close icon, the
 * image container and the add icon by id in the source view, casts all but the top view, which
 * stays a plain View, and stores them on the holder, failing if any id is missing. reset nulls the
 * five fields.
 */
package com.solnelor.yiheuser.map.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class PostMessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PostMessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.m_iamge, "field 'mImage'");
    target.mImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_iamge_close, "field 'mImageClose'");
    target.mImageClose = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_image_parent, "field 'mImageParent'");
    target.mImageParent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_iamge_add, "field 'mImageAdd'");
    target.mImageAdd = (ImageView) view;
  }

  public static void reset(PostMessageAdapter.ViewHolder target) {
    target.mTopView = null;
    target.mImage = null;
    target.mImageClose = null;
    target.mImageParent = null;
    target.mImageAdd = null;
  }
}
