/*
 * Submits an evaluation carrying contact, address, renter, project, score, text, anonymity flag,
 * repair id and image list. It also loads an existing evaluation by repair id, and both calls go
 * to the shared HttpRequest client with no state kept.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.RepairEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.RepairEvaluationContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RepairEvaluationModel implements RepairEvaluationContract.Model {
    /**
     * Forwards the ten strings in HttpRequest.submitRepairEvaluation's order. A swap compiles but
     * posts the wrong data.
     */
    @Override
    public void submitRepairEvaluation(Context context, String contactId, String houseAddress, String renterName, String repairProject, String score, String evaluate, String evaluationContent, String isAnonymous, String repairId, String imageList, OnRequestCallback<EvaluationBean> callback) {
        HttpRequest.getDefault().submitRepairEvaluation(context,contactId,houseAddress,renterName,repairProject,score,evaluate,evaluationContent,isAnonymous,repairId,imageList,callback);

    }

    /**
     * Only repairId is sent, and the callback receives a single RepairEvaluationDetailBean rather
     * than a list.
     */
    @Override
    public void loadRepairEvaluationDetail(Context context, String repairId, OnRequestCallback<RepairEvaluationDetailBean> callback) {
        HttpRequest.getDefault().getRepairEvaluationDetail(context,repairId,callback);

    }
}
