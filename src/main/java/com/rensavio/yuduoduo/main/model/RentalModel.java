/*
 * Requests share data for a rental by reusing the house share call, passing the city id and rental
 * id in the slots the house detail model fills with house id and room id.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.contract.RentalContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RentalModel implements RentalContract.Model {

    @Override
    public void requestShare(Context context, int cityId, int rentalId, OnRequestCallback<HouseDetailShareBean> callback) {
        HttpRequest.getDefault().getHouseDetailShareData(context, cityId, rentalId, callback);
    }
}
