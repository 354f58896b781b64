/*
 * Fetches the status history of one complaint by its int orderId through complaintState, handing
 * the resulting list to the callback untouched.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ComplaintStateBean;
import com.rensavio.yuduoduo.mine.contract.ComplaintStateContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class ComplaintStateModel implements ComplaintStateContract.Model {

    @Override
    public void requestComplaintStates(Context ctx, int orderId, OnRequestCallback<List<ComplaintStateBean>> callback) {
        HttpRequest.getDefault().complaintState(ctx, orderId, callback);
    }
}
