// Stand-in for the Baidu search SDK (not served by any registry): the detail of one place (the code asks for none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
