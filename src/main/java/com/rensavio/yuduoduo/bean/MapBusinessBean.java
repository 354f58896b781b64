/*
 * Holds one business area as placed on the map: the city, area and district ids with the area and
 * district names, the point to draw it at, and its house count. It has only getters, so the values
 * stay as received, and it is Serializable for passing between screens.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * A business area on the house map with its house count (API 2057).
 */
public class MapBusinessBean implements Serializable {

    private long CityId;
    private long AreaId;
    private String AreaName;
    private long DistrictId;
    private String DistrictName;
    private double Latitude;
    private double Longitude;
    private int TotalCount;

    public long getCityId() {
        return CityId;
    }

    public long getAreaId() {
        return AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public long getDistrictId() {
        return DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
