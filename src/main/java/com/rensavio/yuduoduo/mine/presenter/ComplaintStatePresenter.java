/*
 * Requests the state history entries of one complaint and passes the list to the inherited view.
 * Errors are ignored.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.ComplaintStateBean;
import com.rensavio.yuduoduo.mine.contract.ComplaintStateContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class ComplaintStatePresenter extends ComplaintStateContract.Presenter {

    @Override
    public void loadComplaintStates(int complaintId) {
        mModel.requestComplaintStates(mContext, complaintId, new OnRequestCallback<List<ComplaintStateBean>>() {
            @Override
            public void onSuccess(List<ComplaintStateBean> o) {
                showComplaintStates(o);
            }

            // There is no view call on error, so the view keeps whatever it showed before.
            @Override
            public void onError(int errorCode, String message) {

            }

            public void showComplaintStates(List<ComplaintStateBean> data){
                mView.showComplaintStates(data);
            }
        });
    }
}
