/*
 * Gathers the new main page's data from the shared HttpRequest: banners at fixed position 2, a
 * list of star housekeepers, a page of active houses, and a page of rental events. Each method
 * forwards its arguments and callback untouched and returns nothing.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.HouseActiveBean;
import com.rensavio.yuduoduo.bean.HouseKeeperBean;
import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.main.contract.MainNewContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MainNewModel implements MainNewContract.Model {

    @Override
    public void requestBanners(Context context, OnRequestCallback<List<BannerBean>> callback) {
        HttpRequest.getDefault().getBannerList(context, 2, callback);
    }

    @Override
    public void requestHouseKeepers(Context context, OnRequestCallback<List<HouseKeeperBean>> callback) {
        HttpRequest.getDefault().getStarHousekeeper(context, callback);
    }

    @Override
    public void requestActiveHouses(Context context, int page, OnRequestCallback<List<HouseActiveBean>> callback) {
        HttpRequest.getDefault().getActiveHouseList(context, page, callback);
    }

    @Override
    public void requestRentalEvent(Context context, int page, int pageSize, int i, OnRequestCallback<RentalEventResBean> callback) {
        HttpRequest.getDefault().getRentalEventList(context, page, pageSize, i, callback);
    }
}
