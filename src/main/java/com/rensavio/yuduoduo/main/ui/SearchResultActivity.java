/*
 * Shows a paged, filterable list of rental houses for a search that starts from intent extras, the
 * search box and four drop-down filter popups. Every query parameter lives in a string field,
 * where an empty string means the filter is not applied. A keyword search, a filter confirm, a
 * sort choice or a load-more updates those fields, sets pageNum and shouldResetList, and calls
 * loadHouseList, which hands all of them to the presenter. Presenter callbacks (showAreaList,
 * showSubwayList, showConditions) fill the popup data and map preset ids back to popup indexes.
 * showHouseList and showEmptyOrError then replace or append rows and switch load-more on or off,
 * while location filtering may first go through requestLocation and the permission flow.
 */
package com.rensavio.yuduoduo.main.ui;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.HouseQueryLocationBean;
import com.rensavio.yuduoduo.bean.HouseQuerySortBean;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.callback.OnConfirmListener;
import com.rensavio.yuduoduo.callback.OnItemSelectListener;
import com.rensavio.yuduoduo.common.PermissionUtils2;
import com.rensavio.yuduoduo.location.LocationHelper;
import com.rensavio.yuduoduo.main.contract.MainContract;
import com.rensavio.yuduoduo.main.model.MainModel;
import com.rensavio.yuduoduo.main.presenter.MainPresenter;
import com.rensavio.yuduoduo.popup.FilterPopupWindow;
import com.rensavio.yuduoduo.popup.LocationFilterPopup;
import com.rensavio.yuduoduo.popup.RentPopupWindow;
import com.rensavio.yuduoduo.popup.SortPopupWindow;
import com.rensavio.yuduoduo.search.adapter.HouseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {

    /**
     * Request code for the app-details settings screen; onActivityResult calls requestLocation
     * again when a result arrives with this code.
     */
    private static final int SETTINGS_REQUEST_CODE = 3;
    /**
     * Bundle keys written by start and startWithLocation and read back in initView; the writer and
     * the reader must use the same constants.
     */
    private static final String SEARCH_KEY_EXTRA = "searchKey";
    private static final String SEARCH_ID_EXTRA = "searchId";
    private static final String SEARCH_REGION_ID_EXTRA = "searchRegionId";
    private static final String TAG_TYPE_EXTRA = "tagType";
    /**
     * These two keys are set only by startWithLocation; when both values are non-empty, initView
     * preselects the nearby tab.
     */
    private static final String LAT_EXTRA = "lat";
    private static final String LNG_EXTRA = "lng";
    private LinearLayout llTopSearch;
    private ImageView ivSearchBack;
    private EditText etSearch;
    private LinearLayout llSearchResultTop;
    private LinearLayout llSelectBar;
    private TextView tvSelectLocation;
    private LinearLayout llSelectLocation;
    private TextView tvSelectRental;
    private LinearLayout llSelectRental;
    private TextView tvSelectSort;
    private LinearLayout llSelectSort;
    private TextView tvSelectMore;
    private LinearLayout llSelectMore;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView houseListView;
    private TextView tvNoHouseData;
    private HouseListAdapter houseListAdapter;
    /**
     * Tab list for the location popup, built in initData. Its order fixes the tab ids 0, 1 and 2
     * that the location confirm handler switches on: nearby, area and subway.
     */
    private List<HouseQueryLocationBean> locationItems = new ArrayList<>();
    private List<HouseQuerySortBean> sortItems = new ArrayList<>();
    /**
     * Replaced as a whole by showConditions. The More popup reads its discount, type, room,
     * acreage, orientation and check-in lists from this object, and the matching index fields
     * point into those lists.
     */
    private HouseQueryCondition queryCondition = new HouseQueryCondition();
    /**
     * distanceItems and rentItems are refilled in place by showConditions. areaItems and
     * subwayItems are swapped for the presenter's lists. Each popup is built on every click, so it
     * always gets whichever list object is current.
     */
    private List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceItems = new ArrayList<>();
    private List<AreaDistrictBean> areaItems = new ArrayList<>();
    private List<SubwayBean> subwayItems = new ArrayList<>();
    private List<HouseQueryCondition.RentBean.ListBeanX> rentItems = new ArrayList<>();
    /**
     * The same list object is handed to the adapter in initView; showHouseList clears it on a
     * fresh query and appends to it on load-more.
     */
    private List<House.ListBean> houseList = new ArrayList<>();
    /**
     * Selection in the location popup: the tab, the item within the tab, and the district or
     * station under that item. These values are passed in to restore the previous choice and are
     * updated from onConfirm.
     */
    private int locationTabIndex;
    private int locationItemIndex;
    private int locationSubIndex;
    /**
     * Selections in the More popup. -1 means nothing is chosen, and the confirm handler clears the
     * matching id for -1. showConditions sets them from preset ids.
     */
    private int discountIndex = -1;
    private int typeIndex = -1;
    private int roomIndex = -1;
    private int acreageIndex = -1;
    private int orientationIndex = -1;
    private int checkInTimeIndex = -1;
    /**
     * Open flags for each popup. Each click on a filter flips its flag, and each popup's dismiss
     * listener sets it back to false.
     */
    private boolean locationPopupShowing = false;
    private boolean rentPopupShowing = false;
    private boolean sortPopupShowing = false;
    private boolean morePopupShowing = false;
    /**
     * pageNum is 1-based and is sent with pageSize as decimal strings. showHouseList compares
     * pageNum * pageSize with the server total to decide whether more pages exist.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    /**
     * Query parameters sent by loadHouseList. latitude and longitude can come from the launch
     * extras, from the current fix, or from a subway station.
     */
    private String areaId = "";
    private String areaRegionId = "";
    private String longitude = "";
    private String latitude = "";
    private String rentId = "";
    private String orderField = "";
    private String orderType = "";
    private String typeId = "";
    private String roomId = "";
    private String acreageId = "";
    private String orientationId = "";
    private String checkInTimeId = "";
    private String extraFilterA = "";
    private String extraFilterB = "";
    private String extraFilterC = "";
    private String extraFilterD = "";
    private String extraFilterE = "";
    private String searchKeyword = "";
    private String distanceKeyword = "";
    private String distanceName = "";
    private String discountId = "";
    /**
     * Raw launch extras. tagType chooses which single filter field takes searchId, or takes
     * searchKey for a keyword.
     */
    private String searchKey = "";
    private String searchId = "";
    private String searchRegionId = "";
    private String tagType = "";
    /**
     * Last known device fix as decimal strings. It is set by requestLocation or by its locating
     * callback, and stays null until the first fix.
     */
    private String currentLatitude;
    private String currentLongitude;
    /**
     * True means the next result replaces the list. False (set only by load-more) means it is
     * appended.
     */
    private boolean shouldResetList = true;
    /**
     * Set true once requestLocation sees a usable fix, which lets the nearby branch reuse
     * currentLatitude/currentLongitude directly. It is set false when the permission dialog is
     * cancelled.
     */
    private boolean locationPermitted = false;
    /**
     * Whether latitude/longitude belong in the query. The rent, sort and More handlers wipe the
     * coordinate and distance fields when this is false, so stale coordinates are not sent.
     */
    private boolean useLocationCoords = false;

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Returns true, so this screen asks for a transparent status bar; bindViews pads the top
     * search bar by the status bar height to match.
     */
    @Override
    protected boolean isTransparentBar() {
        return true;
    }

    /**
     * Opens the screen with one preset filter. tagType decides which field searchId (or searchKey
     * for "tag_key") fills, and searchRegionId is used only with "tag_area".
     */
    public static void start(Context context, String searchKey, String searchId, String searchRegionId, String tagType) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY_EXTRA, searchKey);
        bundle.putString(SEARCH_ID_EXTRA, searchId);
        bundle.putString(SEARCH_REGION_ID_EXTRA, searchRegionId);
        bundle.putString(TAG_TYPE_EXTRA, tagType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the screen filtered around the given coordinates. No tag is passed, so initView leaves
     * all tag-based filters empty.
     */
    public static void startWithLocation(Context context, String longitude, String latitude) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LNG_EXTRA, longitude);
        bundle.putString(LAT_EXTRA, latitude);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Connects the presenter, binds views and turns the extras into filter fields. Only after that
     * does it attach the adapter and the listeners.
     */
    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setVisibility(View.GONE);
        bindViews();

        // getStringExtra returns null for absent keys, so fields that were not supplied become
        // null here. The coordinate branch below puts empty strings back for them.
        Intent extras = getIntent();
        if (extras != null) {
            searchKey = extras.getStringExtra(SEARCH_KEY_EXTRA);
            searchId = extras.getStringExtra(SEARCH_ID_EXTRA);
            searchRegionId = extras.getStringExtra(SEARCH_REGION_ID_EXTRA);
            tagType = extras.getStringExtra(TAG_TYPE_EXTRA);
            latitude = extras.getStringExtra(LAT_EXTRA);
            longitude = extras.getStringExtra(LNG_EXTRA);
            // Both coordinates are needed. If they are present, the nearby tab's item 2 is
            // preselected and the location label is highlighted. Otherwise both are reset to "" so
            // the query never sends null.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                useLocationCoords = true;
                locationTabIndex = 0;
                locationItemIndex = 2;
                tvSelectLocation.setTextColor(ContextCompat.getColor(this, R.color.color_theme_ffa000));
            } else {
                latitude = "";
                longitude = "";
                useLocationCoords = false;
            }
            // For example, tagType "tag_area" with searchId "12" and searchRegionId "34" sets
            // areaId "12" and areaRegionId "34", and the area check below then switches to tab 1.
            // An unknown tag leaves every filter empty.
            if (!TextUtils.isEmpty(tagType)) {
                switch (tagType) {
                    case "tag_rent":
                        rentId = searchId;
                        break;
                    case "tag_key":
                        searchKeyword = searchKey;
                        break;
                    case "tag_area":
                        areaId = searchId;
                        areaRegionId = searchRegionId;
                        break;
                    case "tag_discount":
                        discountId = searchId;
                        break;
                    case "tag_type":
                        typeId = searchId;
                        break;
                    case "tag_room":
                        roomId = searchId;
                        break;
                }
            }
            // Colours the More label when a discount, type or room filter is preset, so the user
            // can see that a filter is active.
            if (!TextUtils.isEmpty(discountId)
                    || !TextUtils.isEmpty(typeId)
                    || !TextUtils.isEmpty(roomId)) {
                tvSelectMore.setTextColor(ContextCompat.getColor(this, R.color.color_theme_ffa000));
            }
            // The area preset runs after the coordinate branch and overrides its tab. If both are
            // present, locationTabIndex becomes 1 while locationItemIndex keeps the 2 set above.
            if (!TextUtils.isEmpty(areaId) || !TextUtils.isEmpty(areaRegionId)) {
                locationTabIndex = 1;
                tvSelectLocation.setTextColor(ContextCompat.getColor(this, R.color.color_theme_ffa000));
            }
            // Highlights the rent label when a rent id was preset through "tag_rent".
            if (!TextUtils.isEmpty(rentId)) {
                tvSelectRental.setTextColor(ContextCompat.getColor(this, R.color.color_theme_ffa000));
            }
        }

        houseListView.setLayoutManager(new LinearLayoutManager(this));
        houseListView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // The adapter wraps houseList itself, so rows added to or cleared from that list are the
        // rows it shows.
        houseListAdapter = new HouseListAdapter(this, R.layout.item_house_list, houseList);
        houseListView.setAdapter(houseListAdapter);

        // Fills the box with a keyword from a "tag_key" launch and puts the caret after the last
        // character.
        if (!TextUtils.isEmpty(searchKeyword)) {
            etSearch.setText(searchKeyword);
            etSearch.setSelection(searchKeyword.length());
        }

        //搜索框输入搜索事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted as well, which covers an Enter key that
                // reports no specific action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // The keyword is trimmed. An empty keyword still runs a search, which removes
                    // the keyword filter, but it is not saved to history.
                    String keyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        StringUtils.saveSearchHistory(SearchResultActivity.this, keyword, "", "", "tag_key");
                    }
                    searchKeyword = keyword;
                    // A new search starts again at page 1 and replaces the current rows.
                    shouldResetList = true;
                    pageNum = 1;
                    loadHouseList();
                    //隐藏软键盘
                    SoftInputUtils.hideSoftInput(SearchResultActivity.this);
                    return true;
                }
                return false;
            }
        });

        // Pull-to-refresh is turned off and only load-more is used. showHouseList turns load-more
        // on or off depending on the server total.
        refreshLayout.setEnableRefresh(false).setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //do nothing
            }

            // Requests the next page and appends it. pageNum is raised before loading, so page 1
            // followed by a load-more sends "2".
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载下一页
                shouldResetList = false;
                pageNum++;
                loadHouseList();
            }
        });

        houseListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                // Returns when the list is empty. The position indexes houseList directly because
                // the adapter shares that list.
                if (houseList == null || houseList.size() == 0) return;
                HouseDetailWebActivity.start(SearchResultActivity.this, houseList.get(position).getHouseId(), houseList.get(position).getRoomId(), houseList.get(position).getPriceAfterDiscount());
            }
        });
    }

    /**
     * Looks up every view used by this screen; initView calls it before it touches any label.
     */
    private void bindViews() {
        llTopSearch = (LinearLayout) findViewById(R.id.ll_top_search);
        ivSearchBack = (ImageView) findViewById(R.id.iv_search_result_back);
        etSearch = (EditText) findViewById(R.id.et_search_result);
        llSearchResultTop = (LinearLayout) findViewById(R.id.ll_search_result_top);
        llSelectBar = (LinearLayout) findViewById(R.id.ll_search_result_select);
        tvSelectLocation = (TextView) findViewById(R.id.tv_search_result_select_location);
        llSelectLocation = (LinearLayout) findViewById(R.id.ll_search_result_select_location);
        tvSelectRental = (TextView) findViewById(R.id.tv_search_result_select_rental);
        llSelectRental = (LinearLayout) findViewById(R.id.ll_search_result_select_rental);
        tvSelectSort = (TextView) findViewById(R.id.tv_search_result_select_sort);
        llSelectSort = (LinearLayout) findViewById(R.id.ll_search_result_select_sort);
        tvSelectMore = (TextView) findViewById(R.id.tv_search_result_select_more);
        llSelectMore = (LinearLayout) findViewById(R.id.ll_search_result_select_more);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srL_search_result_refresh);
        houseListView = (RecyclerView) findViewById(R.id.lv_search_result_house_list);
        tvNoHouseData = (TextView) findViewById(R.id.iv_no_house_data);
        // Pads the search bar down by the status bar height, which goes with the transparent bar
        // requested above.
        llTopSearch.setPadding(0, DeviceUtils.getStatusBarHeight(SearchResultActivity.this), 0, 0);
    }

    /**
     * With no network, shows the offline state and returns before any request. In that case the
     * location and sort lists are never built and stay empty.
     */
    @Override
    protected void initData() {
        //判断网络连接问题
        if (!NetworkUtils.isConnected(this)) {
            showNoNetworkState();
            return;
        } else {
            showContentState();
        }

        // Asks the presenter for area data; it arrives through showAreaList.
        presenter.loadAreas();
        //加载房源列表
        loadHouseList();
        // Rebuilds the tab list from scratch so a repeated initData call does not add duplicate
        // tabs.
        if (locationItems == null) {
            locationItems = new ArrayList<>();
        } else {
            locationItems.clear();
        }
        // The array order gives each tab its id, 0, 1 or 2, and the location confirm switch relies
        // on those ids.
        String[] locationLabels = {"附近", "区域", "地铁"};
        for (int i = 0; i < locationLabels.length; i++) {
            HouseQueryLocationBean bean = new HouseQueryLocationBean();
            bean.setId(i);
            bean.setName(locationLabels[i]);
            locationItems.add(bean);
        }
        //初始化筛选排序数据
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        } else {
            sortItems.clear();
        }
        // Each index maps to an (orderfld, orderType) pair. Index 0 sends two empty strings (the
        // default order), index 1 sends Rental "0", 2 sends Rental "1", 3 sends Area "0" and 4
        // sends Area "1". Only item 0 starts marked as current.
        String[] sortLabels = {"默认排序", "租金从低到高", "租金从高到低", "面积从小到大", "面积从大到小"};
        for (int i = 0; i < sortLabels.length; i++) {
            HouseQuerySortBean bean = new HouseQuerySortBean();
            bean.setId(i);
            bean.setSortType(sortLabels[i]);
            switch (i) {
                case 0:
                    bean.setCurrentSelect(true);
                    bean.setOrderType("");
                    bean.setOrderfld("");
                    break;
                case 1:
                    bean.setOrderType("0");
                    bean.setOrderfld("Rental");
                    break;
                case 2:
                    bean.setOrderType("1");
                    bean.setOrderfld("Rental");
                    break;
                case 3:
                    bean.setOrderType("0");
                    bean.setOrderfld("Area");
                    break;
                case 4:
                    bean.setOrderType("1");
                    bean.setOrderfld("Area");
                    break;
            }
            sortItems.add(bean);
        }
    }

    /**
     * Handles the back button and the four filter buttons bound through Butterknife. Each filter
     * case builds a fresh popup from the current lists and indexes, then opens or closes it
     * according to its flag.
     */
    @OnClick({R.id.iv_search_result_back,
            R.id.ll_search_result_select_location,
            R.id.ll_search_result_select_rental,
            R.id.ll_search_result_select_sort,
            R.id.ll_search_result_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_result_back:
                finish();
                break;
            case R.id.ll_search_result_select_location:
                //附近,区域,地铁筛选框
                LocationFilterPopup locationPopup = new LocationFilterPopup(SearchResultActivity.this,
                        locationItems, distanceItems, areaItems, subwayItems, tvSelectLocation, null, new OnConfirmListener() {
                    @Override
                    public void onConfirm(int... subIndexes) {
                        shouldResetList = true;
                        pageNum = 1;
                        if (subIndexes.length >= 1) {
                            locationTabIndex = subIndexes[0];
                        }
                        if (subIndexes.length >= 2) {
                            locationItemIndex = subIndexes[1];
                        }
                        if (subIndexes.length >= 3) {
                            locationSubIndex = subIndexes[2];
                        }

                        // Each branch clears the fields that belong to the other location modes
                        // before it sets its own, so only one kind of location filter is sent.
                        switch (locationTabIndex) {
                            case 0://附近
                                // A distance item with id 0 means no distance limit. Any other
                                // item sends its name with "米" removed, so "500米" becomes
                                // distanceName "500".
                                if (null != distanceItems && distanceItems.size() > locationItemIndex) {
                                    if (distanceItems.get(locationItemIndex).getId() == 0) {
                                        distanceName = "";
                                        useLocationCoords = false;
                                    } else {
                                        distanceName = distanceItems.get(locationItemIndex).getName().replace("米", "");
                                        useLocationCoords = true;
                                    }
                                    distanceKeyword = "";
                                    areaId = "";
                                    areaRegionId = "";
                                    // If a permitted fix is already cached, its coordinates are
                                    // used directly. Otherwise requestLocation runs, and it
                                    // reloads the list only if it ends up with a usable fix.
                                    if (locationPermitted && !TextUtils.isEmpty(currentLatitude) && !TextUtils.isEmpty(currentLongitude)) {
                                        latitude = currentLatitude;
                                        longitude = currentLongitude;
                                        useLocationCoords = true;
                                        if (locationItemIndex != -1) {
                                            if (null != distanceItems && distanceItems.size() > 0) {
                                                // Item 0 of the nearby tab drops the coordinates
                                                // again and puts the default label back.
                                                if (locationItemIndex == 0) {
                                                    latitude = "";
                                                    longitude = "";
                                                    useLocationCoords = false;
                                                    tvSelectLocation.setText(R.string.select_location);
                                                } else {
                                                    tvSelectLocation.setText(distanceItems.get(locationItemIndex).getName());
                                                }
                                                setSelectedArrow(tvSelectLocation, true);
                                            }
                                            loadHouseList();
                                        }
                                    } else {
                                        requestLocation();
                                    }
                                }
                                break;
                            // Choosing an area removes coordinates and distance. An area whose id
                            // is 0 stands for all areas and sends an empty areaId.
                            case 1: //区域
                                latitude = "";
                                longitude = "";
                                distanceKeyword = "";
                                distanceName = "";
                                //大区域
                                if (areaItems.get(locationItemIndex).getId() != 0) {
                                    areaId = "" + areaItems.get(locationItemIndex).getId();
                                } else {
                                    areaId = "";
                                }
                                //小区域
                                List<AreaDistrictBean> subAreas = areaItems.get(locationItemIndex).getNextLevelList();
                                // Sub-index 0 means the whole chosen area and sends an empty
                                // region. Any other sub-index sends that district's id. For
                                // example, an area with id 5 and a district with id 51 give areaId
                                // "5" and areaRegionId "51". Both cases go into history under
                                // "tag_area", the tag initView reads back.
                                if (null != subAreas && subAreas.size() > 0 && locationSubIndex != -1) {
                                    if (locationSubIndex == 0) {//全<大区域>
                                        areaRegionId = "";
                                        tvSelectLocation.setText(areaItems.get(locationItemIndex).getName());
                                        StringUtils.saveSearchHistory(SearchResultActivity.this, areaItems.get(locationItemIndex).getName(), areaId, areaRegionId, "tag_area");
                                    } else {
                                        areaRegionId = "" + subAreas.get(locationSubIndex).getId();
                                        tvSelectLocation.setText(subAreas.get(locationSubIndex).getName());
                                        StringUtils.saveSearchHistory(SearchResultActivity.this, subAreas.get(locationSubIndex).getName(), areaId, areaRegionId, "tag_area");
                                    }
                                } else {
                                    // With no districts, or no sub-item chosen, the region is
                                    // cleared. Item 0 restores the default label; any other item
                                    // shows the area name.
                                    areaRegionId = "";
                                    if (locationItemIndex == 0) {//全部
                                        tvSelectLocation.setText(R.string.select_location);
                                    } else {
                                        tvSelectLocation.setText(areaItems.get(locationItemIndex).getName());
                                    }
                                }
                                loadHouseList();
                                setSelectedArrow(tvSelectLocation, true);
                                break;
                            // The subway tab sends a station's own lon/lat as the query
                            // coordinates and turns useLocationCoords on.
                            case 2: //地铁
                                distanceKeyword = "";
                                areaId = "";
                                areaRegionId = "";
                                distanceName = "";
                                List<SubwayBean.Station> subStations = subwayItems.get(locationItemIndex).getStationList();
                                if (null != subStations && subStations.size() > 0 && locationSubIndex != -1) {
                                    useLocationCoords = true;
                                    longitude = subStations.get(locationSubIndex).getLon();
                                    latitude = subStations.get(locationSubIndex).getLat();
                                    tvSelectLocation.setText(subStations.get(locationSubIndex).getName());
                                } else {
                                    // Item 0 with no station chosen clears the coordinates. Any
                                    // other line with no station chosen keeps whatever coordinates
                                    // were set before.
                                    if (locationItemIndex == 0) {//全部
                                        tvSelectLocation.setText(R.string.select_location);
                                        longitude = "";
                                        latitude = "";
                                        useLocationCoords = false;
                                    }
                                }
                                loadHouseList();
                                setSelectedArrow(tvSelectLocation, true);
                                break;
                        }
                    }
                }, locationTabIndex, locationItemIndex, locationSubIndex);
                // Resets the flag and the arrow however the popup closes, including a tap outside
                // it, so the next click opens a popup again.
                locationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        locationPopupShowing = false;
                        setSelectedArrow(tvSelectLocation, false);
                    }
                });
                // The flag decides whether this click opens the drop-down under the select bar; it
                // is flipped afterwards in either case.
                if (locationPopupShowing) {
                    locationPopup.dismiss();
                } else {
                    setSelectedArrow(tvSelectLocation, true);
                    locationPopup.showAsDropDown(llSelectBar);
                }
                locationPopupShowing = !locationPopupShowing;
                break;
            case R.id.ll_search_result_select_rental:
                //租金筛选框
                RentPopupWindow rentPopup = new RentPopupWindow(SearchResultActivity.this,
                        rentItems, tvSelectRental, null, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Position 0 means no rent limit and clears rentId. Any other position
                        // sends that item's id and is saved to history under "tag_rent".
                        shouldResetList = true;
                        pageNum = 1;
                        if (null != rentItems && rentItems.size() > 0) {
                            if (position == 0) {
                                tvSelectRental.setText(R.string.select_rental);
                                rentId = "";
                            } else {
                                tvSelectRental.setText(rentItems.get(position).getName());
                                rentId = "" + rentItems.get(position).getId();
                                StringUtils.saveSearchHistory(SearchResultActivity.this, rentItems.get(position).getName(), rentId, "", "tag_rent");
                            }
                        }
                        // Coordinates and distance left over from the location popup are kept only
                        // while useLocationCoords is true.
                        if (!useLocationCoords) {
                            latitude = "";
                            longitude = "";
                            distanceKeyword = "";
                            distanceName = "";
                        }
                        setSelectedArrow(tvSelectRental, true);
                        loadHouseList();
                    }
                });
                // Same open and close bookkeeping as the location popup.
                rentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rentPopupShowing = false;
                        setSelectedArrow(tvSelectRental, false);
                    }
                });
                if (rentPopupShowing) {
                    rentPopup.dismiss();
                } else {
                    setSelectedArrow(tvSelectRental, true);
                    rentPopup.showAsDropDown(llSelectBar);
                }
                rentPopupShowing = !rentPopupShowing;
                break;
            case R.id.ll_search_result_select_sort:
                //筛选排序框
                SortPopupWindow sortPopup = new SortPopupWindow(SearchResultActivity.this,
                        sortItems, tvSelectSort, null, new OnItemSelectListener() {

                    @Override
                    public void onItemSelected(int position) {
                        // Copies the field and direction from the matching item built in initData;
                        // position 2, for example, sends "Rental" and "1".
                        shouldResetList = true;
                        pageNum = 1;
                        if (null != sortItems && sortItems.size() > 0) {
                            tvSelectSort.setText(sortItems.get(position).getSortType());
                            orderField = sortItems.get(position).getOrderfld();
                            orderType = sortItems.get(position).getOrderType();
                        }
                        if (!useLocationCoords) {
                            latitude = "";
                            longitude = "";
                            distanceKeyword = "";
                            distanceName = "";
                        }
                        setSelectedArrow(tvSelectSort, true);
                        loadHouseList();

                    }
                });
                // Same open and close bookkeeping as the location popup.
                sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sortPopupShowing = false;
                        setSelectedArrow(tvSelectSort, false);
                    }
                });
                if (sortPopupShowing) {
                    sortPopup.dismiss();
                } else {
                    setSelectedArrow(tvSelectSort, true);
                    sortPopup.showAsDropDown(llSelectBar);
                }
                sortPopupShowing = !sortPopupShowing;
                break;
            case R.id.ll_search_result_select_more:
                //更多筛选按钮
                FilterPopupWindow morePopup = new FilterPopupWindow(SearchResultActivity.this,
                        queryCondition, tvSelectMore, null, new OnConfirmListener() {
                    // subIndexes run in this order: discount, type, room, acreage, orientation,
                    // check-in time, and -1 clears the matching id. If queryCondition is null, or
                    // a group is null while its index is not -1, the handler returns before
                    // loadHouseList, although pageNum has already been reset.
                    @Override
                    public void onConfirm(int... subIndexes) {
                        shouldResetList = true;
                        pageNum = 1;
                        if (queryCondition == null) return;
                        List<HouseQueryCondition.DiscountBean.DiscountListBean> discountList;
                        if (subIndexes.length >= 1) {
                            discountIndex = subIndexes[0];
                            if (discountIndex != -1) {
                                if (null != queryCondition.getDiscount()) {
                                    discountList = queryCondition.getDiscount().getList();
                                    if (null != discountList && discountList.size() > 0) {
                                        // The id is stored as a string and saved to history under
                                        // "tag_discount". Type and room do the same under
                                        // "tag_type" and "tag_room", the tags initView maps back
                                        // to filters. Acreage, orientation and check-in choices
                                        // are not saved to history.
                                        discountId = "" + discountList.get(discountIndex).getId();
                                        StringUtils.saveSearchHistory(SearchResultActivity.this, discountList.get(discountIndex).getName(), discountId, "", "tag_discount");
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
                        List<HouseQueryCondition.TypeBean.ListBeanXXX> typeList;
                        if (subIndexes.length >= 2) {
                            typeIndex = subIndexes[1];
                            if (typeIndex != -1) {
                                if (null == queryCondition.getType()) return;
                                typeList = queryCondition.getType().getList();
                                if (null != typeList && typeList.size() > 0) {
                                    typeId = "" + typeList.get(typeIndex).getId();
                                    StringUtils.saveSearchHistory(SearchResultActivity.this, typeList.get(typeIndex).getName(), typeId, "", "tag_type");
                                }
                            } else {
                                typeId = "";
                            }
                        }
                        List<HouseQueryCondition.RoomBean.ListBeanXX> roomTypes;
                        if (subIndexes.length >= 3) {
                            roomIndex = subIndexes[2];
                            if (roomIndex != -1) {
                                if (null == queryCondition.getRoom()) return;
                                roomTypes = queryCondition.getRoom().getList();
                                if (null != roomTypes && roomTypes.size() > 0) {
                                    roomId = "" + roomTypes.get(roomIndex).getId();
                                    StringUtils.saveSearchHistory(SearchResultActivity.this, roomTypes.get(roomIndex).getName(), roomId, "", "tag_room");
                                }
                            } else {
                                roomId = "";
                            }
                        }
                        List<HouseQueryCondition.AcreageBean.ListBean> acreageTypes;
                        if (subIndexes.length >= 4) {
                            acreageIndex = subIndexes[3];
                            if (acreageIndex != -1) {
                                if (null == queryCondition.getAcreage()) return;
                                acreageTypes = queryCondition.getAcreage().getList();
                                if (null != acreageTypes && acreageTypes.size() > 0) {
                                    acreageId = "" + acreageTypes.get(acreageIndex).getId();
                                }
                            } else {
                                acreageId = "";
                            }
                        }
                        List<HouseQueryCondition.OrientationBean.ListBeanOrientation> orientationTypes;
                        if (subIndexes.length >= 5) {
                            orientationIndex = subIndexes[4];
                            if (orientationIndex != -1) {
                                if (null == queryCondition.getOrientation()) return;
                                orientationTypes = queryCondition.getOrientation().getOrientationList();
                                if (null != orientationTypes && orientationTypes.size() > 0) {
                                    orientationId = "" + orientationTypes.get(orientationIndex).getId();
                                }
                            } else {
                                orientationId = "";
                            }
                        }
                        List<HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime> checkInTimeTypes;
                        if (subIndexes.length >= 6) {
                            checkInTimeIndex = subIndexes[5];
                            if (checkInTimeIndex != -1) {
                                if (null == queryCondition.getCheckInTime()) return;
                                checkInTimeTypes = queryCondition.getCheckInTime().getBeanCheckInTimeList();
                                if (null != checkInTimeTypes && checkInTimeTypes.size() > 0) {
                                    checkInTimeId = "" + checkInTimeTypes.get(checkInTimeIndex).getId();
                                }
                            } else {
                                checkInTimeId = "";
                            }
                        }
                        // As in the rent and sort handlers, leftover coordinate and distance
                        // fields are dropped unless useLocationCoords is on.
                        if (!useLocationCoords) {
                            latitude = "";
                            longitude = "";
                            distanceKeyword = "";
                            distanceName = "";
                        }
                        loadHouseList();
                    }
                }, discountIndex, typeIndex, roomIndex, acreageIndex, orientationIndex, checkInTimeIndex);
                // Same open and close bookkeeping as the location popup.
                morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        morePopupShowing = false;
                        setSelectedArrow(tvSelectMore, false);
                    }
                });
                if (morePopupShowing) {
                    morePopup.dismiss();
                } else {
                    setSelectedArrow(tvSelectMore, true);
                    morePopup.showAsDropDown(llSelectBar);
                }
                morePopupShowing = !morePopupShowing;
                break;
        }
    }

    /**
     * 申请定位用户位置信息
     */
    private void requestLocation() {
        // First tries the fix LocationHelper already holds. If there is none, it starts locating
        // with a callback that only stores the coordinates and does not reload the list, and the
        // checks below run on whatever values were stored before.
        BDLocation bdLocation = LocationHelper.getInstance().getLocation();
        if (bdLocation != null) {
            currentLatitude = "" + bdLocation.getLatitude();
            currentLongitude = "" + bdLocation.getLongitude();
        } else {
            LocationHelper.getInstance().startLocation(this, new LocationHelper.LocationCallback() {
                @Override
                public void onLocationReceived(BDLocation bdLocation) {
                    if (bdLocation != null) {
                        currentLatitude = "" + bdLocation.getLatitude();
                        currentLongitude = "" + bdLocation.getLongitude();
                    }
                }
            });
        }
        // A fix counts as missing when either string is empty or equals the string form of
        // Double.MIN_VALUE. Locating is then started again without a callback, and the location
        // permissions are requested if they are still needed.
        if (!TextUtils.isEmpty(currentLatitude) && !TextUtils.isEmpty(currentLongitude)) {
            if ((!TextUtils.isEmpty(currentLatitude) && currentLatitude.equals("" + Double.MIN_VALUE))
                    || (!TextUtils.isEmpty(currentLongitude) && currentLongitude.equals("" + Double.MIN_VALUE))) {
                //没有获取到定位
                LocationHelper.getInstance().startLocation(null);
                if (PermissionUtils2.needsPermission(PermissionUtils2.LOCATION_PERMISSIONS)) {
                    PermissionUtils2.requestPermissions(this, PermissionUtils2.LOCATION_PERMISSIONS);
                }
            } else {
                // A usable fix marks location as permitted, copies the coordinates into the query,
                // shows the current distance item's name and reloads. When useLocationCoords is
                // false, as for the id-0 item, the coordinates are cleared again just before
                // loading.
                locationPermitted = true;
                if (!TextUtils.isEmpty(currentLatitude) && !TextUtils.isEmpty(currentLongitude)) {
                    latitude = currentLatitude;
                    longitude = currentLongitude;
                    if (locationItemIndex != -1) {
                        if (null != distanceItems && distanceItems.size() > 0) {
                            tvSelectLocation.setText(distanceItems.get(locationItemIndex).getName());
                            setSelectedArrow(tvSelectLocation, true);
                        }
                        if (!useLocationCoords) {
                            latitude = "";
                            longitude = "";
                            distanceKeyword = "";
                        }
                        loadHouseList();
                    }
                }
            }
        } else {
            //没有获取到定位
            LocationHelper.getInstance().startLocation(null);
            if (PermissionUtils2.needsPermission(PermissionUtils2.LOCATION_PERMISSIONS)) {
                PermissionUtils2.requestPermissions(this, PermissionUtils2.LOCATION_PERMISSIONS);
            }
        }
    }

    /**
     * 加载房源列表
     */
    private void loadHouseList() {
        // Sends every filter field as a positional string argument, in the fixed order
        // presenter.searchHouses expects; any new parameter must be added on both sides. Results
        // return through showHouseList or showEmptyOrError.
        presenter.searchHouses("" + pageNum, "" + pageSize, areaId, areaRegionId, longitude, latitude, rentId,
                orderField, orderType, typeId, roomId, acreageId, orientationId, checkInTimeId,
                extraFilterA, extraFilterB, extraFilterC, extraFilterD, extraFilterE,
                searchKeyword, distanceKeyword, discountId, distanceName);
    }

    /**
     * Shows an up arrow and the theme colour for an open or active filter, and a down arrow and
     * grey otherwise. Bounds are set first because setCompoundDrawables draws with the drawable's
     * own bounds. Closing a popup puts the label back to grey even when its filter is set.
     */
    private void setSelectedArrow(TextView view, boolean isUp) {
        if (isUp) {
            Drawable drawableUp = ContextCompat.getDrawable(SearchResultActivity.this, R.mipmap.icon_up_triangle);
            if (drawableUp != null) {
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawableUp, null);
                view.setTextColor(ContextCompat.getColor(SearchResultActivity.this, R.color.color_theme_ffa000));
            }
        } else {
            Drawable drawableDown = ContextCompat.getDrawable(SearchResultActivity.this, R.mipmap.icon_down_triangle);
            if (drawableDown != null) {
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawableDown, null);
                view.setTextColor(ContextCompat.getColor(SearchResultActivity.this, R.color.color_666666));
            }
        }
    }

    /**
     * Part of MainContract.View; this screen shows no banners, and the other empty overrides below
     * are likewise unused here.
     */
    @Override
    public void showBanners(List<BannerBean> banners) {

    }

    @Override
    public void showPreferentialHouses(House bean) {

    }

    /**
     * Takes the presenter's list as areaItems, then restores the popup indexes from the preset
     * ids, treating id 0 as "". For example, areaId "5" matching the item with id 5 at index 3
     * sets locationItemIndex to 3. Districts are checked under every area, and the last match
     * wins.
     */
    @Override
    public void showAreaList(List<AreaDistrictBean> items) {
        if (areaItems == null) {
            areaItems = new ArrayList<>();
        } else {
            areaItems.clear();
        }
        areaItems = items;
        //找到当前配置
        for (int i = 0; i < areaItems.size(); i++) {
            String areaIdKey = areaItems.get(i).getId() == 0 ? "" : "" + areaItems.get(i).getId();
            if (!TextUtils.isEmpty(areaId) && areaId.equals(areaIdKey)) {
                locationItemIndex = i;
            }
            List<AreaDistrictBean> districts = areaItems.get(i).getNextLevelList();
            if (null != districts && districts.size() > 0) {
                for (int j = 0; j < districts.size(); j++) {
                    String areaKey = districts.get(j).getId() == 0 ? "" : "" + districts.get(j).getId();
                    if (!TextUtils.isEmpty(areaRegionId) && areaRegionId.equals(areaKey)) {
                        locationSubIndex = j;
                    }
                }
            }
        }
    }

    /**
     * Takes the presenter's subway list as the data for the subway tab.
     */
    @Override
    public void showSubwayList(List<SubwayBean> items) {
        if (subwayItems == null) {
            subwayItems = new ArrayList<>();
        } else {
            subwayItems.clear();
        }
        subwayItems = items;
    }

    @Override
    public void showConditions(HouseQueryCondition condition, List<HouseQueryCondition.RentBean.ListBeanX> rentItems, List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceItems) {
        // Becomes the source for the More popup and for the index lookups below.
        this.queryCondition = condition;

        if (this.rentItems == null) {
            this.rentItems = new ArrayList<>();
        } else {
            this.rentItems.clear();
        }
        // Copies the rent options into the existing list and marks the one whose id string equals
        // rentId, with id 0 treated as "". An empty rentId therefore selects the id-0 option.
        this.rentItems.addAll(rentItems);
        for (int i = 0; i < this.rentItems.size(); i++) {
            String rentIdKey = this.rentItems.get(i).getId() == 0 ? "" : "" + this.rentItems.get(i).getId();
            if (rentId.equals(rentIdKey)) {
                this.rentItems.get(i).setCurrentSelect(true);
            } else {
                this.rentItems.get(i).setCurrentSelect(false);
            }
        }

        if (this.distanceItems == null) {
            this.distanceItems = new ArrayList<>();
        } else {
            this.distanceItems.clear();
        }
        // Refills the distance options in place; the nearby tab indexes into them by
        // locationItemIndex.
        this.distanceItems.addAll(distanceItems);

        // Turns the preset discount, type and room ids into More popup indexes. Discount and type
        // treat id 0 as "", while room compares the raw id string, so id 0 becomes "0" there.
        List<HouseQueryCondition.DiscountBean.DiscountListBean> discounts = condition.getDiscount().getList();
        if (null != discounts && discounts.size() > 0) {
            for (int i = 0; i < discounts.size(); i++) {
                String discountKey = discounts.get(i).getId() == 0 ? "" : "" + discounts.get(i).getId();
                if (discountId.equals(discountKey)) {
                    discountIndex = i;
                }
            }
        }
        List<HouseQueryCondition.TypeBean.ListBeanXXX> typeList = condition.getType().getList();
        if (null != typeList && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                String typeKey = typeList.get(i).getId() == 0 ? "" : "" + typeList.get(i).getId();
                if (typeId.equals(typeKey)) {
                    typeIndex = i;
                }
            }
        }
        List<HouseQueryCondition.RoomBean.ListBeanXX> roomTypes = condition.getRoom().getList();
        if (null != roomTypes && roomTypes.size() > 0) {
            for (int i = 0; i < roomTypes.size(); i++) {
                if (roomId.equals("" + roomTypes.get(i).getId())) {
                    roomIndex = i;
                }
            }
        }
    }

    @Override
    public void showHouseList(House house) {
        // Ends the refresh and load-more indicators before any early return, so a spinner cannot
        // stay visible.
        if (refreshLayout != null) {
            //刷新完成
            refreshLayout.finishRefresh();
            if (refreshLayout.finishRefresh() != null) {
                refreshLayout.finishRefresh().finishLoadmore();
            }
        }
        if (house == null) return;
        // A fresh query replaces the rows; load-more appends the new page after the rows already
        // loaded.
        if (shouldResetList) {
            houseList.clear();
        }
        if (house.getHouseList() != null) {
            houseList.addAll(house.getHouseList());
        }
        // Checks the accumulated list, so a load-more page with no rows still falls through while
        // earlier rows exist. With no rows at all, the placeholder is shown and load-more is
        // turned off.
        if (houseList == null || houseList.size() == 0) {//接口真实无数据
            if (houseListView != null) {
                houseListView.setVisibility(View.GONE);
            }
            if (tvNoHouseData != null) {
                tvNoHouseData.setVisibility(View.VISIBLE);
            }
            if (refreshLayout != null) {
                //刷新完成
                refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
            }
            return;
        }
        // A server total of 0 shows the placeholder even when rows came back.
        if (house.getTotalCount() == 0) {//服务器接口无数据
            if (houseListView != null) {
                houseListView.setVisibility(View.GONE);
            }
            if (tvNoHouseData != null) {
                tvNoHouseData.setVisibility(View.VISIBLE);
            }
            if (refreshLayout != null) {
                //刷新完成
                refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
            }
        } else {
            if (houseListView != null) {
                houseListView.setVisibility(View.VISIBLE);
            }
            if (tvNoHouseData != null) {
                tvNoHouseData.setVisibility(View.GONE);
            }
            // Passes the shared list to the adapter again so it redraws with the new rows.
            houseListAdapter.setData(houseList);
            // All pages are loaded once the requested rows reach the total. With 30 per page, page
            // 2 asks for 60 rows, so a total of 45 or 60 ends load-more.
            if (pageNum * pageSize >= house.getTotalCount()) {
                //数据全部加载完毕
                if (refreshLayout != null) {
                    //结束刷新
                    refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
                }
            } else {
                // More rows remain on the server, so load-more stays available for the next page.
                if (refreshLayout != null) {
                    //还原刷新
                    refreshLayout.setLoadmoreFinished(false).setEnableLoadmore(true);
                }
            }
        }
    }

    @Override
    public void showEmptyOrError(boolean isEmpty) {
        if (refreshLayout != null) {
            //刷新完成
            refreshLayout.finishRefresh();
            if (refreshLayout.finishRefresh() != null) {
                refreshLayout.finishRefresh().finishLoadmore();
                if (refreshLayout.finishRefresh().finishLoadmore() != null) {
                    refreshLayout.finishRefresh().finishLoadmore().setLoadmoreFinished(true).setEnableLoadmore(false);
                }
            }
        }
        if (shouldResetList) {
            if (houseListView != null) {
                houseListView.setVisibility(View.GONE);
            }
            if (tvNoHouseData != null) {
                tvNoHouseData.setVisibility(View.VISIBLE);
            }
            if (isEmpty) {
                Drawable emptyDrawable = ContextCompat.getDrawable(SearchResultActivity.this, R.mipmap.icon_nothing);
                if (emptyDrawable != null) {
                    emptyDrawable.setBounds(0, 0, emptyDrawable.getMinimumWidth(), emptyDrawable.getMinimumHeight());
                    if (null != tvNoHouseData) {
                        tvNoHouseData.setCompoundDrawables(null, emptyDrawable, null, null);
                        tvNoHouseData.setText(R.string.no_house_data_tip);
                    }
                }
            } else {
                Drawable emptyDrawable = ContextCompat.getDrawable(SearchResultActivity.this, R.mipmap.icon_service_error);
                if (emptyDrawable != null) {
                    emptyDrawable.setBounds(0, 0, emptyDrawable.getMinimumWidth(), emptyDrawable.getMinimumHeight());
                    if (null != tvNoHouseData) {
                        tvNoHouseData.setCompoundDrawables(null, emptyDrawable, null, null);
                        tvNoHouseData.setText(R.string.error_service_tip);
                    }
                }
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        // Shows the presenter's message as a toast.
        showToast(msg);
    }

    @Override
    public void hideDiscounts() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0) {
                    break;
                }
                if (PermissionUtils2.allGranted(grantResults, permissions)) {
                    requestLocation();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("请至设置中心开启GPS定位服务或打开位置权限")
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //未打开定位权限
                                    locationPermitted = false;
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package" URI built from this app's package name opens its
                                    // own details page in the system settings.
                                    intent.setData(Uri.fromParts("package", SearchResultActivity.this.getPackageName(), null));
                                    startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTINGS_REQUEST_CODE: //打开APP的详情设置
                requestLocation();
                break;
        }
    }

    @Override
    public void showNearLoading(boolean result) {

    }

    @Override
    public void showNearHouses(House bean) {

    }

}
