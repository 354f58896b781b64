/*
 * Binds the refresh layout and the event RecyclerView of RentalEventListActivity from its decor
 * view, and nulls both on unbind. No click listeners are attached, so unbind only clears the two
 * fields. A second unbind throws.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class RentalEventListActivity_ViewBinding implements Unbinder {
  private RentalEventListActivity target;

  @UiThread
  public RentalEventListActivity_ViewBinding(RentalEventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalEventListActivity_ViewBinding(RentalEventListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvRentalEventList = Utils.findRequiredViewAsType(source, R.id.rv_rental_event_list, "field 'rvRentalEventList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalEventListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvRentalEventList = null;
  }
}
