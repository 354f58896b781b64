/*
 * Loads the house search screen: filter data (areas, subways, query conditions), banners, and
 * three house lists that share one model search call. Loading is chained. loadBanners calls
 * loadAreas whether it succeeds or fails, and loadAreas starts loadSubways and loadConditions on
 * both of its paths, so one loadBanners call fills every filter. Filter replies are changed in
 * place before they are shown, with a "不限" entry put first. searchHouses, loadNearHouses and
 * loadPreferentialHouses pass the same 23 filter strings to mModel.searchHouses and differ only in
 * how their callbacks show results and errors.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.main.contract.MainContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void loadAreas() {
        mModel.getAreas(mContext, new OnRequestCallback<List<AreaDistrictBean>>() {
            @Override
            public void onSuccess(List<AreaDistrictBean> data) {
                handleAreas(data);
            }

            public void handleAreas(List<AreaDistrictBean> districtBeans) {
                // Subways and conditions are started here, before the empty check, so they still
                // load when the area list is null or empty. The error path below does the same.
                loadSubways();
                loadConditions();
                if (districtBeans == null || districtBeans.size() == 0) return;
                // One bean is the leading entry of the top list and of every non-empty sublist, so
                // all these slots hold the same object. A change to it shows in every list.
                AreaDistrictBean firstBean = new AreaDistrictBean();
                firstBean.setName("不限");
                districtBeans.add(0, firstBean);
                // The loop also visits index 0, the inserted bean. Sublists that are null or empty
                // get no leading entry, so a district without sub-areas keeps its null or empty
                // list.
                for (int i = 0; i < districtBeans.size(); i++) {
                    List<AreaDistrictBean> nextLevelList = districtBeans.get(i).getNextLevelList();
                    if (nextLevelList != null && nextLevelList.size() > 0) {
                        nextLevelList.add(0, firstBean);
                    }
                    districtBeans.get(i).setNextLevelList(nextLevelList);
                }
                mView.showAreaList(districtBeans);
            }

            @Override
            public void onError(int status, String msg) {
                loadSubways();
                loadConditions();
            }
        });
    }

    @Override
    public void loadSubways() {
        mModel.getSubways(mContext, new OnRequestCallback<List<SubwayBean>>() {
            @Override
            public void onSuccess(List<SubwayBean> data) {
                handleSubways(data);
            }

            public void handleSubways(List<SubwayBean> subwayBeans) {
                // An empty or null subway list shows nothing, and the view keeps what it had.
                // Otherwise a leading "不限" entry is added in place to the list from the reply.
                if (subwayBeans == null || subwayBeans.size() == 0) return;
                SubwayBean firstBean = new SubwayBean();
                firstBean.setName("不限");
                subwayBeans.add(0, firstBean);
                mView.showSubwayList(subwayBeans);
            }

            // Subway errors are dropped without any view call.
            @Override
            public void onError(int status, String msg) {

            }
        });
    }

    @Override
    public void loadConditions() {
        mModel.getConditions(mContext, new OnRequestCallback<HouseQueryCondition>() {
            @Override
            public void onSuccess(HouseQueryCondition data) {
                handleConditions(data);
            }

            public void handleConditions(HouseQueryCondition res) {
                // A null condition shows nothing.
                if (res == null) return;
                // The orientation and check-in options are built here from these fixed labels, not
                // read from the reply. The order of each array sets each option's id.
                String[] directionStrs = {"东", "西", "南", "北", "东南", "东北", "西南", "西北", "东西", "南北", "其他"};
                String[] checkInTimeStrs = {"立即入住", "一周内", "1-2周", "2-4周"};
                //处理朝向和入住时间
                List<HouseQueryCondition.OrientationBean.ListBeanOrientation> orientationBeans = new ArrayList<>();
                List<HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime> beanCheckInTimes = new ArrayList<>();
                for (int i = 0; i < directionStrs.length; i++) {
                    HouseQueryCondition.OrientationBean.ListBeanOrientation bean = new HouseQueryCondition.OrientationBean.ListBeanOrientation();
                    // The last label gets id 99 and every other label gets its position plus one.
                    // So index 0 gets 1, index 9 gets 10, and index 10, the final label, gets 99.
                    // A label added before the last one takes the next number, and the last keeps
                    // 99.
                    if (i == directionStrs.length - 1) {
                        bean.setId(99);
                    } else {
                        bean.setId(i + 1);
                    }
                    bean.setName(directionStrs[i]);
                    orientationBeans.add(bean);
                }
                for (int i = 0; i < checkInTimeStrs.length; i++) {
                    HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime bean = new HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime();
                    // Check-in ids run from 1 to 4 in array order, with no special last value.
                    bean.setId(i + 1);
                    bean.setName(checkInTimeStrs[i]);
                    beanCheckInTimes.add(bean);
                }
                HouseQueryCondition.OrientationBean orientationBean = new HouseQueryCondition.OrientationBean();
                orientationBean.setOrientationList(orientationBeans);
                // These setters replace any orientation and check-in data the reply held with the
                // lists built above.
                res.setOrientation(orientationBean);
                HouseQueryCondition.CheckInTimeBean beanCheckInTime = new HouseQueryCondition.CheckInTimeBean();
                beanCheckInTime.setBeanCheckInTimeList(beanCheckInTimes);
                res.setCheckInTime(beanCheckInTime);
                //处理租赁价格的不限
                List<HouseQueryCondition.RentBean.ListBeanX> rents = res.getRent().getList();
                if (rents != null && rents.size() > 0) {
                    HouseQueryCondition.RentBean.ListBeanX lbx = new HouseQueryCondition.RentBean.ListBeanX();
                    lbx.setName("不限");
                    // Only the rent entry is marked as the current selection, so the rent filter
                    // starts on "不限". The distance entry below gets no selection flag.
                    lbx.setCurrentSelect(true);
                    rents.add(0, lbx);
                }
                //处理半径的不限
                List<HouseQueryCondition.DistanceBean.ListBeanDistance> distances = res.getDistance().getList();
                if (distances != null && distances.size() > 0) {
                    HouseQueryCondition.DistanceBean.ListBeanDistance lbd = new HouseQueryCondition.DistanceBean.ListBeanDistance();
                    lbd.setName("不限");
                    distances.add(0, lbd);
                }
                // rents and distances are the lists held inside res, now with any leading entry.
                // They are handed over alongside the whole condition.
                mView.showConditions(res, rents, distances);
            }

            @Override
            public void onError(int status, String msg) {

            }
        });
    }

    @Override
    public void searchHouses(
            String longitude,
            String latitude,
            String creditCheck,
            String privatePrice,
            String publicPrice,
            String publicLowest,
            String area,
            String subway,
            String rate,
            String orientation,
            String memberId,
            String district,
            String checkIn,
            String status,

            String page,
            String flatmateNumber,
            String hello,
            String decorate,
            String category,
            String freeType,
            String freeLeast,
            String roomType,
            String isCheckFive) {
        // Every filter argument is passed through unchanged, in the same order as the parameters.
        mModel.searchHouses(mContext,
                longitude,
                latitude,
                creditCheck,
                privatePrice,
                publicPrice,
                publicLowest,
                area,
                subway,
                rate,
                orientation,
                memberId,
                district,
                checkIn,
                status,

                page,
                flatmateNumber,
                hello,
                decorate,
                category,
                freeType,
                freeLeast,
                roomType,
                isCheckFive, new OnRequestCallback<House>() {
                    @Override
                    public void onSuccess(House data) {
                        handleSearchResult(data);
                    }

                    public void handleSearchResult(House res) {
                        // A null reply shows nothing and leaves the current list in place.
                        if (res == null) return;
                        mView.showHouseList(res);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        // 110: no data
                        if (status == 110) {
                            // The flag tells the view which case it is: true for status 110 and
                            // false for any other error.
                            mView.showEmptyOrError(true);
                        } else {
                            mView.showEmptyOrError(false);
                        }
                    }
                });
    }

    @Override
    public void loadNearHouses(String longitude,
                  String latitude,
                  String creditCheck,
                  String privatePrice,
                  String publicPrice,
                  String publicLowest,
                  String area,
                  String subway,
                  String rate,
                  String orientation,
                  String memberId,
                  String district,
                  String checkIn,
                  String status,
                  String page,
                  String flatmateNumber,
                  String hello,
                  String decorate,
                  String category,
                  String freeType,
                  String freeLeast,
                  String roomType,
                  String isCheckFive) {
        // This uses the same model call and arguments as searchHouses. Only the callback differs.
        mModel.searchHouses(mContext, longitude,
                latitude,
                creditCheck,
                privatePrice,
                publicPrice,
                publicLowest,
                area,
                subway,
                rate,
                orientation,
                memberId,
                district,
                checkIn,
                status,

                page,
                flatmateNumber,
                hello,
                decorate,
                category,
                freeType,
                freeLeast,
                roomType,
                isCheckFive, new OnRequestCallback<House>() {
                    @Override
                    public void onSuccess(House data) {
                        handleHouseDetail(data);
                    }

                    public void handleHouseDetail(House res) {
                        // There is no null check here, so a null reply reaches showNearHouses as
                        // null.
                        mView.showNearHouses(res);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        if (status == 110) {
                            // Only status 110 turns the nearby loading state off. Other errors
                            // make no view call.
                            mView.showNearLoading(false);
                        }
                    }
                });
    }

    @Override
    public void loadPreferentialHouses(String longitude,
                  String latitude,
                  String creditCheck,
                  String privatePrice,
                  String publicPrice,
                  String publicLowest,
                  String area,
                  String subway,
                  String rate,
                  String orientation,
                  String memberId,
                  String district,
                  String checkIn,
                  String status,
                  String page,
                  String flatmateNumber,
                  String hello,
                  String decorate,
                  String category,
                  String freeType,
                  String freeLeast,
                  String roomType,
                  String isCheckFive) {
        mModel.searchHouses(mContext, longitude,
                latitude,
                creditCheck,
                privatePrice,
                publicPrice,
                publicLowest,
                area,
                subway,
                rate,
                orientation,
                memberId,
                district,
                checkIn,
                status,

                page,
                flatmateNumber,
                hello,
                decorate,
                category,
                freeType,
                freeLeast,
                roomType,
                isCheckFive, new OnRequestCallback<House>() {
                    @Override
                    public void onSuccess(House data) {
                        handleAvailability(data);
                    }

                    public void handleAvailability(House res) {
                        // A null reply shows nothing. A non-null reply goes to the preferential
                        // list.
                        if (res == null) return;
                        mView.showPreferentialHouses(res);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        if (status == 110) {
                            // Status 110 hides the discount section. Other errors leave it as it
                            // is.
                            mView.hideDiscounts();
                        }
                    }
                });
    }

    @Override
    public void loadBanners() {
        mModel.getBanners(mContext, new OnRequestCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> data) {
                handleBannerList(data);
            }

            public void handleBannerList(List<BannerBean> res) {
                // Areas load before the banners are shown, on success and on error. This starts
                // the whole filter chain from a single loadBanners call.
                loadAreas();
                mView.showBanners(res);
            }

            @Override
            public void onError(int status, String msg) {
                // As on success, areas still load when banners fail. Only status 110 also clears
                // the banners.
                loadAreas();
                if (status == 110) {
                    mView.showBanners((List<BannerBean>) null);
                }
            }
        });
    }
}
