/*
 * Defines the three roles of the house search screen. The Model fetches data and reports through
 * callbacks, the View shows the results, and the Presenter, typed over both through BasePresenter,
 * exposes the load calls a screen makes. Filter data comes from loadAreas, loadSubways and
 * loadConditions. The three house-list methods each take the same 23 strings that the Model's
 * searchHouses passes on. Every filter parameter is a String, so numeric ids and coordinates must
 * be formatted by the caller.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * House search with filters (old home screen and the search result list): banners, the area,
 * subway and condition filters, and three house lists that take the 23 filter strings of the
 * house list request (API 3000), in its order.
 */
public interface MainContract {

    interface Model extends BaseModel {

        /**
         * Model methods return nothing; results arrive later through the OnRequestCallback passed
         * in.
         */
        void getAreas(Context context, OnRequestCallback<List<AreaDistrictBean>> callback);

        void getSubways(Context context, OnRequestCallback<List<SubwayBean>> callback);

        void getConditions(Context context, OnRequestCallback<HouseQueryCondition> callback);

        void getBanners(Context context, OnRequestCallback<List<BannerBean>> callback);

        /**
         * Takes every filter as a String in the API's order and hands a House result to the
         * callback. Since all 23 are Strings, swapping two arguments still compiles without
         * complaint.
         */
        void searchHouses(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                OnRequestCallback<House> callback);


    }

    /**
     * The view only displays data; this contract gives it no request methods of its own.
     */
    interface View extends BaseView {

        void showAreaList(List<AreaDistrictBean> areas);

        void showSubwayList(List<SubwayBean> subways);

        /**
         * Receives the rent and distance option lists as their own arguments beside the full
         * condition object.
         */
        void showConditions(HouseQueryCondition condition, List<HouseQueryCondition.RentBean.ListBeanX> rents,
                            List<HouseQueryCondition.DistanceBean.ListBeanDistance> distances);

        void showBanners(List<BannerBean> banners);

        void showHouseList(House house);

        void showEmptyOrError(boolean empty);

        void showNearHouses(House house);

        void showNearLoading(boolean loading);

        void showPreferentialHouses(House house);

        void hideDiscounts();
    }

    /**
     * The three house-list methods share one parameter list and differ only by name here. Which
     * View method receives each result is left to the implementation.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadAreas();

        public abstract void loadSubways();

        public abstract void loadConditions();

        public abstract void loadBanners();

        /**
         * Takes the same 23 strings, in the same order, as Model.searchHouses, without its Context
         * and callback.
         */
        public abstract void searchHouses(
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range);

        public abstract void loadNearHouses(
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range);

        public abstract void loadPreferentialHouses(
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range);
    }
}
