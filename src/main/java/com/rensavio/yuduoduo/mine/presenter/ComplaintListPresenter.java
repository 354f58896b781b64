/*
 * Shows the loading dialog and requests one page of complaints filed by a user, passing the result
 * bean to the inherited view. An error sends null instead.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.ComplaintRes;
import com.rensavio.yuduoduo.mine.contract.ComplaintListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ComplaintListPresenter extends ComplaintListContract.Presenter {
    @Override
    public boolean hasMore() {
        // Always reports that there are no further pages, whatever was loaded.
        return false;
    }

    @Override
    public void loadComplaints(int pageNum, int pageSize, long applyUserId) {
        LoadingDialog.Show(mContext);
        mModel.requestComplaints(mContext, pageNum, pageSize, applyUserId, new OnRequestCallback<ComplaintRes>() {
            @Override
            public void onSuccess(ComplaintRes o) {
                showComplaintList(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                // An error of any code becomes a null result with no message, so showComplaints
                // receives null.
                mView.showComplaints(null);
            }

            public void showComplaintList(ComplaintRes data){
                mView.showComplaints(data);
            }
        });
    }
}
