/*
 * Shows the status history of a repair order: loadRepairStates passes the int repair id to
 * requestRepairStates, and the list from its callback goes to showRepairStates.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.RepairStateBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface RepairStateContract {

    interface Model extends BaseModel {
        void requestRepairStates(Context ctx, int repairId, OnRequestCallback<List<RepairStateBean>> callback);
    }    interface View extends BaseView {
        void showRepairStates(List<RepairStateBean> data);
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadRepairStates(int repairId);
    }


}
