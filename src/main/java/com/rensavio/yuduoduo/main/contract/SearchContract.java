/*
 * Declares the roles for the search page: two argument-free loads, hot plates and recommended
 * plates, each backed by a Model request that yields a List<HotPlateBean> and shown through its
 * own View method.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.HotPlateBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface SearchContract {

    interface Model extends BaseModel {

        void requestHotPlates(Context context, OnRequestCallback<List<HotPlateBean>> callback);

        void requestRecommendPlates(Context context, OnRequestCallback<List<HotPlateBean>> callback);
    }

    interface View extends BaseView {

        void showHotPlates(List<HotPlateBean> beanList);

        /**
         * Both lists share the HotPlateBean type, so the separate show methods are what keep the
         * two sections apart.
         */
        void showRecommendPlates(List<HotPlateBean> beanList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadHotPlates();

        public abstract void loadRecommendPlates();
    }
}
