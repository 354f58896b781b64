package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.RepairEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.RepairEvaluationContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RepairEvaluationModel implements RepairEvaluationContract.Model {
    /**
     * Forwards eleven strings in a fixed order: the four stars, then text, repairId, employeeId,
     * repairContent, tradeImg and houseId. A swap compiles but posts the wrong data.
     */
    @Override
    public void submitRepairEvaluation2(Context context, String serviceStar, String speedStar, String qualityStar, String environmentStar, String text, String repairId, String employeeId, String repairContent, String tradeImg, String houseId, OnRequestCallback<EvaluationBean> callback) {
        HttpRequest.getDefault().submitRepairEvaluation(context,serviceStar,speedStar,qualityStar,environmentStar,text,repairId,employeeId,repairContent,tradeImg,houseId,callback);

    }

    /**
     * The detail is looked up by repairId alone and comes back as a single bean, not a list.
     */
    @Override
    public void loadRepairEvaluationDetail(Context context, String repairId, OnRequestCallback<RepairEvaluationDetailBean> callback) {
        HttpRequest.getDefault().getRepairEvaluationDetail(context,repairId,callback);

    }
}
