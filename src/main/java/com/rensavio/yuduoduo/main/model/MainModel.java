/*
 * Implements the Model side of the house search contract by forwarding each call to the shared
 * HttpRequest instance, which performs the request and reports through the given callback. No
 * state is held here, so one instance can serve any number of requests.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.main.contract.MainContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * The three house lists are one house list request (API 3000) with the filters given.
 */
public class MainModel implements MainContract.Model {

    @Override
    public void getAreas(Context context, OnRequestCallback<List<AreaDistrictBean>> callback) {
        // Areas come from the district list request; the Context and callback pass through
        // untouched.
        HttpRequest.getDefault().getDistrictList(context, callback);
    }

    @Override
    public void getSubways(Context context, OnRequestCallback<List<SubwayBean>> callback) {
        // Subway lines arrive with their stations nested, as a list of SubwayBean.
        HttpRequest.getDefault().getSubway(context, callback);
    }

    @Override
    public void getConditions(Context context, OnRequestCallback<HouseQueryCondition> callback) {
        HttpRequest.getDefault().getOtherQueryConditions(context, callback);
    }

    /**
     * Banner type 2: the home carousel.
     */
    @Override
    public void getBanners(Context context, OnRequestCallback<List<BannerBean>> callback) {
        HttpRequest.getDefault().getBannerList(context, 2, callback);
    }

    @Override
    public void searchHouses(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                OnRequestCallback<House> callback) {
        // Passes the 23 strings to getHouseList in the declared order. HttpRequest's own parameter
        // order must match, since a shifted argument still compiles.
        HttpRequest.getDefault().getHouseList(context, pageIndex, pageSize, areaId, regionId, longitude, latitude, rentalId, orderFld, orderType, type, hallId, acreageId, orientation, checkInRoom, sex, privateBathroom, privateBalcony, dts, roomNum, searchKey, distance, isDiscount, range, callback);
    }
}
