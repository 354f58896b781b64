/*
 * Loads the list of states for one repair by its int id through the shared HttpRequest client,
 * delivered as RepairStateBean items.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.RepairStateBean;
import com.rensavio.yuduoduo.mine.contract.RepairStateContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class RepairStateModel implements RepairStateContract.Model {
    @Override
    public void requestRepairStates(Context context, int repairId, OnRequestCallback<List<RepairStateBean>> callback) {
        HttpRequest.getDefault().repairState(context,repairId,callback);
    }
}
