/*
 * Declares the roles for a game info screen with two separate loads, each keyed by a long id. One
 * yields a list of GameBean and the other a single GameDetailBean. Each Presenter load mirrors a
 * Model request without the Context and callback, and each result type matches one View show
 * method.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface GameInfoContract {

    interface Model extends BaseModel {

        void requestGameList(Context context, long id, OnRequestCallback<List<GameBean>> callback);

        void requestDetail(Context context, long id, OnRequestCallback<GameDetailBean> callback);
    }

    interface View extends BaseView {

        void showGameList(List<GameBean> data);

        void showDetail(GameDetailBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadGameList(long id);

        public abstract void loadDetail(long id);
    }
}
