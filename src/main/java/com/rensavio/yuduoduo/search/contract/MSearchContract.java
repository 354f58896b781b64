/*
 * Declares the MVP contract for the house search tab: the Presenter loads three filter sources
 * (areas, subway lines, other conditions) and the house list through the Model, and passes each to
 * its View method. The load calls are independent of one another, so the View must be able to
 * receive their results in any order.
 */
package com.rensavio.yuduoduo.search.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * The find-a-house tab: area, subway and condition filters, and the house list searched with the
 * 23 filter strings of the house list request (API 3000), in its order.
 */
public interface MSearchContract {

    interface Model extends BaseModel {

        /**
         * Each request is asynchronous and reports only through its callback.
         */
        void requestAreaList(Context context, OnRequestCallback<List<AreaDistrictBean>> callback);

        void requestSubwayList(Context context, OnRequestCallback<List<SubwayBean>> callback);

        void requestQueryCondition(Context context, OnRequestCallback<HouseQueryCondition> callback);

        /**
         * All 23 filters are strings passed by position in the order named above; a swapped pair
         * still compiles, so a caller must keep this exact order.
         */
        void requestHouses(Context context,
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range,
                OnRequestCallback<House> callback);
    }

    interface View extends BaseView {

        void showAreaList(List<AreaDistrictBean> areas);

        void showSubwayList(List<SubwayBean> subways);

        /**
         * Passes the whole condition together with its rent and distance lists taken out, so the
         * view need not dig them out of the nested beans itself.
         */
        void showQueryCondition(HouseQueryCondition condition, List<HouseQueryCondition.RentBean.ListBeanX> rents,
                                List<HouseQueryCondition.DistanceBean.ListBeanDistance> distances);

        /**
         * Receives one House bean per searched page rather than a list.
         */
        void showHouses(House house);

        /**
         * A separate call from showHouses, so the view can switch its empty layout without parsing
         * the result.
         */
        void showEmptyState(boolean empty);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadAreaList();

        public abstract void loadSubwayList();

        public abstract void loadQueryCondition();

        /**
         * Same 23 strings in the same order as requestHouses, minus the Context and the callback
         * the presenter supplies.
         */
        public abstract void searchHouses(
                String pageIndex, String pageSize, String areaId, String regionId, String longitude,
                String latitude, String rentalId, String orderFld, String orderType, String type,
                String hallId, String acreageId, String orientation, String checkInRoom, String sex,
                String privateBathroom, String privateBalcony, String dts, String roomNum, String searchKey,
                String distance, String isDiscount, String range);
    }
}
