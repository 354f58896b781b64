// Stand-in for Baidu search's PoiInfo: one place found by a POI search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private final PlaceList.Place place;

    public PoiInfo(PlaceList.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    public LatLng getLocation() {
        return place.location;
    }
}
