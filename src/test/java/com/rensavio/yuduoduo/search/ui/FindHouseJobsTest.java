package com.rensavio.yuduoduo.search.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.*;

public class FindHouseJobsTest extends AppTestCase {

    @Test
    public void rentRangeListsOnlyThatRange() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab2).performClick();
        settle();
        View find = main.findViewById(R.id.lvs_all_house_list);
        System.out.println("LIST0\n" + texts((View) find.getParent()));
        main.findViewById(R.id.ll_select_rental_t).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_common_popup);
        System.out.println("POPUP\n" + texts(list));
        list.performItemClick(list, 2, 2);
        settle();
        System.out.println("LIST1\n" + texts((View) find.getParent()));
    }
}
