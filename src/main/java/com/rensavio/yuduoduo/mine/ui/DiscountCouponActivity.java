/*
 * Shows the user's coupons in two swipeable tabs, unused and expired, each backed by its own
 * DiscountCouponFragment created with type 1 or 2. The tab strip is attached to the ViewPager only
 * after the pager gets its adapter. initData only switches between the content and no-network
 * states; the coupon lists are loaded by the fragments themselves.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galvirix.common.adapter.PagerSlidingTabStripAdapter;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.CustomPagerSlidingTabStrip;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponActivity extends BaseActivity {

    @BindView(R.id.discount_coupon_viewpager)
    ViewPager discount_coupon_viewpager;

    @BindView(R.id.cst_tab_discount_coupon)
    CustomPagerSlidingTabStrip cst_tab_discount_coupon;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    protected void initView() {
        toolbar.setTitleText("我的优惠券");
        toolbar.setLeftFinishActivity(this);
        // Type 1 becomes status "1" and type 2 status "2" in the fragment; a type of 0 would make
        // it skip its setup.
        DiscountCouponFragment avaliableCoupon = DiscountCouponFragment.newInstance(1);
        DiscountCouponFragment invaliableCoupon = DiscountCouponFragment.newInstance(2);
        List<PagerSlidingTabStripAdapter.Holder> childHolders = new ArrayList<>();
        // Tab titles read "unused" and "expired"; list order sets tab order, so index 0 is the
        // unused tab.
        childHolders.add(new PagerSlidingTabStripAdapter.Holder("未使用", avaliableCoupon));
        childHolders.add(new PagerSlidingTabStripAdapter.Holder("已失效", invaliableCoupon));
        PagerSlidingTabStripAdapter adapter = new PagerSlidingTabStripAdapter(this, getSupportFragmentManager(), childHolders);
        discount_coupon_viewpager.setAdapter(adapter);
        // Attached after setAdapter so the pager handed to the strip already has its pages.
        cst_tab_discount_coupon.setViewPager(discount_coupon_viewpager);
        discount_coupon_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // No request is made here; connectivity only picks which state view is shown.
        if (NetworkUtils.isConnected(this)) {
            showContentState();
        } else {
            showNoNetworkState();
        }
    }
}
