// Stand-in for the Baidu map SDK (not served by any registry): a point of interest tapped on the map (the stand-in
// map shows none, so nothing makes one).
package com.baidu.mapapi.map;

public final class MapPoi {
}
