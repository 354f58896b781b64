/*
 * Finds LandlordRenterActivity's refresh layout and list by ID in a source view, which is the
 * activity's decor view when none is given, and sets both fields to null on unbind.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class LandlordRenterActivity_ViewBinding implements Unbinder {
  private LandlordRenterActivity target;

  @UiThread
  public LandlordRenterActivity_ViewBinding(LandlordRenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordRenterActivity_ViewBinding(LandlordRenterActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.landlord_renter_recy, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordRenterActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycleView = null;
  }
}
