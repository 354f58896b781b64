/*
 * Tests from the Mine tab for activities and sign-up, coupons, partner offers and lease pages,
 * built on TenantTestCase helpers such as mineTab, follow, shown and dialog. Most link checks read
 * the webview_url extra of a CommonWebViewActivity intent through url. The banner test walks the
 * whole sign-up path, including each validation toast, the returned result and a rejected second
 * sign-up.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.GameApplyActivity;
import com.rensavio.yuduoduo.main.ui.GameInfoActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** View an activity and sign up, my activities, coupons, JD offers, the Mine banner, lease pages. */
public class ActivitiesAndCouponsJobsTest extends TenantTestCase {

    /**
     * The target class is asserted first, so a wrong screen fails here instead of as a URL
     * mismatch.
     */
    private static String url(Intent page) {
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("webview_url");
    }

    @Test
    public void bannerActivitySignUpAndMyActivities() {
        MainActivity main = mineTab("13800000001");
        ViewGroup banner = main.findViewById(R.id.mine_ad_banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        GameInfoActivity info = follow(main, GameInfoActivity.class);
        assertTrue(shown(info).contains("春季钓鱼大赛"));
        assertTrue(shown(info).contains("立即报名"));
        // The detail link carries the activity id 1 in its query.
        click(info, R.id.to_game_detail);
        assertEquals("https://wap.rentals.example/#/activity-detail?activityId=1", url(nextStarted(info)));

        click(info, R.id.join_game_tv);
        GameApplyActivity apply = follow(info, GameApplyActivity.class);
        // Signing up with an empty form shows the name check first. The birth check is only
        // reached once a name is set.
        click(apply, R.id.game_join_tv);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.game_apply_name)).setText("张三");
        click(apply, R.id.game_join_tv);
        assertEquals("请选择您的出生年月", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.game_apply_born_ll);
        // Pressing btnSubmit in the date picker accepts its preset date, which satisfies the
        // birth-date check.
        dialog().findViewById(R.id.btnSubmit).performClick();
        ((EditText) apply.findViewById(R.id.game_apply_wchat)).setText("zhang_san");
        click(apply, R.id.game_join_tv);
        settle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The sign-up screen's result code is handed to info through its shadow, so info refreshes
        // and shows 报名成功.
        Shadows.shadowOf(info).receiveResult(apply.getIntent(), Shadows.shadowOf(apply).getResultCode(), null);
        settle();
        assertTrue(shown(info).contains("报名成功"));

        // A second sign-up from the same intent is rejected by the server with 该用户已报名该活动.
        GameApplyActivity again = start(GameApplyActivity.class, apply.getIntent());
        click(again, R.id.game_apply_born_ll);
        dialog().findViewById(R.id.btnSubmit).performClick();
        ((EditText) again.findViewById(R.id.game_apply_name)).setText("张三");
        ((EditText) again.findViewById(R.id.game_apply_wchat)).setText("zs");
        click(again, R.id.game_join_tv);
        settle();
        assertEquals("该用户已报名该活动", ShadowToast.getTextOfLatestToast());

        // My activities lists the activity together with its sign-up state.
        click(main, R.id.mine_game);
        GameListActivity mine = follow(main, GameListActivity.class);
        assertTrue(shown(mine).contains("春季钓鱼大赛"));
        assertTrue(shown(mine).contains("报名成功"));
    }

    @Test
    public void couponsInTwoTabs() {
        MainActivity main = mineTab("13800000001");
        click(main, R.id.mine_coupon);
        DiscountCouponActivity coupons = follow(main, DiscountCouponActivity.class);
        assertTrue(shown(coupons).contains("续租优惠券"));
        assertFalse(shown(coupons).contains("重新加载")); // the second tab has not loaded yet
        ((ViewPager) coupons.findViewById(R.id.discount_coupon_viewpager)).setCurrentItem(1);
        settle();
        // Moving the pager to page 1 loads the expired coupons tab.
        assertTrue(shown(coupons).contains("保洁券"));
    }

    @Test
    public void tenantWithoutCouponsIsToldSoInBothTabs() {
        MainActivity main = mineTab("13800000002");
        click(main, R.id.mine_coupon);
        DiscountCouponActivity coupons = follow(main, DiscountCouponActivity.class);
        // Account 13800000002 has no coupons, so each tab shows its own empty message.
        assertTrue(shown(coupons).contains("暂无可用优惠券"));
        ((ViewPager) coupons.findViewById(R.id.discount_coupon_viewpager)).setCurrentItem(1);
        settle();
        assertTrue(shown(coupons).contains("暂无失效优惠券"));
    }

    @Test
    public void jdOffersLeaseAndTenantPages() {
        MainActivity main = mineTab("13800000001");
        String openId = com.rensavio.yuduoduo.manager.AccountManager.getInstance().getOpenId();
        click(main, R.id.mine_JD);
        settle();
        // The JD entry opens the configured union link as it is.
        assertEquals("https://jd.example/union", url(nextStarted(main)));
        click(main, R.id.mine_lease);
        // The lease page URL ends with the account's openid and the app tag.
        assertTrue(url(nextStarted(main)).endsWith("#/contractChoose?origin=contractChick&openid=" + openId + "&tag=app"));
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.mine_sign_ll).getVisibility()); // 1052 "2" has the contract
        click(main, R.id.mine_sign);
        assertTrue(url(nextStarted(main)).endsWith("#/msgInformation?tag=app&couId=1001&openid=" + openId));
    }
}
