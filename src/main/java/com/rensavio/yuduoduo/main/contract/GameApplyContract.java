/*
 * Declares the roles for submitting a game product application. The Presenter's submitApply takes
 * the same product and applicant fields as the Model's requestApply, minus the Context and
 * callback, and the View is only told of success.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface GameApplyContract {

    interface Model extends BaseModel {

        /**
         * The EmptyBean reply carries no data the View uses, which is why showApplySuccess takes
         * no arguments.
         */
        void requestApply(Context context, long productId, String productName, int productNumber,
                          String contact, String mobile, String realName, String IDCode, OnRequestCallback<EmptyBean> callback);
    }

    interface View extends BaseView {

        void showApplySuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void submitApply(long productId, String productName, int productNumber,
                                         String contact, String mobile, String realName, String IDCode);
    }
}
