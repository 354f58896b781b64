// Stand-in for Baidu's BitmapDescriptor: a marker icon; nothing is drawn, so it keeps no image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
