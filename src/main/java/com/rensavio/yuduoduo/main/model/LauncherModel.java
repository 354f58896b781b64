/*
 * Provides the launch screen's two requests on the shared HttpRequest: a banner list for a
 * caller-chosen position, and a user judgment result that needs nothing but the context. Both pass
 * the callback straight through.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.UserJudgmentBean;
import com.rensavio.yuduoduo.main.contract.LauncherContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class LauncherModel implements LauncherContract.Model {

    @Override
    public void requestBanners(Context context, int position, OnRequestCallback<List<BannerBean>> callback) {
        HttpRequest.getDefault().getBannerList(context, position, callback);
    }

    @Override
    public void requestUserJudgment(Context context, OnRequestCallback<UserJudgmentBean> callback) {
        HttpRequest.getDefault().getNewOrOldUser(context, callback);
    }
}
