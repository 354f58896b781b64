/*
 * Submits and reads evaluations of a cleaning appointment by passing each call straight to
 * HttpRequest.getDefault(). No value is checked or changed here.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentCleanEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanEvaluationContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class AppointmentCleanEvaluationModel implements AppointmentCleanEvaluationContract.Model {
    /**
     * This submit carries a journal_id after order_id, and the image argument is named pic. The
     * ten strings reach the request in exactly this order.
     */
    @Override
    public void submitAppointmentCleanEvaluation(Context context, String housekeeperId, String service, String attitude, String speed, String quality, String daily, String content, String pic, String order_id, String journal_id, OnRequestCallback<EvaluationBean> callback) {
        HttpRequest.getDefault().submitAppointmentCleanEvaluation(context,housekeeperId,service,attitude,speed,quality,daily,content,pic,order_id,journal_id,callback);
    }

    @Override
    public void getAppointmentCleanEvaluationDetail(Context context, String houseId, OnRequestCallback<AppointmentCleanEvaluationDetailBean> callback) {
        HttpRequest.getDefault().getAppointmentCleanEvaluationDetail(context,houseId,callback);
    }
}
