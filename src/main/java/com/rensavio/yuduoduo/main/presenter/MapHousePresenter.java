/*
 * Supplies the map screen with area lists, business districts and house markers. Every load method
 * first opens a loading dialog on mContext, then sends one model request whose callback hands the
 * reply to one view method. All loaders except loadHousesInBounds share one error rule: status 110
 * shows a fixed text message, and any other status shows the server's message. The calls are
 * independent and keep no state here, so the view has to tell apart replies that arrive through
 * the same method, such as showBoundsHouses.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.MapBusinessBean;
import com.rensavio.yuduoduo.bean.MapHouseBean;
import com.rensavio.yuduoduo.bean.MapUrbanBean;
import com.rensavio.yuduoduo.main.contract.MapHouseContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MapHousePresenter extends MapHouseContract.Presenter {

    @Override
    public void loadUrbanList() {
        LoadingDialog.Show(mContext);
        // The urban list is requested with the fixed id 107L and takes no caller input, so every
        // call asks for the same list.
        mModel.requestUrbanList(mContext, 107L, new OnRequestCallback<List<MapUrbanBean>>() {
            @Override
            public void onSuccess(List<MapUrbanBean> data) {
                showUrbanAreas(data);
            }

            public void showUrbanAreas(List<MapUrbanBean> res) {
                mView.showUrbanList(res);
            }

            @Override
            public void onError(int status, String msg) {
                // 110: no data
                if (status == 110) {
                    // This fixed text replaces the server's message for status 110. The same text
                    // is used in six loaders in this class.
                    mView.onMessage("暂无匹配房源");
                } else {
                    mView.onMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadBusinessList(long areaId) {
        LoadingDialog.Show(mContext);
        // The caller's area id is passed to the model unchanged, and the reply goes to the view
        // unchanged.
        mModel.requestBusinessList(mContext, areaId, new OnRequestCallback<List<MapBusinessBean>>() {
            @Override
            public void onSuccess(List<MapBusinessBean> data) {
                showBusinesses(data);
            }

            public void showBusinesses(List<MapBusinessBean> res) {
                mView.showBusinessList(res);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.onMessage("暂无匹配房源");
                } else {
                    mView.onMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadHouses(long areaId, long businessDistrictId, long subwayId) {
        LoadingDialog.Show(mContext);
        // The three ids are passed on as given, and the reply is a list of markers.
        // loadHouseDetail sends the same three ids but gets back one House.
        mModel.requestHouses(mContext, areaId, businessDistrictId, subwayId, new OnRequestCallback<List<MapHouseBean>>() {
            @Override
            public void onSuccess(List<MapHouseBean> data) {
                showMapHouses(data);
            }

            public void showMapHouses(List<MapHouseBean> res) {
                mView.showHouses(res);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.onMessage("暂无匹配房源");
                } else {
                    mView.onMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadHousesByArea(String houseId, String floatType) {
        LoadingDialog.Show(mContext);
        // Both id strings are passed as given. The reply goes to showBoundsHouses, the same view
        // method that loadHousesInBounds uses.
        mModel.requestHousesByArea(mContext, houseId, floatType, new OnRequestCallback<List<MapHouseBean>>() {
            @Override
            public void onSuccess(List<MapHouseBean> data) {
                showMapHousesByIds(data);
            }

            public void showMapHousesByIds(List<MapHouseBean> res) {
                mView.showBoundsHouses(res);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.onMessage("暂无匹配房源");
                } else {
                    mView.onMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadHouseDetail(long areaId, long businessDistrictId, long subwayId) {
        LoadingDialog.Show(mContext);
        // The reply is a single House, not a list, and it goes to the view unchanged.
        mModel.requestHouseDetail(mContext, areaId, businessDistrictId, subwayId, new OnRequestCallback<House>() {
            @Override
            public void onSuccess(House data) {
                showHouseDetail(data);
            }

            public void showHouseDetail(House res) {
                mView.showHouseDetail(res);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.onMessage("暂无匹配房源");
                } else {
                    mView.onMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadHousesNearby(double latitude, double longitude, int page, int pageSize) {
        LoadingDialog.Show(mContext);
        // Latitude comes before longitude here and in the model call. page and pageSize pass
        // through unchanged for paging.
        mModel.requestHousesNearby(mContext, latitude, longitude, page, pageSize, new OnRequestCallback<List<MapHouseBean>>() {
            @Override
            public void onSuccess(List<MapHouseBean> data) {
                handleNearby(data);
            }

            public void handleNearby(List<MapHouseBean> res) {
                mView.showNearbyHouses(res);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.onMessage("暂无匹配房源");
                } else {
                    mView.onMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadHousesInBounds(double lat1, double lng1, double lat2, double lng2) {
        LoadingDialog.Show(mContext);
        // The two corner points go to the model in the order given, latitude then longitude for
        // each point.
        mModel.requestHousesInBounds(mContext, lat1, lng1, lat2, lng2, new OnRequestCallback<List<MapHouseBean>>() {
            @Override
            public void onSuccess(List<MapHouseBean> data) {
                handleBounds(data);
            }

            public void handleBounds(List<MapHouseBean> res) {
                mView.showBoundsHouses(res);
            }

            @Override
            public void onError(int status, String msg) {
                // Only this loader hands the view null for no data instead of showing a
                // message. Other errors show nothing.
                if (status == 110) {
                    mView.showBoundsHouses(null);
                }
            }
        });
    }
}
