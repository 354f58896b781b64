/*
 * Looks up the activity's refresh layout and list view by id, assigns them to its annotated
 * fields, and clears them again in unbind.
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

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity mTarget;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    // The single-argument form searches the window's decor view, so it only works after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.mTarget = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.mTarget;
    // A second unbind throws, since the first one cleared mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mRefresh = null;
    target.mRecycleView = null;
  }
}
