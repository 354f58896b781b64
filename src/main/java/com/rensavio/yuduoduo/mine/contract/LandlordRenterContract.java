/*
 * Lists the renters of one house: loadRenters passes the house id to requestRenters, and the list
 * delivered through OnRequestCallback is what the View receives in showRenters.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.LandlordRenterBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface LandlordRenterContract {

    interface Model extends BaseModel {
        void requestRenters(Context ctx, String houseId, OnRequestCallback<List<LandlordRenterBean>> callback);
    }    interface View extends BaseView {
        void showRenters(List<LandlordRenterBean> data);
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadRenters(String houseId);
    }


}
