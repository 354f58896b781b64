/*
 * Finds the refresh layout and the recycler by id in the given root, or in the activity's decor
 * view, and stores them in EventsListActivity's fields. unbind nulls both fields and the target,
 * and throws if called a second time.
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

public class EventsListActivity_ViewBinding implements Unbinder {
  private EventsListActivity target;

  @UiThread
  public EventsListActivity_ViewBinding(EventsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsListActivity_ViewBinding(EventsListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycleView = null;
  }
}
