/*
 * Defines the roles for a contact list. The presenter asks the model for the contacts, passing
 * nothing beyond the Context, and hands the list to the view.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface ContactContract {

    interface View extends BaseView{
        void showContacts(List<ContactBean> contacts);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadContacts();
    }

    interface Model extends BaseModel{
        void requestContacts(Context context, OnRequestCallback<List<ContactBean>> callback);
    }
}
