/*
 * Fetches the repair states for a building and forwards the list unchanged to the view's
 * showRepairStates. Request errors are ignored, so the view is updated only when the request
 * succeeds.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.RepairStateBean;
import com.rensavio.yuduoduo.mine.contract.RepairStateContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class RepairStatePresenter extends RepairStateContract.Presenter {
    @Override
    public void loadRepairStates(int buildingId) {

        // The view update happens later, inside the callback, once the model's request completes.
        mModel.requestRepairStates(mContext, buildingId, new OnRequestCallback<List<RepairStateBean>>() {
            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(List<RepairStateBean> o) {
                showRepairStates(o);
            }

            private void showRepairStates(List<RepairStateBean> statusBeans) {
                mView.showRepairStates(statusBeans);
            }
        });
    }
}
