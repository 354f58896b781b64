/*
 * Loads contract details in two ways. A long id goes through getContractDetails and gives a
 * ContractBean, while a string id goes through getLandlordContractDetails and gives a
 * LanLoContractDetailBean. Because the id types differ, a caller holding one form must convert it
 * to use the other request.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.LanLoContractDetailBean;
import com.rensavio.yuduoduo.mine.contract.ContractDetailContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ContractDetailModel implements ContractDetailContract.Model {

    @Override
    public void requestContractDetail(Context ctx, long contractId, OnRequestCallback<ContractBean> callback) {
        HttpRequest.getDefault().getContractDetails(ctx, contractId, callback);
    }

    @Override
    public void requestLanLoContractDetail(Context ctx, String contractId, OnRequestCallback<LanLoContractDetailBean> callback) {
        HttpRequest.getDefault().getLandlordContractDetails(ctx, contractId, callback);
    }
}
