/*
 * Defines the roles for the cleaning appointment list. The presenter forwards a state filter, a
 * start time, an end time and paging values to the model, then hands the whole
 * AppointmentCleanBean reply to the view.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 保洁预约列表
 */
public interface AppointmentCleanListContract {

    interface View extends BaseView{
        // 显示预约列表
        void showAppointmentList(AppointmentCleanBean list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        // 加载预约列表
        public abstract void loadAppointmentList(String state, String startTime, String endTime, String page, String limit);
    }

    /**
     * The parameters keep the order of loadAppointmentList, with Context first and the callback
     * last, and paging stays as Strings.
     */
    interface Model extends BaseModel {
        // 获取预约列表
        void requestAppointmentList(Context context, String state, String startTime, String endTime, String page, String limit, OnRequestCallback<AppointmentCleanBean> callback);
    }
}
