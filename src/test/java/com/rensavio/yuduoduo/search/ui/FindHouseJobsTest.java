/*
 * Exercises the filters of the Find tab's house list: rent range, nearby distance, district, sort
 * order, the 更多 grids and pull-to-refresh. Each filter is driven the way a user would, by clicking
 * its header and then tapping a row of the popup that opens. rows reads the list by binding every
 * adapter position into a fresh holder, so it does not depend on what the RecyclerView has laid
 * out. Location tests set JVM system properties, and noLocation clears them after each test.
 */
package com.rensavio.yuduoduo.search.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Find tab's house list with its filter popups, against the stub server's six houses. */
public class FindHouseJobsTest extends AppTestCase {

    @After
    public void noLocation() {
        // System properties are shared across the JVM, and LocationClient reads them on each
        // start, so a fix left behind would give every later test a location.
        System.clearProperty("stub.location.latitude");
        System.clearProperty("stub.location.longitude");
    }

    /** The texts of every row the list's adapter holds, each bound as the list would bind it. */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of each position's own view type is made and bound, so rows that were
            // never laid out are still read. Newlines become spaces, so "2400元/月\n田林新苑" reads as
            // one line for the contains checks.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView).replace('\n', ' '));
        }
        return rows;
    }

    /** Taps the row of the filter popup that the tab opened (the popup's list is not laid out, so the tap is handed to it). */
    private static void choose(MainActivity main, int tab, int listId, int row) {
        main.findViewById(tab).performClick();
        // getLatestPopupWindow returns the most recently shown popup, so the header click above
        // must happen first.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow((ListView) popup.getContentView().findViewById(listId), row);
        settle();
    }

    /** Taps a cell of one grid in the 更多 popup and confirms it. */
    private static void chooseMore(MainActivity main, int gridId, int cell) {
        main.findViewById(R.id.ll_select_more_t).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow((AdapterView<?>) popup.findViewById(gridId), cell);
        popup.findViewById(R.id.tv_sure).performClick();
        settle();
    }

    @Test
    public void rentRangeListsOnlyTheHousesInThatRangeAndOpensTheTappedOne() {
        MainActivity main = mainTab(R.id.rb_tab2);
        RecyclerView list = main.findViewById(R.id.lvs_all_house_list);
        assertEquals(6, rows(list).size());

        // With rows 不限, 2000元以下 and 2000-3000元, index 2 picks 2000-3000元, which leaves two of the
        // six houses.
        choose(main, R.id.ll_select_rental_t, R.id.lv_common_popup, 2); // 不限, 2000元以下, 2000-3000元
        assertEquals("2000-3000元", ((TextView) main.findViewById(R.id.tv_select_rental_t)).getText().toString());
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("2400元/月") && rows.get(0).contains("田林新苑"));
        assertTrue(rows.get(1), rows.get(1).contains("2800元/月") && rows.get(1).contains("汤臣花园"));

        // Row 1 is 汤臣花园, and its detail intent carries room_id 21 and house_id 2.
        row(list, 1).performClick();
        Intent detail = nextStarted(main);
        assertEquals(HouseDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(21, detail.getIntExtra("room_id", 0));
        assertEquals(2, detail.getIntExtra("house_id", 0));

        choose(main, R.id.ll_select_rental_t, R.id.lv_common_popup, 0); // 不限 clears the rent filter
        assertEquals(6, rows(list).size());
    }

    @Test
    public void nearbyDistanceListsTheHousesAroundTheLocationFix() {
        // The fix is about 130 m from 阳光苑, so the 500米 radius keeps only that house.
        System.setProperty("stub.location.latitude", "31.2389"); // 陆家嘴 station, 130 m from 阳光苑
        System.setProperty("stub.location.longitude", "121.5018");
        MainActivity main = mainTab(R.id.rb_tab2);

        choose(main, R.id.ll_select_location_t, R.id.lv_second, 1); // 附近: 不限, 500米, ...
        List<String> rows = rows((RecyclerView) main.findViewById(R.id.lvs_all_house_list));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("阳光苑"));
        assertEquals("500米", ((TextView) main.findViewById(R.id.tv_select_location_t)).getText().toString());
    }

    @Test
    public void districtSortAndMoreChoicesNarrowAndOrderTheList() {
        // Replaces the server's "1004" data with two districts; 闵行区 has no NextLevelList, which
        // exercises an empty third column.
        server.setData("1004", "[{\"Id\":1,\"Name\":\"浦东新区\",\"NextLevelList\":[{\"Id\":11,\"Name\":\"陆家嘴\"},{\"Id\":12,\"Name\":\"张江\"}]},"
                + "{\"Id\":4,\"Name\":\"闵行区\"}]"); // a district without business areas
        MainActivity main = mainTab(R.id.rb_tab2);
        RecyclerView list = main.findViewById(R.id.lvs_all_house_list);
        main.findViewById(R.id.ll_select_location_t).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 of the first column switches it from 附近 to 区域, so the second column lists
        // districts.
        tapRow((ListView) popup.findViewById(R.id.lv_first), 1); // 附近, 区域, 地铁
        tapRow((ListView) popup.findViewById(R.id.lv_second), 1); // 不限, 浦东新区, 闵行区
        tapRow((ListView) popup.findViewById(R.id.lv_second), 2);
        // Tapping 闵行区 must leave the business-area column empty rather than keeping 浦东新区's areas.
        assertEquals(0, ((ListView) popup.findViewById(R.id.lv_three)).getAdapter().getCount());
        tapRow((ListView) popup.findViewById(R.id.lv_second), 1);
        // Row 0 of the third column selects the whole of 浦东新区, which holds three of the houses.
        tapRow((ListView) popup.findViewById(R.id.lv_three), 0); // the whole district
        settle();
        assertEquals("浦东新区", ((TextView) main.findViewById(R.id.tv_select_location_t)).getText().toString());
        assertEquals(3, rows(list).size());

        choose(main, R.id.ll_select_sort_t, R.id.lv_common_popup, 1); // 租金从低到高
        List<String> rows = rows(list);
        // Sorting by rent from low to high orders the three houses 1900, 2800 and 8500.
        assertTrue(rows.toString(), rows.get(0).contains("1900元/月") && rows.get(1).contains("2800元/月") && rows.get(2).contains("8500元/月"));

        // Cell 0 of the rent-type grid is 合租; it keeps the sort order and drops the 8500 house.
        chooseMore(main, R.id.gv_rent_type, 0); // 合租
        rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("1900元/月") && rows.get(1).contains("2800元/月"));
    }

    @Test
    public void pullToRefreshDropsTheChosenDiscount() {
        MainActivity main = mainTab(R.id.rb_tab2);
        RecyclerView list = main.findViewById(R.id.lvs_all_house_list);
        chooseMore(main, R.id.gv_discount_type, 0);
        // The discount filter only has to narrow the list; the exact count is not asserted.
        assertTrue(rows(list).size() < 6);

        // The pull is applied to the list's parent, the view that takes the pull-down gesture.
        pullDown((View) list.getParent());
        // The refresh loads the list without the chosen discount, so until waits for all six
        // houses to return.
        assertTrue(until(() -> rows(list).size() == 6));
    }

    private static void tapRow(AdapterView<?> list, int row) {
        // The popup's list is never laid out and has no row views, so the click goes straight to
        // performItemClick. The list itself stands in for the row view, and the position doubles
        // as the id. AdapterView covers both the ListView popups and the 更多 grids.
        list.performItemClick(list, row, row);
    }
}
