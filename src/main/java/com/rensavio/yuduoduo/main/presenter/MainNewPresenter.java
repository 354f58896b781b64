/*
 * Drives the main page's content blocks: each load method asks the model for one block, and an
 * anonymous callback turns the reply into a single view call. Banners, housekeepers, three house
 * lists and the rental event load on their own and share no state here, so the calls may come in
 * any order. The housekeeper and house-list callbacks turn an empty list into null, so the view
 * gets null when there is nothing to show. Banner and rental event replies pass through unchanged.
 * Error handling differs by block.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.HouseActiveBean;
import com.rensavio.yuduoduo.bean.HouseKeeperBean;
import com.rensavio.yuduoduo.bean.RentalEventResBean;
import com.rensavio.yuduoduo.main.contract.MainNewContract;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MainNewPresenter extends MainNewContract.Presenter {

    @Override
    public void loadBanners() {
        mModel.requestBanners(mContext, new OnRequestCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> data) {
                handleBanners(data);
            }

            public void handleBanners(List<BannerBean> res) {
                mView.showBanners(res);
            }

            @Override
            public void onError(int status, String msg) {
                // 110: no data
                if (status == 110) {
                    // Only status 110 clears the banner area. Any other error leaves the view as
                    // it was and shows no message.
                    mView.showBanners((List<BannerBean>) null);
                }
            }
        });
    }

    @Override
    public void loadHouseKeepers() {
        mModel.requestHouseKeepers(mContext, new OnRequestCallback<List<HouseKeeperBean>>() {
            @Override
            public void onSuccess(List<HouseKeeperBean> data) {
                handleHouseKeepers(data);
            }

            public void handleHouseKeepers(List<HouseKeeperBean> res) {
                // An empty or null list is sent as null, so the view gets one value for no
                // housekeepers. For example, a reply of zero items reaches showHouseKeepers as
                // null, not as an empty list.
                if (res != null && res.size() > 0) {
                    mView.showHouseKeepers(res);
                } else {
                    mView.showHouseKeepers(null);
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.showHouseKeepers(null);
                }
            }
        });
    }

    @Override
    public void loadNewHouses() {
        // The same requestActiveHouses call feeds three blocks. Only the integer argument differs:
        // 3 here, 2 for the active list and 4 for the hot list, and each reply goes to its own
        // view method.
        mModel.requestActiveHouses(mContext, 3, new OnRequestCallback<List<HouseActiveBean>>() {
            @Override
            public void onSuccess(List<HouseActiveBean> data) {
                handleActivitiesThree(data);
            }

            public void handleActivitiesThree(List<HouseActiveBean> res) {
                if (res != null && res.size() > 0) {
                    mView.showNewHouses(res);
                } else {
                    mView.showNewHouses(null);
                }
            }

            @Override
            public void onError(int status, String msg) {
                // Unlike banners and housekeepers, every error status empties this block, not just
                // 110.
                mView.showNewHouses(null);
            }
        });
    }

    @Override
    public void loadActiveHouses() {
        mModel.requestActiveHouses(mContext, 2, new OnRequestCallback<List<HouseActiveBean>>() {
            @Override
            public void onSuccess(List<HouseActiveBean> data) {
                handleActivitiesTwo(data);
            }

            public void handleActivitiesTwo(List<HouseActiveBean> res) {
                if (res != null && res.size() > 0) {
                    mView.showActiveHouses(res);
                } else {
                    mView.showActiveHouses(null);
                }
            }

            @Override
            public void onError(int status, String msg) {
                mView.showActiveHouses(null);
            }
        });
    }

    @Override
    public void loadHotHouses() {
        mModel.requestActiveHouses(mContext, 4, new OnRequestCallback<List<HouseActiveBean>>() {
            @Override
            public void onSuccess(List<HouseActiveBean> data) {
                handleActivitiesFour(data);
            }

            public void handleActivitiesFour(List<HouseActiveBean> res) {
                if (res != null && res.size() > 0) {
                    mView.showHotHouses(res);
                } else {
                    mView.showHotHouses(null);
                }
            }

            @Override
            public void onError(int status, String msg) {
                mView.showHotHouses(null);
            }
        });
    }

    @Override
    public void loadRentalEvent() {
        // Login state is sent as a number: 2 when the account manager reports a login and 1
        // otherwise. It is read once, when the call is made. The request also passes the fixed
        // values 5 and 1.
        int isLogin = AccountManager.getInstance().isLogin() ? 2 : 1;
        mModel.requestRentalEvent(mContext, 5, 1, isLogin, new OnRequestCallback<RentalEventResBean>() {
            @Override
            public void onSuccess(RentalEventResBean data) {
                handleRentalEvent(data);
            }

            public void handleRentalEvent(RentalEventResBean res) {
                mView.showRentalEvent(res);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 110) {
                    mView.showRentalEvent((RentalEventResBean) null);
                } else {
                    // Errors other than 110 reach the user as the server's message, and the
                    // current event stays shown.
                    mView.onMessage(msg);
                }
            }
        });
    }
}
