/*
 * Loads one cleaning appointment's detail by id and cancels an appointment, forwarding results to
 * the inherited view. Cancellation takes a Dialog from the caller. On success it hands that same
 * dialog back through showCancelDialog, so the view decides what to do with it.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.app.Dialog;

import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanDetailContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class AppointmentCleanDetailPresenter extends AppointmentCleanDetailContract.Presenter {

    @Override
    public void loadAppointmentDetail(String id) {
        mModel.requestAppointmentDetail(mContext, id, new OnRequestCallback<AppointmentCleanBean.DataBean>() {
            @Override
            public void onSuccess(AppointmentCleanBean.DataBean o) {
                showAppointmentDetail(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void showAppointmentDetail(AppointmentCleanBean.DataBean data){
                mView.showAppointmentDetail(data);
            }
        });
    }

    @Override
    public void cancelAppointment(String id, Dialog dialog) {
        // The callback captures the caller's dialog. On error only the message is shown, and the
        // dialog is not passed back.
        mModel.requestCancelAppointment(mContext, id, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean o) {
                onCancelSuccess(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void onCancelSuccess(EmptyBean data){
                mView.showCancelDialog(dialog);
            }
        });
    }
}
