// Stand-in for Baidu search's PoiDetailInfo: the details of one place (no detail search is made by the app).
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
