/*
 * Shows houses on a map between two given locations. launch packs both locations into the intent,
 * and initData then marks them, joins them with a line, centres the camera on their midpoint at a
 * zoom chosen from their distance and asks the presenter for houses. The presenter answers through
 * the show callbacks, which turn urban-area, business-area and house results into markers whose
 * extra-info bundle records their kind. Tapping a marker drills down one level or, for a house,
 * loads its detail into a bottom panel that slides in after a delayed camera move run by
 * messageHandler. Map clicks slide the panel away, and the MapView follows the activity's resume,
 * pause and destroy.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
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
import com.rensavio.yuduoduo.main.adapter.MapHouseListAdapter;
import com.rensavio.yuduoduo.main.contract.MapHouseContract;
import com.rensavio.yuduoduo.main.model.MapHouseModel;
import com.rensavio.yuduoduo.main.presenter.MapHousePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MapHouseContract; presenter and model are joined in initView before any
 * map work starts.
 */
public class MapCoupleHouseActivity extends BaseActivity<MapHousePresenter, MapHouseModel> implements MapHouseContract.View{

    /**
     * Intent extra keys shared by launch and initData; both sides must use the same strings or
     * initData reads null.
     */
    private static final String BOY_LOCATION_KEY = "boy_location";
    private static final String GIRL_LOCATION_KEY = "girl_location";
    @BindView(R.id.house_map_view)
    protected MapView mMapView;
    /**
     * These keys tag a marker's extra-info bundle with its kind; each tagged marker's bundle holds
     * one of them, so the click listener finds one non-null bean.
     */
    private static String urbanAreaMarkerKey = "urban_area_marker";
    private static String communityMarkerKey = "community_marker";
    private static String houseMarkerKey = "house_marker";
    private BaiduMap baiduMap;
    private Marker areaMarker;
    private Bundle extras;
    private Marker spareMarker;
    @BindView(R.id.bottom_content)
    protected LinearLayout mLLBottomPop;
    @BindView(R.id.map_bottom_recycle)
    protected RecyclerView mRecycleView;
    private MapHouseListAdapter houseListAdapter;
    private LocationBean boyLocation;
    private LocationBean girlLocation;
    private Marker lastLocationMarker;
    /**
     * One icon descriptor reused for both location markers.
     */
    BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location);
    /**
     * Rows behind the bottom list; item clicks index into it, so it must stay the same list the
     * adapter shows.
     */
    private List<House.ListBean> houseList = new ArrayList<House.ListBean>();
    /**
     * House marker tapped last; showHouseDetail hands it to messageHandler so the camera can move
     * onto it.
     */
    private Marker selectedMarker = null;
    /**
     * Two thirds of the straight-line distance in metres between the two locations, used only to
     * pick the starting zoom.
     */
    private double distance = 0.0;
    /**
     * Latitude shift added when centring on a house marker so the marker lands above the bottom
     * panel; recomputed on every layout of the panel and 0.0 until the first one.
     */
    private double latitudeOffset = 0.0;

    /**
     * Returns without starting anything when mContext is null; both locations travel as
     * Serializable Bundle extras that initData reads back.
     */
    public static void launch(Context mContext, LocationBean boyLocation, LocationBean girlLocation) {
        if (mContext == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(BOY_LOCATION_KEY, boyLocation);
        bundle.putSerializable(GIRL_LOCATION_KEY, girlLocation);
        Intent intent = new Intent(mContext, MapCoupleHouseActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.GONE);
        presenter.setViewAndModel(this, model);
        initMap();
        initMapListeners();
        initBottomList();
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            boyLocation = (LocationBean) extras.getSerializable(BOY_LOCATION_KEY);
            girlLocation = (LocationBean) extras.getSerializable(GIRL_LOCATION_KEY);
            // The midpoint is a plain average of coordinates, e.g. latitudes 39.9 and 40.1 give
            // 40.0.
            double midLatitude = (boyLocation.getLatitude() + girlLocation.getLatitude()) / 2;
            double midLongitude = (boyLocation.getLongitude() + girlLocation.getLongitude()) / 2;
            LatLng boyLatLng = new LatLng(boyLocation.getLatitude(), boyLocation.getLongitude());
            OverlayOptions option1 = new MarkerOptions()
                    .position(boyLatLng)
                    .icon(locationIcon);
            lastLocationMarker = (Marker) (baiduMap.addOverlay(option1));
            LatLng girlLatLng = new LatLng(girlLocation.getLatitude(), girlLocation.getLongitude());
            OverlayOptions option2 = new MarkerOptions()
                    .position(girlLatLng)
                    .icon(locationIcon);
            lastLocationMarker = (Marker) (baiduMap.addOverlay(option2));

            List<LatLng> points= new ArrayList<LatLng>();
            points.add(boyLatLng);
            points.add(girlLatLng);
            OverlayOptions polylineOption = new PolylineOptions().width(10)
                    .color(0xAAFF0000).points(points);
           Polyline polyLine = (Polyline) baiduMap.addOverlay(polylineOption);
            // Example: points 30 km apart give 30000 * 2 / 3 = 20000, which falls in the 20000 to
            // 25000 band and selects zoom 11; points 150 km or more apart give at least 100000 and
            // zoom 8.
            distance = DistanceUtil.getDistance(boyLatLng, girlLatLng) * 2 / 3;
            MapStatusUpdate update = null;
            // Bands run from farthest to nearest and together cover every non-negative distance,
            // with larger distances getting smaller zoom levels.
            if (distance >= 100000) {
                update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(midLatitude, midLongitude), 8.0F);
            } else if (distance >= 25000 && distance < 100000) {
                update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(midLatitude, midLongitude), 10.0F);
            } else if (distance >= 20000 && distance < 25000) {
                update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(midLatitude, midLongitude), 11.0F);
            } else if (distance >= 10000 && distance < 20000) {
                update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(midLatitude, midLongitude), 12.0F);
            } else if (distance >= 5000 && distance< 10000) {
                update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(midLatitude, midLongitude), 13.0F);
            } else if (distance < 5000) {
                update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(midLatitude, midLongitude), 14.0F);
            }
            baiduMap.setMapStatus(update);
            // Passes both locations' coordinates to the presenter, the boy location's pair first.
            presenter.loadHousesInBounds(boyLatLng.latitude, boyLatLng.longitude, girlLatLng.latitude, girlLatLng.longitude);
        }
    }

    private void initMap() {
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
    }

    private void initMapListeners() {
        // Drills down by marker kind: an urban-area marker clears the map, zooms to 12 on itself
        // and loads that area's business list; a business marker clears, zooms to 13 and loads its
        // houses; a house marker only records itself and requests its detail, leaving the map as
        // is. Markers without an extra-info bundle, such as the two location markers, are ignored.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle info = marker.getExtraInfo();
                if (info != null) {
                    MapUrbanBean urbanBean = (MapUrbanBean) info.getSerializable(urbanAreaMarkerKey);
                    MapBusinessBean businessBean = (MapBusinessBean) info.getSerializable(communityMarkerKey);
                    MapHouseBean houseBean = (MapHouseBean) info.getSerializable(houseMarkerKey);
                    if (urbanBean != null) {
                        LatLng moveTo = marker.getPosition();
                        // The position is read before clearMap, which removes this marker from the
                        // map.
                        clearMap();
                        moveMapCamera(moveTo, 12.0f);
                        presenter.loadBusinessList(urbanBean.getAreaId());
                    } else if (businessBean != null) {
                        LatLng moveTo = marker.getPosition();
                        clearMap();
                        moveMapCamera(moveTo, 13.0f);
                        presenter.loadHouses(businessBean.getCityId(), businessBean.getAreaId(), businessBean.getDistrictId());
                    } else if (houseBean != null) {
                        selectedMarker = marker;
                        presenter.loadHouseDetail(houseBean.getAreaId(), houseBean.getDistrictId(),  houseBean.getEstateId());
                    }
                }
                // Returns false for every marker, tagged or not.
                return false;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Hides the panel only if it is shown, sliding it down over 500 ms and then making
                // it invisible.
                if(mLLBottomPop.getVisibility() == View.VISIBLE) {
                    mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, 1, 500));
                    mLLBottomPop.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * The panel starts invisible so the first house detail slides it in; the adapter starts with
     * null data until showHouseDetail fills it.
     */
    private void initBottomList() {
        mLLBottomPop.setVisibility(View.INVISIBLE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseListAdapter = new MapHouseListAdapter(MapCoupleHouseActivity.this, R.layout.item_map_house_list, null);
        mRecycleView.setAdapter(houseListAdapter);
        // Recomputes latitudeOffset on every layout pass. Example: a screen 1920 high gives 960
        // for half, and a 480-pixel panel gives 0.02 * (1 - 480 / 960) = 0.01; a panel as tall as
        // half the screen gives 0, and a taller one a negative offset.
        mLLBottomPop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.d("kim", "screenHeight:" + DeviceUtils.getScreenHeight(MapCoupleHouseActivity.this) / 2 + ",layoutHeight:" + mLLBottomPop.getHeight() +
                        ",差距:" + (DeviceUtils.getScreenHeight(MapCoupleHouseActivity.this) / 2 - mLLBottomPop.getHeight()));
                double midScreenHeight = DeviceUtils.getScreenHeight(MapCoupleHouseActivity.this) / 2;
                double bottomLayoutHeight = mLLBottomPop.getHeight();
                latitudeOffset = 0.02 * (1 - bottomLayoutHeight / midScreenHeight);
            }
        });
        houseListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // Reads the row from houseList, which showHouseDetail sets to the same list it
                // hands the adapter, so positions line up.
                HouseDetailWebActivity.start(MapCoupleHouseActivity.this, houseList.get(position).getHouseId(), houseList.get(position).getRoomId(), houseList.get(position).getPriceAfterDiscount());
            }
        });
    }




    @Override
    protected void onDestroy() {
        // Drops any pending camera move queued by showHouseDetail so it cannot run against a
        // destroyed map.
        messageHandler.removeCallbacksAndMessages(null);
        selectedMarker = null;
        areaMarker = null;
        baiduMap.setMyLocationEnabled(false);
        // The MapView's own destroy is forwarded before the activity finishes its teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's resume and pause follow the activity's.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Renders a detached view to a bitmap for use as a marker icon: it measures with UNSPECIFIED
     * specs so the view takes its natural size, lays it out at the origin and returns its drawing
     * cache. The cache is destroyed first so an earlier capture of the same view is not returned.
     */
    private Bitmap captureViewBitmap(View view) {
        view.destroyDrawingCache();
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = view.getDrawingCache();
        return bmp;
    }


    /**
     * Animates to the given centre and zoom rather than jumping; every drill-down and detail move
     * goes through it.
     */
    public void moveMapCamera(LatLng latLng, float zoom) {

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                .build()));
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    /**
     * A null list shows a toast; an empty list adds no markers and shows nothing.
     */
    @Override
    public void showUrbanList(List<MapUrbanBean> urbanList) {
        if (null == urbanList) {
            showToast("\u6682\u65e0\u5339\u914d\u623f\u6e90");
        } else {
            addUrbanMarkers(urbanList);
        }
    }

    @Override
    public void showBusinessList(List<MapBusinessBean> businessList) {
        if (null == businessList) {
            showToast("\u6682\u65e0\u5339\u914d\u623f\u6e90");
        } else {
            addBusinessMarkers(businessList);
        }
    }

    @Override
    public void showHouses(List<MapHouseBean> houseList) {
        if (null == houseList) {
            showToast("\u6682\u65e0\u5339\u914d\u623f\u6e90");
        } else {
                addHouseMarkers(houseList);
        }
    }

    @Override
    public void showBoundsHouses(List<MapHouseBean> houseList) {
        if (null == houseList) {
            showToast("\u6682\u65e0\u5339\u914d\u623f\u6e90");
        } else {
            addHouseMarkers(houseList);
        }
    }

    @Override
    public void showHouseDetail(House houseBean) {
        if(mLLBottomPop.getVisibility() == View.VISIBLE) {
            mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, 1, 500));
            mLLBottomPop.setVisibility(View.INVISIBLE);
        }

        houseList.clear();
        houseList = houseBean.getHouseList();
        houseListAdapter.setData(houseBean.getHouseList());
        Message msg = new Message();
        msg.what = 0;
        msg.obj = selectedMarker;
        messageHandler.sendMessageDelayed(msg, 100);
    }

    @Override
    public void showNearbyHouses(List<MapHouseBean> nearbyList) {

    }

    /**
     * Created with the looper of the thread constructing the activity, so handleMessage runs
     * there. Only what 0 is handled: the marker's latitude is raised by latitudeOffset minus 0.002
     * and the camera animates there at zoom 16, e.g. a marker at 31.230 with offset 0.01 is
     * centred at 31.238; the panel then slides up if hidden.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Marker targetMarker = (Marker) msg.obj;
                    LatLng latLng = targetMarker.getPosition();
                    LatLng moveTo = new LatLng(latLng.latitude + latitudeOffset - 0.002, latLng.longitude);
                    moveMapCamera(moveTo, 16.0F);
                    if(mLLBottomPop.getVisibility() == View.INVISIBLE) {
                        mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1, 0, 500));
                        mLLBottomPop.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Adds one marker per urban area, each from its own inflated label view showing name and
     * count, and tags it with urbanAreaMarkerKey after adding it; areaMarker ends up holding the
     * last one added.
     */
    private void addUrbanMarkers(List<MapUrbanBean> urbanList) {
            for (MapUrbanBean item : urbanList) {
                // 区域customMarkerIcon
                View areaViewItem = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.area_marker, null);
                TextView markerNameView = (TextView) areaViewItem.findViewById(R.id.marker_name);
                TextView markerNumberView = (TextView) areaViewItem.findViewById(R.id.marker_number);
                LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
                markerNameView.setText(item.getAreaName() + "");
                markerNumberView.setText(item.getTotalCount() + "");
                BitmapDescriptor customMarkerIcon = BitmapDescriptorFactory.fromBitmap(captureViewBitmap(areaViewItem));
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(customMarkerIcon).alpha(1.0f);
                Bundle extras = new Bundle();
                extras.putSerializable(urbanAreaMarkerKey, item);
                areaMarker = (Marker) (baiduMap.addOverlay(markerOptions));
                areaMarker.setExtraInfo(extras);
            }
    }

    /**
     * Same rendering as the urban markers, but tagged with communityMarkerKey so a tap loads
     * houses instead of business areas.
     */
    private void addBusinessMarkers(List<MapBusinessBean> businessList) {
            for (MapBusinessBean item : businessList) {
                // 区域customMarkerIcon
                View areaViewItem = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.area_marker, null);
                TextView markerNameView = (TextView) areaViewItem.findViewById(R.id.marker_name);
                TextView markerNumberView = (TextView) areaViewItem.findViewById(R.id.marker_number);
                LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
                markerNameView.setText(item.getAreaName() + "");
                markerNumberView.setText(item.getTotalCount() + "");
                BitmapDescriptor customMarkerIcon = BitmapDescriptorFactory.fromBitmap(captureViewBitmap(areaViewItem));
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(customMarkerIcon).alpha(1.0f);
                Bundle extras = new Bundle();
                extras.putSerializable(communityMarkerKey, item);
                areaMarker = (Marker) (baiduMap.addOverlay(markerOptions));
                areaMarker.setExtraInfo(extras);
            }
    }

    /**
     * Builds all house markers first, with the tag bundle set through extraInfo, then adds them in
     * one addOverlays call; these labels show only the count.
     */
    private void addHouseMarkers(List<MapHouseBean> houseList) {
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
            for (MapHouseBean item: houseList) {
                // house marker icon rendered from a layout
                View areaViewItem = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.house_marker, null);
                TextView markerNumberView = (TextView) areaViewItem.findViewById(R.id.house_marker_number);
                LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
                markerNumberView.setText(item.getTotalCount() + "");
                BitmapDescriptor customMarkerIcon = BitmapDescriptorFactory.fromBitmap(captureViewBitmap(areaViewItem));
                Bundle extras = new Bundle();
                extras.putSerializable(houseMarkerKey, item);
                OverlayOptions markerOptions = new MarkerOptions().position(latLng).icon(customMarkerIcon).alpha(1.0f).extraInfo(extras);
                markerList.add(markerOptions);
            }
            baiduMap.addOverlays(markerList);
    }

    /**
     * Removes the map's overlays, including the location markers and line from initData, and
     * forgets the marker references that pointed into them.
     */
    public void clearMap() {
        baiduMap.clear();
        areaMarker = null;
        selectedMarker = null;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_couple_house;
    }


}
