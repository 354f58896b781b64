// Stand-in for Baidu's Marker: a point on the map with an icon and the app's extra data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float alpha;

    Marker(LatLng position, BitmapDescriptor icon, float alpha) {
        this.position = position;
        this.icon = icon;
        this.alpha = alpha;
    }

    public LatLng getPosition() {
        return position;
    }

    /** No animation ever runs, so there is nothing to cancel. */
    public void cancelAnimation() {
    }
}
