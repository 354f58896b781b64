/*
 * Loads and cancels one complaint, identified by an int orderId, by forwarding to
 * HttpRequest.getDefault(). The detail arrives as ComplaintDetailBean, while a cancel returns only
 * an EmptyBean.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ComplaintDetailBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ComplaintDetailContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ComplaintDetailModel implements ComplaintDetailContract.Model {

    @Override
    public void requestCancelComplaint(Context ctx, int orderId, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().cancelComplaint(ctx, orderId, callback);
    }

    @Override
    public void requestComplaintDetail(Context ctx, int orderId, OnRequestCallback<ComplaintDetailBean> callback) {
        HttpRequest.getDefault().complaintDetail(ctx, orderId, callback);
    }
}
