// Stand-in for Baidu's Overlay: something put on the map, carrying the app's extra data; it can take itself off the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.remove(this);
            map = null;
        }
    }
}
