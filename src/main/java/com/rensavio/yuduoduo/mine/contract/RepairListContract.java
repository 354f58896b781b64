/*
 * Pages through repair orders: loadRepairList leads to requestRepairList, and the RepairRes result
 * goes to showRepairList. The Model takes an int page and a long pageSize, while the Presenter
 * takes type and a long page. Since hasMore has no arguments, it has to answer from paging state
 * the Presenter keeps between calls.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface RepairListContract {

    interface Model extends BaseModel {
        void requestRepairList(Context ctx, int status, int page, long pageSize, OnRequestCallback<RepairRes> callback);
    }    interface View extends BaseView {
        void showRepairList(RepairRes data);
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadRepairList(int status, int type, long page);

        public abstract boolean hasMore();
    }


}
