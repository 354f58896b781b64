/*
 * Requests the contact list from the model and passes it to the inherited view, sending null
 * instead when the request fails.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.contract.ContactContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class ContactPresenter extends ContactContract.Presenter {

    @Override
    public void loadContacts() {
        mModel.requestContacts(mContext, new OnRequestCallback<List<ContactBean>>() {
            @Override
            public void onSuccess(List<ContactBean> o) {
                showContacts(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showContacts(null);
            }

            public void showContacts(List<ContactBean> data){
                // The list is passed without a null or empty check, so showContacts handles both
                // the error null and an empty list.
                mView.showContacts(data);
            }
        });
    }
}
