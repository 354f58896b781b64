/*
 * Fetches share info keyed by an eventAlert string, and a game detail looked up through
 * getActiveDetail by a long activeId. Both calls go straight to HttpRequest.getDefault() and
 * return through their callbacks.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.CommonShareBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.mine.contract.CommonWebViewContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class CommonWebViewModel implements CommonWebViewContract.Model {

    @Override
    public void requestShareInfo(Context ctx, String eventAlert, OnRequestCallback<CommonShareBean> callback) {
        HttpRequest.getDefault().getCommonWebViewShareInfo(ctx, eventAlert, callback);
    }

    @Override
    public void requestGameDetail(Context ctx, long activeId, OnRequestCallback<GameDetailBean> callback) {
        HttpRequest.getDefault().getActiveDetail(ctx, activeId, callback);
    }
}
