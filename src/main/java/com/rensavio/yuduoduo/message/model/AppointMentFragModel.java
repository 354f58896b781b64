/*
 * Implements the appointment model by passing each call, with its arguments and callback
 * unchanged, to the shared HttpRequest.getDefault() instance. Results and failures reach the
 * presenter only through the callback. Neither method returns a value or keeps any state.
 */
package com.rensavio.yuduoduo.message.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.message.contract.AppointMentFragContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AppointMentFragModel implements AppointMentFragContract.Model {

    @Override
    public void getAppointments(Context context, int page, int pageSize, int state, OnRequestCallback<List<AppointmentBean>> callback) {
        HttpRequest.getDefault().getAppointMentHouse(context, page, pageSize, state, callback);
    }

    @Override
    public void cancelAppointment(Context context, int appointmentId, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().cancelAppointMentHouse(context, appointmentId, callback);
    }
}
