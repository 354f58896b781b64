/*
 * Binds the fragment's four annotated view fields and the empty-state button's click handler from
 * an inflated root view, and undoes this in unbind. The constructor must run after the layout is
 * inflated, because each required lookup throws if its id is missing.
 */
package com.rensavio.yuduoduo.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.widget.MultipleStatusView;
import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class AppointMentFragment_ViewBinding implements Unbinder {
  private AppointMentFragment mTarget;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View mToAppointView;

  @UiThread
  public AppointMentFragment_ViewBinding(final AppointMentFragment target, View source) {
    this.mTarget = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.base_container_appoint, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.appointment_smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.appointment_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.appointment_empty, "field 'mEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.to_appoint_house, "method 'emptyClick'");
    mToAppointView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
    // rapid taps do not start MainActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.emptyClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMentFragment target = this.mTarget;
    // A second unbind throws, because the first one set mTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mMultipleStatusView = null;
    target.mRefresh = null;
    target.mRecycleView = null;
    target.mEmptyView = null;

    // The listener is removed because it holds a reference to the fragment, which would otherwise
    // stay reachable from the view.
    mToAppointView.setOnClickListener(null);
    mToAppointView = null;
  }
}
