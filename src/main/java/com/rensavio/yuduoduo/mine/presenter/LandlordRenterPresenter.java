/*
 * Loads the renters of a room and shows them. An error, a null list and an empty list all reach
 * showRenters as null.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.LandlordRenterBean;
import com.rensavio.yuduoduo.mine.contract.LandlordRenterContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class LandlordRenterPresenter extends LandlordRenterContract.Presenter {

    @Override
    public void loadRenters(String roomId) {
        mModel.requestRenters(mContext, roomId, new OnRequestCallback<List<LandlordRenterBean>>() {
            @Override
            public void onSuccess(List<LandlordRenterBean> bean) {
                onRentersLoaded(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.showRenters(null);
            }

            public void onRentersLoaded(List<LandlordRenterBean> bean) {
                // Folding an empty list into null means the view needs one check, and any list it
                // receives has at least one renter.
                if (bean != null && bean.size() > 0) {
                    mView.showRenters(bean);
                } else {
                    mView.showRenters(null);
                }
            }
        });
    }
}
