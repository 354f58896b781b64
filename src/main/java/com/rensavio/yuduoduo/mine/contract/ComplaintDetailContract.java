/*
 * Defines the roles for one complaint's detail screen, keyed by an int work id. The presenter
 * loads the detail for the view and can cancel the complaint, calling showCancelSuccess when that
 * is done. The cancel reply is an EmptyBean, so a success carries no payload.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ComplaintDetailBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface ComplaintDetailContract {

    interface View extends BaseView{
        void showComplaintDetail(ComplaintDetailBean detail);
        void showCancelSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadComplaintDetail(int workId);
        public abstract void cancelComplaint(int workId);
    }

    interface Model extends BaseModel{
        void requestComplaintDetail(Context context, int workId, OnRequestCallback<ComplaintDetailBean> callback);
        void requestCancelComplaint(Context context, int workId, OnRequestCallback<EmptyBean> callback);
    }
}
