// Stand-in for Baidu's LatLng: a latitude/longitude pair (degrees, bd09ll as the app asks for).
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
