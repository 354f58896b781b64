/*
 * Declares the roles for the map house search. Houses can be found four ways: by area with urban
 * and business ids, by a string area id and range, near a longitude and latitude point, or inside
 * a box given by its bottom left and top right corners. Urban and business lists supply those ids,
 * and a single house detail is fetched by flat, urban and business id.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.MapBusinessBean;
import com.rensavio.yuduoduo.bean.MapHouseBean;
import com.rensavio.yuduoduo.bean.MapUrbanBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface MapHouseContract {

    interface Model extends BaseModel {

        void requestUrbanList(Context context, long areaId, OnRequestCallback<List<MapUrbanBean>> callback);

        void requestBusinessList(Context context, long areaId, OnRequestCallback<List<MapBusinessBean>> callback);

        void requestHouses(Context context, long areaId, long urbanId, long businessId, OnRequestCallback<List<MapHouseBean>> callback);

        /**
         * Unlike requestHouses, the area id and range here are passed as strings.
         */
        void requestHousesByArea(Context context, String areaId, String range, OnRequestCallback<List<MapHouseBean>> callback);

        void requestHousesNearby(Context context, double lng, double lat, int range, int isRich, OnRequestCallback<List<MapHouseBean>> callback);

        /**
         * Four doubles describe the box as two longitude and latitude corner pairs, bottom left
         * first.
         */
        void requestHousesInBounds(Context context, double bottomLeftLng, double bottomLeftLat, double topRightLng, double topRightLat, OnRequestCallback<List<MapHouseBean>> callback);

        void requestHouseDetail(Context context, long flatId, long urbanId, long businessId, OnRequestCallback<House> callback);
    }

    interface View extends BaseView {

        void showUrbanList(List<MapUrbanBean> data);

        void showBusinessList(List<MapBusinessBean> data);

        /**
         * showHouses, showNearbyHouses and showBoundsHouses take the same List<MapHouseBean> type;
         * the separate methods let the View tell which query produced the list.
         */
        void showHouses(List<MapHouseBean> data);

        void showNearbyHouses(List<MapHouseBean> data);

        void showBoundsHouses(List<MapHouseBean> data);

        void showHouseDetail(House data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Takes no area id although requestUrbanList needs one, so the presenter supplies it
         * itself.
         */
        public abstract void loadUrbanList();

        public abstract void loadBusinessList(long id);

        public abstract void loadHouses(long areaId, long urbanId, long businessId);

        public abstract void loadHousesByArea(String areaId, String range);

        public abstract void loadHousesNearby(double lng, double lat, int range, int isRich);

        public abstract void loadHousesInBounds(double bottomLeftLng, double bottomLeftLat, double topRightLng, double topRightLat);

        public abstract void loadHouseDetail(long flatId, long urbanId, long businessId);
    }
}
