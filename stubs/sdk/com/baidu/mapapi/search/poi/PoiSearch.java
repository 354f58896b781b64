// Stand-in for Baidu's PoiSearch: searches the shipped place list (PlaceList) instead of Baidu's servers and answers,
// from the main looper, through the listener: the places of the city whose name or address has the keyword
// (NO_ERROR, ten a page); else, if other cities have such places, AMBIGUOUS_KEYWORD with those cities; else RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Baidu's PoiSearch, which sends a request and answers later, searchInCity builds the whole
 * answer before it returns, always returns true, and only posts the delivery to the main looper.
 * destroy just sets a flag that stops answers still queued from reaching the listener.
 */
public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PlaceList.Place> inCity = PlaceList.search(option.keyword, option.city);
        if (!inCity.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = new ArrayList<>();
            int from = Math.min(inCity.size(), option.pageNum * PAGE_CAPACITY);
            for (PlaceList.Place place : inCity.subList(from, Math.min(inCity.size(), from + PAGE_CAPACITY))) {
                result.allPoi.add(new PoiInfo(place));
            }
        } else {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (PlaceList.Place place : PlaceList.search(option.keyword, null)) {
                Integer count = counts.get(place.city);
                counts.put(place.city, count == null ? 1 : count + 1);
            }
            if (!counts.isEmpty()) {
                result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
                result.suggestCityList = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.city = entry.getKey();
                    cityInfo.num = entry.getValue();
                    result.suggestCityList.add(cityInfo);
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
