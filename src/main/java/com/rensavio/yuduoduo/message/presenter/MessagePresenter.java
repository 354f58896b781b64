/*
 * Fills the message hub screen with summaries from six independent model requests: saved houses,
 * appointments, push messages, bills, events and recommended houses. Each method starts its own
 * request and its callback updates only its own part of the view, so the class needs no call order
 * and results can arrive in any order. No state is kept between calls apart from the inherited
 * mModel, mView and mContext. The list methods turn an empty result and error code 110 into null,
 * while the saved-house and appointment methods turn them into text tips instead.
 */
package com.rensavio.yuduoduo.message.presenter;

import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.CollectEditHouse;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.bean.JpushBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.message.contract.MessageContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MessagePresenter extends MessageContract.Presenter {
    @Override
    public void loadCollects() {
        // Asks for page 1 with 10 items; only the first entry's title is used for the tip, but the
        // whole result is still passed to showCollects.
        mModel.getCollects(mContext, 1, 10, new OnRequestCallback<CollectEditHouseRes>() {

            public void showRecentCollect(CollectEditHouseRes data) {
                // All four checks must pass, and their order keeps the calls on data from running
                // on null. For example, count 2 with a two-item list shows the first title, while
                // count 0, a null list or an empty list shows the no-saved-houses tip and skips
                // showCollects.
                if (data != null && data.getCount() > 0 && data.getHcList() != null && data.getHcList().size() > 0) {
                    mView.showCollectTip("您最近一次收藏的房源:" + data.getHcList().get(0).getTitle());
                    mView.showCollects(data);
                } else {
                    mView.showCollectTip("您当前暂无收藏的房源信息");
                }
            }

            @Override
            public void onSuccess(CollectEditHouseRes data) {
                showRecentCollect(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Error 110 gets the same tip as an empty result; showCollects is not called.
                if (code == 110) {
                    mView.showCollectTip("您当前暂无收藏的房源信息");
                }
            }
        });
    }

    @Override
    public void loadAppointments() {
        // This request passes no filter arguments, unlike the startdate, starttime and housetype
        // filters used by AppointMentFragPresenter.
        mModel.getAppointments(mContext, new OnRequestCallback<List<AppointmentBean>>() {

            public void showLastAppointment(List<AppointmentBean> data) {
                // The && chain short-circuits so get(0) runs only on a non-empty list; a first
                // item with a null address1 also falls back to the no-appointments tip.
                mView.showAppointmentTip(data!= null && data.size() >0 && data.get(0).getAddress1() != null ?
                        "您最后一次预约的房源:" + data.get(0).getAddress1() : "您当前暂无预约的房源信息");
            }
            @Override
            public void onSuccess(List<AppointmentBean> data) {
                showLastAppointment(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Code 110 gives the no-appointments tip; other codes leave the tip unset.
                if (code == 110) {
                    mView.showAppointmentTip("您当前暂无预约的房源信息");

                }
            }
        });
    }

    @Override
    public void loadJpush() {
        mModel.getJpushMessages(mContext, new OnRequestCallback<List<JpushBean>>() {

            public void showJpushList(List<JpushBean> data) {
                // An empty list is sent as null, so showJpush has a single value meaning "no
                // messages".
                if (data != null && data.size() > 0) {
                    mView.showJpush(data);
                } else {
                    mView.showJpush(null);
                }
            }

            @Override
            public void onSuccess(List<JpushBean> data) {
                showJpushList(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Only code 110 clears the push list; other errors leave whatever the view already
                // shows.
                if (code == 110) {
                    mView.showJpush(null);
                }
            }
        });
    }

    @Override
    public void loadBills() {
        mModel.getBills(mContext, new OnRequestCallback<List<BillBean>>() {

            public void showBillList(List<BillBean> data) {
                // An empty list becomes null here as well; for example, zero bills calls
                // showBills(null).
                if (data != null && data.size() > 0) {
                    mView.showBills(data);
                } else {
                    mView.showBills(null);
                }
            }

            @Override
            public void onSuccess(List<BillBean> data) {
                showBillList(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 110) {
                    mView.showBills(null);
                }
            }
        });
    }

    @Override
    public void loadEvents() {
        mModel.getEvents(mContext, new OnRequestCallback<List<EventsBean>>() {

            public void showEventList(List<EventsBean> data) {
                // An empty list becomes null before it reaches showEvents.
                if (data != null && data.size() > 0) {
                    mView.showEvents(data);
                } else {
                    mView.showEvents(null);
                }
            }

            @Override
            public void onSuccess(List<EventsBean> data) {
                showEventList(data);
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
    public void loadRecommended() {
        mModel.getRecommended(mContext, new OnRequestCallback<List<RecomHouseBean>>() {

            public void showRecommendList(List<RecomHouseBean> data) {
                // An empty list becomes null before it reaches showRecommended.
                if (data != null && data.size() > 0) {
                    mView.showRecommended(data);
                } else {
                    mView.showRecommended(null);
                }
            }

            @Override
            public void onSuccess(List<RecomHouseBean> data) {
                showRecommendList(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Code 110 is shown as no recommendations; other codes are dropped.
                if (code == 110) {
                    mView.showRecommended(null);
                }
            }
        });
    }

}
