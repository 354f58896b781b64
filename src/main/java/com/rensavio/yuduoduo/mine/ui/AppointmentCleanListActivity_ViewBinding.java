/*
 * Connects the list screen to its layout. The constructor finds the refresh layout and the
 * RecyclerView by id in the given root, which defaults to the window's decor view, and stores them
 * in the activity's fields. unbind clears those fields and the held target. findRequiredViewAsType
 * fails when a view is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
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

public class AppointmentCleanListActivity_ViewBinding implements Unbinder {
  private AppointmentCleanListActivity target;

  @UiThread
  public AppointmentCleanListActivity_ViewBinding(AppointmentCleanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCleanListActivity_ViewBinding(AppointmentCleanListActivity target,
      View source) {
    this.target = target;

    target.srl_appointment_clean = Utils.findRequiredViewAsType(source, R.id.srl_appointment_clean, "field 'srl_appointment_clean'", SmartRefreshLayout.class);
    target.rv_appointment_clean = Utils.findRequiredViewAsType(source, R.id.rv_appointment_clean, "field 'rv_appointment_clean'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentCleanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_appointment_clean = null;
    target.rv_appointment_clean = null;
  }
}
