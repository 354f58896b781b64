/*
 * Sends appointment requests from the appointment screen to the inherited model and turns each
 * asynchronous result into a view update. Both methods hand an anonymous OnRequestCallback to
 * mModel, so results arrive later through the callback rather than as return values. mModel, mView
 * and mContext come from the contract's Presenter base and must be set before either method runs.
 */
package com.rensavio.yuduoduo.message.presenter;

import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.message.contract.AppointMentFragContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AppointMentFragPresenter extends AppointMentFragContract.Presenter {
    @Override
    public void cancelAppointment(int id) {
        // A successful cancel always switches the view to its empty state. The returned string is
        // never inspected.
        mModel.cancelAppointment(mContext, id, new OnRequestCallback<String>() {

            // Called only from onSuccess; the data argument is not used.
            public void showCancelResult(String data) {
                mView.showEmpty();
            }

            @Override
            public void onSuccess(String data) {
                showCancelResult(data);

            }

            @Override
            public void onError(int code, String msg) {
                // Only error code 194 produces a user message; any other code leaves the view as
                // it was.
                if (code == 194) {
                    mView.onMessage("取消预约失败");
                }
            }
        });
    }

    @Override
    public void loadAppointments(int startdate, int starttime, int housetype) {
        // The three int filters go to the model unchanged; this presenter does not check their
        // ranges.
        mModel.getAppointments(mContext, startdate, starttime, housetype, new OnRequestCallback<List<AppointmentBean>>() {

            public void showAppointments(List<AppointmentBean> data) {
                mView.showAppointments(data);
            }

            @Override
            public void onSuccess(List<AppointmentBean> data) {
                showAppointments(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Error code 110 reaches the view as a null list, so showAppointments must accept
                // null; other codes are dropped.
                if (code == 110) {
                    mView.showAppointments(null);
                }

            }

            // This callback overrides onNotNetwork and shows the error state; cancelAppointment's
            // callback does not.
            @Override
            public void onNotNetwork() {
                mView.showError();
            }
        });
    }
}
