/*
 * Loads the cleaning projects a user can book and submits a cleaning appointment, passing each
 * result or error message to the inherited view. Submission first shows the shared loading dialog.
 * All booking fields are strings, handed to the model in the order received.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.CleaningProjectBean;
import com.rensavio.yuduoduo.mine.contract.ApplyToCleaningContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class ApplyToCleaningPresenter extends ApplyToCleaningContract.Presenter {

    @Override
    public void loadCleaningProjects() {
        mModel.requestCleaningProjects(mContext, new OnRequestCallback<List<CleaningProjectBean>>() {
            @Override
            public void onSuccess(List<CleaningProjectBean> o) {
                showCleaningProjects(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void showCleaningProjects(List<CleaningProjectBean> data){
                // Unlike the type loaders for complaints and repairs, this passes a null or empty
                // project list to the view unchecked.
                mView.showCleaningProjects(data);
            }
        });
    }

    @Override
    public void submitCleaningApplication(String name, String phone, String address,
                                          String projectId, String serviceDate,String serviceTime,
                                          String area, String remark, String servicePerson) {
        // The dialog is opened on the presenter's context before the request starts. The callbacks
        // below only forward results to the view.
        LoadingDialog.Show(mContext);
        mModel.requestApplyCleaning(mContext, name, phone, address, projectId,
                                    serviceDate, serviceTime, area, remark, servicePerson,
                                    new OnRequestCallback<AppointmentCleanBean.DataBean>() {
            @Override
            public void onSuccess(AppointmentCleanBean.DataBean o) {
                showApplySuccess(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void showApplySuccess(AppointmentCleanBean.DataBean data){
                // The view receives only the created appointment's DataBean, not a wrapping
                // response.
                mView.showApplySuccess(data);
            }
        });
    }
}
