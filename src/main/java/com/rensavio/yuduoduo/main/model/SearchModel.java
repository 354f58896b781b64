/*
 * Loads the search screen's two suggestion lists from the shared HttpRequest: recommended plates
 * come from the hot estate query and hot plates from the hot plate query. Both arrive as
 * HotPlateBean lists through the callback.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.HotPlateBean;
import com.rensavio.yuduoduo.main.contract.SearchContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class SearchModel implements SearchContract.Model {

    @Override
    public void requestRecommendPlates(Context context, OnRequestCallback<List<HotPlateBean>> callback) {
        HttpRequest.getDefault().getQueryHotEstateList(context, callback);
    }

    @Override
    public void requestHotPlates(Context context, OnRequestCallback<List<HotPlateBean>> callback) {
        HttpRequest.getDefault().getQueryHotPlateList(context, callback);
    }

}
