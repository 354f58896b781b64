/*
 * Shows the loading dialog, then requests one page of cleaning appointments filtered by status,
 * phone number and order code. The resulting bean is passed to the inherited view. Paging and
 * filter values are strings handed to the model unchanged.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class AppointmentCleanListPresenter extends AppointmentCleanListContract.Presenter {

    @Override
    public void loadAppointmentList(String status, String pageNum, String pageSize,
                                    String phoneNo, String subOrderCode) {
        LoadingDialog.Show(mContext);
        mModel.requestAppointmentList(mContext, status, pageNum, pageSize, phoneNo, subOrderCode,
                                      new OnRequestCallback<AppointmentCleanBean>() {
            @Override
            public void onSuccess(AppointmentCleanBean o) {
                showCleanList(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Error code 110 reaches the view as a null list instead of a message, while any
                // other code shows the server's text. showAppointmentList therefore receives null
                // in that case.
                if (errorCode == 110){
                    mView.showAppointmentList(null);
                }else {
                    mView.onMessage(message);
                }
            }

            public void showCleanList(AppointmentCleanBean data){
                mView.showAppointmentList(data);
            }
        });
    }
}
