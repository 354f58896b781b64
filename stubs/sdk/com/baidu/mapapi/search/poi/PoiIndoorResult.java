// Stand-in for Baidu search's PoiIndoorResult (indoor search answer; the app makes no indoor search).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
