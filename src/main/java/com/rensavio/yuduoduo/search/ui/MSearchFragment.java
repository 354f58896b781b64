/*
 * Shows a paged, pull-to-refresh list of rental houses under four filter tabs (location, rent,
 * sort, more), and turns each tab's popup choice into string fields that requestHouses sends, with
 * the page number, to the presenter. Pull-down runs lazyLoad, which clears every filter, asks for
 * page one and starts a location lookup; pull-up raises pageIndex and asks for the next page. The
 * contract's view methods deliver condition, area and subway lists for the popups, and showHouses
 * replaces or appends rows according to the shared refreshing flag. Device coordinates reach the
 * query only while nearby mode is on; a missing or unusable fix leads to a permission request and,
 * if that is refused, a settings dialog.
 */
package com.rensavio.yuduoduo.search.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.HouseQueryLocationBean;
import com.rensavio.yuduoduo.bean.HouseQuerySortBean;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.callback.OnConfirmListener;
import com.rensavio.yuduoduo.callback.OnItemSelectListener;
import com.rensavio.yuduoduo.common.PermissionUtils2;
import com.rensavio.yuduoduo.location.LocationHelper;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MapHouseActivity;
import com.rensavio.yuduoduo.main.ui.SearchActivity;
import com.rensavio.yuduoduo.popup.FilterPopupWindow;
import com.rensavio.yuduoduo.popup.LocationFilterPopup;
import com.rensavio.yuduoduo.popup.RentPopupWindow;
import com.rensavio.yuduoduo.popup.SortPopupWindow;
import com.rensavio.yuduoduo.search.adapter.HouseListAdapter;
import com.rensavio.yuduoduo.search.contract.MSearchContract;
import com.rensavio.yuduoduo.search.model.MSearchModel;
import com.rensavio.yuduoduo.search.presenter.MSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's view callbacks, so results, empty states and messages for every search
 * arrive here and are drawn against the filter state held in the fields below.
 */
public class MSearchFragment extends BaseFragment<MSearchPresenter, MSearchModel> implements MSearchContract.View {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout topSearchLayout;
    private TextView searchText;
    private LinearLayout topTabLayout;
    private View topTabView;
    private TextView locationText;
    private TextView rentalText;
    private TextView sortText;
    private TextView moreText;
    private TextView noHouseView;

    /**
     * Rebuilt locally in lazyLoad with ids 0, 1 and 2, which match the cases of the location
     * confirm switch.
     */
    private List<HouseQueryLocationBean> locationList = new ArrayList<>();
    /**
     * Rebuilt locally in lazyLoad; each entry carries the label and the two order values that a
     * sort choice copies into orderField and orderType.
     */
    private List<HouseQuerySortBean> sortList = new ArrayList<>();
    /**
     * Filled by showQueryCondition; an entry whose id is 0 is the "unlimited" choice in nearby
     * mode.
     */
    private List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceList = new ArrayList<>();
    /**
     * Replaced wholesale by showAreaList, so after that call it is the caller's list object, not
     * this initial one.
     */
    private List<AreaDistrictBean> areaList = new ArrayList<>();
    private List<SubwayBean> subwayList = new ArrayList<>();
    private List<HouseQueryCondition.RentBean.ListBeanX> rentList = new ArrayList<>();
    /**
     * The adapter is built around this same list and is later handed it again through setData, so
     * clearing or appending here changes what the adapter shows.
     */
    private List<House.ListBean> houseList = new ArrayList<>();
    private HouseListAdapter adapter;
    /**
     * Starts as an empty instance so the "More" tab has an object to read before the server
     * conditions arrive; showQueryCondition only replaces it with a non-null value.
     */
    private HouseQueryCondition queryCondition = new HouseQueryCondition();
    /**
     * Compared with pageIndex * pageSize in renderHouses to decide whether load-more stays
     * enabled.
     */
    private int totalCount;
    private int pageIndex = 1;//当前页
    private int pageSize = 30;//每页显示多少条数据
    /**
     * Selected positions in the location popup: the first picks nearby (0), area (1) or subway
     * (2), the second the item in that list, the third a sub-area or station; they are handed back
     * to each new popup so it reopens on the last choice.
     */
    private int locationFirstIndex = 0;//保存距离的位置信息，用于下次显示
    private int locationSecondIndex = 0;
    private int locationThirdIndex = 0;
    /**
     * These six "More" indices use -1 for nothing chosen and are otherwise positions into the
     * matching queryCondition lists; all six are passed back to the next FilterPopupWindow.
     */
    private int discountIndex = -1;//默认不选择优惠
    private int typeIndex = -1;//默认不选择户型
    private int roomIndex = -1;//默认不选择房间
    private int acreageIndex = -1;//默认不选择面积
    private int orientationIndex = -1;//默认不选择朝向
    private int checkInIndex = -1;//默认不选择入住时间
    /**
     * Toggle flags for the four popups: flipped after each tab click and forced back to false by
     * each popup's dismiss listener.
     */
    private boolean locationPopupShowing = false;//初始未显示
    private boolean rentPopupShowing = false;
    private boolean sortPopupShowing = false;
    private boolean morePopupShowing = false;
    /**
     * True means the next result replaces houseList and may swap in the empty view; false, set
     * only by load-more, means rows are appended.
     */
    private boolean refreshing = true;//初始为正在刷新，首次加载默认是最新
    private String areaId = "";//正常传空字符串不影响接口，传0会影响接口
    private String subAreaId = "";
    /**
     * Sent as the query's coordinates; filled from the device fix in nearby mode or from a
     * station's lon/lat in subway mode, and emptied otherwise.
     */
    private String mapLongitude = "";
    private String mapLatitude = "";
    private String rentId = "";
    private String orderField = "";
    private String orderType = "";
    private String typeId = "";
    private String roomId = "";
    private String acreageId = "";
    private String orientationId = "";
    private String checkInId = "";
    private String extraFilter1 = "";
    private String extraFilter2 = "";
    private String extraFilter3 = "";
    private String extraFilter4 = "";
    private String extraFilter5 = "";
    private String extraFilter6 = "";
    private String nearbyFilter = "";
    /**
     * Numeric distance for nearby mode, taken from the option name with the "米" unit stripped.
     */
    private String distanceValue = "";
    private String discountId = "";

    /**
     * Text form of the last fix, made by string concatenation; nearby mode copies these into
     * mapLatitude and mapLongitude.
     */
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Set once a fix reaches onLocationReady and cleared when the settings dialog is cancelled;
     * nearby selection checks it to decide between reusing the stored coordinates and asking for a
     * new fix.
     */
    private boolean locationObtained = false; // 标记是否已获取定位
    /**
     * True only after a nearby distance other than "unlimited" or a subway station is chosen;
     * while it is true, confirming rent, sort or "More" keeps the coordinates in the query.
     */
    private boolean hasDistanceFilter = false; // 标记是否有距离筛选
    /**
     * True while the location tab's nearby entry is the active choice; it is the only state in
     * which onLocationReady writes device coordinates into the query.
     */
    private boolean nearbyMode = false; // 标记是否为附近模式

    /**
     * Used for the app-details settings screen; its result in onActivityResult triggers a new
     * location attempt.
     */
    private static final int SETTINGS_REQUEST_CODE = 2;//设置请求码

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View view) {
        // The presenter must have its view and model before any search call, since every later
        // request goes through it.
        presenter.setViewAndModel(this, model);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srL_tab_main_refresh);//刷新加载控件
        recyclerView = (RecyclerView) view.findViewById(R.id.lvs_all_house_list);//所有房源列表
        topSearchLayout = (LinearLayout) view.findViewById(R.id.ll_top_search);
        searchText = (TextView) view.findViewById(R.id.tv_tab_main_search);
        topTabLayout = (LinearLayout) view.findViewById(R.id.ll_top_tab_view);
        topTabView = view.findViewById(R.id.v_top_tab_view);
        locationText = (TextView) view.findViewById(R.id.tv_select_location_t);
        rentalText = (TextView) view.findViewById(R.id.tv_select_rental_t);
        sortText = (TextView) view.findViewById(R.id.tv_select_sort_t);
        moreText = (TextView) view.findViewById(R.id.tv_select_more_t);
        noHouseView = (TextView) view.findViewById(R.id.iv_no_house_data);

        // Pads the search bar by the status bar height so its content starts below the system bar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(activity);
        topSearchLayout.setPadding(0, statusBarHeight, 0, 0);//填充状态栏区域，避免与顶部重叠

        // 初始化时重置筛选条件
        resetFilters();

        // The divider takes its thickness and color from the line_size and line_color resources.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // The adapter wraps houseList itself, which renderHouses later fills.
        adapter = new HouseListAdapter(activity, R.layout.item_house_list, houseList);
        recyclerView.setAdapter(adapter);
        // Pull-down goes through lazyLoad, so refreshing also clears every filter; pull-up keeps
        // the filters and moves to the next page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {// 下拉时触发
                lazyLoad(null);//刷新时重新初始化数据
            }

            @Override
            public void onLoadmore(RefreshLayout layout) {// 上拉时触发
                // Offline: both refresh indicators are stopped and no request is made, so
                // pageIndex is left unchanged.
                if (!NetworkUtils.isConnected(activity)) {
                    showToast("您当前未连接到网络");
                    if (refreshLayout != null) {//当有些手机无网络时，可能会存在自定义的刷新头部或底部时无法finishRefresh的异常
                        refreshLayout.finishRefresh();
                        if (refreshLayout.finishRefresh() != null) {
                            refreshLayout.finishRefresh().finishLoadmore();
                        }
                    }
                    return;
                }
                // Append mode: renderHouses adds the next page's rows below the current ones
                // instead of replacing them.
                refreshing = false;
                pageIndex = pageIndex + 1;
                requestHouses();
            }
        });
        // The empty-list guard stops a click on a stale row from indexing into a cleared list;
        // house id, room id and discounted price go to the detail screen.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
                if (houseList != null && houseList.size() != 0) {
                    HouseDetailWebActivity.start(activity, houseList.get(position).getHouseId(), houseList.get(position).getRoomId(), houseList.get(position).getPriceAfterDiscount());
                }
            }
        });
    }

    /**
     * 重置所有筛选条件为默认值
     */
    private void resetFilters() {
        // 位置筛选
        areaId = "";
        // Clears every filter value sent by requestHouses and puts the four tab labels back to
        // their defaults; location indices go to 0, the first entry, while the "More" indices go
        // to -1, meaning nothing chosen. Paging and popup toggles are left for callers to set.
        subAreaId = "";
        mapLongitude = "";
        mapLatitude = "";
        locationFirstIndex = 0;
        locationSecondIndex = 0;
        locationThirdIndex = 0;

        // 租金筛选
        rentId = "";
        // Runs after initView has looked up the tab TextViews, which this method writes to.
        rentalText.setText(R.string.select_rental);

        // 排序筛选
        orderField = "";
        orderType = "";
        sortText.setText(R.string.select_sort);

        // 户型筛选
        typeId = "";
        typeIndex = -1;

        // 房间筛选
        roomId = "";
        roomIndex = -1;

        // 面积筛选
        acreageId = "";
        acreageIndex = -1;

        // 朝向筛选
        orientationId = "";
        orientationIndex = -1;

        // 入住时间筛选
        checkInId = "";
        checkInIndex = -1;

        // 其他筛选
        extraFilter1 = "";
        extraFilter2 = "";
        extraFilter3 = "";
        extraFilter4 = "";
        extraFilter5 = "";
        extraFilter6 = "";
        nearbyFilter = "";
        distanceValue = "";
        discountId = "";
        discountIndex = -1;

        // 标记都未设置
        hasDistanceFilter = false;
        nearbyMode = false;

        // 重置文本显示
        locationText.setText(R.string.select_location);
        moreText.setText(R.string.select_more);
    }

    /**
     * Order matters: the offline check returns before any state changes, then paging goes back to
     * page one in replace mode, filters are cleared, page one is requested without coordinates,
     * and only then does the location lookup start.
     */
    @Override
    protected void lazyLoad(Bundle savedInstanceState) {
        if (!NetworkUtils.isConnected(activity)) {
            showToast("您当前未连接到网络");
            if (refreshLayout != null) {//当有些手机无网络时，可能会存在自定义的刷新头部或底部时无法finishRefresh的异常
                refreshLayout.finishRefresh();
                if (refreshLayout.finishRefresh() != null) {
                    refreshLayout.finishRefresh().finishLoadmore();
                }
            }
            return;
        }
        // Page one replaces the list, so a pull-down after several load-more pages starts over
        // from the top.
        refreshing = true;
        pageIndex = 1;
        // 重置所有筛选条件
        resetFilters();
        // Because resetFilters just turned nearbyMode off, a location fix arriving from the
        // following call does not add coordinates to this request.
        requestHouses();
        // 获取定位
        loadLocation();

        //位置筛选类型，初始化加载位置筛选类型
        if (locationList == null) {
            locationList = new ArrayList<>();
        } else {
            locationList.clear();
        }
        // Ids follow array order, so nearby gets 0, area 1 and subway 2, which are the values the
        // location popup returns as its first index.
        String[] areaArray = {"附近", "区域", "地铁"};
        for (int i = 0; i < areaArray.length; i++) {
            HouseQueryLocationBean houseQueryTabBean = new HouseQueryLocationBean();
            houseQueryTabBean.setId(i);
            houseQueryTabBean.setName(areaArray[i]);
            locationList.add(houseQueryTabBean);
        }

        //排序类型
        if (sortList == null) {
            sortList = new ArrayList<>();
        } else {
            sortList.clear();
        }
        // Position 0 is the selected default and sends empty order values; the others pair a field
        // with an order type, for example the rent high-to-low entry sends orderField "Rental" and
        // orderType "1".
        String[] sortArray = {"默认排序", "租金从低到高", "租金从高到低", "面积从小到大", "面积从大到小"};
        for (int i = 0; i < sortArray.length; i++) {
            HouseQuerySortBean houseQuerySortBean = new HouseQuerySortBean();
            houseQuerySortBean.setId(i);
            houseQuerySortBean.setSortType(sortArray[i]);
            if (i == 0) {
                houseQuerySortBean.setCurrentSelect(true);
                houseQuerySortBean.setOrderType("");
                houseQuerySortBean.setOrderfld("");
            } else if (i == 1) {
                houseQuerySortBean.setOrderType("0");
                houseQuerySortBean.setOrderfld("Rental");
            } else if (i == 2) {
                houseQuerySortBean.setOrderType("1");
                houseQuerySortBean.setOrderfld("Rental");
            } else if (i == 3) {
                houseQuerySortBean.setOrderType("0");
                houseQuerySortBean.setOrderfld("Area");
            } else if (i == 4) {
                houseQuerySortBean.setOrderType("1");
                houseQuerySortBean.setOrderfld("Area");
            }
            sortList.add(houseQuerySortBean);
        }
    }


    /**
     * ButterKnife routes clicks from these six views here; each filter case opens a fresh popup
     * whose confirm handler rewrites the matching fields and asks for page one again.
     */
    @OnClick({R.id.ll_top_search, R.id.ll_select_location_t, R.id.ll_select_rental_t, R.id.ll_select_sort_t, R.id.ll_select_more_t, R.id.tv_tab_main_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_search:
                launchActivity(SearchActivity.class);
                break;
            case R.id.ll_select_location_t:
                // A new popup is built on each click with the current indices, so it opens with
                // the previous choice selected.
                LocationFilterPopup popup2lf = new LocationFilterPopup(activity, locationList, distanceList, areaList, subwayList, locationText, locationText, new OnConfirmListener() {
                    @Override
                    public void onConfirm(int... data) {
                        // Any confirmed location choice starts again from page one and replaces
                        // the list.
                        refreshing = true;
                        pageIndex = 1;
                        // Values the popup does not send keep their previous index, so a two-value
                        // answer leaves the third index untouched.
                        if (data.length >= 1) {
                            locationFirstIndex = data[0];
                        }
                        if (data.length >= 2) {
                            locationSecondIndex = data[1];
                        }
                        if (data.length >= 3) {
                            locationThirdIndex = data[2];
                        }
                        switch (locationFirstIndex) {
                            case 0://附近
                                // The size check keeps locationSecondIndex within distanceList; if
                                // it fails, nothing changes and no request is made.
                                if (distanceList != null && distanceList.size() > locationSecondIndex) {
                                    nearbyMode = true; // 标记为附近模式
                                    // 判断是否是"不限"选项
                                    if (distanceList.get(locationSecondIndex).getId() == 0) {
                                        distanceValue = "";
                                        hasDistanceFilter = false; // 不限，不使用距离筛选
                                    } else {
                                        // For example an option named "500米" becomes "500".
                                        distanceValue = distanceList.get(locationSecondIndex).getName().replace("米", "");
                                        hasDistanceFilter = true; // 有距离筛选
                                    }
                                    // 附近模式下不传areaId，只传distanceValue
                                    nearbyFilter = "";
                                    areaId = "";
                                    subAreaId = "";
                                    // 在已经获取定位的情况下，直接使用保存的经纬度进行刷新
                                    if (locationObtained && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                        mapLatitude = latitude;
                                        mapLongitude = longitude;
                                        refreshLocationSelection(true); // 选择附近后增加高亮显示选中项
                                    } else {
                                        // 尚未获取定位，触发一次定位请求
                                        loadLocation();
                                    }
                                }
                                break;
                            case 1://区域
                                //附近相关变量清空
                                nearbyMode = false;
                                mapLatitude = "";
                                mapLongitude = "";
                                nearbyFilter = "";
                                distanceValue = "";
                                // An area id of 0 is the "unlimited" entry and is sent as an empty
                                // string.
                                if (areaList.get(locationSecondIndex).getId() != 0) {
                                    areaId = areaList.get(locationSecondIndex).getId() + "";
                                } else {
                                    areaId = "";
                                }
                                List<AreaDistrictBean> nextLevelAreaList = areaList.get(locationSecondIndex).getNextLevelList();
                                //有下一级别且已选择下一级别
                                if (nextLevelAreaList != null && nextLevelAreaList.size() > 0 && locationThirdIndex != -1) {
                                    // Third index 0 is the "default" sub-area, which means the
                                    // whole parent area, so only areaId is sent and the tab shows
                                    // the parent's name.
                                    if (locationThirdIndex == 0) {//默认
                                        subAreaId = "";
                                        locationText.setText(areaList.get(locationSecondIndex).getName());
                                        // The chosen area's name and ids are stored as search
                                        // history under the "tag_area" tag.
                                        StringUtils.saveSearchHistory(activity, areaList.get(locationSecondIndex).getName(), areaId, subAreaId, "tag_area");
                                    } else {
                                        subAreaId = nextLevelAreaList.get(locationThirdIndex).getId() + "";
                                        locationText.setText(nextLevelAreaList.get(locationThirdIndex).getName());
                                        StringUtils.saveSearchHistory(activity, nextLevelAreaList.get(locationThirdIndex).getName(), areaId, subAreaId, "tag_area");
                                    }
                                } else if (locationSecondIndex == 0) {
                                    subAreaId = "";
                                    locationText.setText(R.string.select_location);
                                }
                                // Unlike nearby mode, area and subway choices request houses
                                // directly.
                                requestHouses();
                                setArrowDrawable(locationText, true);//区域选择后增加高亮显示选中项
                                break;
                            case 2://地铁
                                //附近相关变量清空
                                nearbyMode = false;
                                nearbyFilter = "";
                                distanceValue = "";
                                areaId = "";//地铁站选择只传mapLongitude和mapLatitude
                                subAreaId = "";
                                // The second index picks the line, the third a station on it; a
                                // station search is sent as coordinates, not as an area id.
                                List<SubwayBean.Station> stationList = subwayList.get(locationSecondIndex).getStationList();
                                //有下一级别且已选择站点
                                if (stationList != null && stationList.size() > 0 && locationThirdIndex != -1) {
                                    // Keeps the station coordinates in the query when rent, sort
                                    // or "More" filters are confirmed later.
                                    hasDistanceFilter = true; // 选择了地铁站，有距离筛选
                                    mapLongitude = stationList.get(locationThirdIndex).getLon();
                                    mapLatitude = stationList.get(locationThirdIndex).getLat();
                                    locationText.setText(stationList.get(locationThirdIndex).getName());
                                } else if (locationSecondIndex == 0) {
                                    locationText.setText(R.string.select_location);
                                    mapLongitude = "";
                                    mapLatitude = "";
                                    hasDistanceFilter = false; // 选择不限，没有距离筛选
                                }
                                requestHouses();
                                setArrowDrawable(locationText, true);//地铁站选择后增加高亮显示选中项
                                break;
                            default:
                                break;
                        }
                    }
                }, locationFirstIndex, locationSecondIndex, locationThirdIndex);
                // Runs when this popup closes, returning the flag and the arrow to their closed
                // state so the next click opens a popup.
                popup2lf.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        locationPopupShowing = false;
                        setArrowDrawable(locationText, false);//去除位置筛选下拉框收起时箭头状态
                    }
                });
                // The flag decides whether this click opens or closes the location popup; it is
                // flipped right after.
                if (locationPopupShowing) {//在显示则隐藏
                    popup2lf.dismiss();
                } else {
                    setArrowDrawable(locationText, true);//设置显示筛选下拉框时箭头状态
                    popup2lf.showAsDropDown(topTabLayout);
                }
                locationPopupShowing = !locationPopupShowing;
                break;
            case R.id.ll_select_rental_t:
                // Until showQueryCondition has filled rentList, the rent tab does nothing.
                if (rentList == null || rentList.size() == 0) {
                    return;
                }
                RentPopupWindow popup2lr = new RentPopupWindow(activity, rentList, rentalText, rentalText, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        refreshing = true;
                        pageIndex = 1;
                        // Position 0 is "unlimited" and sends no rent id; any other position sends
                        // that option's id and saves its name as search history under "tag_rent".
                        if (rentList != null && rentList.size() > 0) {
                            if (position == 0) {
                                rentalText.setText(R.string.select_rental);//当选择"不限"时，更新tabItem
                                rentId = "";
                            } else {
                                rentalText.setText(rentList.get(position).getName());//更新tabItem
                                rentId = rentList.get(position).getId() + "";
                                StringUtils.saveSearchHistory(activity, rentList.get(position).getName(), rentId, "", "tag_rent");
                            }
                        }
                        setArrowDrawable(rentalText, true);//租金筛选类型选择后增加高亮显示选中项
                        // 附近相关变量清空
                        if (!hasDistanceFilter) {
                            mapLatitude = "";
                            mapLongitude = "";
                            nearbyFilter = "";
                            distanceValue = "";
                        }
                        requestHouses();
                    }
                });
                popup2lr.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rentPopupShowing = false;
                        setArrowDrawable(rentalText, false);//去除租金筛选下拉框收起时箭头状态
                    }
                });
                if (rentPopupShowing) {//在显示则隐藏
                    popup2lr.dismiss();
                } else {
                    setArrowDrawable(rentalText, true);//设置显示筛选下拉框时箭头状态
                    popup2lr.showAsDropDown(topTabLayout);
                }
                rentPopupShowing = !rentPopupShowing;
                break;
            case R.id.ll_select_sort_t:
                // The sort list exists only after lazyLoad has run, so before that the sort tab
                // does nothing.
                if (sortList == null || sortList.size() == 0) {
                    return;
                }
                SortPopupWindow popup2ls = new SortPopupWindow(activity, sortList, sortText, sortText, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        refreshing = true;
                        pageIndex = 1;
                        if (sortList != null && sortList.size() > 0) {
                            // The chosen position sets the label and both order values; for
                            // example position 4 sends "Area" with order type "1".
                            sortText.setText(sortList.get(position).getSortType());//更新tabItem
                            orderField = sortList.get(position).getOrderfld();
                            orderType = sortList.get(position).getOrderType();
                        }
                        setArrowDrawable(sortText, true);//排序类型选择后增加高亮显示选中项
                        // 附近相关变量清空
                        if (!hasDistanceFilter) {
                            mapLatitude = "";
                            mapLongitude = "";
                            nearbyFilter = "";
                            distanceValue = "";
                        }
                        requestHouses();
                    }
                });
                popup2ls.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sortPopupShowing = false;
                        setArrowDrawable(sortText, false);//去除排序筛选下拉框收起时箭头状态
                    }
                });
                if (sortPopupShowing) {//在显示则隐藏
                    popup2ls.dismiss();
                } else {
                    setArrowDrawable(sortText, true);//设置显示筛选下拉框时箭头状态
                    popup2ls.showAsDropDown(topTabLayout);
                }
                sortPopupShowing = !sortPopupShowing;
                break;
            case R.id.ll_select_more_t:
                //更多
                if (queryCondition == null) {
                    return;
                }
                // The six current indices are passed so the popup reopens with the earlier choices
                // marked.
                FilterPopupWindow popup2lm = new FilterPopupWindow(activity, queryCondition, moreText, moreText, new OnConfirmListener() {
                    @Override
                    public void onConfirm(int... data) {
                        refreshing = true;
                        pageIndex = 1;
                        // Each returned value is a position in the matching queryCondition list,
                        // or -1 for none; the id is only read when the list exists and is
                        // non-empty, otherwise the filter is sent empty. The index must be within
                        // that list, since get is called without a bounds check.
                        if (data.length >= 1) {
                            discountIndex = data[0];
                            if (discountIndex != -1) {
                                if (queryCondition.getDiscount() != null) {
                                    List<HouseQueryCondition.DiscountBean.DiscountListBean> list = queryCondition.getDiscount().getList();
                                    if (list != null && list.size() > 0) {
                                        discountId = "" + list.get(discountIndex).getId();
                                        // Discount, type and room choices are saved as search
                                        // history with their own tags; acreage, orientation and
                                        // check-in choices are not.
                                        StringUtils.saveSearchHistory(activity, list.get(discountIndex).getName(), discountId, "", "tag_discount");
                                    } else {
                                        discountId = "";
                                    }
                                } else {
                                    discountId = "";
                                }
                            } else {
                                discountId = "";
                            }
                        }
                        // Second value: house type, read from the type list.
                        if (data.length >= 2) {
                            typeIndex = data[1];
                            if (typeIndex != -1) {
                                if (queryCondition.getType() != null) {
                                    List<HouseQueryCondition.TypeBean.ListBeanXXX> list = queryCondition.getType().getList();
                                    if (list != null && list.size() > 0) {
                                        typeId = "" + list.get(typeIndex).getId();
                                        StringUtils.saveSearchHistory(activity, list.get(typeIndex).getName(), typeId, "", "tag_type");
                                    } else {
                                        typeId = "";
                                    }
                                } else {
                                    typeId = "";
                                }
                            } else {
                                typeId = "";
                            }
                        }
                        // Third value: room, read from the room list.
                        if (data.length >= 3) {
                            roomIndex = data[2];
                            if (roomIndex != -1) {
                                if (queryCondition.getRoom() != null) {
                                    List<HouseQueryCondition.RoomBean.ListBeanXX> list = queryCondition.getRoom().getList();
                                    if (list != null && list.size() > 0) {
                                        roomId = "" + list.get(roomIndex).getId();
                                        StringUtils.saveSearchHistory(activity, list.get(roomIndex).getName(), roomId, "", "tag_room");
                                    } else {
                                        roomId = "";
                                    }
                                } else {
                                    roomId = "";
                                }
                            } else {
                                roomId = "";
                            }
                        }
                        // Fourth value: acreage, read from the acreage list.
                        if (data.length >= 4) {
                            acreageIndex = data[3];
                            if (acreageIndex != -1) {
                                if (queryCondition.getAcreage() != null) {
                                    List<HouseQueryCondition.AcreageBean.ListBean> list = queryCondition.getAcreage().getList();
                                    if (list != null && list.size() > 0) {
                                        acreageId = "" + list.get(acreageIndex).getId();
                                    } else {
                                        acreageId = "";
                                    }
                                } else {
                                    acreageId = "";
                                }
                            } else {
                                acreageId = "";
                            }
                        }
                        // Fifth value: orientation, which reads its entries through
                        // getOrientationList.
                        if (data.length >= 5) {
                            orientationIndex = data[4];
                            if (orientationIndex != -1) {
                                if (queryCondition.getOrientation() != null) {
                                    List<HouseQueryCondition.OrientationBean.ListBeanOrientation> list = queryCondition.getOrientation().getOrientationList();
                                    if (list != null && list.size() > 0) {
                                        orientationId = "" + list.get(orientationIndex).getId();
                                    } else {
                                        orientationId = "";
                                    }
                                } else {
                                    orientationId = "";
                                }
                            } else {
                                orientationId = "";
                            }
                        }
                        // Sixth value: check-in time, which reads its entries through
                        // getBeanCheckInTimeList.
                        if (data.length >= 6) {
                            checkInIndex = data[5];
                            if (checkInIndex != -1) {
                                if (queryCondition.getCheckInTime() != null) {
                                    List<HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime> list = queryCondition.getCheckInTime().getBeanCheckInTimeList();
                                    if (list != null && list.size() > 0) {
                                        checkInId = "" + list.get(checkInIndex).getId();
                                    } else {
                                        checkInId = "";
                                    }
                                } else {
                                    checkInId = "";
                                }
                            } else {
                                checkInId = "";
                            }
                        }
                        // 附近相关变量清空
                        if (!hasDistanceFilter) {
                            mapLatitude = "";
                            mapLongitude = "";
                            nearbyFilter = "";
                            distanceValue = "";
                        }
                        requestHouses();
                    }
                }, discountIndex, typeIndex, roomIndex, acreageIndex, orientationIndex, checkInIndex);
                popup2lm.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        morePopupShowing = false;
                        setArrowDrawable(moreText, false);//去除“更多”筛选下拉框收起时箭头状态
                    }
                });
                if (morePopupShowing) {//在显示则隐藏
                    popup2lm.dismiss();
                } else {
                    setArrowDrawable(moreText, true);//设置显示筛选下拉框时箭头状态
                    popup2lm.showAsDropDown(topTabLayout);
                }
                morePopupShowing = !morePopupShowing;
                break;
            // The service view opens the map-based house screen.
            case R.id.tv_tab_main_service:
                launchActivity(MapHouseActivity.class);
                break;
        }
    }

    /**
     * 刷新位置筛选选择，用于选择"附近"后的高亮显示
     * @param needHighlight 是否需要高亮显示（箭头变色）
     */
    private void refreshLocationSelection(boolean needHighlight) {
        // Second index 0 is "unlimited", which shows the default tab text; any other index shows
        // the distance name, for example "500米".
        if (distanceList != null && distanceList.size() > 0 && locationSecondIndex != -1) {
            if (locationSecondIndex == 0) {
                locationText.setText(R.string.select_location);//当选择"不限"时，更新tabItem
            } else {
                locationText.setText(distanceList.get(locationSecondIndex).getName());
            }
        }
        // For nearby "unlimited" the flag is false, so the coordinates just copied from the fix
        // are cleared and the request goes out without a location.
        if (!hasDistanceFilter) {
            mapLatitude = "";
            mapLongitude = "";
            nearbyFilter = "";
        }
        requestHouses();
        setArrowDrawable(locationText, needHighlight);//根据需要设置箭头高亮
    }

    // 按当前筛选条件请求房源列表
    private void requestHouses() {
        // Page number and size are sent as strings, and longitude comes before latitude; the 23
        // arguments must stay in the order the presenter's searchHouses declares.
        presenter.searchHouses(pageIndex + "", pageSize + "", areaId, subAreaId, mapLongitude, mapLatitude, rentId, orderField, orderType, typeId, roomId, acreageId, orientationId, checkInId, extraFilter1, extraFilter2, extraFilter3, extraFilter4, extraFilter5, extraFilter6, nearbyFilter, discountId, distanceValue);
    }

    /**
     * 设置下拉箭头状态
     *
     * @param select true：向上，选中状态；false：向下，未选中状态
     */
    private void setArrowDrawable(TextView textView, boolean select) {
        // setCompoundDrawables draws a drawable at its own bounds, so bounds are set to its
        // minimum size first; if the resource cannot be loaded, neither the arrow nor the text
        // color changes.
        if (select) {//向上，选中状态
            Drawable dr = ContextCompat.getDrawable(activity, R.mipmap.icon_up_triangle);
            if (dr != null) {
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                textView.setCompoundDrawables(null, null, dr, null);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_theme_ffa000));
            }
        } else {//向下，未选中状态
            Drawable dr = ContextCompat.getDrawable(activity, R.mipmap.icon_down_triangle);
            if (dr != null) {
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                textView.setCompoundDrawables(null, null, dr, null);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_666666));
            }
        }
    }

    private void loadLocation() {
        // A one-element array gives the anonymous callback a slot it can write to, since it cannot
        // assign a local variable.
        final BDLocation[] location2 = new BDLocation[1];
        // 如果已有定位信息，直接使用
        BDLocation existingLocation = LocationHelper.getInstance().getLocation();
        if (existingLocation != null) {
            location2[0] = existingLocation;
            // Concatenation turns the doubles into text; for example a latitude of 39.9 becomes
            // "39.9".
            latitude = "" + location2[0].getLatitude();
            longitude = "" + location2[0].getLongitude();
            handleLocation(location2);
        } else {
            // Otherwise a lookup is started and its result handled when the callback runs; a null
            // result is ignored and leaves latitude and longitude unchanged.
            LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
                @Override
                public void onLocationReceived(BDLocation location) {
                    if (location != null) {
                        location2[0] = location;
                        latitude = "" + location2[0].getLatitude();
                        longitude = "" + location2[0].getLongitude();
                        handleLocation(location2);
                    }
                }
            });
        }
    }

    //处理定位信息
    public void handleLocation(BDLocation[] location2) {
        // Three paths: usable coordinates go straight to onLocationReady; coordinates equal to the
        // literal 4.9E-324 are handled like missing ones, by asking for permission if needed or
        // else starting a new lookup.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            if ((!TextUtils.isEmpty(latitude) && latitude.equals("4.9E-324")) || (!TextUtils.isEmpty(longitude) && longitude.equals("4.9E-324"))) {
                if (PermissionUtils2.needsPermission(PermissionUtils2.LOCATION_PERMISSIONS)) {
                    // Request code 1 is the case handled in onRequestPermissionsResult, which
                    // retries the lookup once permission is granted.
                    requestPermissions(PermissionUtils2.LOCATION_PERMISSIONS, 1);
                } else {
                    // The retry's result goes straight to onLocationReady, so it is not checked
                    // against 4.9E-324 again.
                    LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocationReceived(BDLocation location) {
                            if (location != null) {
                                location2[0] = location;
                                latitude = "" + location2[0].getLatitude();
                                longitude = "" + location2[0].getLongitude();
                                onLocationReady(location2, latitude, longitude);
                            }
                        }
                    });
                }
            } else {
                onLocationReady(location2, latitude, longitude);
            }
        } else {
            // With no coordinates at all, the same permission-or-retry step runs.
            if (PermissionUtils2.needsPermission(PermissionUtils2.LOCATION_PERMISSIONS)) {
                requestPermissions(PermissionUtils2.LOCATION_PERMISSIONS, 1);
            } else {
                LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocationReceived(BDLocation location) {
                        if (location != null) {
                            location2[0] = location;
                            latitude = "" + location2[0].getLatitude();
                            longitude = "" + location2[0].getLongitude();
                            onLocationReady(location2, latitude, longitude);
                        }
                    }
                });
            }
        }
    }

    public void onLocationReady(BDLocation[] location2, String lat, String lon) {
        // Marks the fix as obtained even when nearby mode is off, so a later nearby choice can
        // reuse latitude and longitude without a new lookup.
        locationObtained = true;
        // 只有在附近模式下才使用定位信息进行搜索
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon) && nearbyMode) {
            mapLatitude = lat;
            mapLongitude = lon;
        }
        // 显示定位信息
        List<Poi> poiList = location2[0].getPoiList();//获取周边POI信息
        if (poiList != null && poiList.size() > 0) {
            setLocationName(poiList.get(0).getName());
        } else {
            setLocationName("正在获取位置信息，请稍后...");
        }
        // 如果在附近模式下，刷新显示选中的距离
        if (nearbyMode) {
            refreshLocationSelection(true); // 获取定位后增加高亮显示选中项
        }
    }

    public void setLocationName(String string) {
    }

    @Override
    public void showAreaList(List<AreaDistrictBean> list) {
        // A null or empty list is ignored, so the previous areas stay available to the location
        // popup.
        if (list == null || list.size() == 0) {
            return;
        }
        // The old list is emptied and the field then points at the list passed in.
        if (areaList == null) {
            areaList = new ArrayList<>();
        } else {
            areaList.clear();
        }
        areaList = list;
    }

    @Override
    public void showSubwayList(List<SubwayBean> list) {
        // The field ends up pointing at the list passed in, replacing the earlier one.
        if (subwayList == null) {
            subwayList = new ArrayList<>();
        } else {
            subwayList.clear();
        }
        subwayList = list;
    }

    @Override
    public void showQueryCondition(HouseQueryCondition houseQueryCondition, List<HouseQueryCondition.RentBean.ListBeanX> rentBeans, List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceBeans) {
        //保存筛选条件、租金列表和距离列表
        if (houseQueryCondition == null) {
            return;
        }
        queryCondition = houseQueryCondition;
        // Rent and distance entries are copied into the existing lists instead of taking the
        // passed objects.
        if (rentList == null) {
            rentList = new ArrayList<>();
        } else {
            rentList.clear();
        }
        rentList.addAll(rentBeans);
        if (distanceList == null) {
            distanceList = new ArrayList<>();
        } else {
            distanceList.clear();
        }
        distanceList.addAll(distanceBeans);
    }

    @Override
    public void showHouses(House house) {
        // Every result is drawn through renderHouses, which reads the paging fields as they are
        // when the answer arrives.
        renderHouses(house);
    }

    private void renderHouses(House house) {
        // 停止刷新动画
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (refreshLayout.finishRefresh() != null) {
                refreshLayout.finishRefresh().finishLoadmore();
            }
        }

        // A null result changes nothing beyond stopping the indicators.
        if (house == null) {
            return;
        }
        // In replace mode old rows go first; in append mode the new page is added after them.
        if (refreshing) {
            houseList.clear();
        }
        if (house.getHouseList() != null) {
            houseList.addAll(house.getHouseList());
        }
        totalCount = house.getTotalCount();
        // No rows at all after merging: the empty view is shown and load-more turned off.
        if (houseList == null || houseList.size() == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (noHouseView != null) {
                noHouseView.setVisibility(View.VISIBLE);
            }
            refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
            return;
        }
        // A non-empty list with a reported total of 0 is also shown as empty.
        if (totalCount == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (noHouseView != null) {
                noHouseView.setVisibility(View.VISIBLE);
            }
            refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (noHouseView != null) {
                noHouseView.setVisibility(View.GONE);
            }
            // The adapter receives the same houseList object it already wraps.
            adapter.setData(houseList);
            // More pages remain while the rows asked for so far are fewer than the total. With
            // pageSize 30 and totalCount 75, page 2 gives 60 < 75, so load-more stays on. Page 3
            // gives 90 > 75, so it is turned off, as is page 2 when the total is exactly 60.
            if (pageIndex * pageSize < totalCount) {
                refreshLayout.setLoadmoreFinished(false).setEnableLoadmore(true);//还有更多可以加载
            } else {
                refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);//数据全部加载完
            }
        }
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Indicators always stop and load-more is switched off; only a first-page or filter
        // request swaps the list for the message view, so a failing load-more keeps the rows
        // already shown.
        refreshLayout.finishRefresh().finishLoadmore().setLoadmoreFinished(true).setEnableLoadmore(false);
        if (refreshing) {
            recyclerView.setVisibility(View.GONE);
            noHouseView.setVisibility(View.VISIBLE);
            // isEmpty picks the "nothing found" icon and text, otherwise the service-error icon
            // and text; the icon is placed above the text.
            if (isEmpty) {
                Drawable draw = ContextCompat.getDrawable(activity, R.mipmap.icon_nothing);
                if (draw != null) {
                    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                    noHouseView.setCompoundDrawables(null, draw, null, null);
                    noHouseView.setText(R.string.no_house_data_tip);
                }
            } else {
                Drawable draw = ContextCompat.getDrawable(activity, R.mipmap.icon_service_error);
                if (draw != null) {
                    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                    noHouseView.setCompoundDrawables(null, draw, null, null);
                    noHouseView.setText(R.string.error_service_tip);
                }
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        // Presenter messages are shown as toasts.
        showToast(msg);
    }

    /**
     * 权限请求回调
     *
     * @param requestCode  请求权限码
     * @param permissions  权限数组
     * @param grantResults 权限结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the location request made in handleLocation; an empty result array does
            // nothing.
            case 1:
                if (grantResults.length > 0) {
                    // 判断权限请求结果
                    if (PermissionUtils2.allGranted(grantResults, permissions)) {
                        // Granted: the whole lookup restarts from loadLocation.
                        loadLocation();
                    } else {
                        // Refused: the dialog offers the app's settings page.
                        showLocationSettingsDialog();//提示用户前往“设置”中向本应用授予该权限
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 当定位权限被拒绝时，弹出对话框提示用户前往“设置”中向本应用授予该权限
     */
    public void showLocationSettingsDialog() {
        // The dialog cannot be dismissed by back or outside touch, so one of the two buttons must
        // be pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("请至设置中心开启GPS定位服务或打开位置权限")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // 用户点击取消按钮，不设置定位
                        locationObtained = false;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //用户点击确定按钮，跳入本App的权限设置页面（需要用户手动开启权限）
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                    }
                })
                .setCancelable(false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from settings, whatever the result code, retries the lookup; if permission is
        // still missing, the request and dialog can follow again.
        if (requestCode == SETTINGS_REQUEST_CODE) {
            loadLocation();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view looked up in initView.
        return R.layout.fragment_tab_search;
    }
}
