/*
 * Loads a landlord's house information by landlord id through the shared HttpRequest client and
 * hands it back as a LandLordHouseBean. The class has no fields.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.LandLordHouseBean;
import com.rensavio.yuduoduo.mine.contract.LandlordHouseContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class LandlordHouseModel implements LandlordHouseContract.Model {
    @Override
    public void requestLandlordHouse(Context context, String landlordId, OnRequestCallback<LandLordHouseBean> callback) {
        HttpRequest.getDefault().getLandlordHouse(context, landlordId, callback);
    }
}
