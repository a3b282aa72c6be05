// Stand-in for the Baidu search SDK (not served by any registry): what every search result carries, its error.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;
}
