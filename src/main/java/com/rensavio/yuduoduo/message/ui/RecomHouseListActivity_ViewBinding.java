/*
 * Connects RecomHouseListActivity's refresh layout and RecyclerView fields to views in its layout.
 * unbind clears both fields and may run only once.
 */
package com.rensavio.yuduoduo.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class RecomHouseListActivity_ViewBinding implements Unbinder {
  private RecomHouseListActivity activity;

  @UiThread
  public RecomHouseListActivity_ViewBinding(RecomHouseListActivity activity) {
    // Without an explicit root, lookups search the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecomHouseListActivity_ViewBinding(RecomHouseListActivity activity, View source) {
    this.activity = activity;

    // Fails if the id is missing or the view has another type; the string names the field in the
    // error.
    activity.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    activity.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RecomHouseListActivity activity = this.activity;
    // A second unbind throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mRefresh = null;
    activity.mRecycleView = null;
  }
}
