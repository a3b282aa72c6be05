// Stand-in for the Baidu map SDK (not served by any registry): how the my-location layer shows; the code names only
// its mode.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
