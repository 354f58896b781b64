/*
 * Fetches one page of rental events for the event list screen, passing page, page size and event
 * type in that order to the shared HttpRequest, with results delivered through the callback.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.main.contract.RentalEventListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RentalEventListModel implements RentalEventListContract.Model {

    @Override
    public void requestRentalEvents(Context activity, int page, int pageSize, int eventType, OnRequestCallback<RentalEventResBean> callback) {
        HttpRequest.getDefault().getRentalEventList(activity, page, pageSize, eventType, callback);
    }
}
