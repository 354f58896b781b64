// Stand-in for Baidu search's GeoCodeResult: an address turned into a point (the app asks for none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private String address;
    private LatLng location;

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
