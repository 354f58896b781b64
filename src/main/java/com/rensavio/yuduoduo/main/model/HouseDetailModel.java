/*
 * Wraps three house-detail requests on the shared HttpRequest, each keyed by house id and room id:
 * share data, the room detail, and a viewing record carrying the visitor's name, phone and wechat
 * number. Every method forwards its arguments unchanged and reports back only through the given
 * callback.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.HouseDetailBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.contract.HouseDetailContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class HouseDetailModel implements HouseDetailContract.Model {

    @Override
    public void requestShare(Context context, int houseId, int roomId, OnRequestCallback<HouseDetailShareBean> callback) {
        HttpRequest.getDefault().getHouseDetailShareData(context, houseId, roomId, callback);
    }

    @Override
    public void requestDetail(Context context, int houseId, int roomId, OnRequestCallback<HouseDetailBean> callback) {
        HttpRequest.getDefault().getHouseDetail(context, houseId, roomId, callback);
    }

    @Override
    public void submitRecord(Context context, int houseId, int roomId, String userName, String phoneNo, String wechatNo, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().getReadMark(context, houseId, roomId, userName, phoneNo, wechatNo, callback);
    }
}
