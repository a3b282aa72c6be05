// Stand-in for the Baidu search SDK (not served by any registry): one page of a place search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    List<PoiInfo> mPois;

    /** The places on this page; null when nothing matched. */
    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
