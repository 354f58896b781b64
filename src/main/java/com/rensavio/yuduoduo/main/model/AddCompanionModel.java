/*
 * Supplies share data for the add-companion screen by passing the house id, room id and callback
 * straight to the shared HttpRequest; results arrive only through the callback.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.contract.AddCompanionContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class AddCompanionModel implements AddCompanionContract.Model {

    @Override
    public void requestDetail(Context context, int houseId, int roomId, OnRequestCallback<HouseDetailShareBean> callback) {
        HttpRequest.getDefault().getHouseDetailShareData(context, houseId, roomId, callback);
    }
}
