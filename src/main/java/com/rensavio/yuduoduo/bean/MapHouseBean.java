/*
 * Holds one estate's id with the area and district ids it belongs to, its map position and its
 * house count. It has only getters and is Serializable, so it can be passed between screens
 * unchanged.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * An estate on the house map with its house count (API 2058).
 */
public class MapHouseBean implements Serializable {

    private long AreaId;
    private long DistrictId;
    private long EstateId;
    private double Latitude;
    private double Longitude;
    private int TotalCount;

    public long getAreaId() {
        return AreaId;
    }

    public long getDistrictId() {
        return DistrictId;
    }

    public long getEstateId() {
        return EstateId;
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
