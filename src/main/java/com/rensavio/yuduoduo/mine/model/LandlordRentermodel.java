/*
 * Asks the shared HttpRequest client for the renters tied to a landlord id and delivers them as a
 * list of LandlordRenterBean through the callback.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.LandlordRenterBean;
import com.rensavio.yuduoduo.mine.contract.LandlordRenterContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * 房东的租客模型层
 */

public class LandlordRentermodel implements LandlordRenterContract.Model {
    @Override
    public void requestRenters(Context context, String landlordId, OnRequestCallback<List<LandlordRenterBean>> callback) {
        HttpRequest.getDefault().getLandlordRenters(context, landlordId, callback);
    }
}
