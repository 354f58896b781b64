/*
 * Fetches the game list for a parent id through the shared HttpRequest client and returns a list
 * of GameBean through the callback.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.mine.contract.GameListContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class GameListModel implements GameListContract.Model {
    @Override
    public void requestGames(Context context, long parentId, OnRequestCallback<List<GameBean>> callback) {
        HttpRequest.getDefault().getGameList(context, parentId, callback);
    }
}
