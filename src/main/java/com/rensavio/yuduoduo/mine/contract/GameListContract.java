/*
 * Defines the roles for a game list. The presenter passes a numeric type to the model and hands
 * the returned list of games to the view.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface GameListContract {

    interface View extends BaseView{
        void showGames(List<GameBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadGames(long type);
    }

    interface Model extends BaseModel{
        void requestGames(Context context, long type, OnRequestCallback<List<GameBean>> callback);
    }
}
