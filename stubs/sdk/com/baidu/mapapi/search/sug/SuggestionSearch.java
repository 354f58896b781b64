// Stand-in for Baidu's SuggestionSearch: suggests, from the shipped place list (PlaceList), the places whose name or
// address has the typed text, those of the given city first, and answers from the main looper through the listener;
// when nothing matches the answer is RESULT_NOT_FOUND with no suggestion list.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<PlaceList.Place> places = new ArrayList<>(PlaceList.search(option.keyword, option.city));
        for (PlaceList.Place place : PlaceList.search(option.keyword, null)) {
            if (!places.contains(place)) {
                places.add(place);
            }
        }
        final SuggestionResult result = new SuggestionResult();
        if (!places.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.suggestions = new ArrayList<>();
            for (PlaceList.Place place : places) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                info.district = place.district;
                info.uid = place.uid;
                info.pt = place.location;
                result.suggestions.add(info);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
