// Stand-in for Baidu location's LocationClient: there is no positioning device. start() delivers one location,
// from the main looper, to the registered listeners: the one given by the system properties
// stub.location.latitude and stub.location.longitude, with the shipped places within 3 km as its POI list when
// the option asks for POIs; without those properties the location reports no fix.
// A client delivers once per start(), whatever scan span is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty("stub.location.latitude");
        String longitude = System.getProperty("stub.location.longitude");
        if (latitude == null || longitude == null) {
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setRadius(30f);
        if (option.needPoiList) {
            List<Poi> pois = new ArrayList<>();
            for (PlaceList.Place place : PlaceList.near(new LatLng(location.getLatitude(), location.getLongitude()), 3000)) {
                pois.add(new Poi(place.name));
            }
            location.setPoiList(pois);
        }
        return location;
    }
}
