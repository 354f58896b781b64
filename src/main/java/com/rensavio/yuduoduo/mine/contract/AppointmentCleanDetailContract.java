/*
 * Defines the roles for a single cleaning appointment's detail screen. The presenter loads the
 * appointment by its String id into the view and can cancel it through the model. The cancel reply
 * is an EmptyBean that carries no data.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.app.Dialog;
import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 保洁预约详情
 */
public interface AppointmentCleanDetailContract {

    interface View extends BaseView{
        // 显示预约详情
        void showAppointmentDetail(AppointmentCleanBean.DataBean detail);
        // 显示取消预约对话框
        void showCancelDialog(Dialog dialog);
    }

    /**
     * cancelAppointment takes a Dialog of the same type that showCancelDialog gives the view, so
     * the dialog travels from the view to the presenter alongside the id.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        // 加载预约详情
        public abstract void loadAppointmentDetail(String appointmentId);
        // 取消预约
        public abstract void cancelAppointment(String appointmentId, Dialog dialog);
    }

    interface Model extends BaseModel {
        // 获取预约详情
        void requestAppointmentDetail(Context context, String appointmentId, OnRequestCallback<AppointmentCleanBean.DataBean> callback);
        // 取消预约
        void requestCancelAppointment(Context context, String appointmentId, OnRequestCallback<EmptyBean> callback);
    }
}
