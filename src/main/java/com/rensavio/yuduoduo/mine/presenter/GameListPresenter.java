/*
 * Loads a user's game list with a loading dialog shown first. It passes the list to the view on
 * success, or null on error, so showGames must accept null.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.mine.contract.GameListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class GameListPresenter extends GameListContract.Presenter {

    @Override
    public void loadGames(long userId) {
        // Shown before the request starts, and neither callback in this presenter dismisses it.
        LoadingDialog.Show(mContext);
        mModel.requestGames(mContext, userId, new OnRequestCallback<List<GameBean>>() {
            @Override
            public void onSuccess(List<GameBean> bean) {
                onGamesLoaded(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.showGames(null);
            }

            public void onGamesLoaded(List<GameBean> bean) {
                mView.showGames(bean);
            }
        });
    }
}
