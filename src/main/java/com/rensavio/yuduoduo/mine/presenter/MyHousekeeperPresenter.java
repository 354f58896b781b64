/*
 * Fetches a housekeeper's evaluation details and submits a new evaluation, each through one model
 * request whose result goes straight to the view. Errors from either request are dropped without
 * calling the view.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.EvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.MyHousekeeperContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MyHousekeeperPresenter extends MyHousekeeperContract.Presenter {

    @Override
    public void loadEvaluationDetails(String uuId) {
        // The list is passed to the view as received, with no check for null or empty.
        mModel.requestEvaluationDetails(mContext, uuId, new OnRequestCallback<List<EvaluationDetailBean>>() {
            @Override
            public void onSuccess(List<EvaluationDetailBean> evaluationDetailBeans) {
                handleEvaluationDetails(evaluationDetailBeans);
            }

            public void handleEvaluationDetails(List<EvaluationDetailBean> evaluationDetailBeans){
                mView.showEvaluationDetails(evaluationDetailBeans);
            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }

    @Override
    public void submitEvaluation(String uhId, String uuId, String firstItem, String secondItem, String thirdItem, String fourthItem, String fifthItem, String sixthItem, String score) {
        // The ids, the six item values and the score are forwarded unchanged in the order given,
        // with no checks here. The returned EvaluationBean goes to showEvaluation as received.
        mModel.requestSubmitEvaluation(mContext, uhId, uuId, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, score, new OnRequestCallback<EvaluationBean>() {
            @Override
            public void onSuccess(EvaluationBean evaluationBean) {
                handleEvaluation(evaluationBean);
            }

            public void handleEvaluation(EvaluationBean evaluationBean){
                mView.showEvaluation(evaluationBean);
            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }
}
