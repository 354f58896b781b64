/*
 * Implements the collect model by forwarding to HttpRequest.getDefault(). The list request gets
 * offset and limit as given, and deletion gets the goods id. Both results arrive only through the
 * forwarded callback. MessageModel.getCollects makes the same list request.
 */
package com.rensavio.yuduoduo.message.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.message.contract.CollectContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class CollectModel implements CollectContract.Model {
    @Override
    public void getCollects(Context context, int offset, int limit, OnRequestCallback<CollectEditHouseRes> callback) {
        HttpRequest.getDefault().getCollectHouseList(context, offset, limit, callback);
    }

    @Override
    public void deleteCollect(Context context, String goodsId, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().deleteCollectHouse(context, goodsId, callback);
    }
}
