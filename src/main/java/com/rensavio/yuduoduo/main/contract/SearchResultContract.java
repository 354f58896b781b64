/*
 * Declares the roles for the search results page: one argument-free load whose Model request
 * yields a HouseQueryCondition, the same type the View's showQueryCondition takes.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface SearchResultContract {

    interface Model extends BaseModel {

        void requestQueryCondition(Context context, OnRequestCallback<HouseQueryCondition> callback);
    }

    interface View extends BaseView {

        void showQueryCondition(HouseQueryCondition queryCondition);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadQueryCondition();
    }
}
