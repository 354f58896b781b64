/*
 * Fetches one page of repair records for a user. It passes page, pageSize and userId unchanged to
 * the shared HttpRequest client and returns a RepairRes through the callback.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.mine.contract.RepairListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RepairListModel implements RepairListContract.Model {
    @Override
    public void requestRepairList(Context context, int page, int pageSize, long userId, OnRequestCallback<RepairRes> callback) {
        HttpRequest.getDefault().getRepairList(context, page, pageSize, userId, callback);
    }
}
