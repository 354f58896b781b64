/*
 * Loads the bill list and marks single bills read through the inherited model, with every result
 * delivered by callback. A null list, an empty list and error code 110 all reach the view as null,
 * so the view gets a single "no bills" value. The read request never updates the view.
 */
package com.rensavio.yuduoduo.message.presenter;

import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.message.contract.BillListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class BillListPresenter extends BillListContract.Presenter {
    @Override
    public void loadBills() {
        mModel.getBillList(mContext, new OnRequestCallback<List<BillBean>>() {

            public void showBills(List<BillBean> data) {
                // Turns an empty list into null, so a list of size 0 becomes showBills(null) while
                // a list of size 3 passes through unchanged.
                if (data != null && data.size() > 0) {
                    mView.showBills(data);
                } else {
                    mView.showBills(null);
                }
            }
            @Override
            public void onSuccess(List<BillBean> data) {
                showBills(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 110) {
                    mView.showBills(null);
                }
            }
        });
    }

    @Override
    public void markBillRead(long billId) {
        // Neither outcome reaches the view, so a failed read is not shown to the user.
        mModel.readBill(mContext, billId, new OnRequestCallback<EmptyBean>() {

            public void onReadDone(EmptyBean data) {
            }

            @Override
            public void onSuccess(EmptyBean data) {
                onReadDone(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
