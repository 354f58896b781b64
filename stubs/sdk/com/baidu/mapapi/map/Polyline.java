// Stand-in for Baidu's Polyline: a line through points on the map (nothing is drawn).
package com.baidu.mapapi.map;

public class Polyline extends Overlay {
}
