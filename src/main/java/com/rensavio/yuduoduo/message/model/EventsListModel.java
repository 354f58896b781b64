/*
 * Implements the events model as pass-throughs to HttpRequest.getDefault(). Reading an event
 * reuses the readBill request with type 3. On that shared request, only the type number separates
 * events from bills (1) and recommended houses (2).
 */
package com.rensavio.yuduoduo.message.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.message.contract.EventsListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class EventsListModel implements EventsListContract.Model{
    @Override
    public void getEventsList(Context context, OnRequestCallback<List<EventsBean>> callback) {
        HttpRequest.getDefault().getEventsList(context, callback);
    }

    @Override
    public void readEvent(Context context, long id, OnRequestCallback<EmptyBean> callback) {
        // message type 3: events
        HttpRequest.getDefault().readBill(context, 3, id, callback);
    }
}
