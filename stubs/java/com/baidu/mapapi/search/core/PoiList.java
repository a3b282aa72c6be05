// Part of the stand-in for the Baidu search SDK (not in the SDK): Baidu's search server cannot be had, so the
// stand-in searches a small list of places shipped with it, the class-path resource
// com/baidu/mapapi/search/poi-data.txt (stubs/resources): one place a line, tab-separated
// name, address, city, latitude, longitude; lines starting with # are comments.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiList {

    private static final String RESOURCE = "/com/baidu/mapapi/search/poi-data.txt";

    private static List<PoiInfo> sAll;

    private PoiList() {
    }

    public static synchronized List<PoiInfo> all() {
        if (sAll == null) {
            sAll = Collections.unmodifiableList(load());
        }
        return sAll;
    }

    /** True when the two names are one city, with or without the trailing "市" (e.g. "上海" and "上海市"). */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && a.length() > 0 && stripCity(a).equals(stripCity(b));
    }

    private static String stripCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static List<PoiInfo> load() {
        InputStream in = PoiList.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException(RESOURCE + " is not on the class path");
        }
        List<PoiInfo> list = new ArrayList<PoiInfo>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\t");
                PoiInfo poi = new PoiInfo();
                poi.name = parts[0];
                poi.address = parts[1];
                poi.city = parts[2];
                poi.location = new LatLng(Double.parseDouble(parts[3]), Double.parseDouble(parts[4]));
                list.add(poi);
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        return list;
    }
}
