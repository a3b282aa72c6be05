// Stand-in for the Baidu search SDK (not served by any registry): the point found for an address (the code asks for
// none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
