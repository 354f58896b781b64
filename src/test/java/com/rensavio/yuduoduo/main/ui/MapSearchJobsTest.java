/*
 * Drives the map house search. It drills from district bubbles to business areas, then estates,
 * then an estate's house list, and also covers keyword and hot-area search started from the map
 * and the one- and two-workplace commute searches set in a popup. Map state is read from the
 * BaiduMap's overlays: a bubble's extra Bundle holds the bean it stands for, and markers are
 * tapped by index in overlay order. Screens opened for a result go through runForResult, which
 * types, submits and returns their result to the caller so the map can redraw from the server's
 * data.
 */
package com.rensavio.yuduoduo.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.MapBusinessBean;
import com.rensavio.yuduoduo.bean.MapHouseBean;
import com.rensavio.yuduoduo.bean.MapUrbanBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.rensavio.yuduoduo.search.ui.FindHouseJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The map search on the Baidu stand-in, its keyword search and the commute searches. */
public class MapSearchJobsTest extends AppTestCase {

    /**
     * Each map screen tested here must have the house_map_view id.
     */
    private static BaiduMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.house_map_view)).getMap();
    }

    /** What the bubbles on the map stand for (the bean each one carries), in the order they were put there. */
    private static List<Serializable> bubbles(Activity screen) {
        // Overlays with no extra Bundle are not bubbles and are skipped; each key of a bubble's
        // Bundle adds one bean.
        List<Serializable> beans = new ArrayList<>();
        for (Overlay overlay : map(screen).getOverlays()) {
            Bundle extra = overlay.getExtraInfo();
            if (extra != null) for (String key : extra.keySet()) beans.add(extra.getSerializable(key));
        }
        return beans;
    }

    private static void tap(Activity screen, int bubble) {
        List<Marker> markers = new ArrayList<>();
        // Uses the same filter as bubbles, so the indexes line up when each bubble carries one
        // key; every such overlay is cast to Marker.
        for (Overlay overlay : map(screen).getOverlays()) if (overlay.getExtraInfo() != null) markers.add((Marker) overlay);
        // Settling afterwards lets the screen's answer to the tap, server replies included,
        // complete before the next read.
        map(screen).performMarkerClick(markers.get(bubble));
        settle();
    }

    /** Runs the screen that caller started for a result, types into its field, and hands its result back to caller. */
    private static void runForResult(Activity caller, Class<? extends Activity> type, int fieldId, String typed) {
        // Fails at once if the caller started a different screen than expected.
        Intent started = nextStarted(caller);
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity screen = start(type, started);
        EditText field = screen.findViewById(fieldId);
        field.setText(typed);
        settle();
        // On POISearchActivity the typed text brings suggestions to pick from, while other screens
        // submit with the keyboard's search action.
        if (screen instanceof POISearchActivity) {
            row((RecyclerView) screen.findViewById(R.id.poi_recycle), 0).performClick(); // the first suggestion
        } else {
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        settle();
        // Submitting must finish the screen; its code and intent then go to caller the way
        // onActivityResult receives them.
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(screen);
        Shadows.shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** The content of the MapSelectPopup now shown. */
    private static View popup() {
        // The content of the popup window the application showed most recently, as Robolectric's
        // application shadow records it.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void districtTapListsItsBusinessAreasThenEstatesThenTheEstatesHouses() {
        MainActivity main = mainTab(R.id.rb_tab2);
        main.findViewById(R.id.tv_tab_main_service).performClick(); // the Find tab's map icon
        MapHouseActivity screen = start(MapHouseActivity.class, nextStarted(main));
        List<Serializable> districts = bubbles(screen);
        // Three district bubbles; the first, 浦东新区, counts 3 houses.
        assertEquals(3, districts.size());
        assertEquals("浦东新区", ((MapUrbanBean) districts.get(0)).getAreaName());
        assertEquals(3, ((MapUrbanBean) districts.get(0)).getTotalCount());

        // Tapping district 0 shows its two business areas, 陆家嘴 then 张江, whose beans report their
        // names through getDistrictName.
        tap(screen, 0);
        List<Serializable> areas = bubbles(screen);
        assertEquals(2, areas.size());
        assertEquals("陆家嘴", ((MapBusinessBean) areas.get(0)).getDistrictName());
        assertEquals("张江", ((MapBusinessBean) areas.get(1)).getDistrictName());

        // Area 1, 张江, has one estate: id 102, with 2 houses.
        tap(screen, 1);
        List<Serializable> estates = bubbles(screen);
        assertEquals(1, estates.size());
        assertEquals(102, ((MapHouseBean) estates.get(0)).getEstateId());
        assertEquals(2, ((MapHouseBean) estates.get(0)).getTotalCount());

        // The house list stays hidden until an estate bubble is tapped.
        assertFalse(screen.findViewById(R.id.map_bottom_recycle).isShown());
        tap(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_content).getVisibility());
        RecyclerView houses = screen.findViewById(R.id.map_bottom_recycle);
        List<String> rows = rows(houses);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("汤臣花园") && rows.get(1).contains("汤臣花园"));
        // Tapping the first row starts the detail screen with that house's house_id, 2.
        row(houses, 0).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(HouseDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("house_id", 0));
    }

    @Test
    public void keywordSearchFromTheMapShowsTheMatchingEstates() {
        // Started directly, without the main screen.
        MapHouseActivity screen = start(MapHouseActivity.class);
        screen.findViewById(R.id.map_search_all).performClick();
        // 静安 is typed and submitted in SearchActivity. The map then shows the keyword in its
        // search field and keeps one estate, id 301.
        runForResult(screen, SearchActivity.class, R.id.et_search, "静安");

        assertEquals("静安", ((TextView) screen.findViewById(R.id.map_search_all)).getText().toString());
        List<Serializable> estates = bubbles(screen);
        assertEquals(1, estates.size());
        assertEquals(301, ((MapHouseBean) estates.get(0)).getEstateId());

        screen.findViewById(R.id.map_search_all).performClick(); // a hot area tag searches by the area's id
        Intent started = nextStarted(screen);
        SearchActivity search = start(SearchActivity.class, started);
        ((ViewGroup) search.findViewById(R.id.fl_hot_plate)).getChildAt(2).performClick(); // 张江
        // The tag click's result is returned by hand. Searching by the area's id leaves estate
        // 102, the single estate in 张江.
        Shadows.shadowOf(screen).receiveResult(started, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        settle();
        estates = bubbles(screen);
        assertEquals(1, estates.size());
        assertEquals(102, ((MapHouseBean) estates.get(0)).getEstateId());
    }

    @Test
    public void commuteSearchShowsTheEstatesWithinTheChosenTravelTime() {
        MapHouseActivity screen = start(MapHouseActivity.class);
        screen.findViewById(R.id.work_house).performClick();
        View popup = popup();
        assertFalse(texts(popup).contains("TA的工作地点")); // the two-workplace fields hide
        popup.findViewById(R.id.work_search).performClick();
        assertEquals(null, nextStarted(screen)); // no workplace yet: the popup asks for one and searches nothing

        popup.findViewById(R.id.map_work_place).performClick();
        // Picks the first suggestion for 陆家嘴, which the popup then shows as the workplace.
        runForResult(screen, POISearchActivity.class, R.id.poi_searchkey, "陆家嘴");
        assertEquals("陆家嘴", text(popup, R.id.map_work_place));
        popup.findViewById(R.id.twenty_minute).performClick(); // on foot (the default), 20 minutes
        popup.findViewById(R.id.work_search).performClick();

        // The commute search starts MapWorkHouseActivity, whose bubbles are the estates within the
        // chosen travel time.
        MapWorkHouseActivity work = start(MapWorkHouseActivity.class, nextStarted(screen));
        List<Serializable> estates = bubbles(work);
        assertEquals(1, estates.size()); // 阳光苑, 1.2 km from 陆家嘴
        assertEquals(101, ((MapHouseBean) estates.get(0)).getEstateId());
        assertFalse(work.findViewById(R.id.map_bottom_recycle).isShown());
        // Tapping that estate lists its single house, in 阳光苑.
        tap(work, 0);
        List<String> rows = rows((RecyclerView) work.findViewById(R.id.map_bottom_recycle));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("阳光苑"));
    }

    @Test
    public void twoWorkplaceSearchShowsTheEstatesBetweenThem() {
        MapHouseActivity screen = start(MapHouseActivity.class);
        screen.findViewById(R.id.couple_house).performClick();
        View popup = popup();
        assertFalse(texts(popup).contains("步行")); // the one-workplace fields hide
        popup.findViewById(R.id.boy_work_place).performClick();
        runForResult(screen, POISearchActivity.class, R.id.poi_searchkey, "陆家嘴");
        popup.findViewById(R.id.compain_search).performClick();
        assertEquals(null, nextStarted(screen)); // the second workplace is still missing
        popup.findViewById(R.id.girl_work_place).performClick();
        runForResult(screen, POISearchActivity.class, R.id.poi_searchkey, "张江");
        // The chosen suggestion for 张江 shows under its full name, 张江高科技园区.
        assertEquals("张江高科技园区", text(popup, R.id.girl_work_place));
        popup.findViewById(R.id.compain_search).performClick();

        MapCoupleHouseActivity couple = start(MapCoupleHouseActivity.class, nextStarted(screen));
        List<Serializable> estates = bubbles(couple);
        assertEquals(2, estates.size()); // 阳光苑 and 汤臣花园 lie between 陆家嘴 and 张江
        assertEquals(101, ((MapHouseBean) estates.get(0)).getEstateId());
        assertEquals(102, ((MapHouseBean) estates.get(1)).getEstateId());
        assertFalse(couple.findViewById(R.id.map_bottom_recycle).isShown());
        // Tapping the second bubble, estate 102, lists its two houses.
        tap(couple, 1);
        assertEquals(2, rows((RecyclerView) couple.findViewById(R.id.map_bottom_recycle)).size());
    }
}
