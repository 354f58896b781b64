/*
 * Fetches the event list for the view and sends a read mark for events, both through callbacks on
 * the inherited model. A null list, an empty list and error code 110 all reach showEvents as null,
 * and any other error code is ignored. The read request sends a fixed id and reports nothing back
 * to the view.
 */
package com.rensavio.yuduoduo.message.presenter;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.message.contract.EventsListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class EventsListPresenter extends EventsListContract.Presenter {

    @Override
    public void loadEvents() {
        mModel.getEventsList(mContext, new OnRequestCallback<List<EventsBean>>() {
            @Override
            public void onSuccess(List<EventsBean> data) {
                showEvents(data);
            }

            // Called from onSuccess; a list of size 0 becomes null and a list of size 2 is passed
            // through.
            public void showEvents(List<EventsBean> data) {
                if (data != null && data.size() > 0) {
                    mView.showEvents(data);
                } else {
                    mView.showEvents(null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 110) {
                    mView.showEvents(null);
                }
            }
        });
    }

    @Override
    public void markEventsRead() {
        // A fixed id of 0L is sent instead of a per-item id like the one markBillRead passes.
        mModel.readEvent(mContext, 0L, new OnRequestCallback<EmptyBean>() {

            public void onReadDone(EmptyBean data) {
            }

            @Override
            public void onSuccess(EmptyBean data) {
                onReadDone(data);
            }

            // Failures are ignored, so the view has no way to learn the mark did not apply.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
