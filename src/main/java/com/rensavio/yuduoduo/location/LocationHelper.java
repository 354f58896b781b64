/*
 * Holds one process-wide copy of the latest location from the Baidu location SDK and starts single
 * location requests. startLocation replaces any running LocationClient, registers the inner
 * receiver and starts the client. The SDK then calls the receiver asynchronously; it stores the
 * result, forwards it to the last supplied callback and stops the client after the first non-null
 * location. The coordinate getters read the stored location and return 0 before any has arrived.
 */
package com.rensavio.yuduoduo.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.rensavio.yuduoduo.application.AppContext;

public class LocationHelper {
    public static final int INVALID_VALUE = -1;
    public static double DEFAULT_COORDINATE = 52.35987755982988;

    private BDLocation location;
    private static LocationHelper instance;
    private LocationClient locationClient;

    private LocationCallback callback;
    private LocationReceiver receiver = new LocationReceiver();

    private boolean enabled = true;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    public double getLatitude() {
        if (location != null)
            return location.getLatitude();
        // Returns 0, not INVALID_VALUE, when no location has been received yet.
        return 0;
    }

    public double getLongitude() {
        if (location != null)
            return location.getLongitude();
        return 0;
    }

    public void startLocation(Context context, LocationCallback callback) {
        // A null callback keeps the previously registered one, so startLocation(context) still
        // notifies the earlier caller.
        if (callback != null) {
            this.callback = callback;
        }
        // The old client is unhooked and stopped before being replaced, so the receiver is never
        // left registered on two clients.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(receiver);
            locationClient.stop();
        }
        locationClient = new LocationClient(AppContext.getInstance());     //声明LocationClient类
        locationClient.registerLocationListener(receiver);    //注册监听函数
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
        option.setOpenGps(true);
        // Coordinates come back in the bd09ll system, and getLatitude/getLongitude return them as
        // delivered.
        option.setCoorType("bd09ll"); //获取百度经纬度坐标
        locationClient.setLocOption(option);
        locationClient.start(); //启动SDK定位，异步返回监听器
    }

    public void startLocation(Context context) {
        startLocation(context, null);
    }

    // 位置接收器
    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored and the client keeps running.
            if (location != null) {
                LocationHelper.this.location = location;
                if (callback != null) {
                    callback.onLocationReceived(LocationHelper.this.location);
                }

                if (locationClient != null) {
                    // Stopping after the first location turns each startLocation into a single
                    // request.
                    locationClient.stop();
                }
            }
        }
    }

    public interface LocationCallback {
        void onLocationReceived(BDLocation location);
    }
}
