/*
 * Fetches the extra filter conditions for search results with a single call on the shared
 * HttpRequest, delivering a HouseQueryCondition through the callback.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.main.contract.SearchResultContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class SearchResultModel implements SearchResultContract.Model {

    @Override
    public void requestQueryCondition(Context context, OnRequestCallback<HouseQueryCondition> callback) {
        HttpRequest.getDefault().getOtherQueryConditions(context, callback);
    }
}
