/*
 * Declares the roles for an events list with a read marker. The view only shows events and has no
 * empty or error state. The presenter's markEventsRead takes no id, but the model's readEvent
 * needs a long id, so an implementation has to supply one. EventsListModel sends that read as
 * message type 3.
 */
package com.rensavio.yuduoduo.message.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface EventsListContract {
    interface View extends BaseView{
        void showEvents(List<EventsBean> eventsBeens);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadEvents();
        public abstract void markEventsRead();
    }

    interface Model extends BaseModel{
        void getEventsList(Context context, OnRequestCallback<List<EventsBean>> callback);

        void readEvent(Context context, long id, OnRequestCallback<EmptyBean> callback);
    }
}
