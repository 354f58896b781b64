/*
 * Declares the roles for a paged list of rental events under a subscription id; the Presenter's
 * loadRentalEvents takes the same subscription id, page number and page size as the Model request.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.RentalEventBean;
import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface RentalEventListContract {

    interface Model extends BaseModel {

        void requestRentalEvents(Context context, int subscribeId, int pageNo, int pageSize, OnRequestCallback<RentalEventResBean> callback);
    }

    interface View extends BaseView {

        /**
         * Takes a List<RentalEventBean> rather than the RentalEventResBean wrapper the Model
         * replies with, so the list has to be taken out of the reply before display.
         */
        void showRentalEvents(List<RentalEventBean> beanList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadRentalEvents(int subscribeId, int pageNo, int pageSize);
    }
}
