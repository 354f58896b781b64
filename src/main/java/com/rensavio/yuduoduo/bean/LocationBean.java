/*
 * Holds an address string with its latitude and longitude as doubles, all settable. It is
 * Serializable, so the whole object can be put in an Intent extra and read back on another screen.
 * Coordinates that were never set stay 0.0.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * A chosen place: address and coordinates; travels in Intents.
 */
public class LocationBean implements Serializable {

    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
