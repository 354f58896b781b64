/*
 * Loads one page of rental events and gives the view either the non-empty list inside the reply or
 * null. A null reply, a null list, an empty list and any error status all become null, so the view
 * gets one value for nothing to show. page, pageSize and isLogin pass to the model unchanged.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.main.contract.RentalEventListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RentalEventListPresenter extends RentalEventListContract.Presenter {

    @Override
    public void loadRentalEvents(int page, int pageSize, int isLogin) {
        mModel.requestRentalEvents(mContext, page, pageSize, isLogin, new OnRequestCallback<RentalEventResBean>() {
            @Override
            public void onSuccess(RentalEventResBean data) {
                showEvents(data);
            }

            public void showEvents(RentalEventResBean res) {
                if (res == null || res.getData() == null || res.getData().size() <= 0) {
                    mView.showRentalEvents(null);
                } else {
                    mView.showRentalEvents(res.getData());
                }
            }

            @Override
            public void onError(int status, String msg) {
                mView.showRentalEvents(null);
            }
        });
    }

}
