/*
 * Submits an evaluation with content, star and aspect scores, tag, order and image. It also loads
 * the evaluation details of an order, and both calls go through the shared HttpRequest client.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.EvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.MyHousekeeperContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MyHousekeeperModel implements MyHousekeeperContract.Model {
    /**
     * The nine strings are forwarded to submitEvaluation in the order received. Since all share
     * one type, order alone ties each value to its slot.
     */
    @Override
    public void requestSubmitEvaluation(Context context, String content, String star, String service, String smell, String taste, String environment, String tagId, String orderId, String image, OnRequestCallback<EvaluationBean> callback) {
        HttpRequest.getDefault().submitEvaluation(context, content, star, service, smell, taste, environment, tagId, orderId, image, callback);

    }

    /**
     * Returns the details as a list for one orderId.
     */
    @Override
    public void requestEvaluationDetails(Context context, String orderId, OnRequestCallback<List<EvaluationDetailBean>> callback) {
        HttpRequest.getDefault().getEvaluationDetail(context,orderId,callback);

    }
}
