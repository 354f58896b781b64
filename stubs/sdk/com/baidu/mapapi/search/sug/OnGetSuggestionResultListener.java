// Stand-in for Baidu search's OnGetSuggestionResultListener: receives the answer of a SuggestionSearch.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
