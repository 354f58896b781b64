/*
 * Shows the loading dialog, then requests the status entries for one cleaning sub-order. It passes
 * the list to the inherited view, or the server's message on error.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.AppointmentCleanStatusBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanStatusContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AppointmentCleanStatusPresenter extends AppointmentCleanStatusContract.Presenter {

    @Override
    public void loadAppointmentStatus(String subOrderCode) {
        LoadingDialog.Show(mContext);
        mModel.requestAppointmentStatus(mContext, subOrderCode, new OnRequestCallback<List<AppointmentCleanStatusBean>>() {
            @Override
            public void onSuccess(List<AppointmentCleanStatusBean> o) {
                showCleanStatuses(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void showCleanStatuses(List<AppointmentCleanStatusBean> data){
                // The list goes to the view unchecked, so the view may receive a null or empty
                // list.
                mView.showAppointmentStatus(data);
            }
        });
    }
}
