/*
 * Declares the roles for a message overview screen that draws on six sources: collected houses,
 * appointments, bills, events, recommended houses and push messages. The six presenter loads take
 * no arguments and line up with the six model fetches. The view has no error or empty state, so
 * any failure handling falls to the presenter.
 */
package com.rensavio.yuduoduo.message.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.bean.JpushBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface MessageContract {
    interface Model extends BaseModel{
        void getCollects(Context context, int offset, int limit, OnRequestCallback<CollectEditHouseRes> callback);

        /**
         * No paging arguments here, unlike AppointMentFragContract.Model; MessageModel fixes them
         * at page 1, page size 10 and state 0.
         */
        void getAppointments(Context context, OnRequestCallback<List<AppointmentBean>> callback);

        void getBills(Context context, OnRequestCallback<List<BillBean>> callback);

        void getEvents(Context context, OnRequestCallback<List<EventsBean>> callback);

        void getRecommended(Context context, OnRequestCallback<List<RecomHouseBean>> callback);

        void getJpushMessages(Context context, OnRequestCallback<List<JpushBean>> callback);
    }

    interface View extends BaseView{
        /**
         * Collections have both a text tip and a data method (showCollects), while appointments
         * have only a tip, so this view cannot show an appointment list.
         */
        void showCollectTip(String msg);
        void showAppointmentTip(String msg);
        void showBills(List<BillBean> billBeens);
        void showEvents(List<EventsBean> eventsBeens);
        void showRecommended(List<RecomHouseBean> recomHouseBeens);

        void showCollects(CollectEditHouseRes checkedHouses);

        void showJpush(List<JpushBean> jpushList);
    }

    abstract class Presenter extends BasePresenter<MessageContract.View, MessageContract.Model>{
        public abstract void loadBills();
        public abstract void loadEvents();
        public abstract void loadRecommended();

        /**
         * loadCollects takes no offset or limit, even though the model's getCollects needs both,
         * so the implementation has to choose those values.
         */
        public abstract void loadCollects();
        public abstract void loadAppointments();

        public abstract void loadJpush();
    }
}
