/*
 * Binds DiscountCouponActivity's tab strip and ViewPager fields to views found by id under the
 * window's decor view or a given root, and nulls them on unbind. Both lookups are required, so a
 * missing id or wrong view type fails at construction.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.widget.CustomPagerSlidingTabStrip;
import com.rensavio.yuduoduo.R;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target, View source) {
    this.target = target;

    target.cst_tab_discount_coupon = Utils.findRequiredViewAsType(source, R.id.cst_tab_discount_coupon, "field 'cst_tab_discount_coupon'", CustomPagerSlidingTabStrip.class);
    target.discount_coupon_viewpager = Utils.findRequiredViewAsType(source, R.id.discount_coupon_viewpager, "field 'discount_coupon_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // The target doubles as a flag: once nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cst_tab_discount_coupon = null;
    target.discount_coupon_viewpager = null;
  }
}
