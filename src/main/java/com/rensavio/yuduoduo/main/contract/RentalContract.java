/*
 * Declares the roles for the rental screen: the Model fetches sharing data for a community and
 * flat id pair, the View shows it, and the Presenter also returns a list of tag strings.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface RentalContract {

    interface Model extends BaseModel {

        void requestShare(Context context, int compId, int flatId, OnRequestCallback<HouseDetailShareBean> callback);
    }

    interface View extends BaseView {

        void showShare(HouseDetailShareBean shareBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadShare(int compId, int flatId);

        /**
         * Returns its list directly rather than through a View method.
         */
        public abstract List<String> getTags();
    }
}
