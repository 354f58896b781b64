/*
 * Implements the overview model with six fetches, each forwarded to HttpRequest.getDefault() along
 * with its callback. The same requests back the single-list models: getCollects matches
 * CollectModel, getBills matches BillListModel, getEvents matches EventsListModel, and
 * getRecommended matches RecomHouseListModel. A change to one of those requests therefore affects
 * both screens. Only getCollects takes paging from the caller.
 */
package com.rensavio.yuduoduo.message.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.bean.JpushBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.message.contract.MessageContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MessageModel implements MessageContract.Model{

    @Override
    public void getCollects(Context context, int offset, int limit, OnRequestCallback<CollectEditHouseRes> callback) {
        HttpRequest.getDefault().getCollectHouseList(context, offset, limit, callback);
    }

    @Override
    public void getAppointments(Context context, OnRequestCallback<List<AppointmentBean>> callback) {
        // Page, page size and state are fixed at 1, 10 and 0. The overview cannot ask for any
        // other page, size or state without changing these literals.
        HttpRequest.getDefault().getAppointMentHouse(context, 1, 10, 0, callback);
    }

    @Override
    public void getBills(Context context, OnRequestCallback<List<BillBean>> callback) {
        HttpRequest.getDefault().getBillList(context, callback);
    }

    @Override
    public void getEvents(Context context, OnRequestCallback<List<EventsBean>> callback) {
        HttpRequest.getDefault().getEventsList(context, callback);
    }

    @Override
    public void getRecommended(Context context, OnRequestCallback<List<RecomHouseBean>> callback) {
        HttpRequest.getDefault().getRecomHouseList(context, callback);
    }

    @Override
    public void getJpushMessages(Context context, OnRequestCallback<List<JpushBean>> callback) {
        HttpRequest.getDefault().getJpushList(context, callback);
    }
}
