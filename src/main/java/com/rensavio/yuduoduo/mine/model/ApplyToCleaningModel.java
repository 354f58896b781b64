/*
 * Backs the cleaning booking form: one call loads the cleaning projects to choose from and the
 * other sends the booking. Both delegate to HttpRequest.getDefault() and return their results
 * through the callbacks.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.CleaningProjectBean;
import com.rensavio.yuduoduo.mine.contract.ApplyToCleaningContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class ApplyToCleaningModel implements ApplyToCleaningContract.Model {

    @Override
    public void requestCleaningProjects(Context ctx, OnRequestCallback<List<CleaningProjectBean>> callback) {
        HttpRequest.getDefault().getCleaningProjectList(ctx, callback);
    }

    /**
     * Every field, projectIds included, travels as a single string, so any joining of several ids
     * into one value is up to the caller. The callback receives an AppointmentCleanBean.DataBean.
     */
    @Override
    public void requestApplyCleaning(Context ctx, String houseId, String projectIds, String cleanDate, String timePeriod, String address, String contactName, String contactPhone, String remark, String images, OnRequestCallback<AppointmentCleanBean.DataBean> callback) {
        HttpRequest.getDefault().applyToCleaning(ctx, houseId, projectIds, cleanDate,
                timePeriod, address, contactName, contactPhone, remark, images, callback);
    }
}
