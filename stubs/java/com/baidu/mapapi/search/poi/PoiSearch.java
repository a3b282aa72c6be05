// Stand-in for the Baidu search SDK (not served by any registry): a working place search over the stand-in's own
// small list of places (core.PoiList). searchInCity finds the places of that city whose name or address contains
// the keyword and hands one page of them to the listener on the main looper: NO_ERROR with the page (empty past
// the last page), or RESULT_NOT_FOUND with no list when nothing matched. Pages count from 1, as the callers count them.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiList;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = search(option.mCity, option.mKeyword, option.mPageNum, option.mPageCapacity);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    private static PoiResult search(String city, String keyword, int pageNum, int pageCapacity) {
        List<PoiInfo> hits = new ArrayList<PoiInfo>();
        if (keyword != null && keyword.length() > 0) {
            for (PoiInfo poi : PoiList.all()) {
                if (PoiList.sameCity(poi.city, city)
                        && (poi.name.contains(keyword) || poi.address.contains(keyword))) {
                    hits.add(poi);
                }
            }
        }
        PoiResult result = new PoiResult();
        if (hits.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.error = SearchResult.ERRORNO.NO_ERROR;
        int from = Math.min(hits.size(), Math.max(0, pageNum - 1) * pageCapacity);
        int to = Math.min(hits.size(), from + pageCapacity);
        result.mPois = new ArrayList<PoiInfo>(hits.subList(from, to));
        return result;
    }
}
