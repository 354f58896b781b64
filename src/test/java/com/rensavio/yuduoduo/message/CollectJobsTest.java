/*
 * Robolectric tests that log in as a tenant, open the favourites screen from the Messages tab and
 * check what deleting selected favourites does to the list. Each test reaches CollectActivity
 * through openFavourites and switches the screen into selection mode by tapping the toolbar's
 * right container. It then presses delete and settles pending work before reading any dialog or
 * count. The starting count of three is what this account has in the test setup.
 */
package com.rensavio.yuduoduo.message;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.galvirix.common.widget.CommonToolbar;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.message.ui.CollectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** Favourites from the Messages tab, edited and deleted in CollectActivity. */
public class CollectJobsTest extends AppTestCase {

    /**
     * Clicking the favourites row only queues an intent on main, and start launches
     * CollectActivity with that exact intent.
     */
    private static CollectActivity openFavourites(MainActivity main) {
        main.findViewById(R.id.collect_rl).performClick();
        return start(CollectActivity.class, nextStarted(main));
    }

    @Test
    public void deletingTwoOfThreeFavouritesLeavesOne() {
        loginAs("13800000002", "abc12345");
        MainActivity main = mainTab(R.id.rb_tab3);
        CollectActivity favourites = openFavourites(main);
        RecyclerView list = favourites.findViewById(R.id.collect_recycler_view);
        assertEquals(3, laidOut(list).getAdapter().getItemCount());

        ((CommonToolbar) favourites.findViewById(R.id.base_toolbar)).getRightContainer().performClick();
        // Rows 0 and 1 are selected, so the expected survivor is the third row, 田林新苑.
        row(list, 0).performClick();
        row(list, 1).performClick();
        favourites.findViewById(R.id.btn_delete).performClick();
        // Settling lets the posted dialog appear before getLatestDialog reads it.
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("请确认是否删除？"));
        confirm.findViewById(R.id.btn_sure).performClick();
        settle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(laidOut(list)).contains("田林新苑"));
        // Opening a fresh screen re-reads the favourites, so a count of 1 shows that the deletion
        // was stored and not only removed from the adapter.
        RecyclerView again = openFavourites(main).findViewById(R.id.collect_recycler_view);
        assertEquals(1, laidOut(again).getAdapter().getItemCount());
    }

    @Test
    public void deleteWithNothingSelectedAsksNothing() {
        loginAs("13800000002", "abc12345");
        CollectActivity favourites = openFavourites(mainTab(R.id.rb_tab3));
        ((CommonToolbar) favourites.findViewById(R.id.base_toolbar)).getRightContainer().performClick();

        favourites.findViewById(R.id.btn_delete).performClick();
        settle();

        // With nothing selected, delete shows no confirmation and all three rows stay.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, ((RecyclerView) favourites.findViewById(R.id.collect_recycler_view)).getAdapter().getItemCount());
    }
}
