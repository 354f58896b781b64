/*
 * Declares the roles for an offset-paged list of collected houses, with removal by a String goods
 * id. Unlike the other lists here, the whole response arrives as one CollectEditHouseRes rather
 * than a List. Removal answers with a String through the model's callback.
 */
package com.rensavio.yuduoduo.message.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 收藏列表
 */
public interface CollectContract {
    interface View extends BaseView {
        void showCollects(CollectEditHouseRes checkedHouses);
        void showError();
        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadCollects(int offset, int limit);
        public abstract void deleteCollect(String goodsId);
    }

    interface Model extends BaseModel {
        void getCollects(Context context, int offset, int limit, OnRequestCallback<CollectEditHouseRes> callback);
        void deleteCollect(Context context, String goodsId, OnRequestCallback<String> callback);
    }
}
