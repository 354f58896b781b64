/*
 * Declares the roles for a house detail screen keyed by a community id and a flat id. The Model
 * can fetch the full detail, fetch sharing data, or submit a record with the user's phone, name
 * and city code. The Presenter mirrors these three without the Context and callback.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.HouseDetailBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface HouseDetailContract {

    interface Model extends BaseModel {

        void requestDetail(Context context, int compId, int flatId, OnRequestCallback<HouseDetailBean> callback);

        void requestShare(Context context, int compId, int flatId, OnRequestCallback<HouseDetailShareBean> callback);

        /**
         * Replies with an EmptyBean, so a submitted record has no result for the View to display.
         */
        void submitRecord(Context context, int compId, int flatId, String userPhone, String userName, String cityCode, OnRequestCallback<EmptyBean> callback);
    }

    interface View extends BaseView {

        /**
         * Takes one nested room detail rather than the whole HouseDetailBean, together with an
         * index; loadDetail's unitIndex is the only index the Presenter receives.
         */
        void showRoomDetail(HouseDetailBean.RoomDetailBean data, int index);

        void showShare(HouseDetailShareBean shareBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadDetail(int compId, int flatId, int unitIndex);

        public abstract void loadShare(int compId, int flatId);

        public abstract void submitRecord(int compId, int flatId, String userPhone, String userName, String cityCode);
    }
}
