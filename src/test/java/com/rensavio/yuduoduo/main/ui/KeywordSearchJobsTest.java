/*
 * Follows keyword search from the Find tab: opening SearchActivity from its search bar, checking
 * the hot estates and areas the server returns, then searching by typed keyword or by tapping an
 * area tag. Each step starts the next screen from the intent the previous one recorded. The result
 * list in SearchResultActivity is read with rows from FindHouseJobsTest.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.rensavio.yuduoduo.search.ui.FindHouseJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Keyword search from the Find tab's search bar, with the server's hot estates and areas. */
public class KeywordSearchJobsTest extends AppTestCase {

    @Test
    public void keywordListsTheMatchingHousesAndIsKeptAsARecentSearch() {
        // rb_tab2 selects the Find tab, whose search bar starts SearchActivity.
        MainActivity main = mainTab(R.id.rb_tab2);
        main.findViewById(R.id.ll_top_search).performClick();
        Intent intent = nextStarted(main);
        SearchActivity search = start(SearchActivity.class, intent);
        // texts ends each visible text with a newline, so the three hot estates appear in the
        // order they are shown.
        assertEquals("阳光苑\n汇贤居\n静安花苑\n", texts(search.findViewById(R.id.fl_hot_housing_estate)));
        assertEquals("陆家嘴\n徐家汇\n张江\n", texts(search.findViewById(R.id.fl_hot_plate)));

        TextView field = search.findViewById(R.id.et_search);
        field.setText("汇贤居");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and starts
        // SearchResultActivity for the keyword.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = start(SearchResultActivity.class, nextStarted(search));
        assertEquals("汇贤居", ((TextView) result.findViewById(R.id.et_search_result)).getText().toString());
        assertTrue(texts(result.getWindow().getDecorView()).contains("位置\n租金\n排序\n更多\n")); // as the Find tab's bar
        List<String> rows = rows((RecyclerView) result.findViewById(R.id.lv_search_result_house_list));
        assertEquals(1, rows.size());
        // Only one house matches. Its row shows area and estate split by a full-width space, and a
        // rent of 6200元/月.
        assertTrue(rows.get(0), rows.get(0).contains("徐家汇　汇贤居") && rows.get(0).contains("6200元/月"));

        // A fresh SearchActivity from the same intent lists the keyword under recent searches, so
        // the search was kept beyond the first screen.
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals("汇贤居\n", texts(search.findViewById(R.id.fl_recent_search_tag)));
    }

    @Test
    public void hotAreaTagListsThatAreasHouses() {
        // Started directly, without going through the main screen.
        SearchActivity search = start(SearchActivity.class);
        ((android.view.ViewGroup) search.findViewById(R.id.fl_hot_plate)).getChildAt(2).performClick(); // 张江
        SearchResultActivity result = start(SearchResultActivity.class, nextStarted(search));
        List<String> rows = rows((RecyclerView) result.findViewById(R.id.lv_search_result_house_list));
        // Both 张江 houses are in 汤臣花园; the two rows joined form the failure message.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) + rows.get(1), rows.get(0).contains("张江　汤臣花园") && rows.get(1).contains("张江　汤臣花园"));
    }
}
