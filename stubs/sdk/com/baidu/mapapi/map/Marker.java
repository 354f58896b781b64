// Stand-in for Baidu's Marker: a point on the map with the app's extra data (its icon is not drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** No animation ever runs, so there is nothing to cancel. */
    public void cancelAnimation() {
    }
}
