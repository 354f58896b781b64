/*
 * Implements the bill model as two pass-throughs to HttpRequest.getDefault(). Marking a bill read
 * uses the same readBill request as EventsListModel and RecomHouseListModel, and type 1 selects
 * bills. The callback is forwarded untouched.
 */
package com.rensavio.yuduoduo.message.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.message.contract.BillListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class BillListModel implements BillListContract.Model{
    @Override
    public void getBillList(Context context, OnRequestCallback<List<BillBean>> callback) {
        HttpRequest.getDefault().getBillList(context, callback);
    }

    @Override
    public void readBill(Context context, long id, OnRequestCallback<EmptyBean> callback) {
        // message type 1: bills
        HttpRequest.getDefault().readBill(context, 1, id, callback);
    }
}
