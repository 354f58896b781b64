// Stand-in for Baidu search's ReverseGeoCodeResult: a point turned into an address (the app asks for none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;
    private int adcode;

    public String getAddress() {
        return address;
    }

    public int getAdcode() {
        return adcode;
    }
}
