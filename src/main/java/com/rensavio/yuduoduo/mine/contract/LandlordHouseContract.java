/*
 * Defines the roles for a landlord's house detail. The presenter passes a landlord String to the
 * model and shows the LandLordHouseBean it returns.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.LandLordHouseBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface LandlordHouseContract {

    interface View extends BaseView{
        void showLandlordHouse(LandLordHouseBean detail);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadLandlordHouse(String landlord);
    }

    interface Model extends BaseModel{
        void requestLandlordHouse(Context context, String landlord, OnRequestCallback<LandLordHouseBean> callback);
    }
}
