// Stand-in for Baidu search's PoiResult: the places found in the city, or the other cities that have the keyword.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;
    List<CityInfo> suggestCityList;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }
}
