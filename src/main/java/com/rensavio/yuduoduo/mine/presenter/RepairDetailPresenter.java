/*
 * Loads one repair record and cancels a repair, each by id through the model, with LoadingDialog
 * shown before the request starts. Results go to the view, and a failed load shows the server's
 * message.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.RepairDetailBean;
import com.rensavio.yuduoduo.mine.contract.RepairDetailContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RepairDetailPresenter extends RepairDetailContract.Presenter {

    @Override
    public void loadRepairDetail(int repairId) {
        LoadingDialog.Show(mContext);
        mModel.requestRepairDetail(mContext, repairId, new OnRequestCallback<RepairDetailBean>() {
            @Override
            public void onSuccess(RepairDetailBean resultBean) {
                handleRepairDetail(resultBean);
            }

            // Errors are reported to the user through the view.
            @Override
            public void onError(int error, String msg) {
                mView.onMessage(msg);
            }

            public void handleRepairDetail(RepairDetailBean repair){
                // The bean reaches the view as received; no null check happens here.
                mView.showRepairDetail(repair);
            }
        });
    }

    @Override
    public void cancelRepair(int repairId) {
        LoadingDialog.Show(mContext);
        // A failed cancel shows a fixed cancel-failed message instead of the server's text.
        // Success calls showCancelSuccess without using the empty response.
        mModel.requestCancelRepair(mContext, repairId, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean resultBean) {
                handleCancelSuccess(resultBean);
            }

            @Override
            public void onError(int error, String msg) {
                mView.onMessage("撤销报修失败");
            }

            public void handleCancelSuccess(EmptyBean data){
                mView.showCancelSuccess();
            }
        });
    }

}
