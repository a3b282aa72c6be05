// Stand-in for the Baidu map SDK (not served by any registry): the options of something added to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
