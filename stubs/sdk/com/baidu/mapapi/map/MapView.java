// Stand-in for Baidu's MapView: no map renderer, so the view shows nothing; it owns the BaiduMap that keeps the
// overlays, markers and map status the screens set.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** After this the map no longer reports anything to its listeners. */
    public void onDestroy() {
        map.destroy();
    }
}
