// Stand-in for Baidu location's BDLocation: one location result. Without a fix its latitude and longitude are
// Double.MIN_VALUE (what the callers test for).
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private List<Poi> poiList = new ArrayList<>();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }
}
