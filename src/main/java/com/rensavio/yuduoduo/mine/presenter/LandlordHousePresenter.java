/*
 * Fetches one landlord house by id and passes it to showLandlordHouse. An error and a null bean
 * both reach the view as null, so the view has a single empty state.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.LandLordHouseBean;
import com.rensavio.yuduoduo.mine.contract.LandlordHouseContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class LandlordHousePresenter extends LandlordHouseContract.Presenter {

    @Override
    public void loadLandlordHouse(String houseId) {
        mModel.requestLandlordHouse(mContext, houseId, new OnRequestCallback<LandLordHouseBean>() {
            @Override
            public void onSuccess(LandLordHouseBean bean) {
                onHouseLoaded(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // No error code or message reaches the view, only null.
                mView.showLandlordHouse(null);
            }

            public void onHouseLoaded(LandLordHouseBean bean) {
                if (bean != null) {
                    mView.showLandlordHouse(bean);
                } else {
                    mView.showLandlordHouse(null);
                }
            }
        });
    }
}
