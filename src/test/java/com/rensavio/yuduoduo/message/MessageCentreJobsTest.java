/*
 * Tests for the Messages tab's message centre and the list screens it leads to: bills, recommended
 * houses and events. A typical test finds a push-history row by its leading text with pushRow,
 * starts the activity that the click queued, taps the first list row and checks the intent that
 * comes next. unread asks the push-history request directly through HttpRequest, so a test can
 * compare a menu's unread count before and after opening an item. Tests that skip loginAs run
 * logged out, and the message centre then has no bills row.
 */
package com.rensavio.yuduoduo.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.bean.JpushBean;
import com.rensavio.yuduoduo.main.ui.GameInfoActivity;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.message.ui.BillListActivity;
import com.rensavio.yuduoduo.message.ui.EventsListActivity;
import com.rensavio.yuduoduo.message.ui.RecomHouseListActivity;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;
import com.rensavio.yuduoduo.network.HttpRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

/** Message centre, bills, recommended houses, events: all from the Messages tab. */
public class MessageCentreJobsTest extends AppTestCase {

    /** The push-history row of the message centre that shows the given name. */
    private static View pushRow(MainActivity main, String name) {
        // Rows are matched with startsWith because each row's text begins with its menu name and
        // goes on with a subtitle.
        ViewGroup rows = main.findViewById(R.id.jpush_ll);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).startsWith(name)) return rows.getChildAt(i);
        }
        // The failure message includes the text of every row, so a renamed or missing menu is
        // visible in the test output.
        throw new AssertionError("no row " + name + " in\n" + texts(rows));
    }

    /** The unread count that the server's push history (1110) gives for a menu. */
    private static int unread(String menu) {
        Fetch<List<JpushBean>> menus = new Fetch<List<JpushBean>>() {};
        HttpRequest.getDefault().getJpushList(RuntimeEnvironment.getApplication(), menus);
        // Settling runs the request so that menus.result is filled before the loop reads it.
        settle();
        for (JpushBean bean : menus.result) if (menu.equals(bean.getMenuName())) return bean.getUnreadCount();
        throw new AssertionError("no menu " + menu);
    }

    @Test
    public void messageCentreShowsLatestFavouriteViewingAndPushRows() {
        loginAs("13800000001", "abc12345");
        MainActivity main = mainTab(R.id.rb_tab3);

        String shown = texts(main.findViewById(R.id.fl_container));
        assertTrue(shown, shown.contains("您最近一次收藏的房源:汇贤居 1室1厅1卫"));
        assertTrue(shown, shown.contains("您最后一次预约的房源:阳光苑 2室1厅1卫")); // the pending one (1016 status 0)
        // The three entries appear in this order, each name followed on the next line by its
        // subtitle, the way texts joins them.
        assertTrue(shown, shown.contains("热门活动\n跟着安家乐一起来参加活动吧\n待缴账单\n请查看您的账单\n推荐房源\n"));
    }

    @Test
    public void loggedOutCentreHasNoBillsRowAndFavouritesAskForLogin() {
        MainActivity main = mainTab(R.id.rb_tab3);

        String shown = texts(main.findViewById(R.id.fl_container));
        assertTrue(shown, shown.contains("登录后查看"));
        assertTrue(shown, shown.contains("推荐房源"));
        assertFalse(shown, shown.contains("待缴账单"));
        main.findViewById(R.id.collect_rl).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void tappedBillIsMarkedReadAndOpensPaymentPage() {
        loginAs("13800000001", "abc12345");
        // The bill count starts at 2 so that the later 0 shows that opening the bill list resets
        // it.
        AccountManager.getInstance().setBillCount(2);
        MainActivity main = mainTab(R.id.rb_tab3);
        pushRow(main, "待缴账单").performClick();
        BillListActivity bills = start(BillListActivity.class, nextStarted(main));
        RecyclerView list = bills.findViewById(R.id.complaint_recycler_view);
        assertTrue(texts(laidOut(list)).contains("2027年3月房租账单"));
        assertEquals(0, AccountManager.getInstance().getBillCount());

        row(list, 0).performClick();
        settle();

        Intent page = nextStarted(bills);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The payment page URL carries the logged-in account's openid after the contract-choice
        // path.
        assertTrue(page.getExtras().toString().contains("contractChoose?origin=OnlineBillPay&openid=" + AccountManager.getInstance().getOpenId()));
        // Fetching the bills again after the tap shows that the first bill's push status is now 1
        // on the server.
        Fetch<List<BillBean>> onServer = new Fetch<List<BillBean>>() {};
        HttpRequest.getDefault().getBillList(bills, onServer);
        settle();
        assertEquals(1, onServer.result.get(0).getJPushMessageStatus());
    }

    @Test
    public void recommendedHouseOpensItsDetailAndIsMarkedRead() {
        MainActivity main = mainTab(R.id.rb_tab3);
        // This test runs logged out and starts with one unread recommended house, so the final 0
        // shows that tapping the row marked it read.
        assertEquals(1, unread("推荐房源"));
        pushRow(main, "推荐房源").performClick();
        RecomHouseListActivity houses = start(RecomHouseListActivity.class, nextStarted(main));
        RecyclerView list = houses.findViewById(R.id.complaint_recycler_view);
        assertTrue(texts(laidOut(list)).contains("6200元/月"));

        row(list, 0).performClick();

        Intent detail = nextStarted(houses);
        assertEquals(HouseDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        // The first row is the house with id 31, passed as an int extra.
        assertEquals(31, detail.getIntExtra("room_id", 0));
        assertEquals(0, unread("推荐房源"));
    }

    @Test
    public void eventOpensItsActivityAndIsMarkedRead() {
        MainActivity main = mainTab(R.id.rb_tab3);
        pushRow(main, "热门活动").performClick();
        EventsListActivity events = start(EventsListActivity.class, nextStarted(main));
        RecyclerView list = events.findViewById(R.id.complaint_recycler_view);
        assertTrue(texts(laidOut(list)).contains("春季钓鱼大赛开始报名"));

        row(list, 0).performClick();

        Intent game = nextStarted(events);
        assertEquals(GameInfoActivity.class.getName(), game.getComponent().getClassName());
        // The event id travels as a long extra, so getLongExtra with 1L is needed.
        assertEquals(1L, game.getLongExtra("game_active", 0));
        assertEquals(0, unread("热门活动"));
    }
}
