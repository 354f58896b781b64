/*
 * Drives the launcher, the guide pages and the home screen under Robolectric, and checks what each
 * tap or timer starts, which fragment each tab shows, what the home lists and carousel show from
 * the server data, and how the startup popup depends on the static MainActivity.bannerDialogShown
 * flag. Tests mostly read the next started Intent from an activity's shadow rather than following
 * it. A later screen is built only when a test passes that Intent to start. Several tests set the
 * static flag, stored account state or server data before starting anything, because the screens
 * read them while coming up. The private helpers at the end find the visible tab fragment, count
 * list items, read a web page's last URL and call JavaScript-interface methods by reflection.
 */
package com.rensavio.yuduoduo.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvirix.common.widget.GuidePageItemView;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.location.LocationHelper;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.message.ui.MessageFragment;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;
import com.rensavio.yuduoduo.mine.ui.MineFragmentNew;
import com.rensavio.yuduoduo.search.ui.MSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the home tab and what it opens. */
public class StartAndHomeJobsTest extends AppTestCase {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensHome() {
        // The launcher moves on only after a delay, so awaitStarted waits for an Intent that names
        // a component instead of reading one at once.
        LauncherActivity launcher = start(LauncherActivity.class);
        Intent guide = awaitStarted(launcher);
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());

        // Until now the guide Intent was only recorded by the launcher's shadow; passing it to
        // start builds the guide screen for real.
        GuidePageActivity pages = start(GuidePageActivity.class, guide);
        ViewPager pager = pages.findViewById(R.id.guide_page);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages. The loop clicks whichever child has its button
        // visible instead of assuming which child holds that page.
        pager.setCurrentItem(3);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = ((GuidePageItemView) pager.getChildAt(i)).getGuideButton();
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }
        assertEquals(MainActivity.class.getName(), nextStarted(pages).getComponent().getClassName());
        // Finishing the guide records the first launch in AccountManager.
        assertTrue(AccountManager.getInstance().hasLaunchedBefore());
    }

    /** Also the test of the issue "The app compiles and starts". */
    @Test
    public void laterLaunchCountsDownToHomeWhoseFourTabsShowTheirFragments() {
        // Marking the guide as shown takes the launcher straight toward home. The flag starts as
        // true so that the assertion below can prove the launcher reset it.
        AccountManager.getInstance().setGuideShown(true);
        MainActivity.bannerDialogShown = true;
        LauncherActivity launcher = start(LauncherActivity.class);
        assertTrue(until(() -> texts(launcher.findViewById(R.id.launcher_jump)).startsWith("跳过")));
        assertFalse("1085 says the popup was not shown yet", MainActivity.bannerDialogShown);
        Intent next = awaitStarted(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        RadioGroup tabs = main.findViewById(R.id.rbs_fragment);
        // shown settles first, so each tab switch has been committed before the visible fragment
        // in fl_container is compared. Returning to tab 1 checks that the first tab comes back
        // into view.
        assertEquals(MainFragmentNew.class, shown(main).getClass());
        tabs.check(R.id.rb_tab2);
        assertEquals(MSearchFragment.class, shown(main).getClass());
        tabs.check(R.id.rb_tab3);
        assertEquals(MessageFragment.class, shown(main).getClass());
        tabs.check(R.id.rb_tab4);
        assertEquals(MineFragmentNew.class, shown(main).getClass());
        tabs.check(R.id.rb_tab1);
        assertEquals(MainFragmentNew.class, shown(main).getClass());
    }

    @Test
    public void launchTellsALoggedInUserThePopupWasShown() {
        // For a logged-in user the launcher is expected to set the flag to true, so home will not
        // offer its popup.
        loginAs("13800000001", "abc12345");
        start(LauncherActivity.class);
        assertTrue(until(() -> MainActivity.bannerDialogShown));
    }

    @Test
    public void launchLeavesTheLocationFixForNearbySearches() {
        // The stored fix is cleared first so that the coordinates checked below can only come from
        // this launch.
        LocationHelper.getInstance().setLocation(null);
        // These system properties are read while the launcher starts. They are cleared in finally
        // so that later tests in the same JVM do not inherit them, even when start throws.
        System.setProperty("stub.location.latitude", "31.2389");
        System.setProperty("stub.location.longitude", "121.5018");
        try {
            start(LauncherActivity.class);
        } finally {
            System.clearProperty("stub.location.latitude");
            System.clearProperty("stub.location.longitude");
        }
        // The tolerance of 1e-9 only absorbs rounding, so the coordinates must come through
        // unchanged.
        assertEquals(31.2389, LocationHelper.getInstance().getLatitude(), 1e-9);
        assertEquals(121.5018, LocationHelper.getInstance().getLongitude(), 1e-9);
    }

    @Test
    public void homeRegistersTheDeviceForPush() {
        start(MainActivity.class);
        // The ID is whatever the push library reports for the application context. The test waits
        // until the test server has recorded a registration for that value.
        assertTrue(until(() -> server.pushRegistered(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()))));
    }

    /** Storage may be written, 1061 offers nothing newer and the popup was not shown yet. */
    private void popupDueWithNoUpdate() {
        // Home asks for storage permission, so it is granted up front. Version 3.0.3 is not newer,
        // so no update dialog takes the popup's place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.setData("1061", "{\"VersionNum\":\"3.0.3\",\"ForceUpdate\":0,\"UpdateTime\":\"2026-11-01\"}");
        MainActivity.bannerDialogShown = false;
    }

    @Test
    public void popupBannerFollowsANoUpdateStatusUnlessAlreadyShown() {
        // Clicking the popup's button as a guest leads to the login screen.
        popupDueWithNoUpdate();
        MainActivity main = start(MainActivity.class);
        dialog(main, "main_dialog").findViewById(R.id.home_activity_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        MainActivity.bannerDialogShown = true;
        MainActivity seen = start(MainActivity.class);
        // settle runs the pending work first, so a missing dialog means it was skipped and not
        // merely late.
        settle();
        assertNull(seen.getSupportFragmentManager().findFragmentByTag("main_dialog"));
    }

    @Test
    public void popupBannerComesBackWhenTheHomeScreenIsRecreated() {
        popupDueWithNoUpdate();
        // An ActivityController is used so that the same activity can later be recreated, as on a
        // configuration change.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(dialog(home.get(), "main_dialog"));
        // After recreate, home.get() returns the rebuilt instance. That instance must show the
        // popup again, and the popup must still work.
        home.recreate();
        settle();
        dialog(home.get(), "main_dialog").findViewById(R.id.home_activity_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home.get()).getComponent().getClassName());
    }

    @Test
    public void homeShowsTheServersRecommendationsAndRefreshesOnPull() {
        MainActivity main = start(MainActivity.class);
        // The home tab's root view; every list and banner below is looked up inside it.
        View home = shown(main).getView();
        // The counts 3, 2 and 2 and the activity title come from the test server's data. The wait
        // covers loading that finishes after the activity starts.
        assertTrue(until(() -> items(home, R.id.rv_preferential_house) == 3 && items(home, R.id.rv_entire_rental) == 2
                && items(home, R.id.rv_shared_rental) == 2 && texts(home).contains("春季钓鱼大赛")));
        assertTrue(texts(home).contains("陆家嘴　阳光苑"));
        assertTrue(texts(home).contains("张江　汤臣花园"));
        for (int list : new int[]{R.id.rv_preferential_house, R.id.rv_entire_rental, R.id.rv_shared_rental}) {
            // Row 0 of each list must be bound. The original price before the discount must use
            // the opaque grey 0xFF999999.
            TextView crossedOut = row((RecyclerView) home.findViewById(list), 0).findViewById(R.id.tv_item_room_price_preferential_second);
            assertEquals("the price before the discount is grey", 0xFF999999, crossedOut.getCurrentTextColor());
        }

        // The banner container holds its ViewPager as first child. Pages are clicked in the order
        // 1, 2, 0, and each click's Intent is taken before the next click, so each assertion sees
        // only its own click.
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.v_tab_main_banner)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
        carousel.getChildAt(1).performClick();
        assertEquals(GameInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        carousel.getChildAt(2).performClick();
        assertEquals("tag_discount", nextStarted(main).getStringExtra("tagType"));
        carousel.getChildAt(0).performClick();
        // The web screen is started for real so that its loaded URL and its share menu can be
        // checked.
        CommonWebViewActivity banner = start(CommonWebViewActivity.class, nextStarted(main));
        assertEquals("https://wap.rentals.example/#/activity?id=2", loaded(banner));
        banner.findViewById(R.id.common_toolbar_right_container).performClick();
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Item 0 of the share list is chosen; the toast shows that sharing ran to its end.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) home.findViewById(R.id.rv_star_housekeeper)).getChildAt(0).performClick();
        // The housekeeper click posts a dialog fragment, so settle must run before it is looked up
        // by its tag.
        settle();
        assertTrue(texts(dialog(main, "ServicePhoneDialog")).contains("请确认是否拨打13700000001?"));

        // New server data before the pull means the new name can only appear if the refresh
        // fetched again.
        server.setData("1118", "[{\"Name\":\"赵刚\",\"Mobile\":\"13700000009\",\"Area\":\"张江\",\"RoomNumber\":8}]");
        pullDown(home.findViewById(R.id.srL_tab_main_refresh));
        assertTrue(until(() -> texts(home).contains("赵刚")));
    }

    @Test
    public void categoryButtonsListTheServersFilteredHouses() {
        MainActivity main = start(MainActivity.class);
        // Each pair holds a category button and the number of houses the server returns for that
        // filter: 3, 3 and 2.
        int[][] buttonAndHouses = {{R.id.tv_entire_tenancy, 3}, {R.id.tv_joint_rent, 3}, {R.id.tv_trust, 2}};
        for (int[] b : buttonAndHouses) {
            main.findViewById(b[0]).performClick();
            // Each click's Intent is turned into a real result screen, whose list is found through
            // the window's decor view.
            View list = start(SearchResultActivity.class, nextStarted(main)).getWindow().getDecorView();
            assertTrue(until(() -> items(list, R.id.lv_search_result_house_list) == b[1]));
        }
        main.findViewById(R.id.rl_preferential_house).performClick();
        assertEquals("tag_discount", nextStarted(main).getStringExtra("tagType"));
        settle(); // lets ButterKnife enable clicks again for the tests after this one
    }

    @Test
    public void rentalActivitiesOpenTheirPageWhichCanBeShared() {
        MainActivity main = start(MainActivity.class);
        // The rental activities entry opens a list screen, which is started from the recorded
        // Intent.
        main.findViewById(R.id.rl_rental_event).performClick();
        RentalEventListActivity list = start(RentalEventListActivity.class, nextStarted(main));
        assertTrue(until(() -> texts(list.getWindow().getDecorView()).contains("春季钓鱼大赛")));
        // The list must leave out the activity that the assertion message calls a landlord
        // activity.
        assertFalse("a landlord activity", texts(list.getWindow().getDecorView()).contains("房东沙龙"));

        ((RecyclerView) list.findViewById(R.id.rv_rental_event_list)).getChildAt(0).performClick();
        CommonWebViewActivity page = start(CommonWebViewActivity.class, nextStarted(list));
        // Row 0 opens a web page for that activity, identified by its id in the URL.
        assertEquals("https://wap.rental.example/#/app-activity-detail?activityId=1", loaded(page));
        page.findViewById(R.id.common_toolbar_right_container).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicePagesOfHomeAndTheirAppCallbacksReachTheirScreens() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.housekeeper_main_img).performClick();
        CommonWebViewActivity page = start(CommonWebViewActivity.class, nextStarted(main));
        assertEquals("https://wap.rentals.example/#/service?type=complain", loaded(page));
        // The WebView is the container's first child. The page registers an object under the
        // JavaScript name App, which the test calls the way the page's script would.
        Object app = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.commonweb_webview_conntainer)).getChildAt(0))
                .getJavascriptInterface("App");

        // With no user logged in, userInfo answers with a JSON object whose isLogin is false.
        assertEquals("{\"isLogin\":false}", call(app, "userInfo"));
        call(app, "toHouseList");
        // toHouseList goes back to home, and preferentialHouse opens the list tagged tag_discount.
        assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        call(app, "preferentialHouse");
        assertEquals("tag_discount", nextStarted(page).getStringExtra("tagType"));
        call(app, "telCounseling");
        // telCounseling shows its phone dialog as a posted fragment, so settle runs before the
        // lookup.
        settle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("ServicePhoneDialog"));
        call(app, "customerService");
        // customerService reaches the chat screen only after more work, so the test waits for the
        // Intent instead of reading it at once.
        assertEquals("com.galvirix.ringletter.ui.ChatActivity", awaitStarted(page).getComponent().getClassName());
        call(app, "backtoMain");
        // backtoMain finishes the web screen itself instead of starting another one.
        assertTrue(page.isFinishing());

        main.findViewById(R.id.main_active_img).performClick();
        assertEquals("https://wap.rentals.example/#/housingCommissioned", loaded(start(CommonWebViewActivity.class, nextStarted(main))));
    }

    /** The next screen that the activity opens (home's storage permission request is no screen). */
    private static Intent awaitStarted(Activity activity) {
        // peekNextStartedActivity leaves the Intent in place, and only an Intent that names a
        // component ends the wait. The result of until is not checked, and nextStarted then takes
        // whatever Intent is at the head.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity().getComponent() != null);
        return nextStarted(activity);
    }

    private static Fragment shown(FragmentActivity activity) {
        // Settles first, then returns the first fragment in fl_container that is not hidden, or
        // null when there is none.
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) return f;
        }
        return null;
    }

    private static int items(View screen, int listId) {
        // This counts adapter items, not laid-out rows, so it works before the list is drawn. It
        // throws if the view is missing or has no adapter.
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String loaded(Activity page) {
        // The WebView must stay the first child of the container for this lookup to work.
        return shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.commonweb_webview_conntainer)).getChildAt(0)).getLastLoadedUrl();
    }

    private static Object call(Object jsInterface, String method) throws Exception {
        // getMethod finds only public methods that take no arguments, inherited ones included.
        // setAccessible lets the call go through even when the declaring class is not public, and
        // the call's exceptions reach the test.
        java.lang.reflect.Method m = jsInterface.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(jsInterface);
    }
}
