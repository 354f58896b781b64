/*
 * Fetches the cleaning appointment list filtered by status, clean date, province, city and
 * district. All filters are strings passed unchanged to getAppointmentCleanList, and the whole
 * result comes back as one AppointmentCleanBean.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class AppointmentCleanListModel implements AppointmentCleanListContract.Model {

    @Override
    public void requestAppointmentList(Context ctx, String status, String cleanDate, String province, String city, String district, OnRequestCallback<AppointmentCleanBean> callback) {
        HttpRequest.getDefault().getAppointmentCleanList(ctx, status, cleanDate,
                province, city, district, callback);
    }
}
