/*
 * Implements the search Model by handing every request straight to HttpRequest.getDefault() with
 * the caller's Context and callback, so results and errors reach the presenter unchanged. It adds
 * no caching and no state of its own.
 */
package com.rensavio.yuduoduo.search.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;
import com.rensavio.yuduoduo.search.contract.MSearchContract;

import java.util.List;

/**
 * Has no fields, so one instance can serve any number of requests at once.
 */
public class MSearchModel implements MSearchContract.Model {

    @Override
    public void requestAreaList(Context context, OnRequestCallback<List<AreaDistrictBean>> callback) {
        // The callback is passed on as is, so HttpRequest alone decides on which thread it fires.
        HttpRequest.getDefault().getDistrictList(context, callback);
    }

    @Override
    public void requestSubwayList(Context context, OnRequestCallback<List<SubwayBean>> callback) {
        HttpRequest.getDefault().getSubway(context, callback);
    }

    @Override
    public void requestQueryCondition(Context context, OnRequestCallback<HouseQueryCondition> callback) {
        // Filter conditions come from their own request, separate from the areas and subway lines.
        HttpRequest.getDefault().getOtherQueryConditions(context, callback);
    }

    @Override
    public void requestHouses(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                OnRequestCallback<House> callback) {
        // Passes the 23 filters by position; the order here must follow getHouseList's parameters,
        // because a mismatch compiles and silently sends a value under the wrong filter.
        HttpRequest.getDefault().getHouseList(context, pageIndex, pageSize, areaId, regionId, longitude, latitude, rentalId, orderFld, orderType, type, hallId, acreageId, orientation, checkInRoom, sex, privateBathroom, privateBalcony, dts, roomNum, searchKey, distance, isDiscount, range, callback);
    }
}
