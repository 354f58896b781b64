/*
 * Loads one repair record or cancels it, each by an int id, through the shared HttpRequest client.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.RepairDetailBean;
import com.rensavio.yuduoduo.mine.contract.RepairDetailContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RepairDetailModel implements RepairDetailContract.Model {
    /**
     * The id goes to cancelRepair as is, and the callback gets only an EmptyBean, so success
     * carries no data.
     */
    @Override
    public void requestCancelRepair(Context context, int uid, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().cancelRepair(context,uid,callback);

    }

    /**
     * Takes the same int id type as the cancel call, so one stored value serves both.
     */
    @Override
    public void requestRepairDetail(Context context, int uid, OnRequestCallback<RepairDetailBean> callback) {
        HttpRequest.getDefault().repairDetail(context,uid,callback);
    }
}
