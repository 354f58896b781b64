/*
 * Submits an evaluation with content, star and aspect scores, tag, order and image. It also
 * fetches the evaluation details of an order, and both calls go to the shared HttpRequest client.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.LandlordHouseKeeperEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.LandlordHousekeeperContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class LandlordHousekeeperModel implements LandlordHousekeeperContract.Model {
    /**
     * The nine strings reach submitLandlordHouseKeeperEvaluation in the order received, so this
     * parameter order must match that method's.
     */
    @Override
    public void requestSubmitEvaluation(Context context, String content, String star, String service, String smell, String taste, String environment, String tagId, String orderId,
                                        String image, OnRequestCallback<EvaluationBean> callback) {
        HttpRequest.getDefault().submitLandlordHouseKeeperEvaluation(context, content, star, service, smell, taste, environment, tagId, orderId, image, callback);

    }

    /**
     * Details come back as a list for the single orderId given.
     */
    @Override
    public void requestEvaluationDetails(Context context, String orderId, OnRequestCallback<List<LandlordHouseKeeperEvaluationDetailBean>> callback) {
        HttpRequest.getDefault().getLandlordHouseKeeperEvaluationDetail(context, orderId, callback);

    }
}
