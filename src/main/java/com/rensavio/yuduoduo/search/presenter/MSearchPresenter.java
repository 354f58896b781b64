/*
 * Loads the search screen's filter data and house results through the inherited model and hands
 * them to the inherited view. Loading is chained: an area-list request, whether it succeeds or
 * fails, starts the subway-list and query-condition requests, and each house search first restarts
 * that whole chain. Every filter list that comes back non-empty gets a "不限" entry inserted at
 * position 0 before it is shown, so index 0 of each displayed list is that entry rather than
 * server data. The query condition is also given orientation and check-in-time options built
 * locally.
 */
package com.rensavio.yuduoduo.search.presenter;

import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;
import com.rensavio.yuduoduo.search.contract.MSearchContract;

import java.util.ArrayList;
import java.util.List;

public class MSearchPresenter extends MSearchContract.Presenter {
    @Override
    public void loadAreaList() {
        mModel.requestAreaList(mContext, new OnRequestCallback<List<AreaDistrictBean>>() {
            @Override
            public void onSuccess(List<AreaDistrictBean> obj) {
                handleAreaList(obj);
            }

            @Override
            public void onError(int code, String message) {
                // The area list is not shown on failure, but the subway and condition loads still
                // start so the other filters can appear.
                loadSubwayList();
                loadQueryCondition();
            }
        });
    }

    private void handleAreaList(List<AreaDistrictBean> list) {
        // The follow-up loads start before the empty check, so they run even when the area list is
        // null or empty; only showAreaList is skipped then.
        loadSubwayList();
        loadQueryCondition();
        if (list == null || list.size() == 0) {
            return;
        }
        // One instance is inserted at the head of the top-level list and of every non-empty
        // sublist, so the same object sits in several places and editing it changes all of them.
        AreaDistrictBean b = new AreaDistrictBean();
        b.setName("不限");
        list.add(0, b);
        // After the insertion, index 0 is the new entry itself, so its own sublist is visited too;
        // null or empty sublists get no entry and stay as they are.
        for (int i = 0; i < list.size(); i++) {
            List<AreaDistrictBean> nextLevelList = list.get(i).getNextLevelList();
            if (nextLevelList != null && nextLevelList.size() > 0) {
                nextLevelList.add(0, b);
            }
            list.get(i).setNextLevelList(nextLevelList);
        }
        mView.showAreaList(list);
    }

    @Override
    public void loadSubwayList() {
        mModel.requestSubwayList(mContext, new OnRequestCallback<List<SubwayBean>>() {
            @Override
            public void onSuccess(List<SubwayBean> obj) {
                handleSubwayList(obj);
            }

            // Failures are ignored: no subway list reaches the view and nothing is reported.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void handleSubwayList(List<SubwayBean> list) {
        // An empty or null list is dropped without calling the view, so a list holding only "不限"
        // is never shown.
        if (list == null || list.size() == 0) {
            return;
        }
        SubwayBean sb = new SubwayBean();
        sb.setName("不限");
        list.add(0, sb);
        mView.showSubwayList(list);
    }

    @Override
    public void loadQueryCondition() {
        mModel.requestQueryCondition(mContext, new OnRequestCallback<HouseQueryCondition>() {
            @Override
            public void onSuccess(HouseQueryCondition obj) {
                handleQueryCondition(obj);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private void handleQueryCondition(HouseQueryCondition condition) {
        if (condition == null) {
            return;
        }
        // The eleven orientation names and four check-in names are built here rather than read
        // from the server response.
        String[] objects = new String[]{"东", "西", "南", "北", "东南", "东北", "西南", "西北", "东西", "南北", "其他",};
        String[] checkInTimeStr = new String[]{"立即入住", "一周内", "1-2周", "2-4周"};
        List<HouseQueryCondition.OrientationBean.ListBeanOrientation> orientationsList = new ArrayList<>();
        List<HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime> checkInTimeList = new ArrayList<>();
        //organization orientation
        for (int i = 0; i < objects.length; i++) {
            HouseQueryCondition.OrientationBean.ListBeanOrientation o = new HouseQueryCondition.OrientationBean.ListBeanOrientation();
            // Ids follow position from 1 except for the last entry, which gets 99: index 0 gets id
            // 1, index 9 gets id 10, index 10 gets id 99.
            if (i == objects.length - 1) {
                o.setId(99);
            } else {
                o.setId(i + 1);
            }

            o.setName(objects[i]);
            orientationsList.add(o);
        }
        //organization checkintime
        for (int i = 0; i < checkInTimeStr.length; i++) {
            HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime result = new HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime();
            // Check-in ids run 1 to 4 in array order.
            result.setId(i + 1);
            result.setName(checkInTimeStr[i]);
            checkInTimeList.add(result);
        }
        HouseQueryCondition.OrientationBean orientationBean = new HouseQueryCondition.OrientationBean();
        orientationBean.setOrientationList(orientationsList);
        // Whatever orientation and check-in data the server sent is replaced by these local lists.
        condition.setOrientation(orientationBean);
        HouseQueryCondition.CheckInTimeBean checkInTimeBean = new HouseQueryCondition.CheckInTimeBean();
        checkInTimeBean.setBeanCheckInTimeList(checkInTimeList);
        condition.setCheckInTime(checkInTimeBean);

        // The rent list is edited in place inside condition and also passed to the view
        // separately. Only the rent entry is marked as selected, so "不限" starts out chosen for
        // rent.
        List<HouseQueryCondition.RentBean.ListBeanX> tempRentList = condition.getRent().getList();
        if (tempRentList != null && tempRentList.size() > 0) {
            HouseQueryCondition.RentBean.ListBeanX rb = new HouseQueryCondition.RentBean.ListBeanX();
            rb.setName("不限");
            rb.setCurrentSelect(true);
            tempRentList.add(0, rb);
        }
        List<HouseQueryCondition.DistanceBean.ListBeanDistance> tempDistanceList = condition.getDistance().getList();
        if (tempDistanceList != null && tempDistanceList.size() > 0) {
            // Unlike the rent entry, the distance entry gets no selection flag.
            HouseQueryCondition.DistanceBean.ListBeanDistance ds = new HouseQueryCondition.DistanceBean.ListBeanDistance();
            ds.setName("不限");
            tempDistanceList.add(0, ds);
        }
        // Either list may still be null here and is passed on as it is.
        mView.showQueryCondition(condition, tempRentList, tempDistanceList);
    }

    @Override
    public void searchHouses(String location,
                             String area,
                             String subway,
                             String subwayLine,
                             String subwayStation,
                             String minRent,
                             String maxRent,
                             String startCheckInTime,
                             String endCheckInTime,
                             String startArea,
                             String endArea,
                             String startFloor,
                             String endFloor,
                             String province,
                             String city,
                             String district,
                             String minDist,
                             String maxDist,
                             String prp,
                             String equip,
                             String sort,
                             String search,
                             String orientation
    ) {
        // Each search re-requests areas, which in turn re-requests subways and conditions, so
        // every search refreshes all filter lists. The house request is sent right after, without
        // waiting for the area result.
        loadAreaList();
        mModel.requestHouses(mContext,
                location,
                area,
                subway,
                subwayLine,
                subwayStation,
                minRent,
                maxRent,
                startCheckInTime,
                endCheckInTime,
                startArea,
                endArea,
                startFloor,
                endFloor,
                province,
                city,
                district,
                minDist,
                maxDist,
                prp,
                equip,
                sort,
                search,
                orientation,
                new OnRequestCallback<House>() {
                    @Override
                    public void onSuccess(House obj) {
                        handleHouse(obj);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only code 110 passes true; every other failure code passes false.
                        if (code == 110) {
                            mView.showEmptyState(true);
                        } else {
                            mView.showEmptyState(false);
                        }
                    }
                });
    }

    private void handleHouse(House house) {
        // A null result is ignored without telling the view, so neither houses nor the empty state
        // are shown for it.
        if (house == null) {
            return;
        }
        mView.showHouses(house);
    }
}
