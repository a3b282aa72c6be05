/*
 * Binds the SearchYewuyuanActivity views to its fields and connects the back arrow and the
 * m_cancle text to the activity's onClick. Each id is resolved with findRequiredView, cast and
 * stored on the target; reset nulls the same five fields.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class SearchYewuyuanActivity$$ViewInjector {
    /**
     * Required lookups fail with the quoted field description if an id is absent. m_seek_icon is
     * bound but gets no listener.
     */
    public static void inject(ButterKnife.Finder finder, final SearchYewuyuanActivity target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_seek, "field 'mSeek'");
        target.mSeek = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
        target.mSeekIcon = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
        target.mCancle = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClick(view);
            }
        });
        // The list view with id m_list_view is stored in the field mHotSeek. The field name
        // differs from the id, and the description string follows the field.
        view = (View) finder.findRequiredView(source, R.id.m_list_view, "field 'mHotSeek'");
        target.mHotSeek = (ListView) view;
    }

    public static void reset(SearchYewuyuanActivity target) {
        target.mTitleReturn = null;
        target.mSeek = null;
        target.mSeekIcon = null;
        target.mCancle = null;
        target.mHotSeek = null;
    }
}
