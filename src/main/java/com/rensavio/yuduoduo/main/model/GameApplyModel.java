/*
 * Sends a game sign-up by forwarding every applicant field and the callback unchanged to the
 * shared HttpRequest's join call. The model checks no field itself; the presenter in this package
 * validates before calling it.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.main.contract.GameApplyContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class GameApplyModel implements GameApplyContract.Model {

    @Override
    public void requestApply(Context context, long gameId, String username, int gender, String phone, String birthday, String wechat, String wechatFriendId, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().joinGame(context, gameId, username, gender, phone, birthday, wechat, wechatFriendId, callback);
    }
}
