/*
 * Requests one page of repair records filtered by repair state and hands the result to the view.
 * On failure the view receives null rather than an error message, so showRepairList must accept a
 * null argument. hasMore always reports that no further pages exist.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.mine.contract.RepairListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RepairListPresenter extends RepairListContract.Presenter {

    @Override
    public void loadRepairList(int page, int pagesize, long repairStateId) {
        // The loading dialog is shown before the request starts, so it appears while the page
        // loads.
        LoadingDialog.Show(mContext);
        mModel.requestRepairList(mContext, page, pagesize, repairStateId, new OnRequestCallback<RepairRes>() {

            @Override
            public void onSuccess(RepairRes o) {
                showRepairs(o);
            }

            private void showRepairs(RepairRes repairRes) {
                mView.showRepairList(repairRes);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Passing null lets the view use one method for both the success and the failure
                // outcome.
                mView.showRepairList(null);
            }
        });
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
