/*
 * Binds MapFragment's view fields to the views of an inflated layout and routes clicks on four of
 * them to the fragment's onViewClicked. inject looks up each view by id through the Finder, casts
 * it to the field's widget type, stores it on the target and attaches a click listener where a
 * method is bound. reset nulls the same six fields, so the fragment no longer holds views once its
 * layout is gone.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MapFragment$$ViewInjector {
    /**
     * The text passed with each id names the field, and the method where there is one, that depend
     * on that view. The casts assume the layout declares these widget types for these ids.
     */
    public static void inject(ButterKnife.Finder finder, final MapFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'titleTextView'");
        target.titleTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'backImageView'");
        target.backImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_map_trip, "field 'mMapTrip' and method 'onViewClicked'");
        target.mMapTrip = (ImageView) view;
        // The listener captures the final target and passes on the clicked view, so onViewClicked
        // can tell the four clickable views apart by their ids.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_map_scan, "field 'mMapScan' and method 'onViewClicked'");
        // This id is cast to TextView while the trip and fault ids are cast to ImageView, which
        // matches the types of the fields they fill.
        target.mMapScan = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_map_fault, "field 'mMapFault' and method 'onViewClicked'");
        target.mMapFault = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_authen, "field 'authenTextView' and method 'onViewClicked'");
        target.authenTextView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * The fragment calls this from onDestroyView. It clears every field that inject set, so
     * callbacks that arrive later must check the views for null before using them.
     */
    public static void reset(MapFragment target) {
        target.titleTextView = null;
        target.backImageView = null;
        target.mMapTrip = null;
        target.mMapScan = null;
        target.mMapFault = null;
        target.authenTextView = null;
    }
}
