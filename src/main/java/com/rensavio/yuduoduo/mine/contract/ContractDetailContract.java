/*
 * Defines the roles for a contract detail screen with two lookups: by numeric id into a
 * ContractBean, and by String code into a LanLoContractDetailBean. Each lookup has its own
 * presenter method, model request and view method, so the two paths never share a result type.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.LanLoContractDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface ContractDetailContract {

    interface View extends BaseView{
        void showContractDetail(ContractBean detail);
        void showLanLoContractDetail(LanLoContractDetailBean detail);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadContractDetail(long id);
        public abstract void loadLanLoContractDetail(String code);
    }

    interface Model extends BaseModel{
        void requestContractDetail(Context context, long id, OnRequestCallback<ContractBean> callback);
        void requestLanLoContractDetail(Context context, String code, OnRequestCallback<LanLoContractDetailBean> callback);
    }
}
