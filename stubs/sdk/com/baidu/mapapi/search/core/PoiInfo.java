// Stand-in for Baidu search's PoiInfo: one place found by a POI search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private final String uid;
    private final String name;
    private final String address;
    private final String city;
    private final LatLng location;

    PoiInfo(PlaceList.Place place) {
        this.uid = place.uid;
        this.name = place.name;
        this.address = place.address;
        this.city = place.city;
        this.location = place.location;
    }

    public static PoiInfo of(PlaceList.Place place) {
        return new PoiInfo(place);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
