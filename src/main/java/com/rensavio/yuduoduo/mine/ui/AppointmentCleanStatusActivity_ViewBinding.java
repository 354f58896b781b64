/*
 * Connects the status screen to its layout. The constructor finds the RecyclerView by id in the
 * given root, which defaults to the window's decor view, and assigns it to the activity field.
 * unbind clears that field and the target, and throws IllegalStateException if it is called twice.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class AppointmentCleanStatusActivity_ViewBinding implements Unbinder {
  private AppointmentCleanStatusActivity target;

  @UiThread
  public AppointmentCleanStatusActivity_ViewBinding(AppointmentCleanStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCleanStatusActivity_ViewBinding(AppointmentCleanStatusActivity target,
      View source) {
    this.target = target;

    target.rv_appointment_clean_status = Utils.findRequiredViewAsType(source, R.id.rv_appointment_clean_status, "field 'rv_appointment_clean_status'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentCleanStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_appointment_clean_status = null;
  }
}
