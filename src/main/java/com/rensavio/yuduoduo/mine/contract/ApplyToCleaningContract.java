/*
 * Defines the roles for applying for a cleaning service. The presenter loads cleaning projects
 * into the view, then submits an application and passes the returned appointment to
 * showApplySuccess. Every application field, including the ids, the area and the times, travels as
 * a String, so any parsing is up to the implementations.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.CleaningProjectBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * 申请保洁
 */
public interface ApplyToCleaningContract {

    interface View extends BaseView{
        // 显示清洁项目
        void showCleaningProjects(List<CleaningProjectBean> projects);
        // 显示提交成功
        void showApplySuccess(AppointmentCleanBean.DataBean appointment);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        // 加载清洁项目
        public abstract void loadCleaningProjects();
        // 提交保洁申请
        public abstract void submitCleaningApplication(String landlordName, String phone, String address, String buildArea, String cleaningTime, String pickUpTime, String landlordId, String houseId, String projectId);
    }

    /**
     * The apply request answers with AppointmentCleanBean.DataBean, the same type the detail
     * contract uses for a single appointment.
     */
    interface Model extends BaseModel {
        // 获取清洁项目
        void requestCleaningProjects(Context context, OnRequestCallback<List<CleaningProjectBean>> callback);
        // 提交保洁申请
        void requestApplyCleaning(Context context, String landlordName, String phone, String address, String buildArea, String cleaningTime, String pickUpTime, String landlordId, String houseId, String projectId, OnRequestCallback<AppointmentCleanBean.DataBean> callback);
    }
}
