/*
 * Holds a marker's label, its count already in text form, and its latitude and longitude. It has
 * only getters, so nothing here changes the values after creation.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * A labelled map marker: name, count text and position.
 */
public class MarkerBean implements Serializable {

    private String name;
    private String number;
    private double mLat;
    private double mLon;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public double getmLat() {
        return mLat;
    }

    public double getmLon() {
        return mLon;
    }
}
