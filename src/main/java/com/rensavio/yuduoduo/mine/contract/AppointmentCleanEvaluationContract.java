/*
 * Declares the MVP contract for the cleaning-rating screen: a Presenter implementation receives
 * the view's input, calls the Model with a Context and an OnRequestCallback, and reports the
 * outcome back to the View. Submitting has two entry points, one taking a list of local image
 * paths and one taking imageList already as a single string, both ending in the Model's ten-string
 * submit.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentCleanEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * Rating a finished cleaning (1043) and viewing the rating (1044). The ten strings are, in order,
 * those of HttpRequest.submitAppointmentCleanEvaluation.
 */
public interface AppointmentCleanEvaluationContract {

    /**
     * Each Model method is void and answers only through its callback, so a caller cannot use the
     * result on the line after the call.
     */
    interface Model extends BaseModel {
        void submitAppointmentCleanEvaluation(Context context, String contactId, String houseAddress, String renterName,
                                               String cleanupProject, String score, String evaluate, String evaluationContent,
                                               String isAnonymous, String cleanupId, String imageList,
                                               OnRequestCallback<EvaluationBean> callback);

        /**
         * Takes just the cleanup id; the bean it yields is what the View receives in
         * showEvaluateDetail.
         */
        void getAppointmentCleanEvaluationDetail(Context context, String cleanupId,
                                                  OnRequestCallback<AppointmentCleanEvaluationDetailBean> callback);
    }

    interface View extends BaseView {
        void onEvaluateSuccess(EvaluationBean bean);

        void showEvaluateDetail(AppointmentCleanEvaluationDetailBean bean);

        /**
         * Kept apart from the two result methods, so a view can end its loading state without a
         * result bean.
         */
        void onLoadFinished();
    }

    /**
     * BasePresenter's type arguments tie this presenter to this contract's own View and Model, not
     * to those of the repair contract.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void submitEvaluationWithImages(String contactId, String houseAddress, String renterName,
                                                        String cleanupProject, String score, String evaluate,
                                                        String evaluationContent, String isAnonymous, String cleanupId,
                                                        List<String> imagePaths);

        /**
         * Same order as the Model's submit, minus the Context and the callback.
         */
        public abstract void submitEvaluation(String contactId, String houseAddress, String renterName,
                                              String cleanupProject, String score, String evaluate,
                                              String evaluationContent, String isAnonymous, String cleanupId,
                                              String imageList);

        public abstract void loadEvaluationDetail(String cleanupId);
    }
}
