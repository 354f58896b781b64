/*
 * Declares the Model, View and Presenter roles for the companion screen. The Model fetches a
 * HouseDetailShareBean for a community and flat id pair through a callback, and the View's
 * showDetail takes that same bean type, so a reply can be handed straight to it.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface AddCompanionContract {

    interface Model extends BaseModel {

        void requestDetail(Context context, int compId, int flatId, OnRequestCallback<HouseDetailShareBean> callback);
    }

    interface View extends BaseView {

        void showDetail(HouseDetailShareBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Returns its tag list directly instead of through a View method.
         */
        public abstract List<String> getTags();
    }
}
