/*
 * Declares the MVP contract for the repair-rating screen, built like the cleaning one: the
 * Presenter passes the view's fields to the Model, gets an EvaluationBean or a detail bean back
 * through a callback, and hands it to the View. The member names differ from the cleaning contract
 * (loadRepairEvaluationDetail, showEvaluationDetail, hideLoading), so code shared between the two
 * screens cannot call them by the same names.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.RepairEvaluationDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * Rating a finished repair (1045) and viewing the rating (1046). The ten strings are, in order,
 * those of HttpRequest.submitRepairEvaluation.
 */
public interface RepairEvaluationContract {

    interface Model extends BaseModel {
        /**
         * The ten strings go by position, so swapping two of them still compiles but sends the
         * wrong field.
         */
        void submitRepairEvaluation(Context context, String contactId, String houseAddress, String renterName,
                                     String repairProject, String score, String evaluate, String evaluationContent,
                                     String isAnonymous, String repairId, String imageList,
                                     OnRequestCallback<EvaluationBean> callback);

        /**
         * Answers through the callback only; the result is what showEvaluationDetail later gets.
         */
        void loadRepairEvaluationDetail(Context context, String repairId, OnRequestCallback<RepairEvaluationDetailBean> callback);
    }

    interface View extends BaseView {
        void onEvaluateSuccess(EvaluationBean result);

        void showEvaluationDetail(RepairEvaluationDetailBean result);

        /**
         * Has no argument, so it can be called after a success or an error alike.
         */
        void hideLoading();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes local image paths instead of the imageList string the other submit takes.
         */
        public abstract void submitEvaluationWithImages(String contactId, String houseAddress, String renterName,
                                                        String repairProject, String score, String evaluate,
                                                        String evaluationContent, String isAnonymous, String repairId,
                                                        List<String> imagePaths);

        public abstract void submitEvaluation(String contactId, String houseAddress, String renterName,
                                              String repairProject, String score, String evaluate,
                                              String evaluationContent, String isAnonymous, String repairId,
                                              String imageList);

        /**
         * Keyed by repairId alone.
         */
        public abstract void loadEvaluationDetail(String repairId);
    }
}
