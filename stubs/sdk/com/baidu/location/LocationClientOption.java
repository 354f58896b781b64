// Stand-in for Baidu location's LocationClientOption: what the app asks of a location request; of it the stand-in
// heeds only whether nearby POIs are wanted.
package com.baidu.location;

public class LocationClientOption {
    boolean needPoiList;

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int millis) {
    }
}
