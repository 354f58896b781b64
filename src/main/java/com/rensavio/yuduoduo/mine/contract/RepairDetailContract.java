/*
 * Shows one repair order and lets the user cancel it: loadRepairDetail and cancelRepair pass an
 * int repair id to the matching Model request. A cancel answers with EmptyBean, so
 * showCancelSuccess takes no data and only signals that the request came back.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.RepairDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface RepairDetailContract {

    interface Model extends BaseModel {
        void requestRepairDetail(Context ctx, int repairId, OnRequestCallback<RepairDetailBean> callback);

        void requestCancelRepair(Context ctx, int repairId, OnRequestCallback<EmptyBean> callback);
    }    interface View extends BaseView {
        void showRepairDetail(RepairDetailBean data);

        void showCancelSuccess();
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadRepairDetail(int repairId);
        public abstract void cancelRepair(int repairId);
    }


}
