// Stand-in for Baidu's MapPoi: a labelled place of the base map; no base map is drawn, so none is ever tapped.
package com.baidu.mapapi.map;

public class MapPoi {
}
