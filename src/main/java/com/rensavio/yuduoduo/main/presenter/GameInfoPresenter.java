/*
 * Loads a game's detail and, for a user with an open id, its game list before drawing the screen.
 * loadDetail stores the detail in a field, then either shows it at once or chains to loadGameList,
 * whose callbacks read that field back, so loadGameList shows a null detail unless a detail
 * request has succeeded first. A loading dialog is shown at the start of loadDetail.
 */
package com.rensavio.yuduoduo.main.presenter;

import android.text.TextUtils;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.main.contract.GameInfoContract;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class GameInfoPresenter extends GameInfoContract.Presenter {

    /**
     * Holds the last detail loaded; stays null until a detail request succeeds.
     */
    private GameDetailBean gameDetail;

    public GameDetailBean getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void loadDetail(long gameId) {

        LoadingDialog.Show(mContext);

        mModel.requestDetail(mContext, gameId, new OnRequestCallback<GameDetailBean>() {
            @Override
            public void onSuccess(GameDetailBean bean) {
                setGameDetail(bean);
                // Without an open id the game list is skipped and the detail shows alone; with
                // one, the detail waits until the list request finishes.
                if (TextUtils.isEmpty(AccountManager.getInstance().getOpenId())) {

                    mView.showDetail(bean);
                } else {
                    loadGameList(gameId);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.onMessage(message);
            }
        });
    }

    @Override
    public void loadGameList(long gameId) {

        // The game id is passed as the model's long id argument for the list request.
        mModel.requestGameList(mContext, gameId, new OnRequestCallback<List<GameBean>>() {
            @Override
            public void onSuccess(List<GameBean> bean) {

                mView.showDetail(getGameDetail());
                mView.showGameList(bean);
            }

            @Override
            public void onError(int code, String message) {
                // On code 110 the detail still shows, without a list; any other error shows
                // the detail and the message.
                if (code == 110) {
                    mView.showDetail(getGameDetail());
                } else {
                    mView.showDetail(getGameDetail());
                    mView.onMessage(message);
                }
            }
        });
    }
}
