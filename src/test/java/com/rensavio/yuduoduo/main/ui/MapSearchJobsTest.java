package com.rensavio.yuduoduo.main.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;

import org.junit.Test;

import java.io.Serializable;

import static org.junit.Assert.*;

public class MapSearchJobsTest extends AppTestCase {

    static void dump(BaiduMap map) {
        for (Overlay o : map.getOverlays()) {
            Bundle b = o.getExtraInfo();
            for (String k : b.keySet()) System.out.println(k + " " + new com.google.gson.Gson().toJson(b.getSerializable(k)));
        }
    }

    @Test
    public void drill() {
        MapHouseActivity map = start(MapHouseActivity.class);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.house_map_view)).getMap();
        System.out.println("LEVEL0"); dump(baidu);
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        settle();
        System.out.println("LEVEL1"); dump(baidu);
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        settle();
        System.out.println("LEVEL2"); dump(baidu);
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        settle();
        RecyclerView rv = map.findViewById(R.id.map_bottom_recycle);
        System.out.println("LIST " + rv.getAdapter().getItemCount() + " " + map.findViewById(R.id.bottom_content).getVisibility());
        System.out.println(texts(rv));
    }
}
