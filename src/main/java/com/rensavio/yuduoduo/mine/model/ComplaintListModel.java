/*
 * Fetches one page of complaints filtered by status and type, passing the long page number
 * unchanged to getComplaintList. No page size is passed from here.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ComplaintRes;
import com.rensavio.yuduoduo.mine.contract.ComplaintListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ComplaintListModel implements ComplaintListContract.Model {

    @Override
    public void requestComplaints(Context ctx, int status, int type, long page, OnRequestCallback<ComplaintRes> callback) {
        HttpRequest.getDefault().getComplaintList(ctx, status, type, page, callback);
    }
}
