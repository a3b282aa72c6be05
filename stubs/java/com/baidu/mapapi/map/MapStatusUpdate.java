// Stand-in for the Baidu map SDK (not served by any registry): a change of the map status, made by
// MapStatusUpdateFactory and applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    /** The SDK's zoom range. */
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final LatLng mTarget;
    private final Float mZoom;
    private final float mZoomBy;

    MapStatusUpdate(LatLng target, Float zoom, float zoomBy) {
        mTarget = target;
        mZoom = zoom;
        mZoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus status) {
        LatLng target = mTarget != null ? mTarget : status.target;
        float zoom = (mZoom != null ? mZoom : status.zoom) + mZoomBy;
        return new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}
