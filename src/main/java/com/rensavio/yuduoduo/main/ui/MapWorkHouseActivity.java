/*
 * Shows a Baidu map centered on a work location passed through start, marks houses near it with
 * count markers, and slides up a bottom list for a tapped house marker. initData reads the
 * location and commute options, places a location marker and asks the presenter for nearby houses.
 * Results come back through the show callbacks, which draw markers from inflated layouts rendered
 * to bitmaps. Marker taps drill down from urban area to business area to houses by clearing the
 * map and requesting the next level. A house tap loads its detail, and markerHandler then
 * recenters the map and shows the panel.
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
import com.rensavio.yuduoduo.main.adapter.MapHouseListAdapter;
import com.rensavio.yuduoduo.main.contract.MapHouseContract;
import com.rensavio.yuduoduo.main.model.MapHouseModel;
import com.rensavio.yuduoduo.main.presenter.MapHousePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋地图页面
 *
 */

public class MapWorkHouseActivity extends BaseActivity<MapHousePresenter, MapHouseModel> implements MapHouseContract.View {

    /**
     * start writes the Bundle under these keys and initData reads it back, so both sides must use
     * the same keys.
     */
    private static final String workLocationKey = "work_location";
    private static final String workOutTypeKey = "work_out_type";
    private static final String workOutTimeKey = "work_out_time";

    /**
     * Each marker stores its bean under exactly one of these keys, which is how the marker click
     * listener tells the three kinds of marker apart.
     */
    private static String urbanAreaMarkerKey = "urban_area_marker";
    private static String communityMarkerKey = "community_marker";
    private static String houseMarkerKey = "house_marker";

    @BindView(R.id.house_map_view)
    protected MapView mMapView;

    @BindView(R.id.bottom_content)
    protected LinearLayout mLLBottomPop;

    @BindView(R.id.map_bottom_recycle)
    protected RecyclerView mRecycleView;

    private Bundle extras;

    private LocationBean location;

    private Marker locationMarker;
    private BaiduMap baiduMap;

    /**
     * Holds only the most recently added area marker; earlier ones are reachable only through the
     * map.
     */
    private Marker overlayMarker;
    private MapHouseListAdapter houseListAdapter;

    /**
     * Defaults used until initData runs with extras present, where getInt overwrites them and
     * yields 0 for a missing key.
     */
    private int outType = 1;
    private int outTime = 1;

    //工作地点的标记图标
    BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location);

    //底部房屋列表的数据
    private List<House.ListBean> houseList = new ArrayList<>();
    /**
     * Marker whose house detail is being loaded. showHouseDetail hands it to markerHandler, and
     * clearMap resets it.
     */
    private Marker selectedMarker = null;

    /**
     * Latitude shift used when centering on a selected house; the panel's layout listener
     * recomputes it on every layout pass.
     */
    private double bottomOffset = 0;

    /**
     * 启动当前页面的方法
     */
    public static void start(Context context, LocationBean location, int outType, int outTime) {
        // A null context makes start a silent no-op.
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(workLocationKey, location);
        bundle.putInt(workOutTypeKey, outType);
        bundle.putInt(workOutTimeKey, outTime);

        Intent intent = new Intent(context, MapWorkHouseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_work_house;
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.GONE);
        presenter.setViewAndModel(this, model);

        // initMap must come first because setMapListeners and initData both use baiduMap, which it
        // assigns.
        initMap();
        setMapListeners();
        initBottomPanel();
    }

    @Override
    protected void initData() {
        // Extras come only from the launching intent. Without them no location is read, no marker
        // is placed and nothing is requested.
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }

        if (extras != null) {
            location = (LocationBean) extras.getSerializable(workLocationKey);
            outType = extras.getInt(workOutTypeKey);
            outTime = extras.getInt(workOutTimeKey);

            LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The map starts at zoom 12 on the work location; the house results arrive later
            // through showNearbyHouses.
            MapStatusUpdate mMapstatus = MapStatusUpdateFactory.newLatLngZoom(mLatLng, 12);
            baiduMap.setMapStatus(mMapstatus);

            MarkerOptions ooA = new MarkerOptions().position(mLatLng).icon(locationIcon);
            locationMarker = (Marker) (baiduMap.addOverlay(ooA));
            // outType and outTime go unchanged to the nearby search along with the coordinates.
            presenter.loadHousesNearby(location.getLatitude(), location.getLongitude(), outType, outTime);
        }
    }

    /**
     * 初始化地图相关的
     */
    private void initMap(){
        //设置隐藏百度地图的缩放控件
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
    }

    /**
     * 设置地图上Marker点击事件
     */
    private void setMapListeners() {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers built by the add methods carry extra info. The location marker from
                // initData has none, so tapping it takes no branch here.
                Bundle extraData = marker.getExtraInfo();

                if (extraData != null) {
                    MapUrbanBean urbanBean = (MapUrbanBean) extraData.getSerializable(urbanAreaMarkerKey);
                    MapBusinessBean businessBean = (MapBusinessBean) extraData.getSerializable(communityMarkerKey);
                    MapHouseBean houseBean = (MapHouseBean) extraData.getSerializable(houseMarkerKey);

                    // A tap on an urban area clears every overlay, zooms to 12 on that marker and
                    // requests its business areas. A business area tap does the same at zoom 13
                    // and requests that area's houses.
                    if (urbanBean != null) {     //点击城区
                        LatLng latLng = marker.getPosition();
                        clearMap();
                        moveMapTo(latLng, 12);

                        presenter.loadBusinessList(urbanBean.getAreaId()); //然后请求二级目录
                    } else if (businessBean != null) {
                        LatLng latLng = marker.getPosition();
                        clearMap();

                        moveMapTo(latLng, 13);
                        presenter.loadHouses(businessBean.getCityId(), businessBean.getAreaId(), businessBean.getDistrictId());
                    } else if (houseBean != null) {
                        //在加载房屋详情数据时，需要设置选中属性数据
                        selectedMarker = marker; //获取当前的Marker就是选中的MArker
                        presenter.loadHouseDetail(houseBean.getAreaId(), houseBean.getDistrictId(), houseBean.getEstateId());
                    }
                }

                return false;
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map slides a visible panel away over 500 ms. INVISIBLE rather
                // than GONE keeps the panel laid out, so its height stays measurable.
                if (mLLBottomPop.getVisibility() == View.VISIBLE) {
                    mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0.0F, 1.0F, 500));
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
     * 初始化底部面板的内容数据
     */
    private void initBottomPanel() {
        mLLBottomPop.setVisibility(View.INVISIBLE);

        //将RecycleView设置为列
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; showHouseDetail supplies the list.
        houseListAdapter = new MapHouseListAdapter(this,R.layout.item_map_house_list,null);
        mRecycleView.setAdapter(houseListAdapter);

        //获取底部房屋列表的高度，并且测算高度的像素点数值
        mLLBottomPop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                LogUtils.d("dev","screenHeight:"+(DeviceUtils.getScreenHeight(MapWorkHouseActivity.this)/2)+","
                        +"layoutHeight:"+mLLBottomPop.getHeight() +",差距:"+(DeviceUtils.getScreenHeight(MapWorkHouseActivity.this)/2 - mLLBottomPop.getHeight()));
                // Example: with a half-screen height of 960 px and a panel 480 px tall,
                // bottomOffset = 0.02 × (1 − 0.5) = 0.01 degrees. A panel as tall as half the
                // screen gives 0.
                double screenHeight = DeviceUtils.getScreenHeight(MapWorkHouseActivity.this)/2;
                double layoutHeight = mLLBottomPop.getHeight();
                //按底部面板占半屏高度的比例换算出纬度偏移量
                bottomOffset = 0.02 * (1 - (layoutHeight / screenHeight));
            }
        });

        houseListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View itemView, int position) {
                // Reads from houseList, which showHouseDetail points at the same list it gives the
                // adapter, so positions line up with the rows shown.
                HouseDetailWebActivity.start(MapWorkHouseActivity.this, houseList.get(position).getHouseId(), houseList.get(position).getRoomId(),
                        houseList.get(position).getPriceAfterDiscount());
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Pending marker messages are dropped first, so a delayed one cannot call moveMapTo after
        // mMapView.onDestroy.
        markerHandler.removeCallbacksAndMessages(null);
        selectedMarker = null;
        overlayMarker = null;

        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * 测量并布局View后，获取其绘制缓存的Bitmap对象
     */
    private Bitmap captureViewBitmap(View view) {
        // Measuring with UNSPECIFIED lets the inflated, unattached view take its natural size.
        // layout then gives it those bounds so the drawing cache has something to render.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    /**
     * 地图移动到指定经纬度，且指定放大倍数的方法
     *
     * @param latLng 指定的经纬度对象
     * @param level  比例大小
     */
    public void moveMapTo(LatLng latLng, float level) {
        // Animates to the new center and zoom, unlike the setMapStatus calls used while markers
        // are added, which jump.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(level);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showUrbanList(List<MapUrbanBean> mapUrbanBeans) {
        // A null list shows a "no matching listings" toast. An empty list adds no markers and
        // shows nothing.
        if (mapUrbanBeans == null) {
            showToast("暂无匹配房源");
        } else {
            addUrbanAreaMarkers(mapUrbanBeans);
        }
    }

    @Override
    public void showBusinessList(List<MapBusinessBean> mapBusinessBeans) {
        if (mapBusinessBeans == null) {
            showToast("暂无匹配房源");
        } else {
            addBusinessAreaMarkers(mapBusinessBeans);
        }
    }

    @Override
    public void showHouses(List<MapHouseBean> mapHouseBeans) {
        if (mapHouseBeans == null) {
            showToast("暂无匹配房源");
        } else {
            addHouseMarkers(mapHouseBeans);
        }
    }

    @Override
    public void showBoundsHouses(List<MapHouseBean> mapHouseBeans) {

    }

    @Override
    public void showNearbyHouses(List<MapHouseBean> mapHouseBeans) {
        if (mapHouseBeans == null) {
            showToast("暂无匹配房源");
        } else {
            addHouseMarkers(mapHouseBeans);
        }
    }

    @Override
    public void showHouseDetail(House house) {
        //处于可见状态，隐藏此处的弹窗
        if (mLLBottomPop.getVisibility() == View.VISIBLE) {
            mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0.0F, 1.0F, 500));
            mLLBottomPop.setVisibility(View.INVISIBLE);
        }

        houseList.clear();
        houseList = house.getHouseList();
        houseListAdapter.setData(house.getHouseList());

        // After 100 ms markerHandler recenters on selectedMarker and slides the panel in, so a
        // panel that was visible is first hidden and then shown again with the new list.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = selectedMarker;
        markerHandler.sendMessageDelayed(msg, 100);
    }

    private void addUrbanAreaMarkers(List<MapUrbanBean> mapUrbanBeans) {
        for (MapUrbanBean mapUrbanBean : mapUrbanBeans) {
            //定制View层，将二级列表view对象捕获成Bitmap，并且展示到地图位置
            View markerView = ((LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.area_marker, null);

            TextView cityName = (TextView) markerView.findViewById(R.id.marker_name);
            TextView cityNumber = (TextView) markerView.findViewById(R.id.marker_number);

            //添加覆盖物
            LatLng pointLatlng = new LatLng(mapUrbanBean.getLatitude(), mapUrbanBean.getLongitude());

            // Each pass recenters the map at zoom 12 on the current area, so after the loop the
            // map shows the last area in the list.
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(pointLatlng, 12);
            baiduMap.setMapStatus(mMapStatusUpdate);

            cityName.setText(mapUrbanBean.getAreaName() + "");
            cityNumber.setText(mapUrbanBean.getTotalCount() + "");

            // The marker icon is the rendered area_marker layout showing the area name and total
            // count.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureViewBitmap(markerView));
            MarkerOptions options = new MarkerOptions().position(pointLatlng).icon(bitmap).alpha(1f);

            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable(urbanAreaMarkerKey, mapUrbanBean);
            // Extra info is attached after the overlay is added, unlike addHouseMarkers, which
            // sets it in the options.
            overlayMarker = (Marker) baiduMap.addOverlay(options);
            overlayMarker.setExtraInfo(extraInfo);
        }
    }

    private void addBusinessAreaMarkers(List<MapBusinessBean> businessBeans) {
        for (MapBusinessBean businessBean : businessBeans) {
            //定制View层，将二级列表view对象捕获成Bitmap，并且展示到地图位置
            View markerView = ((LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.area_marker, null);

            TextView cityName = (TextView) markerView.findViewById(R.id.marker_name);
            TextView cityNumber = (TextView) markerView.findViewById(R.id.marker_number);

            //添加覆盖物
            LatLng pointLatlng = new LatLng(businessBean.getLatitude(), businessBean.getLongitude());

            // Same steps as addUrbanAreaMarkers, but the bean is stored under communityMarkerKey,
            // so a tap on the marker leads to loadHouses.
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(pointLatlng, 12);
            baiduMap.setMapStatus(mMapStatusUpdate);

            cityName.setText(businessBean.getAreaName() + "");
            cityNumber.setText(businessBean.getTotalCount() + "");

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureViewBitmap(markerView));
            MarkerOptions options = new MarkerOptions().position(pointLatlng).icon(bitmap).alpha(1f);

            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable(communityMarkerKey, businessBean);
            overlayMarker = (Marker) baiduMap.addOverlay(options);
            overlayMarker.setExtraInfo(extraInfo);
        }
    }

    private void addHouseMarkers(List<MapHouseBean> houseBeans) {
        List<OverlayOptions> houseMarkers = new ArrayList<>();

        for (MapHouseBean mapHouseBean : houseBeans) {
            //定制View层，将二级列表view对象捕获成Bitmap，并且展示到地图位置
            View markerView = ((LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.house_marker, null);
            TextView houseName = (TextView) markerView.findViewById(R.id.house_marker_number);

            //添加覆盖物
            LatLng pointLatlng = new LatLng(mapHouseBean.getLatitude(), mapHouseBean.getLongitude());
            // As in the area methods, the map ends up at zoom 12 on the last house in the list.
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(pointLatlng, 12);
            baiduMap.setMapStatus(mMapStatusUpdate);

            houseName.setText(mapHouseBean.getTotalCount() + "");

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureViewBitmap(markerView));

            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable(houseMarkerKey, mapHouseBean);

            // The extra info travels in the options, so markers added in one batch through
            // addOverlays already carry it.
            MarkerOptions options = new MarkerOptions().position(pointLatlng).icon(bitmap).alpha(1f).extraInfo(extraInfo);
            houseMarkers.add(options);
        }

        //批量按照创建的数据显示到地图上去
        baiduMap.addOverlays(houseMarkers);
    }

    /**
     * 清理地图上所有覆盖物和标记对象
     */
    public void clearMap() {
        // Removes every overlay, including the location marker from initData. The held marker
        // references are nulled because their overlays are gone.
        baiduMap.clear();
        overlayMarker = null;
        selectedMarker = null;
    }


    //构造消息处理器，用于更新不同的结果数据
    Handler markerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //获取当前的Marker的坐标位置，并且移动整个地图到对应位置，然后显示底部列表
                    Marker marker = (Marker) msg.obj;

                    LatLng latLng = marker.getPosition();
                    // Example: with bottomOffset 0.01, a marker at latitude 30.000 recenters the
                    // map on 30.008 at zoom 16.
                    LatLng newLatLng = new LatLng(latLng.latitude + bottomOffset - 0.002, latLng.longitude);

                    moveMapTo(newLatLng, 16);

                    //显示底部列表
                    if (mLLBottomPop.getVisibility() == View.INVISIBLE) {
                        mLLBottomPop.startAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1.0F, 0.0F, 500));
                        mLLBottomPop.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            return false;
        }
    });

}
