/*
 * Backs the game info screen with two network calls on the shared HttpRequest: one for a game's
 * detail and one for a game list keyed by a long id. Each passes its callback through unchanged,
 * so results and errors reach the caller asynchronously.
 */
package com.rensavio.yuduoduo.main.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.main.contract.GameInfoContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class GameInfoModel implements GameInfoContract.Model {

    @Override
    public void requestDetail(Context context, long gameId, OnRequestCallback<GameDetailBean> callback) {
        HttpRequest.getDefault().getActiveDetail(context, gameId, callback);
    }

    @Override
    public void requestGameList(Context context, long userId, OnRequestCallback<List<GameBean>> callback) {
        HttpRequest.getDefault().getGameList(context, userId, callback);
    }
}
