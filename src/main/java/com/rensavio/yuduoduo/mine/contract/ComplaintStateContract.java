/*
 * Defines the roles for loading complaint states by an int type. The presenter asks the model for
 * the list of states of that type and hands it to the view.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ComplaintStateBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface ComplaintStateContract {

    interface View extends BaseView{
        void showComplaintStates(List<ComplaintStateBean> states);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadComplaintStates(int type);
    }

    interface Model extends BaseModel{
        void requestComplaintStates(Context context, int type, OnRequestCallback<List<ComplaintStateBean>> callback);
    }
}
