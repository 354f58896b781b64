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
 * MainPresenter hands in untyped callbacks, so each request goes out with a typed one (the reply
 * is parsed by the callback's type argument) that passes the result on.
 */
public class MainModel implements MainContract.Model {

    @Override
    public void getAreas(Context context, final OnRequestCallback<List<AreaDistrictBean>> callback) {
        HttpRequest.getDefault().getDistrictList(context, new OnRequestCallback<List<AreaDistrictBean>>() {
            @Override
            public void onSuccess(List<AreaDistrictBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    @Override
    public void getSubways(Context context, final OnRequestCallback<List<SubwayBean>> callback) {
        HttpRequest.getDefault().getSubway(context, new OnRequestCallback<List<SubwayBean>>() {
            @Override
            public void onSuccess(List<SubwayBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    @Override
    public void getConditions(Context context, final OnRequestCallback<HouseQueryCondition> callback) {
        HttpRequest.getDefault().getOtherQueryConditions(context, new OnRequestCallback<HouseQueryCondition>() {
            @Override
            public void onSuccess(HouseQueryCondition result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Banner type 2: the home carousel.
     */
    @Override
    public void getBanners(Context context, final OnRequestCallback<List<BannerBean>> callback) {
        HttpRequest.getDefault().getBannerList(context, 2, new OnRequestCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    @Override
    public void searchHouses(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                final OnRequestCallback<House> callback) {
        getHouseList(context, pageIndex, pageSize, areaId, regionId, longitude, latitude, rentalId, orderFld, orderType, type, hallId, acreageId, orientation, checkInRoom, sex, privateBathroom, privateBalcony, dts, roomNum, searchKey, distance, isDiscount, range, callback);
    }

    @Override
    public void getHouseDetail(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                final OnRequestCallback<House> callback) {
        getHouseList(context, pageIndex, pageSize, areaId, regionId, longitude, latitude, rentalId, orderFld, orderType, type, hallId, acreageId, orientation, checkInRoom, sex, privateBathroom, privateBalcony, dts, roomNum, searchKey, distance, isDiscount, range, callback);
    }

    @Override
    public void getAvailability(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                final OnRequestCallback<House> callback) {
        getHouseList(context, pageIndex, pageSize, areaId, regionId, longitude, latitude, rentalId, orderFld, orderType, type, hallId, acreageId, orientation, checkInRoom, sex, privateBathroom, privateBalcony, dts, roomNum, searchKey, distance, isDiscount, range, callback);
    }

    private void getHouseList(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                final OnRequestCallback<House> callback) {
        HttpRequest.getDefault().getHouseList(context, pageIndex, pageSize, areaId, regionId, longitude, latitude, rentalId, orderFld, orderType, type, hallId, acreageId, orientation, checkInRoom, sex, privateBathroom, privateBalcony, dts, roomNum, searchKey, distance, isDiscount, range,
                new OnRequestCallback<House>() {
            @Override
            public void onSuccess(House result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
