/*
 * Submits a landlord's housekeeper evaluation and loads past evaluation details for a house, both
 * through the shared model. The property, service and time rating and id pairs, plus content and
 * pics, go to the model unchanged and in the same order, so argument order must match
 * requestSubmitEvaluation. Successful results go straight to the view, and errors in either
 * request leave the view untouched.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.LandlordHouseKeeperEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.LandlordHousekeeperContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class LandlordHousekeeperPresenter extends LandlordHousekeeperContract.Presenter {

    @Override
    public void submitEvaluation(String houseId, String propEvaluation, String propId, String serviceEvaluation, String serviceId, String timeEvaluation, String timeId, String content, String pics) {
        mModel.requestSubmitEvaluation(mContext, houseId, propEvaluation, propId, serviceEvaluation, serviceId, timeEvaluation, timeId, content, pics, new OnRequestCallback<EvaluationBean>() {
            @Override
            public void onSuccess(EvaluationBean bean) {
                onEvaluationSubmitted(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            public void onEvaluationSubmitted(EvaluationBean bean) {
                mView.showEvaluation(bean);
            }
        });
    }

    @Override
    public void loadEvaluationDetails(String houseId) {
        mModel.requestEvaluationDetails(mContext, houseId, new OnRequestCallback<List<LandlordHouseKeeperEvaluationDetailBean>>() {
            @Override
            public void onSuccess(List<LandlordHouseKeeperEvaluationDetailBean> bean) {
                onEvaluationDetailsLoaded(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            public void onEvaluationDetailsLoaded(List<LandlordHouseKeeperEvaluationDetailBean> bean) {
                // The list is passed on without a null or empty check, so showEvaluationDetails
                // receives whatever the model returns.
                mView.showEvaluationDetails(bean);
            }
        });
    }
}
