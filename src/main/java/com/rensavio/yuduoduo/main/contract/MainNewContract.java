/*
 * Declares the roles for the home page sections: rental events paged by number and size, active
 * houses capped by a limit, banners and house keepers. The Presenter's six load methods take no
 * arguments, so the page values, property type and limit are all chosen inside the presenter.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.HouseActiveBean;
import com.rensavio.yuduoduo.bean.HouseKeeperBean;
import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface MainNewContract {

    interface Model extends BaseModel {

        /**
         * The reply is a RentalEventResBean wrapper, which showRentalEvent takes whole; pageNo and
         * pageSize select the page.
         */
        void requestRentalEvent(Context context, int pageNo, int pageSize, int propertyType, OnRequestCallback<RentalEventResBean> callback);
        /**
         * The Model's one request yielding HouseActiveBean lists, the type that showActiveHouses,
         * showNewHouses and showHotHouses all take.
         */
        void requestActiveHouses(Context context, int limit, OnRequestCallback<List<HouseActiveBean>> callback);
        void requestBanners(Context context, OnRequestCallback<List<BannerBean>> callback);
        void requestHouseKeepers(Context context, OnRequestCallback<List<HouseKeeperBean>> callback);
    }

    interface View extends BaseView {

        void showRentalEvent(RentalEventResBean res);
        void showBanners(List<BannerBean> beanList);
        void showActiveHouses(List<HouseActiveBean> beanList);

        /**
         * Shares its list type with showActiveHouses and showHotHouses; the separate methods keep
         * the three sections apart.
         */
        void showNewHouses(List<HouseActiveBean> beanList);

        void showHotHouses(List<HouseActiveBean> beanList);

        void showHouseKeepers(List<HouseKeeperBean> beanList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadRentalEvent();
        public abstract void loadBanners();
        public abstract void loadActiveHouses();
        public abstract void loadNewHouses();
        public abstract void loadHotHouses();
        public abstract void loadHouseKeepers();
    }
}
