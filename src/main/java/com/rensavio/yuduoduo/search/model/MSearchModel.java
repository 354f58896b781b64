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
 * MSearchPresenter hands in untyped callbacks, so each request goes out with a typed one (the
 * reply is parsed by the callback's type argument) that passes the result on.
 */
public class MSearchModel implements MSearchContract.Model {

    @Override
    public void requestAreaList(Context context, final OnRequestCallback<List<AreaDistrictBean>> callback) {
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
    public void requestSubwayList(Context context, final OnRequestCallback<List<SubwayBean>> callback) {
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
    public void requestQueryCondition(Context context, final OnRequestCallback<HouseQueryCondition> callback) {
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

    @Override
    public void requestHouses(Context context,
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
