/*
 * Handles housekeeper evaluations: the Presenter asks the Model for a housekeeper's past
 * evaluation details or submits a new evaluation, and each callback result goes to
 * showEvaluationDetails or showEvaluation. It matches LandlordHousekeeperContract method for
 * method. The only difference is that details arrive as EvaluationDetailBean, so the two share the
 * submit shape but not the detail bean.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.EvaluationDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface MyHousekeeperContract {

    interface Model extends BaseModel {
        void requestEvaluationDetails(Context ctx, String housekeeperId, OnRequestCallback<List<EvaluationDetailBean>> callback);
        /**
         * The nine string arguments keep the same order here and in the Presenter's
         * submitEvaluation, which only leaves out Context and callback.
         */
        void requestSubmitEvaluation(Context ctx, String housekeeperId,
                                    String service, String attitude, String speed, String quality,
                                    String daily, String content, String images, String orderId,
                                    OnRequestCallback<EvaluationBean> callback);
    }    interface View extends BaseView {
        void showEvaluationDetails(List<EvaluationDetailBean> data);
        void showEvaluation(EvaluationBean evaluation);
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadEvaluationDetails(String housekeeperId);
        public abstract void submitEvaluation(String housekeeperId,
                                    String service, String attitude, String speed, String quality,
                                    String daily, String content, String images, String orderId);
    }


}
