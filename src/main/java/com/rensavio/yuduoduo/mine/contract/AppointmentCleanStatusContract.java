/*
 * Defines the roles for showing the status history of one cleaning appointment. The presenter
 * requests the status entries for an appointment id from the model and passes the resulting list
 * to the view.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentCleanStatusBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * 保洁预约状态
 */
public interface AppointmentCleanStatusContract {

    interface View extends BaseView{
        // 显示保洁预约状态
        void showAppointmentStatus(List<AppointmentCleanStatusBean> statusList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        // 加载保洁预约状态
        public abstract void loadAppointmentStatus(String appointmentId);
    }

    /**
     * The reply is a list of AppointmentCleanStatusBean, which the view receives as a whole.
     */
    interface Model extends BaseModel {
        // 获取保洁预约状态
        void requestAppointmentStatus(Context context, String appointmentId, OnRequestCallback<List<AppointmentCleanStatusBean>> callback);
    }
}
