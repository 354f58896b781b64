/*
 * Declares the roles for the main activity: the Model makes one request whose reply is an
 * EmptyBean and another that fetches a banner list, and only the banner list has a matching View
 * method.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface MainActContract {

    interface Model extends BaseModel {

        /**
         * Completes with an EmptyBean, so loadEmpty has no result for the View to show.
         */
        void requestEmpty(Context context, OnRequestCallback<EmptyBean> callback);

        void requestBanners(Context context, OnRequestCallback<List<BannerBean>> callback);
    }

    interface View extends BaseView {

      void showBanners(List<BannerBean> beanList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadEmpty();

        public abstract void loadBanners();
    }
}
