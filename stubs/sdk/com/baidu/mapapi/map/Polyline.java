// Stand-in for Baidu's Polyline: a line through points on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int width;
    private final int color;

    Polyline(List<LatLng> points, int width, int color) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
        this.width = width;
        this.color = color;
    }
}
