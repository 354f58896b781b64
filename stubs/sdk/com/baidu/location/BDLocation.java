// Stand-in for Baidu location's BDLocation: one location result. Without a fix its latitude and longitude are
// Double.MIN_VALUE (what the callers test for) and its locType is TypeCriteriaException.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String city;
    private List<Poi> poiList = new ArrayList<>();

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }
}
