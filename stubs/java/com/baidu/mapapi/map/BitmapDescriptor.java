// Stand-in for the Baidu map SDK (not served by any registry): a marker image; the stand-in keeps only which
// resource it is.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
