/*
 * Declares the roles for a bill list in which single bills can be marked read. The view has a list
 * state and an empty state, but no error state. The model fetches the whole list without paging.
 * It marks a bill read by a long id, which BillListModel sends as message type 1.
 */
package com.rensavio.yuduoduo.message.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface BillListContract {
    interface View extends BaseView{
        void showBills(List<BillBean> bills);
        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadBills();
        /**
         * Takes a long id while cancelAppointment takes an int, so keep the width in line with
         * Model.readBill.
         */
        public abstract void markBillRead(long id);
    }

    interface Model extends BaseModel{
        void getBillList(Context context, OnRequestCallback<List<BillBean>> callback);

        void readBill(Context context, long id, OnRequestCallback<EmptyBean> callback);
    }
}
