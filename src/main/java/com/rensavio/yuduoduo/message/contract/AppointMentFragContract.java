/*
 * Declares the view, presenter and model roles for a paged appointment list that can also cancel
 * an entry. The presenter is bound to this View and Model through BasePresenter's type parameters.
 * Its model calls take a Context and answer through an OnRequestCallback. The view has separate
 * states for a list, an error and an empty result.
 */
package com.rensavio.yuduoduo.message.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface AppointMentFragContract {
    interface View extends BaseView {
        void showAppointments(List<AppointmentBean> appointments);
        void showError();
        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadAppointments(int page, int pageSize, int state);
        public abstract void cancelAppointment(int appointmentId);
    }

    interface Model extends BaseModel {
        void getAppointments(Context context, int page, int pageSize, int state, OnRequestCallback<List<AppointmentBean>> callback);
        void cancelAppointment(Context context, int appointmentId, OnRequestCallback<String> callback);
    }
}
