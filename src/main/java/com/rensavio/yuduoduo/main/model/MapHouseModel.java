/*
 * Backs the house map with lookups on the shared HttpRequest that narrow from city to urban area
 * to business area to houses, plus searches by address, around a coordinate and within a
 * latitude/longitude box. The parameter lists mirror that narrowing: urban areas by city id,
 * business areas by urban id, houses by all three ids. Each method forwards its arguments
 * unchanged and delivers results only through its callback.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.MapBusinessBean;
import com.rensavio.yuduoduo.bean.MapHouseBean;
import com.rensavio.yuduoduo.bean.MapUrbanBean;
import com.rensavio.yuduoduo.main.contract.MapHouseContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MapHouseModel implements MapHouseContract.Model {

    @Override
    public void requestUrbanList(Context context, long cityId, OnRequestCallback<List<MapUrbanBean>> callback) {
        HttpRequest.getDefault().getUrbanArea(context, cityId, callback);
    }

    @Override
    public void requestBusinessList(Context context, long urbanId, OnRequestCallback<List<MapBusinessBean>> callback) {
        HttpRequest.getDefault().getBusinessArea(context, urbanId, callback);
    }

    @Override
    public void requestHouses(Context context, long cityId, long urbanId, long businessId, OnRequestCallback<List<MapHouseBean>> callback) {
        HttpRequest.getDefault().getHouseArea(context, cityId, urbanId, businessId, callback);
    }

    @Override
    public void requestHousesByArea(Context context, String address, String ename, OnRequestCallback<List<MapHouseBean>> callback) {
        HttpRequest.getDefault().getSearchArea(context, address, ename, callback);
    }

    @Override
    public void requestHouseDetail(Context context, long id, long roomId, long type, OnRequestCallback<House> callback) {
        HttpRequest.getDefault().getMapHouseList(context, id, roomId, type, callback);
    }

    @Override
    public void requestHousesNearby(Context context, double lat, double lon, int range, int grade, OnRequestCallback<List<MapHouseBean>> callback) {
        HttpRequest.getDefault().getWorkHouseMarker(context, lat, lon, range, grade, callback);
    }

    @Override
    public void requestHousesInBounds(Context context, double maxlat, double maxlon, double minlat, double minlon, OnRequestCallback<List<MapHouseBean>> callback) {
        HttpRequest.getDefault().getCoupleHouseMarker(context, maxlat, maxlon, minlat, minlon, callback);
    }
}
