// Stand-in for Baidu's MyLocationData: the device position for the map's location layer (the app only declares one).
package com.baidu.mapapi.map;

public class MyLocationData {
}
