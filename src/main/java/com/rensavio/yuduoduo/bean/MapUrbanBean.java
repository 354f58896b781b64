/*
 * Holds one district's id and name, its map position and its house count. It has only getters, so
 * the values are fixed once filled, and it is Serializable for passing in Intents.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * A city district on the house map with its house count (API 2056).
 */
public class MapUrbanBean implements Serializable {

    private long AreaId;
    private String AreaName;
    private double Latitude;
    private double Longitude;
    private int TotalCount;

    public long getAreaId() {
        return AreaId;
    }

    public String getAreaName() {
        return AreaName;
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
