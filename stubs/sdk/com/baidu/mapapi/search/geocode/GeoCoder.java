// Stand-in for Baidu's GeoCoder: the app only creates it, sets its listener and destroys it; it never asks it to
// geocode, so no answer is ever given.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    }

    public void destroy() {
    }
}
