/*
 * Drives the home tab: a banner, a nearby-houses teaser built from the device location, recent
 * search tags, a strip of up to eight preferential houses, and a paged house list narrowed by four
 * filter tabs. Each filter popup's confirm callback writes string fields, where empty means
 * unfiltered. It then resets pageIndex to 1 with refreshing set and calls requestHouseList, which
 * hands every field to presenter.searchHouses. The presenter answers through the MainContract.View
 * methods; list pages pass through loadHouseData, a worker thread and messageHandler before
 * reaching the adapter. lazyLoad needs the views bound by initView, and location runs
 * requestLocation, then locateAndLoad, then requestNearbyHouses.
 */
package com.rensavio.yuduoduo.main.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.galvirix.banner.Banner;
import com.galvirix.banner.listener.OnBannerListener;
import com.galvirix.common.bean.SearchTagBean;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.SharePreferencesUtil;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.AreaDistrictBean;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.HouseActiveBean;
import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.bean.HouseQueryLocationBean;
import com.rensavio.yuduoduo.bean.HouseQuerySortBean;
import com.rensavio.yuduoduo.bean.SubwayBean;
import com.rensavio.yuduoduo.callback.OnConfirmListener;
import com.rensavio.yuduoduo.callback.OnItemSelectListener;
import com.rensavio.yuduoduo.common.PermissionUtils2;
import com.rensavio.yuduoduo.location.LocationHelper;
import com.rensavio.yuduoduo.main.adapter.HousePreferentialAdapter;
import com.rensavio.yuduoduo.main.adapter.NearHouseGridAdapter;
import com.rensavio.yuduoduo.main.contract.MainContract;
import com.rensavio.yuduoduo.main.model.MainModel;
import com.rensavio.yuduoduo.main.presenter.MainPresenter;
import com.rensavio.yuduoduo.manager.CallHelper;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;
import com.rensavio.yuduoduo.popup.FilterPopupWindow;
import com.rensavio.yuduoduo.popup.LocationFilterPopup;
import com.rensavio.yuduoduo.popup.RentPopupWindow;
import com.rensavio.yuduoduo.popup.SortPopupWindow;
import com.rensavio.yuduoduo.search.adapter.HouseListAdapter;
import com.rensavio.yuduoduo.view.FlowLayout;
import com.rensavio.yuduoduo.view.MyScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The presenter gets this fragment and the model in initView, then calls back into the show* and
 * hide* methods below, on whichever thread it uses for its results.
 */
public class MainFragment extends BaseFragment<MainPresenter, MainModel> implements MainContract.View {

    private SmartRefreshLayout refreshLayout;
    private MyScrollView scrollView;
    private Banner banner;
    private TextView locationNameView;
    private TextView findMessagesView;
    private RecyclerView nearHouseImageList;
    private ImageView nearHouseArrow;
    private TextView searchingTipView;
    private RelativeLayout nearHousesLayout;
    private FlowLayout recentSearchTagLayout;
    private RelativeLayout recentSearchLayout;
    /**
     * Each filter tab exists twice: once in the in-page row and once in the pinned row
     * topTabViewLayout, as the field with the same name plus Top. Every label change in this class
     * sets both, so they read the same whichever row the user taps.
     */
    private TextView selectLocationView;
    private TextView selectRentalView;
    private TextView selectSortView;
    private TextView selectMoreView;
    private LinearLayout topViewLayout;
    private LinearLayout tabViewLayout;
    private RecyclerView houseListView;
    private LinearLayout topSearchLayout;
    private RelativeLayout topSearchBar;
    private TextView tabMainLocationView;
    private ImageView tabMainServiceIcon;
    private TextView tabMainSearchView;
    private LinearLayout topTabViewLayout;
    private View topTabDivider;
    /**
     * The top of this layout is the scroll distance at which the top search bar becomes fully
     * opaque in the scroll listener.
     */
    private LinearLayout fixationLayout;
    private TextView selectLocationTopView;
    private TextView selectRentalTopView;
    private TextView selectSortTopView;
    private TextView selectMoreTopView;
    private TextView noHouseDataView;
    private RecyclerView preferentialHouseList;
    private LinearLayout discountsHouseLayout;

    /**
     * Rebuilt in lazyLoad with three entries whose ids 0, 1 and 2 match the cases of the location
     * confirm switch: nearby, area and subway.
     */
    private List<HouseQueryLocationBean> locationList = new ArrayList<>();
    private List<HouseQuerySortBean> sortList = new ArrayList<>();
    /**
     * Filled by showConditions; indexed by selectedLocationIndex in the nearby case, where an
     * entry with id 0 means no radius.
     */
    private List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceList = new ArrayList<>();
    /**
     * Replaced wholesale by showAreaList; each entry carries a second level read through
     * getNextLevelList, indexed by selectedLocationSubIndex.
     */
    private List<AreaDistrictBean> areaDistrictList = new ArrayList<>();
    private List<SubwayBean> subwayList = new ArrayList<>();
    private List<HouseQueryCondition.RentBean.ListBeanX> rentList = new ArrayList<>();
    /**
     * Rows of the preferential strip, at most eight, in the same order as the adapter's
     * HouseActiveBean rows, so a click position indexes both.
     */
    private List<House.ListBean> houseList = new ArrayList<>();
    /**
     * Pages of the main house list accumulated across load-more calls; the same list object is
     * given to houseListAdapter in initView and passed to it again in messageHandler.
     */
    private List<House.ListBean> nearHouseList = new ArrayList<>();
    /**
     * Option lists for the More popup; replaced by the presenter's object in showConditions, and
     * the popup is skipped while it is null.
     */
    private HouseQueryCondition houseQueryCondition = new HouseQueryCondition();

    /**
     * One-based page counter. Each filter change and lazyLoad reset it to 1, and each successful
     * load-more adds one before requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Height of topViewLayout, measured once after the first layout pass. It is added to
     * tabViewLayout's top to get the scroll offset at which the pinned tab row appears.
     */
    private int topViewHeight;
    /**
     * 0 nearby, 1 area, 2 subway; the index and sub-index pick the first and second level in the
     * matching list, and a sub-index of -1 means no second-level choice.
     */
    private int selectedLocationType = 0;
    private int selectedLocationIndex = 0;
    private int selectedLocationSubIndex = 0;
    /**
     * For each of the six More-filter groups, -1 means nothing chosen; these are passed back into
     * FilterPopupWindow so a reopened popup shows the last choice.
     */
    private int selectedDiscountIndex = -1;
    private int selectedTypeIndex = -1;
    private int selectedRoomIndex = -1;
    private int selectedAcreageIndex = -1;
    private int selectedOrientationIndex = -1;
    private int selectedCheckInTimeIndex = -1;
    private List<String> bannerImages;

    /**
     * Track whether each filter popup is open; each popup's onDismiss clears its flag and each tab
     * click flips it.
     */
    private boolean locationPopupShowing = false;
    private boolean rentPopupShowing = false;
    private boolean sortPopupShowing = false;
    private boolean morePopupShowing = false;
    /**
     * True when the next list response should replace nearHouseList (page 1); load-more sets it
     * false so the response is appended instead.
     */
    private boolean refreshing = true;

    /**
     * Query fields sent by requestHouseList; an empty string leaves that criterion out, and
     * resetFilters returns every one to empty.
     */
    private String areaId = "";
    private String subAreaId = "";
    /**
     * Coordinates sent with the list query. They hold a station's position or the device fix only
     * while a station or a nearby radius is in effect; other filter changes clear them.
     */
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
    private String firstExtraFilter = "";
    private String secondExtraFilter = "";
    private String thirdExtraFilter = "";
    private String fourthExtraFilter = "";
    private String fifthExtraFilter = "";
    private String sixthExtraFilter = "";
    private String subwayStationId = "";
    private String distanceMeters = "";
    private String discountId = "";
    /**
     * Last device fix as decimal text; null until a fix arrives and compared against the text of
     * Double.MIN_VALUE in locateAndLoad.
     */
    private String locationLatitude;
    private String locationLongitude;

    /**
     * Total result count from the latest page, compared with pageIndex * pageSize to decide
     * whether load-more stays on.
     */
    private int totalCount;

    /**
     * Set once requestNearbyHouses has run with a fix and cleared when the GPS dialog is
     * cancelled; the nearby filter calls requestLocation again while it is false.
     */
    private boolean locationReady = false;
    /**
     * True while the query coordinates come from a chosen subway station or a non-zero nearby
     * radius; rent, sort, More and refreshLocationLabel keep the coordinates only while it is set.
     */
    private boolean stationSelected = false;
    /**
     * True after a nearby entry is confirmed; requestNearbyHouses then copies the fix into the
     * query coordinates and re-runs the list query.
     */
    private boolean distanceSelected = false;

    private HousePreferentialAdapter preferentialAdapter;
    private NearHouseGridAdapter nearHouseGridAdapter;
    private HouseListAdapter houseListAdapter;
    /**
     * Request code for the app-details settings screen opened from showGpsDialog; onActivityResult
     * retries location on it whatever the result code.
     */
    private static final int REQUEST_GPS_SETTINGS = 2;

    /**
     * Handler() with no Looper argument binds to the thread that constructs the fragment, which is
     * where handleMessage runs. That lets the worker thread in loadHouseData hand off the list
     * update.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is posted by loadHouseData with the fetched page, which is merged into
            // nearHouseList and totalCount here. It switches between the list and the empty
            // placeholder and decides whether load-more stays enabled.
            switch (msg.what) {
                case 0:
                    // A message with a non-House object skips the merge but still re-evaluates the
                    // current list state below.
                    if (msg.obj instanceof House) {
                        House baseBean = (House) msg.obj;
                        // On a refresh the old pages are dropped first; on load-more, refreshing
                        // is false and the new page is appended.
                        if (refreshing) {
                            nearHouseList.clear();
                        }
                        if (baseBean.getHouseList() != null) {
                            nearHouseList.addAll(baseBean.getHouseList());
                        }
                        totalCount = baseBean.getTotalCount();
                    }
                    // An empty merged list shows the placeholder and turns load-more off, whatever
                    // totalCount says.
                    if (nearHouseList == null || nearHouseList.size() == 0) {
                        if (houseListView != null) {
                            houseListView.setVisibility(View.GONE);
                        }
                        if (noHouseDataView != null) {
                            noHouseDataView.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
                        break;
                    }
                    // A non-empty list with a zero total is also treated as empty, for example a
                    // response that reports 0 while older rows remain after a load-more.
                    if (totalCount == 0) {
                        if (houseListView != null) {
                            houseListView.setVisibility(View.GONE);
                        }
                        if (noHouseDataView != null) {
                            noHouseDataView.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
                    } else {
                        if (houseListView != null) {
                            houseListView.setVisibility(View.VISIBLE);
                        }
                        if (noHouseDataView != null) {
                            noHouseDataView.setVisibility(View.GONE);
                        }
                        houseListAdapter.setData(nearHouseList);
                        // Load-more stays on while the pages fetched so far are fewer than the
                        // total. With pageSize 30 and totalCount 75, page 1 gives 30 < 75 and
                        // page 2 gives 60 < 75, so both stay on; page 3 gives 90 > 75, which
                        // finishes it. With exactly 60 results, page 2 gives 60, not below 60, so
                        // load-more finishes.
                        if (pageIndex * pageSize < totalCount) {
                            refreshLayout.setLoadmoreFinished(false).setEnableLoadmore(true);
                        } else {
                            refreshLayout.setLoadmoreFinished(true).setEnableLoadmore(false);
                        }
                    }
                    break;
            }
        }
    };

    @Override protected int getLayoutId() { return R.layout.fragment_tab_main; }

    /**
     * Tags saved from other screens through saveSearchHistory show up when the user comes back to
     * this tab.
     */
    @Override public void onResume() {
        super.onResume();
        showRecentSearchTags();
    }

    @SuppressLint("ClickableViewAccessibility") @Override
    protected void initView(View view) {
        // Wiring the presenter comes first because lazyLoad and every filter callback call into
        // it.
        presenter.setViewAndModel(this, model);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srL_tab_main_refresh);
        scrollView = (MyScrollView) view.findViewById(R.id.sv_my_scroll_view);
        banner = (Banner) view.findViewById(R.id.v_tab_main_banner);
        locationNameView = (TextView) view.findViewById(R.id.tv_location_name);
        findMessagesView = (TextView) view.findViewById(R.id.tv_find_messages);
        nearHouseImageList = (RecyclerView) view.findViewById(R.id.gv_find_house_img_list);
        nearHouseArrow = (ImageView) view.findViewById(R.id.iv_near_house_right);
        searchingTipView = (TextView) view.findViewById(R.id.tv_searching_tip);
        nearHousesLayout = (RelativeLayout) view.findViewById(R.id.rl_near_houses);
        recentSearchTagLayout = (FlowLayout) view.findViewById(R.id.fl_recent_search_tag);
        recentSearchLayout = (RelativeLayout) view.findViewById(R.id.rl_recent_search);
        selectLocationView = (TextView) view.findViewById(R.id.tv_select_location);
        selectRentalView = (TextView) view.findViewById(R.id.tv_select_rental);
        selectSortView = (TextView) view.findViewById(R.id.tv_select_sort);
        selectMoreView = (TextView) view.findViewById(R.id.tv_select_more);
        topViewLayout = (LinearLayout) view.findViewById(R.id.ll_top_view);
        tabViewLayout = (LinearLayout) view.findViewById(R.id.ll_tab_view);
        houseListView = (RecyclerView) view.findViewById(R.id.lvs_all_house_list);
        topSearchLayout = (LinearLayout) view.findViewById(R.id.ll_top_search);
        topSearchBar = (RelativeLayout) view.findViewById(R.id.rl_tab_main_top_search);
        tabMainLocationView = (TextView) view.findViewById(R.id.tv_tab_main_location);
        tabMainServiceIcon = (ImageView) view.findViewById(R.id.tv_tab_main_service);
        tabMainSearchView = (TextView) view.findViewById(R.id.tv_tab_main_search);
        topTabViewLayout = (LinearLayout) view.findViewById(R.id.ll_top_tab_view);
        topTabDivider = view.findViewById(R.id.v_top_tab_view);
        fixationLayout = (LinearLayout) view.findViewById(R.id.ll_fixation_show);
        selectLocationTopView = (TextView) view.findViewById(R.id.tv_select_location_t);
        selectRentalTopView = (TextView) view.findViewById(R.id.tv_select_rental_t);
        selectSortTopView = (TextView) view.findViewById(R.id.tv_select_sort_t);
        selectMoreTopView = (TextView) view.findViewById(R.id.tv_select_more_t);
        noHouseDataView = (TextView) view.findViewById(R.id.iv_no_house_data);
        preferentialHouseList = (RecyclerView) view.findViewById(R.id.rv_preferential_house);
        discountsHouseLayout = (LinearLayout) view.findViewById(R.id.ll_discounts_house_list);
        // Pushes the top search bar below the status bar by that bar's height, since the layout
        // draws under it.
        topSearchLayout.setPadding(0, DeviceUtils.getStatusBarHeight(activity), 0, 0);
        // Runs only after every select*View has been found, because it sets their texts.
        resetFilters();

        // Both strips scroll sideways, while houseListView below uses a vertical manager.
        nearHouseImageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        preferentialHouseList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Starts without data; showPreferentialHouses supplies the rows through setData.
        preferentialAdapter = new HousePreferentialAdapter(activity, R.layout.item_house_preferential_list, null);
        preferentialHouseList.setAdapter(preferentialAdapter);
        houseListView.setLayoutManager(new LinearLayoutManager(activity));
        houseListView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayout.VERTICAL,
            R.dimen.line_size, R.color.line_color));
        houseListAdapter = new HouseListAdapter(activity, R.layout.item_house_list, nearHouseList);
        houseListView.setAdapter(houseListAdapter);

        // The listener removes itself after the first measurement, so topViewHeight is not updated
        // if the top view later changes size.
        topViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (topViewLayout == null) {
                    return;
                }
                topViewHeight = topViewLayout.getMeasuredHeight();
                if (topViewLayout.getViewTreeObserver() != null) {
                    topViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // mutate() gives each view its own drawable state, so the alpha changes here and in the
        // scroll listener do not leak into other views using the same background resource. 153 is
        // 60 percent of 255.
        topSearchLayout.getBackground().mutate().setAlpha(0);
        tabMainSearchView.getBackground().mutate().setAlpha(153);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // A pull-to-refresh reruns lazyLoad, which also clears every filter and resets the
            // labels.
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                MainFragment.this.lazyLoad(null);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Offline load-more shows a toast and stops the indicators without touching
                // pageIndex, so the next attempt asks for the same page.
                if (!NetworkUtils.isConnected(activity)) {
                    showToast("您当前未连接到网络");
                    if (MainFragment.this.refreshLayout != null) {
                        MainFragment.this.refreshLayout.finishRefresh();
                        if (MainFragment.this.refreshLayout.finishRefresh() != null) {
                            MainFragment.this.refreshLayout.finishRefresh().finishLoadmore();
                        }
                    }
                    return;
                }
                // Append mode and the next page; messageHandler decides afterwards whether further
                // pages exist.
                refreshing = false;
                pageIndex++;
                requestHouseList();
            }
        });

        // The same LayoutParams object is edited on every scroll and set again, which makes the
        // bar re-layout with the new margins.
        final LinearLayout.LayoutParams topSearchParams = (LinearLayout.LayoutParams) topSearchBar.getLayoutParams();
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override public void onScrolled(int scrollY) {
                int fixationTop = fixationLayout.getTop();
                // Alpha scales with scroll progress toward fixationLayout. With fixationTop 400,
                // scrollY 200 gives 200 * 255 / 400 = 127, and scrollY 300 gives 191. It keeps
                // growing past 255 once scrollY exceeds fixationTop.
                int alpha = scrollY * 255 / fixationTop;
                if (scrollY >= 0 && scrollY < fixationTop) {
                    topSearchLayout.getBackground().mutate().setAlpha(alpha);
                    // The search field never drops below its starting 153: at alpha 127 it stays
                    // 153, and at alpha 191 it follows to 191.
                    if (alpha < 153) {
                        tabMainSearchView.getBackground().mutate().setAlpha(153);
                    } else {
                        tabMainSearchView.getBackground().mutate().setAlpha(alpha);
                    }
                } else if (scrollY >= fixationTop) {
                    topSearchLayout.getBackground().mutate().setAlpha(255);
                    tabMainSearchView.getBackground().mutate().setAlpha(255);
                }
                // Negative margins equal to alpha widen the search bar over the location label and
                // service icon. The widening is capped at 12dp plus each side's width: if 12dp is
                // 36 px and the label is 100 px wide, alpha 100 gives -100 on both sides, and
                // alpha 150 gives -136 on the left.
                if (alpha >= DeviceUtils.dip2px(activity, 12) + tabMainLocationView.getWidth()) {
                    topSearchParams.setMargins(-(DeviceUtils.dip2px(activity, 12) + tabMainLocationView.getWidth()),
                        0, -(DeviceUtils.dip2px(activity, 12) + tabMainServiceIcon.getWidth()), 0);
                } else {
                    topSearchParams.setMargins(-alpha, 0, -alpha, 0);
                }
                topSearchBar.setLayoutParams(topSearchParams);

                // The pinned tab copy appears once the in-page tab row would scroll under the top
                // area; updateTabBarVisibility and scrollToTabBar use the same offset.
                int menuTabViewTop = tabViewLayout.getTop() + topViewHeight;
                if (scrollY > 0 && scrollY >= menuTabViewTop) {
                    topTabViewLayout.setVisibility(View.VISIBLE);
                    topTabDivider.setVisibility(View.VISIBLE);
                } else {
                    topTabViewLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Positions map into nearHouseList, the list the adapter was given; the detail screen gets
        // the house id, room id and discounted price.
        houseListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                if (nearHouseList == null || nearHouseList.size() == 0) {
                    return;
                }
                HouseDetailWebActivity.start(activity, nearHouseList.get(position).getHouseId(),
                    nearHouseList.get(position).getRoomId(), nearHouseList.get(position).getPriceAfterDiscount());
            }
        });

        // Uses houseList rather than the adapter's HouseActiveBean rows, relying on both being
        // filled in the same order by showPreferentialHouses.
        preferentialAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                if (houseList == null || houseList.size() == 0) {
                    return;
                }
                HouseDetailWebActivity.start(activity, houseList.get(position).getHouseId(),
                    houseList.get(position).getRoomId(), houseList.get(position).getPriceAfterDiscount());
            }
        });

        // Opens search results at the device fix on each touch-down. Returning false leaves the
        // event unconsumed, so the RecyclerView still receives it.
        nearHouseImageList.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SearchResultActivity.startWithLocation(activity, locationLongitude, locationLatitude);
                }
                return false;
            }
        });
    }

    /**
     * Resets query fields, selection indices and the nearby and station flags, and restores all
     * eight tab labels. Arrows, popup flags, pageIndex and refreshing are left to the callers.
     */
    private void resetFilters() {
        areaId = "";
        subAreaId = "";
        longitude = "";
        latitude = "";
        rentId = "";
        orderField = "";
        orderType = "";
        typeId = "";
        roomId = "";
        acreageId = "";
        orientationId = "";
        checkInTimeId = "";
        firstExtraFilter = "";
        secondExtraFilter = "";
        thirdExtraFilter = "";
        fourthExtraFilter = "";
        fifthExtraFilter = "";
        sixthExtraFilter = "";
        subwayStationId = "";
        distanceMeters = "";
        discountId = "";
        selectedLocationType = 0;
        selectedLocationIndex = 0;
        selectedLocationSubIndex = 0;
        selectedTypeIndex = -1;
        selectedRoomIndex = -1;
        selectedAcreageIndex = -1;
        selectedOrientationIndex = -1;
        selectedCheckInTimeIndex = -1;
        selectedDiscountIndex = -1;
        stationSelected = false;
        distanceSelected = false;

        selectLocationView.setText(R.string.select_location);
        selectLocationTopView.setText(R.string.select_location);
        selectRentalView.setText(R.string.select_rental);
        selectRentalTopView.setText(R.string.select_rental);
        selectSortView.setText(R.string.select_sort);
        selectSortTopView.setText(R.string.select_sort);
        selectMoreView.setText(R.string.select_more);
        selectMoreTopView.setText(R.string.select_more);
    }

    /**
     * Full reload of the tab: offline it only stops the indicators and keeps the current page and
     * filters. Otherwise it clears filters and restarts banner, list, preferential strip and
     * location.
     */
    @Override
    protected void lazyLoad(Bundle savedInstanceState) {
        if (!NetworkUtils.isConnected(activity)) {
            showToast("您当前未连接到网络");
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                if (refreshLayout.finishRefresh() != null) {
                    refreshLayout.finishRefresh().finishLoadmore();
                }
            }
            return;
        }
        // Set before requestHouseList so the response replaces the list instead of being appended.
        refreshing = true;
        pageIndex = 1;
        resetFilters();

        presenter.loadBanners();
        requestHouseList();
        // Mirrors the argument order of requestHouseList, with blank coordinates, page size
        // "1000000" and "1" where requestHouseList passes discountId. The filter fields were just
        // reset, so they are all empty here.
        presenter.loadPreferentialHouses("" + pageIndex, "1000000", areaId, subAreaId,
            "", "", rentId, orderField, orderType, typeId, roomId, acreageId, orientationId,
            checkInTimeId, firstExtraFilter, secondExtraFilter, thirdExtraFilter, fourthExtraFilter,
            fifthExtraFilter, sixthExtraFilter, subwayStationId, "1", distanceMeters);
        // Starts the location chain that eventually fills the nearby teaser and, when a nearby
        // radius is chosen, re-filters the list.
        requestLocation();

        // Rebuilt on every reload so the list keeps exactly three entries instead of growing with
        // each refresh.
        if (locationList == null) {
            locationList = new ArrayList<>();
        } else {
            locationList.clear();
        }
        String[] locationStrs = {"附近", "区域", "地铁"};
        for (int i = 0; i < locationStrs.length; i++) {
            HouseQueryLocationBean location = new HouseQueryLocationBean();
            location.setId(i);
            location.setName(locationStrs[i]);
            locationList.add(location);
        }

        // 排序数据
        if (sortList == null) {
            sortList = new ArrayList<>();
        } else {
            sortList.clear();
        }
        // Entry 0 sends empty ordering fields. Entries 1 and 2 order on Rental and entries 3 and 4
        // on Area, with orderType "0" for the odd entries and "1" for the even ones.
        String[] sortStrs = {"默认排序", "租金从低到高", "租金从高到低", "面积从小到大", "面积从大到小"};
        for (int i = 0; i < sortStrs.length; i++) {
            HouseQuerySortBean bean = new HouseQuerySortBean();
            bean.setId(i);
            bean.setSortType(sortStrs[i]);
            switch (i) {
                case 0:
                    // Only the default entry starts marked as current; the beans are recreated on
                    // each reload, so any earlier marking is lost.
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
                default:
                    break;
            }
            sortList.add(bean);
        }
    }

    /**
     * Rebuilds the recent-search chips from preferences. It returns early until initView has bound
     * the views, and hides the section when no tags are stored.
     */
    private void showRecentSearchTags() {
        if (recentSearchTagLayout == null) {
            return;
        }
        final List<SearchTagBean> searchTagList = SharePreferencesUtil.getSearchTagList(activity);
        if (searchTagList != null && searchTagList.size() > 0) {
            // Clearing first keeps repeated onResume calls from stacking duplicate chips.
            recentSearchTagLayout.removeAllViews();
            recentSearchTagLayout.keepFirstLines(1);
            int top = 10;
            int bottom = 10;
            int left = 20;
            int right = 20;
            // Margins and padding are raw pixels, so chips look smaller on denser screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(left, top, right, bottom);
            recentSearchLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < searchTagList.size(); i++) {
                TextView tagView = new TextView(activity);
                tagView.setText(searchTagList.get(i).getName());
                tagView.setTextSize(14);
                tagView.setPadding(28, 10, 28, 10);
                tagView.setTextColor(ContextCompat.getColor(activity, R.color.color_666666));
                tagView.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_near_house_tag_tv_shape));
                // Copied into a final local so each click listener opens the tag it was built for.
                final int position = i;
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        SearchResultActivity.start(activity, searchTagList.get(position).getName(), searchTagList.get(position).getSearchId(),
                            searchTagList.get(position).getRegionid(), searchTagList.get(position).getTag());
                    }
                });
                recentSearchTagLayout.addView(tagView, layoutParams);
            }
        } else {
            recentSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every tappable header item and filter tab. Each filter tab and its pinned
     * copy share a case so both open the same popup.
     */
    @OnClick({R.id.iv_recent_search_close, R.id.ll_select_location, R.id.ll_top_search, R.id.ll_select_location_t,
        R.id.tv_tab_main_service, R.id.ll_select_rental, R.id.ll_select_sort, R.id.tv_entire_tenancy, R.id.tv_trust,
        R.id.tv_joint_rent, R.id.ll_select_rental_t, R.id.ll_select_sort_t, R.id.ll_select_more, R.id.ll_select_more_t,
        R.id.rl_preferential_house, R.id.tv_online_service, R.id.rl_near_houses}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_search:
                launchActivity(SearchActivity.class);
                break;
            case R.id.tv_entire_tenancy:
                // The second argument selects the listing kind, with "2" here and "1" for the
                // joint-rent tile, under the tag_type tag.
                SearchResultActivity.start(activity, "", "2", "", "tag_type");
                break;
            case R.id.tv_online_service:
                launchActivity(MapHouseActivity.class);
                break;
            case R.id.tv_joint_rent:
                SearchResultActivity.start(activity, "", "1", "", "tag_type");
                break;
            case R.id.tv_trust:

                CommonWebViewActivity.start(getActivity(), "https://wap.house-rental.example/#/housingCommissioned", "房屋托管");

                break;
            case R.id.tv_tab_main_service:

                CallHelper.getInstance().startConsult(activity, new HouseTrackBean(), null);


                break;
            // Closing the section also overwrites the stored history with an empty list, so the
            // chips stay gone after onResume.
            case R.id.iv_recent_search_close:
                recentSearchLayout.setVisibility(View.GONE);
                List<SearchTagBean> list = new ArrayList<>();
                SharePreferencesUtil.saveSearchTagList(activity, list);
                break;
            case R.id.ll_select_location:
            case R.id.ll_select_location_t:
                // When the pinned row is hidden, the page is first scrolled so the popup drops
                // below the pinned row it anchors to.
                if (topTabViewLayout.getVisibility() == View.INVISIBLE) {
                    scrollToTabBar();
                }
                // A new popup is built on each tap and given the current selection so it reopens
                // on the last choice; the popup itself receives the label views.
                LocationFilterPopup locationFilterPopup = new LocationFilterPopup(activity, locationList, distanceList,
                    areaDistrictList, subwayList, selectLocationView, selectLocationTopView, new OnConfirmListener() {
                    @Override
                    public void onConfirm(int... values) {
                        // Any confirmed location starts from page 1 and replaces the list.
                        refreshing = true;
                        pageIndex = 1;
                        // Missing trailing values keep the previous selection, so a confirm
                        // carrying only the type keeps the old index and sub-index.
                        if (values.length >= 1) {
                            selectedLocationType = values[0];
                        }
                        if (values.length >= 2) {
                            selectedLocationIndex = values[1];
                        }
                        if (values.length >= 3) {
                            selectedLocationSubIndex = values[2];
                        }
                        switch (selectedLocationType) {
                            // 附近
                            case 0:
                                // An out-of-range index leaves every location field as it was and
                                // skips the request.
                                if (distanceList == null || distanceList.size() <= selectedLocationIndex) {
                                    break;
                                }

                                distanceSelected = true;
                                // Entry id 0 means nearby with no radius. stationSelected stays
                                // false, so refreshLocationLabel clears the coordinates and the
                                // list is not limited by position.
                                if (distanceList.get(selectedLocationIndex).getId() == 0) {
                                    distanceMeters = "";
                                    stationSelected = false;
                                } else {
                                    // Strips the 米 unit from the entry name to get the radius, so
                                    // a name "1000米" sends "1000".
                                    distanceMeters = distanceList.get(selectedLocationIndex).getName().replace("米", "");
                                    stationSelected = true;
                                }
                                subwayStationId = "";
                                areaId = "";
                                subAreaId = "";
                                // Without a fix the query waits for requestLocation;
                                // requestNearbyHouses then sees distanceSelected and calls
                                // refreshLocationLabel itself.
                                if (!locationReady || TextUtils.isEmpty(locationLatitude) || TextUtils.isEmpty(locationLongitude)) {
                                    requestLocation();
                                } else {
                                    latitude = locationLatitude;
                                    longitude = locationLongitude;
                                    refreshLocationLabel(true);
                                }
                                break;
                            // 区域
                            case 1:
                                // Area mode drops coordinates, radius and station so only areaId
                                // and subAreaId narrow the list.
                                latitude = "";
                                longitude = "";
                                subwayStationId = "";
                                distanceMeters = "";
                                distanceSelected = false;
                                stationSelected = false;
                                // A district with id 0 stands for all districts and sends an empty
                                // areaId.
                                if (areaDistrictList.get(selectedLocationIndex).getId() != 0) {
                                    areaId = areaDistrictList.get(selectedLocationIndex).getId() + "";
                                } else {
                                    areaId = "";
                                }
                                List<AreaDistrictBean> areaDistrictBeanList =
                                    areaDistrictList.get(selectedLocationIndex).getNextLevelList();
                                // With no second level or no sub-choice, only the first district
                                // resets the labels; other districts keep the label they already
                                // had.
                                if (areaDistrictBeanList == null || areaDistrictBeanList.size() <= 0
                                    || selectedLocationSubIndex == -1) {
                                    if (selectedLocationIndex == 0) {
                                        subAreaId = "";
                                        selectLocationView.setText(R.string.select_location);
                                        selectLocationTopView.setText(R.string.select_location);
                                    }
                                } else {
                                    // Sub-index 0 picks the whole district, and the choice is
                                    // stored as a tag_area search-history entry.
                                    if (selectedLocationSubIndex == 0) {
                                        subAreaId = "";
                                        selectLocationView.setText(areaDistrictList.get(selectedLocationIndex).getName());
                                        selectLocationTopView.setText(areaDistrictList.get(selectedLocationIndex).getName());
                                        StringUtils.saveSearchHistory(activity, areaDistrictList.get(selectedLocationIndex).getName(),
                                            areaId, subAreaId, "tag_area");
                                    } else {
                                        subAreaId = areaDistrictBeanList.get(selectedLocationSubIndex).getId() + "";
                                        selectLocationView.setText(areaDistrictBeanList.get(selectedLocationSubIndex).getName());
                                        selectLocationTopView.setText(areaDistrictBeanList.get(selectedLocationSubIndex).getName());
                                        StringUtils.saveSearchHistory(activity, areaDistrictBeanList.get(selectedLocationSubIndex).getName(),
                                            areaId, subAreaId, "tag_area");
                                    }
                                }
                                requestHouseList();
                                setFilterArrow(selectLocationView, true);
                                setFilterArrow(selectLocationTopView, true);
                                break;
                            // 地铁
                            case 2:
                                // Subway mode searches by the chosen station's coordinates rather
                                // than an id, so subwayStationId stays empty.
                                subwayStationId = "";
                                distanceMeters = "";
                                areaId = "";
                                subAreaId = "";
                                distanceSelected = false;
                                stationSelected = false;
                                // Indexes subwayList by the line chosen in the popup; the station
                                // is the sub-index within that line.
                                List<SubwayBean.Station> stationList = subwayList.get(selectedLocationIndex).getStationList();
                                if (stationList == null || stationList.size() <= 0 || selectedLocationSubIndex == -1) {
                                    if (selectedLocationIndex == 0) {
                                        selectLocationView.setText(R.string.select_location);
                                        selectLocationTopView.setText(R.string.select_location);

                                        longitude = "";
                                        latitude = "";
                                        stationSelected = false;
                                    }
                                } else {
                                    // Marks the coordinates as station-sourced so later rent, sort
                                    // and More changes keep them.
                                    stationSelected = true;
                                    longitude = stationList.get(selectedLocationSubIndex).getLon();
                                    latitude = stationList.get(selectedLocationSubIndex).getLat();
                                    selectLocationView.setText(stationList.get(selectedLocationSubIndex).getName());
                                    selectLocationTopView.setText(stationList.get(selectedLocationSubIndex).getName());
                                }
                                requestHouseList();
                                setFilterArrow(selectLocationView, true);
                                setFilterArrow(selectLocationTopView, true);
                                break;
                            default:
                                break;
                        }
                    }
                }, selectedLocationType, selectedLocationIndex, selectedLocationSubIndex);
                // Dismissal by any route clears the flag, restores the down arrow and rechecks the
                // pinned row.
                locationFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss() {
                        locationPopupShowing = false;
                        setFilterArrow(selectLocationView, false);
                        setFilterArrow(selectLocationTopView, false);
                        updateTabBarVisibility();
                    }
                });
                if (locationPopupShowing) {
                    locationFilterPopup.dismiss();
                    updateTabBarVisibility();
                } else {
                    setFilterArrow(selectLocationView, true);
                    setFilterArrow(selectLocationTopView, true);
                    locationFilterPopup.showAsDropDown(topTabViewLayout);
                }
                // Flips the flag for the next tap; onDismiss sets it back to false when the popup
                // closes.
                locationPopupShowing = !locationPopupShowing;
                break;
            case R.id.rl_preferential_house:
                // Opens the discount search under the tag_discount tag with "1" in the same slot
                // the listing tiles use.
                SearchResultActivity.start(activity, "", "1", "", "tag_discount");
                break;
            case R.id.ll_select_rental:
            case R.id.ll_select_rental_t:
                // Without conditions from showConditions there is nothing to choose, so the tap is
                // ignored.
                if (rentList == null || rentList.size() == 0) {
                    return;
                }
                if (this.topTabViewLayout.getVisibility() == View.INVISIBLE) {
                    scrollToTabBar();
                }
                RentPopupWindow rentPopupWindow = new RentPopupWindow(activity, rentList, selectRentalView, selectRentalTopView, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        refreshing = true;
                        pageIndex = 1;
                        if (rentList != null && rentList.size() > 0) {
                            // Position 0 is the no-limit entry and clears rentId; other positions
                            // send the entry's id and are saved as a tag_rent history item.
                            if (position == 0) {
                                selectRentalView.setText(R.string.select_rental);
                                selectRentalTopView.setText(R.string.select_rental);
                                rentId = "";
                            } else {
                                selectRentalView.setText(rentList.get(position).getName());
                                selectRentalTopView.setText(rentList.get(position).getName());
                                rentId = rentList.get(position).getId() + "";
                                StringUtils.saveSearchHistory(activity, rentList.get(position).getName(), rentId, "", "tag_rent");
                            }
                        }
                        setFilterArrow(selectRentalView, true);
                        setFilterArrow(selectRentalTopView, true);
                        // Unless a station or radius is active, leftover coordinates are cleared
                        // so the rent query is not limited by an old position.
                        if (!stationSelected) {
                            latitude = "";
                            longitude = "";
                            subwayStationId = "";
                            distanceMeters = "";
                        }
                        requestHouseList();
                    }
                });
                rentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss() {
                        rentPopupShowing = false;
                        setFilterArrow(selectRentalView, false);
                        setFilterArrow(selectRentalTopView, false);
                        updateTabBarVisibility();
                    }
                });
                if (rentPopupShowing) {
                    rentPopupWindow.dismiss();
                    updateTabBarVisibility();
                } else {
                    setFilterArrow(selectRentalView, true);
                    setFilterArrow(selectRentalTopView, true);
                    rentPopupWindow.showAsDropDown(topTabViewLayout);
                }
                rentPopupShowing = !rentPopupShowing;
                break;
            case R.id.ll_select_sort:
            case R.id.ll_select_sort_t:
                // sortList is filled by lazyLoad, so a tap before the first successful load is
                // ignored.
                if (sortList == null || sortList.size() == 0) {
                    return;
                }
                if (this.topTabViewLayout.getVisibility() == View.INVISIBLE) {
                    scrollToTabBar();
                }
                SortPopupWindow sortPopupWindow = new SortPopupWindow(activity, sortList, selectSortView, selectSortTopView, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        refreshing = true;
                        pageIndex = 1;
                        if (sortList != null && sortList.size() > 0) {
                            // Position 0 is the default entry, whose empty orderField and
                            // orderType send no ordering.
                            selectSortView.setText(sortList.get(position).getSortType());
                            selectSortTopView.setText(sortList.get(position).getSortType());
                            orderField = sortList.get(position).getOrderfld();
                            orderType = sortList.get(position).getOrderType();
                        }
                        setFilterArrow(selectSortView, true);
                        setFilterArrow(selectSortTopView, true);
                        if (!stationSelected) {
                            latitude = "";
                            longitude = "";
                            subwayStationId = "";
                            distanceMeters = "";
                        }
                        requestHouseList();
                    }
                });
                sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sortPopupShowing = false;
                        setFilterArrow(selectSortView, false);
                        setFilterArrow(selectSortTopView, false);
                        updateTabBarVisibility();
                    }
                });
                if (sortPopupShowing) {
                    sortPopupWindow.dismiss();
                    updateTabBarVisibility();
                } else {
                    setFilterArrow(selectSortView, true);
                    setFilterArrow(selectSortTopView, true);
                    sortPopupWindow.showAsDropDown(topTabViewLayout);
                }
                sortPopupShowing = !sortPopupShowing;
                break;
            case R.id.ll_select_more:
            case R.id.ll_select_more_t:
                // Conditions arrive through showConditions; the field starts as an empty object,
                // so this guard only matters if that object is replaced by null.
                if (houseQueryCondition == null) {
                    return;
                }
                if (topTabViewLayout.getVisibility() == View.INVISIBLE) {
                    scrollToTabBar();
                }
                // Values come back in the same order as the indices passed at the end: discount,
                // type, room, acreage, orientation, check-in time.
                FilterPopupWindow filterPopupWindow = new FilterPopupWindow(activity, houseQueryCondition, selectMoreView, selectMoreTopView, new OnConfirmListener() {
                    @Override public void onConfirm(int... values) {
                        refreshing = true;
                        pageIndex = 1;
                        // For each group, -1 clears the id; a missing group or empty option list
                        // also sends an empty id.
                        if (values.length >= 1) {
                            selectedDiscountIndex = values[0];
                            if (selectedDiscountIndex != -1) {
                                if (houseQueryCondition.getDiscount() == null) {
                                    discountId = "";
                                } else {
                                    List<HouseQueryCondition.DiscountBean.DiscountListBean> discountList =
                                        houseQueryCondition.getDiscount().getList();
                                    if (discountList == null || discountList.size() <= 0) {
                                        discountId = "";
                                    } else {
                                        // Discount, type and room choices are saved to search
                                        // history with their own tags; acreage, orientation and
                                        // check-in time are not.
                                        discountId = discountList.get(selectedDiscountIndex).getId() + "";
                                        StringUtils.saveSearchHistory(activity, discountList.get(selectedDiscountIndex).getName(),
                                            discountId, "", "tag_discount");
                                    }
                                }
                            } else {
                                discountId = "";
                            }
                        }
                        if (values.length >= 2) {
                            selectedTypeIndex = values[1];
                            if (selectedTypeIndex != -1) {
                                if (houseQueryCondition.getType() == null) {
                                    typeId = "";
                                } else {
                                    List<HouseQueryCondition.TypeBean.ListBeanXXX> typeList =
                                        houseQueryCondition.getType().getList();
                                    if (typeList == null || typeList.size() <= 0) {
                                        typeId = "";
                                    } else {
                                        typeId = typeList.get(selectedTypeIndex).getId() + "";
                                        StringUtils.saveSearchHistory(activity, typeList.get(selectedTypeIndex).getName(),
                                            typeId, "", "tag_type");
                                    }
                                }
                            } else {
                                typeId = "";
                            }
                        }
                        if (values.length >= 3) {
                            selectedRoomIndex = values[2];
                            if (selectedRoomIndex != -1) {
                                if (houseQueryCondition.getRoom() == null) {
                                    roomId = "";
                                } else {
                                    List<HouseQueryCondition.RoomBean.ListBeanXX> roomList =
                                        houseQueryCondition.getRoom().getList();
                                    if (roomList == null || roomList.size() <= 0) {
                                        roomId = "";
                                    } else {
                                        roomId = roomList.get(selectedRoomIndex).getId() + "";
                                        StringUtils.saveSearchHistory(activity, roomList.get(selectedRoomIndex).getName(),
                                            roomId, "", "tag_room");
                                    }
                                }
                            } else {
                                roomId = "";
                            }
                        }
                        if (values.length >= 4) {
                            selectedAcreageIndex = values[3];
                            if (selectedAcreageIndex != -1) {
                                if (houseQueryCondition.getAcreage() == null) {
                                    acreageId = "";
                                } else {
                                    List<HouseQueryCondition.AcreageBean.ListBean> acreageList =
                                        houseQueryCondition.getAcreage().getList();
                                    if (acreageList == null || acreageList.size() <= 0) {
                                        acreageId = "";
                                    } else {
                                        acreageId = acreageList.get(selectedAcreageIndex).getId() + "";
                                    }
                                }
                            } else {
                                acreageId = "";
                            }
                        }
                        if (values.length >= 5) {
                            selectedOrientationIndex = values[4];
                            if (selectedOrientationIndex != -1) {
                                if (houseQueryCondition.getOrientation() == null) {
                                    orientationId = "";
                                } else {
                                    List<HouseQueryCondition.OrientationBean.ListBeanOrientation> orientationList =
                                        houseQueryCondition.getOrientation().getOrientationList();
                                    if (orientationList == null || orientationList.size() <= 0) {
                                        orientationId = "";
                                    } else {
                                        orientationId = orientationList.get(selectedOrientationIndex).getId() + "";
                                    }
                                }
                            } else {
                                orientationId = "";
                            }
                        }
                        if (values.length >= 6) {
                            selectedCheckInTimeIndex = values[5];
                            if (selectedCheckInTimeIndex != -1) {
                                if (houseQueryCondition.getCheckInTime() == null) {
                                    checkInTimeId = "";
                                } else {
                                    List<HouseQueryCondition.CheckInTimeBean.ListBeanCheckInTime> checkInTimeList =
                                        houseQueryCondition.getCheckInTime().getBeanCheckInTimeList();
                                    if (checkInTimeList == null || checkInTimeList.size() <= 0) {
                                        checkInTimeId = "";
                                    } else {
                                        checkInTimeId = checkInTimeList.get(selectedCheckInTimeIndex).getId() + "";
                                    }
                                }
                            } else {
                                checkInTimeId = "";
                            }
                        }
                        // Same coordinate rule as rent and sort: kept only while a station or
                        // nearby radius is in effect.
                        if (!stationSelected) {
                            latitude = "";
                            longitude = "";
                            subwayStationId = "";
                            distanceMeters = "";
                        }
                        requestHouseList();
                    }
                }, selectedDiscountIndex, selectedTypeIndex, selectedRoomIndex, selectedAcreageIndex,
                    selectedOrientationIndex, selectedCheckInTimeIndex);
                filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss() {
                        morePopupShowing = false;
                        setFilterArrow(selectMoreView, false);
                        setFilterArrow(selectMoreTopView, false);
                        updateTabBarVisibility();
                    }
                });
                if (morePopupShowing) {
                    filterPopupWindow.dismiss();
                    updateTabBarVisibility();
                } else {
                    setFilterArrow(selectMoreView, true);
                    setFilterArrow(selectMoreTopView, true);
                    filterPopupWindow.showAsDropDown(topTabViewLayout);
                }
                morePopupShowing = !morePopupShowing;
                break;
            case R.id.rl_near_houses:
                // The device coordinates may still be null here if no fix has arrived yet.
                SearchResultActivity.startWithLocation(activity, locationLongitude, locationLatitude);
                break;
        }
    }

    /**
     * Sets the location labels from the distance choice, re-queries the list and sets the arrow as
     * given. Index 0 shows the default label.
     */
    private void refreshLocationLabel(boolean arrow) {
        if (distanceList != null && distanceList.size() > 0 && selectedLocationIndex != -1) {
            if (selectedLocationIndex == 0) {
                selectLocationView.setText(R.string.select_location);
                selectLocationTopView.setText(R.string.select_location);
            } else {
                selectLocationView.setText(distanceList.get(selectedLocationIndex).getName());
                selectLocationTopView.setText(distanceList.get(selectedLocationIndex).getName());
            }
        }

        // Unlike the rent and sort callbacks, distanceMeters is left as it is here.
        if (!stationSelected) {
            latitude = "";
            longitude = "";
            subwayStationId = "";
        }
        requestHouseList();
        setFilterArrow(selectLocationView, arrow);
        setFilterArrow(selectLocationTopView, arrow);
    }

    /**
     * Sends every filter field with the current page; empty strings mean unset. The answer arrives
     * through showHouseList or showEmptyOrError.
     */
    private void requestHouseList() {
        presenter.searchHouses("" + pageIndex, "" + pageSize, areaId, subAreaId, longitude, latitude,
            rentId, orderField, orderType, typeId, roomId, acreageId, orientationId, checkInTimeId,
            firstExtraFilter, secondExtraFilter, thirdExtraFilter, fourthExtraFilter, fifthExtraFilter,
            sixthExtraFilter, subwayStationId, discountId, distanceMeters);
    }

    /**
     * Up marks an open or active tab with the up triangle and theme color; down restores the grey
     * text. When the drawable cannot be loaded, neither the icon nor the color changes.
     */
    private void setFilterArrow(TextView view, boolean up) {
        if (up) {
            Drawable drawableUp = ContextCompat.getDrawable(activity, R.mipmap.icon_up_triangle);
            if (drawableUp != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first.
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawableUp, null);
                view.setTextColor(ContextCompat.getColor(activity, R.color.color_theme_ffa000));
            }
        } else {
            Drawable drawableDown = ContextCompat.getDrawable(activity, R.mipmap.icon_down_triangle);
            if (drawableDown != null) {
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawableDown, null);
                view.setTextColor(ContextCompat.getColor(activity, R.color.color_666666));
            }
        }
    }

    /**
     * Re-syncs the pinned row with the scroll position after a popup closes. Below the threshold
     * it is hidden; above it, when a popup has just been dismissed and the row is visible, the
     * divider hidden by scrollToTabBar comes back.
     */
    private void updateTabBarVisibility() {
        int menuTabViewTop = tabViewLayout.getTop() + topViewHeight;
        int scrollY = scrollView.getScrollY();
        if (scrollY > 0 && scrollY >= menuTabViewTop) {
            if (locationPopupShowing && rentPopupShowing && sortPopupShowing && morePopupShowing) {
                topTabViewLayout.setVisibility(View.VISIBLE);
                topTabDivider.setVisibility(View.GONE);
            } else if (topTabViewLayout.getVisibility() == View.VISIBLE) {
                topTabDivider.setVisibility(View.VISIBLE);
            }
        } else {
            topTabViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scrolls to the pinned threshold, shows the pinned row and hides its divider so the popup can
     * hang directly under it.
     */
    public void scrollToTabBar() {
        scrollView.scrollTo(0, tabViewLayout.getTop() + topViewHeight);
        topTabViewLayout.setVisibility(View.VISIBLE);
        topTabDivider.setVisibility(View.GONE);
    }

    public void setLocationName(String addr) {
        locationNameView.setText(addr);
    }

    /**
     * An empty or null result keeps the previous districts. Otherwise the field takes the
     * presenter's list itself, which the location popup and confirm callback then index.
     */
    @Override public void showAreaList(List<AreaDistrictBean> areaDistrictBeanList) {
        if (areaDistrictBeanList == null || areaDistrictBeanList.size() == 0) {
            return;
        }
        if (areaDistrictList == null) {
            areaDistrictList = new ArrayList<>();
        } else {
            areaDistrictList.clear();
        }
        areaDistrictList = areaDistrictBeanList;
    }

    /**
     * Takes the presenter's list as it is, replacing the reference used by the subway case of the
     * location confirm.
     */
    @Override public void showSubwayList(List<SubwayBean> subways) {
        if (subwayList == null) {
            subwayList = new ArrayList<>();
        } else {
            subwayList.clear();
        }
        subwayList = subways;
    }

    /**
     * The condition object feeds the More popup. Rent and distance options are copied into the
     * existing lists, so their list objects stay the same.
     */
    @Override public void showConditions(HouseQueryCondition houseQueryConditionData,
                                         List<HouseQueryCondition.RentBean.ListBeanX> listBeans,
                                         List<HouseQueryCondition.DistanceBean.ListBeanDistance> distanceBeans) {
        if (houseQueryConditionData == null) {
            return;
        }
        this.houseQueryCondition = houseQueryConditionData;
        if (rentList == null) {
            rentList = new ArrayList<>();
        } else {
            rentList.clear();
        }
        rentList.addAll(listBeans);

        if (distanceList == null) {
            distanceList = new ArrayList<>();
        } else {
            distanceList.clear();
        }
        distanceList.addAll(distanceBeans);
    }

    @Override
    public void showHouseList(House baseBean) {
        loadHouseData(baseBean);
    }

    /**
     * Waits 500 ms on a worker thread, then stops the refresh indicators and hands the page to
     * message 0 of messageHandler, which merges it into nearHouseList and updates the adapter on
     * the main thread.
     */
    private void loadHouseData(final House baseBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    // The indicators are stopped before the null check, so a null page still ends
                    // the spinner but leaves the list untouched.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        if (refreshLayout.finishRefresh() != null) {
                            refreshLayout.finishRefresh().finishLoadmore();
                        }
                    }
                    if (baseBean == null) {
                        return;
                    }

                    // Hands the page to the handler's thread, where the views may be changed.
                    messageHandler.obtainMessage(0, baseBean).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Switches the teaser from its searching state to the result: counts text, up to four images,
     * the arrow, and taps enabled.
     */
    @Override public void showNearHouses(House house) {
        nearHousesLayout.setClickable(true);
        searchingTipView.setVisibility(View.GONE);
        findMessagesView.setVisibility(View.VISIBLE);
        nearHouseImageList.setVisibility(View.VISIBLE);
        nearHouseArrow.setVisibility(View.VISIBLE);
        // Estate and house counts come from the response totals, not from the size of the returned
        // list.
        findMessagesView.setText("找到附近" + house.getEstateCount() + "个小区，" + house.getTotalCount() + "套房源");

        List<House.ListBean> nearHouseList = house.getHouseList();
        if (nearHouseList != null && nearHouseList.size() > 0) {
            nearHousesLayout.setVisibility(View.VISIBLE);
            List<String> imgList = new ArrayList<>();
            int size = nearHouseList.size();
            // At most four thumbnails: a list of 7 shows the first 4, a list of 2 shows both.
            if (size >= 4) {
                size = 4;
            }
            for (int i = 0; i < size; i++) {
                imgList.add(nearHouseList.get(i).getHouseImage());
            }
            // The adapter is created on the first result and refreshed through setData afterwards.
            if (nearHouseGridAdapter == null) {
                nearHouseGridAdapter = new NearHouseGridAdapter(activity, R.layout.item_near_house_grid, imgList);
                nearHouseImageList.setAdapter(nearHouseGridAdapter);
            } else {
                nearHouseGridAdapter.setData(imgList);
            }
        } else {
            nearHousesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first eight houses of the response in the preferential strip, or hides the strip
     * when none came back.
     */
    @Override public void showPreferentialHouses(House house) {
        if (house == null) {
            return;
        }
        List<House.ListBean> nearHouseList = house.getHouseList();
        if (nearHouseList != null && nearHouseList.size() > 0) {
            discountsHouseLayout.setVisibility(View.VISIBLE);
            int size = nearHouseList.size();
            if (size >= 8) {
                size = 8;
            }
            // Cleared and refilled together with activeHouses so click positions stay aligned.
            houseList.clear();
            List<HouseActiveBean> activeHouses = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                House.ListBean listed = nearHouseList.get(i);
                houseList.add(listed);
                // The adapter reads HouseActiveBean, so each shown value is copied across.
                HouseActiveBean active = new HouseActiveBean();
                active.setHouseImageList(Collections.singletonList(listed.getHouseImage()));
                active.setLabelText(listed.getLabelText());
                active.setBusinessName(listed.getBusinessName());
                active.setEstateName(listed.getEstateName());
                active.setShortDiscountName(listed.getShortDiscountName());
                active.setHouseStatus(listed.getHouseStatus());
                active.setIsDiscount(listed.getIsDiscount());
                active.setPrice(listed.getPrice());
                active.setPriceAfterDiscount(listed.getPriceAfterDiscount());
                activeHouses.add(active);
            }
            // Only the HouseActiveBean copies reach the adapter; houseList keeps the originals for
            // the click handler.
            preferentialAdapter.setData(activeHouses);
        } else {
            hideDiscounts();
        }
    }

    @Override public void hideDiscounts() {
        discountsHouseLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the banner from the pictures of each entry. With no data the banner is started on
     * an empty list and no click listener is set.
     */
    @Override
    public void showBanners(final List<BannerBean> data) {
        if (bannerImages == null) {
            bannerImages = new ArrayList<>();
        } else {
            bannerImages.clear();
        }
        if (data == null || data.size() == 0) {
            banner.setImages(bannerImages).start();
            return;
        }

        for (BannerBean bean : data) {
            bannerImages.add(bean.getPic());
        }
        banner.setImages(bannerImages).setIsCacheBannerImage(false).setIndicatorGravity(6)
            .setOffscreenPageLimit(bannerImages.size()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (data.size() == 0) {
                    return;
                }
                // jumpType 2 opens the entry's URL in the web view with its title and flowId;
                // jumpType 3 routes by what the URL contains; other types do nothing.
                int type = data.get(position).getJumpType();
                if (type == 2) {
                    String url = data.get(position).getUrl();
                    CommonWebViewActivity.start(activity, url, data.get(position).getTitle(), 2,
                        data.get(position).getFlowId() + "");
                } else if (type == 3) {
                    if (TextUtils.isEmpty(data.get(position).getUrl())) {
                        return;
                    }
                    // An activity link parses getActivityId as a long; a discount link opens the
                    // same discount search as the preferential header.
                    if (data.get(position).getUrl().contains("Activity")) {
                        GameInfoActivity.launch(activity, Long.valueOf(data.get(position).getActivityId()));
                    } else if (data.get(position).getUrl().contains("HouseDiscount")) {
                        SearchResultActivity.start(activity, "", "1", "", "tag_discount");
                    }
                }
            }
        }).setDelayTime(6000).start();
    }

    /**
     * Load-more is turned off in every case. Only a refresh swaps the list for the placeholder, so
     * a failed load-more keeps the rows already shown.
     */
    @Override public void showEmptyOrError(boolean empty) {
        refreshLayout.finishRefresh().finishLoadmore().setLoadmoreFinished(true).setEnableLoadmore(false);
        if (refreshing) {
            houseListView.setVisibility(View.GONE);
            noHouseDataView.setVisibility(View.VISIBLE);
            // The empty flag picks between the no-results icon and text and the service-error icon
            // and text.
            if (empty) {
                Drawable drawableUp = ContextCompat.getDrawable(activity, R.mipmap.icon_nothing);
                if (drawableUp != null) {
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    noHouseDataView.setCompoundDrawables(null, drawableUp, null, null);
                    noHouseDataView.setText(R.string.no_house_data_tip);
                }
            } else {
                Drawable drawableUp = ContextCompat.getDrawable(activity, R.mipmap.icon_service_error);
                if (drawableUp != null) {
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    noHouseDataView.setCompoundDrawables(null, drawableUp, null, null);
                    noHouseDataView.setText(R.string.error_service_tip);
                }
            }
        }
    }

    /**
     * Both states hide the counts and images. true shows the searching tip with the loading icon;
     * false hides the whole nearby section.
     */
    @Override public void showNearLoading(boolean loading) {
        searchingTipView.setVisibility(View.VISIBLE);
        findMessagesView.setVisibility(View.GONE);
        nearHouseImageList.setVisibility(View.GONE);
        if (loading) {
            nearHouseArrow.setVisibility(View.VISIBLE);
            searchingTipView.setText("正在为您搜索附近的房源");
            Drawable drawableUp = ContextCompat.getDrawable(activity, R.mipmap.icon_loading);
            if (drawableUp != null) {
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                searchingTipView.setCompoundDrawables(drawableUp, null, null, null);
            }
        } else {
            nearHousesLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onMessage(String message) {
        showToast(message);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from locateAndLoad. Granted permissions retry the location, a
        // denial opens the settings dialog, and an empty result does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (PermissionUtils2.allGranted(grantResults, permissions)) {
                    requestLocation();
                } else {
                    showGpsDialog();
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside, so the user must pick either button.
     */
    public void showGpsDialog() {
        new AlertDialog.Builder(activity).setMessage("请至设置中心开启GPS定位服务或打开位置权限")
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int which) {
                    // Clearing locationReady makes the next nearby filter choice call
                    // requestLocation again instead of using a stale fix.
                    locationReady = false;
                    nearHousesLayout.setVisibility(View.GONE);
                    arg0.dismiss();
                }
            }).setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int which) {
                // Opens this app's details page; returning from it lands in onActivityResult with
                // REQUEST_GPS_SETTINGS.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_GPS_SETTINGS);
            }
        }).setCancelable(false).show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GPS_SETTINGS:
                requestLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the helper's last location when there is one, otherwise starts a location request and
     * continues in the callback; a null location stops the chain there.
     */
    private void requestLocation() {
        // A one-element array lets the anonymous callbacks store the location and pass it on while
        // the local stays effectively final.
        final BDLocation[] locations = new BDLocation[1];
        BDLocation location = LocationHelper.getInstance().getLocation();
        if (location != null) {
            locations[0] = location;
            locationLatitude = location.getLatitude() + "";
            locationLongitude = location.getLongitude() + "";
            locateAndLoad(locations);
        } else {
            LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
                @Override public void onLocationReceived(BDLocation location) {
                    if (location != null) {
                        locations[0] = location;
                        locationLatitude = location.getLatitude() + "";
                        locationLongitude = location.getLongitude() + "";
                        locateAndLoad(locations);
                    }
                }
            });
        }
    }

    /**
     * Validates the stored fix before loading nearby houses. An empty or sentinel coordinate leads
     * to a permission request or a fresh location; otherwise requestNearbyHouses runs at once.
     * Double.MIN_VALUE + "" is the text "4.9E-324", so the sentinel check compares against that
     * exact string.
     */
    public void locateAndLoad(final BDLocation[] locations) {
        // Missing coordinates ask for permission first; with permission already held, a new
        // location is requested and its result goes straight to requestNearbyHouses.
        if (TextUtils.isEmpty(locationLatitude) || TextUtils.isEmpty(locationLongitude)) {
            if (PermissionUtils2.needsPermission(PermissionUtils2.LOCATION_PERMISSIONS)) {
                requestPermissions(PermissionUtils2.LOCATION_PERMISSIONS, 1);
            } else {
                LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
                    @Override public void onLocationReceived(BDLocation location) {
                        if (location != null) {
                            locations[0] = location;
                            locationLatitude = location.getLatitude() + "";
                            locationLongitude = location.getLongitude() + "";
                            requestNearbyHouses(locations, locationLatitude, locationLongitude);
                        }
                    }
                });
            }
        } else {
            // a coordinate equal to Double.MIN_VALUE means no real fix was obtained
            if (!TextUtils.isEmpty(locationLatitude) && locationLatitude.equals(Double.MIN_VALUE + "") ||
                !TextUtils.isEmpty(locationLongitude) && locationLongitude.equals(Double.MIN_VALUE + "")) {
                // Same recovery as for missing coordinates: a permission request if needed,
                // otherwise a fresh location.
                if (PermissionUtils2.needsPermission(PermissionUtils2.LOCATION_PERMISSIONS)) {
                    requestPermissions(PermissionUtils2.LOCATION_PERMISSIONS, 1);
                } else {
                    LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
                        @Override public void onLocationReceived(BDLocation location) {
                            if (location != null) {
                                locations[0] = location;
                                locationLatitude = location.getLatitude() + "";
                                locationLongitude = location.getLongitude() + "";
                                requestNearbyHouses(locations, locationLatitude, locationLongitude);
                            }
                        }
                    });
                }
            } else {
                requestNearbyHouses(locations, locationLatitude, locationLongitude);
            }
        }
    }

    /**
     * The latitude and longitude parameters shadow the fields, so this.latitude and this.longitude
     * are the query fields. They take the fix only while a nearby radius is chosen.
     */
    public void requestNearbyHouses(BDLocation[] locations, String latitude, String longitude) {
        // Set before any network check, so the nearby filter later uses the stored fix even if
        // this call loads nothing.
        locationReady = true;
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && distanceSelected) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
        // The label shows the first nearby POI name, or a waiting text when the location carries
        // no POIs.
        List<Poi> poiList = locations[0].getPoiList();
        if (poiList != null && poiList.size() > 0) {
            setLocationName(poiList.get(0).getName());
        } else {
            setLocationName("正在获取位置信息，请稍后...");
        }

        // Offline, the teaser request is skipped silently, but the list is still re-filtered below
        // when a radius is active.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            if (!NetworkUtils.isConnected(activity)) {
                return;
            }
            // Same argument order as requestHouseList, with only the device coordinates set and
            // "5000" in the distanceMeters slot.
            presenter.loadNearHouses("" + pageIndex, "1000000", "", "",
                longitude, latitude, "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "5000");
        }
        // Completes a nearby choice that was waiting for a fix: the labels update and the list is
        // queried with the new coordinates.
        if (distanceSelected) {
            refreshLocationLabel(true);
        }
    }

    /**
     * Drops any page message still queued so handleMessage does not touch the views after the
     * fragment is destroyed.
     */
    @Override public void onDestroy() {
        if (messageHandler != null) {
            messageHandler.removeMessages(0);
        }
        super.onDestroy();
    }
}
