/*
 * Binds DiscountCouponFragment's list, refresh layout, empty text, no-network layout and reload
 * button fields to views found under a given root, and nulls them on unbind. Unlike the activity
 * binders it has only the constructor that takes a root view. Each lookup is required, so a
 * missing id or a wrong view type fails during construction.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class DiscountCouponFragment_ViewBinding implements Unbinder {
  private DiscountCouponFragment target;

  @UiThread
  public DiscountCouponFragment_ViewBinding(DiscountCouponFragment target, View source) {
    this.target = target;

    target.rvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rv_discount_coupon, "field 'rvDiscountCoupon'", RecyclerView.class);
    target.srlDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.srl_discount_coupon, "field 'srlDiscountCoupon'", SmartRefreshLayout.class);
    target.tv_coupon_empty = Utils.findRequiredViewAsType(source, R.id.tv_coupon_empty, "field 'tv_coupon_empty'", TextView.class);
    // Kept as a plain View, so findRequiredView checks only that the id exists, not its type.
    target.layout_no_network = Utils.findRequiredView(source, R.id.layout_no_network, "field 'layout_no_network'");
    target.no_network_reload = Utils.findRequiredViewAsType(source, R.id.no_network_reload, "field 'no_network_reload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponFragment target = this.target;
    // Calling unbind twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscountCoupon = null;
    target.srlDiscountCoupon = null;
    target.tv_coupon_empty = null;
    target.layout_no_network = null;
    target.no_network_reload = null;
  }
}
