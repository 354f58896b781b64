/*
 * Landlord-side housekeeper rating works as a round trip. The Model fetches earlier evaluation
 * details and submits a new evaluation. The Presenter, typed to both View and Model through
 * BasePresenter, turns each screen action into a Model request and passes the callback's result to
 * the matching View method. Model methods return nothing and deliver data only through
 * OnRequestCallback.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.LandlordHouseKeeperEvaluationDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface LandlordHousekeeperContract {

    interface Model extends BaseModel {
        void requestEvaluationDetails(Context ctx, String housekeeperId, OnRequestCallback<List<LandlordHouseKeeperEvaluationDetailBean>> callback);
        /**
         * Ratings, text, images and order id all travel as strings in this order. The Presenter's
         * submitEvaluation repeats the same order without Context and callback, so a change to one
         * list must be mirrored in the other.
         */
        void requestSubmitEvaluation(Context ctx, String housekeeperId,
                                    String service, String attitude, String speed, String quality,
                                    String daily, String content, String images, String orderId,
                                    OnRequestCallback<EvaluationBean> callback);
    }    interface View extends BaseView {
        void showEvaluationDetails(List<LandlordHouseKeeperEvaluationDetailBean> data);
        void showEvaluation(EvaluationBean evaluation);
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadEvaluationDetails(String housekeeperId);
        public abstract void submitEvaluation(String housekeeperId,
                                    String service, String attitude, String speed, String quality,
                                    String daily, String content, String images, String orderId);
    }


}
