// Stand-in for Baidu location's LocationClientOption: what the app asks of a location request.
package com.baidu.location;

public class LocationClientOption {
    boolean needPoiList;
    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
