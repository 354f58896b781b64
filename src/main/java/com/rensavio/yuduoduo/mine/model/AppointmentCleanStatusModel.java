/*
 * Fetches the list of cleaning appointment statuses for a given type string by delegating to
 * HttpRequest.getDefault(). The list comes back through the callback, and nothing is cached here.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentCleanStatusBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanStatusContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AppointmentCleanStatusModel implements AppointmentCleanStatusContract.Model {

    @Override
    public void requestAppointmentStatus(Context ctx, String type, OnRequestCallback<List<AppointmentCleanStatusBean>> callback) {
        HttpRequest.getDefault().getAppointmentCleanStatus(ctx, type, callback);
    }
}
