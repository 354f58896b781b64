/*
 * Loads and cancels a single cleaning appointment by its string id, forwarding each call to
 * HttpRequest.getDefault().
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanDetailContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class AppointmentCleanDetailModel implements AppointmentCleanDetailContract.Model {
    @Override
    public void requestAppointmentDetail(Context ctx, String id, OnRequestCallback<AppointmentCleanBean.DataBean> callback) {
        HttpRequest.getDefault().getAppointmentCleanDetail(ctx, id, callback);
    }

    /**
     * Cancelling maps to closeAppointmentCleanDetail and yields an EmptyBean, so no appointment
     * data comes back with it.
     */
    @Override
    public void requestCancelAppointment(Context ctx, String id, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().closeAppointmentCleanDetail(ctx, id, callback);
    }
}
