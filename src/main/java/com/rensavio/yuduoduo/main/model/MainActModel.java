/*
 * Serves the main activity with a banner request fixed at position 4 and a push-registration
 * request, both delegated unchanged to the shared HttpRequest. Callers receive results only
 * through the callback they pass in.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.main.contract.MainActContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MainActModel implements MainActContract.Model {

    @Override
    public void requestBanners(Context context, OnRequestCallback<List<BannerBean>> callback) {
        HttpRequest.getDefault().getBannerList(context, 4, callback);
    }

    @Override
    public void requestEmpty(Context context, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().registJpush(context, callback);
    }
}
