/*
 * Loads one complaint's detail and cancels a complaint by its int id, forwarding results to the
 * inherited view. The loading dialog is shown before each request. Cancelling reports any failure
 * with a fixed message instead of the server's text.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.ComplaintDetailBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ComplaintDetailContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ComplaintDetailPresenter extends ComplaintDetailContract.Presenter {

    @Override
    public void loadComplaintDetail(int complaintId) {
        LoadingDialog.Show(mContext);
        mModel.requestComplaintDetail(mContext, complaintId, new OnRequestCallback<ComplaintDetailBean>() {
            @Override
            public void onSuccess(ComplaintDetailBean o) {
                showComplaintDetail(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void showComplaintDetail(ComplaintDetailBean data){
                mView.showComplaintDetail(data);
            }
        });
    }

    @Override
    public void cancelComplaint(int complaintId) {
        LoadingDialog.Show(mContext);
        mModel.requestCancelComplaint(mContext, complaintId, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean o) {
                onCancelSuccess(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Both errorCode and message are ignored, so every failure shows the same fixed
                // text.
                mView.onMessage("撤销投诉失败");
            }

            public void onCancelSuccess(EmptyBean data){
                // The EmptyBean carries nothing used here; reaching onSuccess is itself the
                // signal.
                mView.showCancelSuccess();
            }
        });
    }
}
