/*
 * Presenter for contract detail screens: each method asks the shared model for one contract by id
 * and relays the result to the view through an OnRequestCallback. The two loaders differ in id
 * type and in how they handle failure. loadContractDetail reports a request error as a message.
 * loadLanLoContractDetail hands the view null on an error or on a null response, so the view has
 * one path for nothing to show.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.LanLoContractDetailBean;
import com.rensavio.yuduoduo.mine.contract.ContractDetailContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ContractDetailPresenter extends ContractDetailContract.Presenter {

    @Override
    public void loadContractDetail(long contractId) {
        // Only a successful response reaches onContractLoaded. A request error is shown as a
        // message.
        mModel.requestContractDetail(mContext, contractId, new OnRequestCallback<ContractBean>() {
            @Override
            public void onSuccess(ContractBean bean) {
                onContractLoaded(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.onMessage(errorMsg);
            }

            public void onContractLoaded(ContractBean bean) {
            }
        });
    }

    @Override
    public void loadLanLoContractDetail(String contractId) {
        mModel.requestLanLoContractDetail(mContext, contractId, new OnRequestCallback<LanLoContractDetailBean>() {
            @Override
            public void onSuccess(LanLoContractDetailBean bean) {
                onLanLoLoaded(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The error code and message are dropped here, and only null reaches the view.
                mView.showLanLoContractDetail(null);
            }

            public void onLanLoLoaded(LanLoContractDetailBean bean) {
                // A null bean from a successful request gets the same null as an error, so the
                // view cannot tell the two apart.
                if (bean != null) {
                    mView.showLanLoContractDetail(bean);
                } else {
                    mView.showLanLoContractDetail(null);
                }
            }
        });
    }
}
