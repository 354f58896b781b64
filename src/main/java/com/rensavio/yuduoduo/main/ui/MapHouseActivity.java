/*
 * Shows rental houses on a map at three drill-down levels. On the first location fix the map
 * centres on the device at zoom 11 and asks the presenter for area markers. Tapping an area loads
 * business-district markers at zoom 12, tapping a district loads house markers at zoom 14, and
 * tapping a house loads a detail list that slides up from the bottom after the map recentres. The
 * tap handlers, moveMapTo and the status-change listener share currentZoom and selectedAreaId, so
 * zooming out past a threshold reloads the coarser level. Buttons open a popup for workplace or
 * couple searches, whose places come back through onActivityResult, and a keyword search whose
 * results replace the markers.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.widget.razerdp.util.SimpleAnimationUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.bean.LocationBean;
import com.rensavio.yuduoduo.bean.MapBusinessBean;
import com.rensavio.yuduoduo.bean.MapHouseBean;
import com.rensavio.yuduoduo.bean.MapUrbanBean;
import com.rensavio.yuduoduo.bean.MarkerBean;
import com.rensavio.yuduoduo.main.adapter.MapHouseListAdapter;
import com.rensavio.yuduoduo.main.popup.MapSelectPopup;
import com.rensavio.yuduoduo.main.contract.MapHouseContract;
import com.rensavio.yuduoduo.main.model.MapHouseModel;
import com.rensavio.yuduoduo.main.presenter.MapHousePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View of the map-house contract. The presenter loads data and calls back into the
 * show* methods, which draw markers or fill the bottom list.
 */
public class MapHouseActivity extends BaseActivity<MapHousePresenter, MapHouseModel>
        implements MapHouseContract.View {

    @BindView(R.id.work_house)
    protected TextView mWorkHouse;
    @BindView(R.id.couple_house)
    protected TextView mCoupleHouse;
    @BindView(R.id.map_search_all)
    protected TextView mMapSerachAllTxt;
    @BindView(R.id.house_map_view)
    protected MapView mMapView;
    @BindView(R.id.bottom_content)
    protected LinearLayout mLLBottomPop;
    @BindView(R.id.map_bottom_recycle)
    protected RecyclerView mRecycleView;

    private MyLocationData locationData;
    /**
     * Request codes for the three place pickers. They match popup place tags 0, 1 and 2, and
     * onActivityResult sends their results to setWorkLocation, setBoyLocation and setGirlLocation
     * in that order.
     */
    public static final int REQUEST_POI_FIRST = 11001;
    public static final int REQUEST_POI_SECOND = 11002;
    public static final int REQUEST_POI_THIRD = 11003;
    /**
     * Request code for the keyword search screen; its result is handed to
     * presenter.loadHousesByArea.
     */
    public static final int REQUEST_MAP_SEARCH = 11004;

    private MapSelectPopup mapSelectPopup;
    LocationClient locationClient;
    private BaiduMap baiduMap;

    /**
     * Registered with locationClient in setupLocation; because the scan span is 1000 ms, it is
     * called about once a second for as long as the client runs.
     */
    public LocationReceiver locationListener = new LocationReceiver();
    /**
     * Holds the last marker added by any add* method, not the whole set. clearMap sets it to null,
     * and onDestroy cancels its animation and removes only this one marker.
     */
    private Marker currentMarker;


    // 用于区分不同模式的Marker，并便于获得当前Marker保存的Mark信息
    private static String urbanMarkerKey = "urban_area_marker";
    /**
     * Key under which business-district beans are stored; a marker with this key drills down to
     * the house level when tapped.
     */
    private static String communityMarkerKey = "community_marker";
    /**
     * Key under which house-level beans are stored; a marker with this key loads the house detail
     * list when tapped.
     */
    private static String houseMarkerKey = "house_marker";

    private MapHouseListAdapter houseListAdapter;
    /**
     * Replaced in showHouseDetail by the same list that is given to the adapter, so a tapped row's
     * position indexes the matching house here.
     */
    private List<House.ListBean> houseList = new ArrayList<>();

    /**
     * Updated on every location fix and left at 0 until the first one arrives.
     */
    private double latitude = 0, longitude = 0;
    private float locationRadius;
    private int selectedPosition = 0;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_house;
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.GONE);
        presenter.setViewAndModel(this, model);
        setupLocation();
        setupMapListeners();
        setupBottomList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Also assigns baiduMap, which the listeners, the marker builders, moveMapTo and clearMap all
     * depend on.
     */
    private void setupLocation() {
        // 隐藏Zoom缩放
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
        //true：展示定位图层。 false：隐藏定位图层，默认为false
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型，默认gcj02。 与百度手机地图的坐标系统一致。
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位为毫秒, 默认0，即仅定位一次；当设置为1000时，则定时时间为1s。
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        // From here on, fixes arrive through locationListener until onDestroy stops the client.
        locationClient.start();
    }


    /**
     * Ensures that only the first fix recentres the map and loads areas; later periodic fixes only
     * refresh the stored coordinates and radius.
     */
    private boolean firstLocate = true;
    /**
     * Zoom level whose markers are shown: 11 for areas, 12 for districts, 13 or more for houses.
     * The status-change listener compares it with the new zoom so it does not reload a level that
     * is already on screen.
     */
    private float currentZoom = 11;
    private Marker selectedMarker = null;
    /**
     * Area id of the last tapped area marker. A value of 0 means no area is chosen, which stops
     * the 12 to 13 zoom band from reloading districts; zooming below 12 resets it to 0.
     */
    private long selectedAreaId = 0;
    /**
     * Set by the layout listener in setupBottomList and added to the latitude when popHandler
     * centres the map on a selected house.
     */
    private double bottomPopOffset = 0;  // mMapView和bottomPop高度的差值百分比

    private class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores empty fixes and fixes that arrive when the map view is gone.
            if (location == null || mMapView == null) {
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            locationRadius = location.getRadius();
            if (firstLocate) {
                firstLocate = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                //移动到定位点
                clearMap();
                moveMapTo(ll, 11);
                //显示区县级地图marker
                presenter.loadUrbanList();
            }
        }

    }

    private void setupMapListeners() {
        // 监听点击事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The extra bundle holds exactly one of the three keys, set when the marker was
                // added, and that key decides the drill-down. An area goes to business districts
                // at zoom 12, a business district goes to houses at zoom 14, and a house goes to
                // its detail list. A marker without a bundle does nothing.
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    MapUrbanBean urbanBean = (MapUrbanBean) bundle.getSerializable(urbanMarkerKey);
                    MapBusinessBean businessBean = (MapBusinessBean) bundle.getSerializable(communityMarkerKey);
                    MapHouseBean houseBean = (MapHouseBean) bundle.getSerializable(houseMarkerKey);

                    if (urbanBean != null) {
                        // 区域 --> 商圈
                        LatLng ll = marker.getPosition();
                        // Clears the area markers first so that only the districts returned by the
                        // presenter remain.
                        clearMap();
                        moveMapTo(ll, 12);
                        // Remembered so that zooming back into the 12 to 13 band reloads the
                        // districts of this same area.
                        selectedAreaId = urbanBean.getAreaId();
                        presenter.loadBusinessList(urbanBean.getAreaId());

                    } else if (businessBean != null) {

                        // 商圈 --> 房源
                        LatLng ll = marker.getPosition();
                        clearMap();
                        moveMapTo(ll, 14);
                        presenter.loadHouses(businessBean.getCityId(),
                                businessBean.getAreaId(), businessBean.getDistrictId());
                    } else if (houseBean != null) {

                        //房源 --> 房源详情
                        selectedMarker = marker;
                        presenter.loadHouseDetail(houseBean.getAreaId(),
                                houseBean.getDistrictId(), houseBean.getEstateId());
                    }
                }
                return false;
            }
        });


        // 地图状态改变监听事件
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 地图缩放到 >= 13，显示小区级地图marker
                if (mapStatus.zoom >= 13) {
                    // Entering the house band only records the level; the house markers already on
                    // screen are kept and nothing is loaded.
                    if (currentZoom < 13) {
                        currentZoom = 13;
                    }

                } else if (mapStatus.zoom >= 12 && mapStatus.zoom < 13) {
                    // 地图缩放到12-13之间，显示商圈级地图marker
                    if (currentZoom != 12 && selectedAreaId > 0) {
                        currentZoom = 12;
                        clearMap();
                        presenter.loadBusinessList(selectedAreaId);
                    }

                } else {
                    // 地图缩放到 < 12，显示区域级地图marker
                    if (currentZoom > 11) {
                        currentZoom = 11;
                        selectedAreaId = 0;
                        clearMap();
                        presenter.loadUrbanList();
                    }
                }
            }
        });

        // 点击地图空白处，隐藏popwindow
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only an open list is hidden: it slides down over 500 ms (translate 0 to 1) and
                // becomes invisible, so the detail flow can slide it up again.
                if (mLLBottomPop.getVisibility() == View.VISIBLE) {
                    mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0.0f, 1.0f, 500));
                    mLLBottomPop.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

    }

    private void setupBottomList() {
        // 底部房源列表初始隐藏，布局完成后根据其高度计算地图中心的纬度偏移
        mLLBottomPop.setVisibility(View.INVISIBLE);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseListAdapter = new MapHouseListAdapter(this, R.layout.item_map_house_list, null);
        mRecycleView.setAdapter(houseListAdapter);

        // Runs on every layout pass, so the offset follows the list's current height. With half
        // the screen at 960 px and a list of 480 px, the offset is 0.02 × (1 − 480/960) = 0.01
        // degrees of latitude; a list taller than half the screen gives a negative value.
        mLLBottomPop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.d("jack", "screenHeight:" + (DeviceUtils.getScreenHeight(MapHouseActivity.this) / 2) +
                        ",layoutHeight:" + mLLBottomPop.getHeight() + ",差距:" +
                        (DeviceUtils.getScreenHeight(MapHouseActivity.this) / 2 - mLLBottomPop.getHeight()));
                double mapHeight = DeviceUtils.getScreenHeight(MapHouseActivity.this) / 2;
                double bottomPopHeight = (double) mLLBottomPop.getHeight();
                bottomPopOffset = 0.02 * (1 - bottomPopHeight / mapHeight);
            }
        });

        houseListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View itemView, int position) {
                // The position indexes houseList, which holds the same list the adapter was given
                // in showHouseDetail.
                HouseDetailWebActivity.start(MapHouseActivity.this, houseList.get(position).getHouseId(),
                        houseList.get(position).getRoomId(), houseList.get(position).getPriceAfterDiscount());
            }
        });
    }

    @OnClick({R.id.work_house, R.id.couple_house, R.id.map_search_all, R.id.ll_map_search_all, R.id.back_to_main})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_main:
                this.finish();
                break;
            case R.id.work_house:
                mapSelectPopup = new MapSelectPopup(MapHouseActivity.this, 0);
                mapSelectPopup.setCallback(new MapSelectPopup.Callback2() {
                    @Override
                    public void onPlaceClick(int tag) {
                        // The tag is passed in the location_intent extra, and its request code
                        // decides which popup setter receives the result.
                        if (tag == 0) {
                            Intent intent = new Intent(MapHouseActivity.this, POISearchActivity.class);
                            intent.putExtra("location_intent", 0);
                            startActivityForResult(intent, REQUEST_POI_FIRST);
                        } else if (tag == 1) {
                            Intent intent = new Intent(MapHouseActivity.this, POISearchActivity.class);
                            intent.putExtra("location_intent", 1);
                            startActivityForResult(intent, REQUEST_POI_SECOND);
                        } else if (tag == 2) {
                            Intent intent = new Intent(MapHouseActivity.this, POISearchActivity.class);
                            intent.putExtra("location_intent", 2);
                            startActivityForResult(intent, REQUEST_POI_THIRD);
                        }
                    }

                    @Override
                    public void onWorkSearch(LocationBean address, int sVal, int tVal) {
                        //首先进入工作地页面
                        MapWorkHouseActivity.start(MapHouseActivity.this, address, sVal,tVal);
                        // The popup is dismissed after the next screen has been started.
                        mapSelectPopup.dismiss();
                    }

                    @Override
                    public void onCompanionSearch(LocationBean first, LocationBean second) {
                        //首先进入心仪房源页面
                        MapCoupleHouseActivity.launch(MapHouseActivity.this, first, second);
                        mapSelectPopup.dismiss();
                    }
                });
                // The popup is always new here, so it is shown centred over the map.
                if (!mapSelectPopup.isShowing()) {
                    mapSelectPopup.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.couple_house:
                // 二人房源
                mapSelectPopup = new MapSelectPopup(MapHouseActivity.this, 1);
                mapSelectPopup.setCallback(new MapSelectPopup.Callback2() {
                    @Override
                    public void onPlaceClick(int tag) {
                        if (tag == 0) {
                            Intent intent = new Intent(MapHouseActivity.this, POISearchActivity.class);
                            intent.putExtra("location_intent", 0);
                            startActivityForResult(intent, REQUEST_POI_FIRST);
                        } else if (tag == 1) {
                            Intent intent = new Intent(MapHouseActivity.this, POISearchActivity.class);
                            intent.putExtra("location_intent", 1);
                            startActivityForResult(intent, REQUEST_POI_SECOND);
                        } else if (tag == 2) {
                            Intent intent = new Intent(MapHouseActivity.this, POISearchActivity.class);
                            intent.putExtra("location_intent", 2);
                            startActivityForResult(intent, REQUEST_POI_THIRD);
                        }
                    }

                    @Override
                    public void onWorkSearch(LocationBean address, int sVal, int tVal) {
                        //首先进入工作地页面
                        MapWorkHouseActivity.start(MapHouseActivity.this, address, sVal,tVal);
                        mapSelectPopup.dismiss();
                    }

                    @Override
                    public void onCompanionSearch(LocationBean first, LocationBean second) {
                        //首先进入心仪房源页面
                        MapCoupleHouseActivity.launch(MapHouseActivity.this, first, second);
                        mapSelectPopup.dismiss();
                    }
                });
                if (!mapSelectPopup.isShowing()) {
                    mapSelectPopup.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.map_search_all:
            case R.id.ll_map_search_all:
                // 关键词搜索
                mLLBottomPop.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("mapSearch", true);
                startActivityForResult(intent, REQUEST_MAP_SEARCH);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_POI_FIRST && data != null) {
            LocationBean location = (LocationBean) data.getSerializableExtra("workplace");
            if (mapSelectPopup != null) {
                mapSelectPopup.setWorkLocation(location);
            }
        } else if (requestCode == REQUEST_POI_SECOND && data != null) {
            LocationBean location = (LocationBean) data.getSerializableExtra("workplace");
            if (mapSelectPopup != null) {
                mapSelectPopup.setBoyLocation(location);
            }
        } else if (requestCode == REQUEST_POI_THIRD && data != null) {
            LocationBean location = (LocationBean) data.getSerializableExtra("workplace");
            if (mapSelectPopup != null) {
                mapSelectPopup.setGirlLocation(location);
            }
        } else if (requestCode == REQUEST_MAP_SEARCH && data != null) {
            String mapsearch = data.getStringExtra("mapsearch");
            // An id overrides the keyword: id 42 sends ("", "42") to the presenter and clears the
            // label, while with no id (-1) it sends ("keyword", "").
            int mapSearchId = data.getIntExtra("mapsearchId", -1);
            String searchIdStr = "";
            if (mapSearchId != -1) {
                searchIdStr = mapSearchId + "";
                mapsearch = "";
            }
            presenter.loadHousesByArea(mapsearch, searchIdStr);
            mMapSerachAllTxt.setText(mapsearch);
        }

    }

    @Override
    protected void onDestroy() {
        if (currentMarker != null) {
            currentMarker.cancelAnimation();
        }

        removeCurrentMarker();
        popHandler.removeCallbacksAndMessages(null);
        selectedMarker = null;
        //退出时销毁定位
        locationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle: onResume and onPause are passed on here,
        // and onDestroy passes on its own.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    /**
     * 区域添加图标,仅接收MarkerBean对象
     */
    private void addAreaMarkers(List<MarkerBean> infos, String markerKey) {
        for (MarkerBean info : infos) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.area_marker, null);
            TextView markerName = (TextView) view.findViewById(R.id.marker_name);
            TextView markerNum = (TextView) view.findViewById(R.id.marker_number);

            // 定义Maker坐标点
            LatLng point = new LatLng(info.getmLat(), info.getmLon());
            // 构建 TextView
            markerName.setText(info.getName());
            markerNum.setText(info.getNumber());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));

            // 构建MarkerOption，用于在地图上添加Marker

            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor)
                    .alpha(0.8f);

            // 将marker的信息包装到bundle中
            Bundle bundle = new Bundle();
            bundle.putSerializable(markerKey, info);
            // 在地图上添加Marker，并显示
            currentMarker = (Marker) baiduMap.addOverlay(option);
            currentMarker.setExtraInfo(bundle);
        }
    }

    /**
     * 添加房源marker
     */
    private void addHouseMarkers(List<MarkerBean> infos) {
        for (MarkerBean info : infos) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.house_marker, null);
            TextView markerNum = (TextView) view.findViewById(R.id.house_marker_number);

            // 定义Maker坐标点
            LatLng point = new LatLng(info.getmLat(), info.getmLon());
            // 构建 TextView
            markerNum.setText(info.getName() + info.getNumber());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));

            // 构建MarkerOption，用于在地图上添加Marker

            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor)
                    .alpha(0.8f);

            // 将marker的信息包装到bundle中
            Bundle bundle = new Bundle();
            bundle.putSerializable(houseMarkerKey, info);
            // 在地图上添加Marker，并显示
            currentMarker = (Marker) baiduMap.addOverlay(option);
            currentMarker.setExtraInfo(bundle);
        }
    }

    /**
     * View转bitmap
     */
    private Bitmap viewToBitmap(View view) {
        // The inflated view is never attached to a window, so it is measured with UNSPECIFIED
        // specs to get its natural size and laid out at that size before the drawing cache can
        // give a bitmap. Destroying the old cache first keeps a stale bitmap from being reused.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    /**
     * 移动到定位点
     */
    public void moveMapTo(LatLng lng, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(lng).zoom(zoom);
        // 更新当前地图zoom
        currentZoom = zoom;
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void showUrbanList(List<MapUrbanBean> data) {
        // A null or empty list only shows a no-match toast; the map, already cleared by the
        // caller's drill-down, stays empty.
        if (data == null || data.size() < 1) {
            showToast("暂无匹配房源");
        } else {
            addUrbanMarkers(data);
        }
    }

    @Override
    public void showBusinessList(List<MapBusinessBean> data) {
        if (data == null || data.size() < 1) {
            showToast("暂无匹配房源");
        } else {
            addBusinessMarkers(data);
        }
    }

    @Override
    public void showHouses(List<MapHouseBean> data) {
        if (data == null || data.size() < 1) {
            showToast("暂无匹配房源");
        } else {
            addHouseBeanMarkers(data);
        }
    }

    @Override
    public void showNearbyHouses(List<MapHouseBean> data) {
        if (data == null || data.size() < 1) {
            showToast("暂无匹配房源");
        } else {
            // 搜索附近房源
            clearMap();
            addHouseBeanMarkers(data);
            // Centres on the first result at zoom 15 after adding all markers.
            moveMapTo(new LatLng(data.get(0).getLatitude(),
                    data.get(0).getLongitude()), 15);
        }
    }

    @Override
    public void showBoundsHouses(List<MapHouseBean> data) {
        // 关键词搜索
        if (data == null) {
            showToast("暂无匹配房源");
        } else {
            clearMap();
            addHouseBeanMarkers(data);
        }
    }

    /**
     * 显示房源详情
     */
    @Override
    public void showHouseDetail(House data) {
        // 显示底部视图,房源列表
        if (mLLBottomPop.getVisibility() == View.VISIBLE) {
            mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0.0f, 1.0f, 500));
            mLLBottomPop.setVisibility(View.INVISIBLE);
        }
        houseList.clear();
        houseList = data.getHouseList();
        // The field and the adapter get the same list, so an item click looks up the house that
        // the row shows.
        houseListAdapter.setData(data.getHouseList());
        //延迟100ms加载
        Message message = new Message();
        // The marker is captured in the message when it is sent; after 100 ms popHandler centres
        // on it and shows the list.
        message.what = 0;
        message.obj = selectedMarker;
        popHandler.sendMessageDelayed(message, 100);

    }

    /**
     * Created as a field, so it uses the main thread's looper and can touch views. Returning false
     * lets Handler's own handleMessage run after the callback.
     */
    Handler popHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                LatLng ll = ((Marker) msg.obj).getPosition();
                // 整个mapview底下有popview，存在高度差

                LatLng nll = new LatLng(ll.latitude + bottomPopOffset - 0.002, ll.longitude);
                moveMapTo(nll, 16);
                // The list slides up (translate 1 to 0) only when it is hidden, so a second detail
                // load while it is open does not animate it again.
                if (mLLBottomPop.getVisibility() == View.INVISIBLE) {
                    mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1.0f, 0.0f, 500));
                    mLLBottomPop.setVisibility(View.VISIBLE);
                }

            }
            return false;
        }
    });

    //*****************************    地图创建标注物 ***************************//

    //  区域级
    private void addUrbanMarkers(List<MapUrbanBean> infos) {
        // Each area sets the map to its own point at zoom 12 with no animation, so the last area's
        // point ends up as the centre. The labels show the area name and total count, and the bean
        // is stored under the urban key, which makes a tap load districts.
        for (MapUrbanBean info : infos) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.area_marker, null);
            TextView markerName = (TextView) view.findViewById(R.id.marker_name);
            TextView markerNum = (TextView) view.findViewById(R.id.marker_number);

            // 定义Maker坐标点
            LatLng point = new LatLng(info.getLatitude(), info.getLongitude());

            // 定义地图状态,显示前先更新地图状态
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(point, 12);
            baiduMap.setMapStatus(status);

            // 构建 TextView
            markerName.setText(info.getAreaName() + "");
            markerNum.setText(info.getTotalCount() + "");
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));

            // 构建MarkerOption，用于在地图上添加Marker

            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor)
                    .alpha(1.0f);

            // 将marker的信息包装到bundle中
            Bundle bundle = new Bundle();
            bundle.putSerializable(urbanMarkerKey, info);
            // 在地图上添加Marker，并显示

            currentMarker = (Marker) baiduMap.addOverlay(option);
            currentMarker.setExtraInfo(bundle);
        }
    }

    //  商圈级
    private void addBusinessMarkers(List<MapBusinessBean> infos) {
        // Same steps as addUrbanMarkers, but each label shows the district name and the bean is
        // stored under the district key, which the click handler reads as MapBusinessBean to load
        // houses.
        for (MapBusinessBean info : infos) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.area_marker, null);
            TextView markerName = (TextView) view.findViewById(R.id.marker_name);
            TextView markerNum = (TextView) view.findViewById(R.id.marker_number);

            // 定义Maker坐标点
            LatLng point = new LatLng(info.getLatitude(), info.getLongitude());

            // 定义地图状态,显示前先更新地图状态
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(point, 12);
            baiduMap.setMapStatus(status);

            // 构建 TextView
            markerName.setText(info.getDistrictName() + "");
            markerNum.setText(info.getTotalCount() + "");
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));

            // 构建MarkerOption，用于在地图上添加Marker

            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor)
                    .alpha(1.0f);

            // 将marker的信息包装到bundle中
            Bundle bundle = new Bundle();
            bundle.putSerializable(communityMarkerKey, info);
            // 在地图上添加Marker，并显示
            currentMarker = (Marker) baiduMap.addOverlay(option);
            currentMarker.setExtraInfo(bundle);
        }
    }

    //  房源级
    private void addHouseBeanMarkers(List<MapHouseBean> infos) {
        // Uses the house_marker layout, which shows only the count. The bean is stored under the
        // house key, so a tap on the marker loads the house detail list.
        for (MapHouseBean info : infos) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.house_marker, null);
            TextView markerNum = (TextView) view.findViewById(R.id.house_marker_number);

            // 定义Maker坐标点
            LatLng point = new LatLng(info.getLatitude(), info.getLongitude());

            // 定义地图状态,显示前先更新地图状态
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(point, 14);
            // Each item re-centres the map at the house zoom 14, and the last item's point wins.
            baiduMap.setMapStatus(status);

            // 构建 TextView
            markerNum.setText(info.getTotalCount() + "");
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));

            // 构建MarkerOption，用于在地图上添加Marker

            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor)
                    .alpha(1.0f);

            // 将marker的信息包装到bundle中
            Bundle bundle = new Bundle();
            bundle.putSerializable(houseMarkerKey, info);
            // 在地图上添加Marker，并显示
            currentMarker = (Marker) baiduMap.addOverlay(option);
            currentMarker.setExtraInfo(bundle);
        }
    }

    /**
     * Removes every overlay from the map. currentMarker is set to null so that onDestroy does not
     * cancel or remove a marker that is already gone.
     */
    public void clearMap() {
        baiduMap.clear();

        currentMarker = null;
    }

    /**
     * Removes only the last-added marker; after clearMap it does nothing.
     */
    public void removeCurrentMarker() {
        if (currentMarker != null) {
            currentMarker.remove();
        }
    }
}
