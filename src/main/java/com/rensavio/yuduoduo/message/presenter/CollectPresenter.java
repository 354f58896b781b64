/*
 * Loads one page of saved houses and deletes a saved entry, passing each model result to the view
 * through callbacks. A successful delete switches the view to its empty state, while error 194
 * shows a failure message. When loading fails, the loading dialog is dismissed and code 110
 * becomes a null result.
 */
package com.rensavio.yuduoduo.message.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.message.contract.CollectContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class CollectPresenter extends CollectContract.Presenter {
    @Override
    public void deleteCollect(String id) {
        mModel.deleteCollect(mContext, id, new OnRequestCallback<String>() {

            // Called only from onSuccess; the returned string is ignored and the view always goes
            // empty.
            public void showDeleteResult(String data) {
                mView.showEmpty();
            }

            @Override
            public void onSuccess(String data) {
                showDeleteResult(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 194) {
                    mView.onMessage("删除收藏失败");
                }
            }
        });
    }

    @Override
    public void loadCollects(int page, int size) {
        mModel.getCollects(mContext, page, size, new OnRequestCallback<CollectEditHouseRes>() {

            public void showCollects(CollectEditHouseRes data) {
                mView.showCollects(data);
            }

            @Override
            public void onSuccess(CollectEditHouseRes data) {
                showCollects(data);
            }

            @Override
            public void onError(int code, String msg) {
                // LoadingDialog is dismissed for every error code before code 110 is checked;
                // neither onSuccess nor onNotNetwork dismisses it here.
                LoadingDialog.Dismiss();
                if (code == 110) {
                    mView.showCollects(null);
                }
            }

            @Override
            public void onNotNetwork() {
                // Only loadCollects separates a missing network from other failures.
                mView.showError();
            }
        });
    }
}
