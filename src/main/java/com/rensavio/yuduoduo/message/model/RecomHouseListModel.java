/*
 * Implements the recommended-house model as two pass-throughs to HttpRequest.getDefault(). Marking
 * a house read reuses the readBill request shared with bills and events, and type 2 selects
 * recommended houses. Keeping the numbers 1, 2 and 3 distinct across the three models is what
 * keeps those reads apart.
 */
package com.rensavio.yuduoduo.message.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.message.contract.RecomHouseListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class RecomHouseListModel implements RecomHouseListContract.Model{
    @Override
    public void getRecommended(Context context, OnRequestCallback<List<RecomHouseBean>> callback) {
        HttpRequest.getDefault().getRecomHouseList(context, callback);
    }

    @Override
    public void markRecommendRead(Context context, long id, OnRequestCallback<EmptyBean> callback) {
        // message type 2: recommended houses
        HttpRequest.getDefault().readBill(context, 2, id, callback);
    }
}
