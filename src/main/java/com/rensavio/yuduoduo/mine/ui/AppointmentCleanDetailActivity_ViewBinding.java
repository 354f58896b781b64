/*
 * Binds the views of AppointmentCleanDetailActivity's layout into its fields and sends clicks on
 * the status row and the close button to its ViewOnClick. The constructor finds each required view
 * by id under a root view and casts it to its field type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears the activity's fields and may run only once.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class AppointmentCleanDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released.
   */
  private AppointmentCleanDetailActivity target;

  /**
   * The status and close views are kept only so unbind can remove their listeners.
   */
  private View statusView;

  private View closeView;

  @UiThread
  public AppointmentCleanDetailActivity_ViewBinding(AppointmentCleanDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCleanDetailActivity_ViewBinding(
      final AppointmentCleanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The status row is both a field and a click source, so it is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_clean_detail_status, "field 'rl_clean_detail_status' and method 'ViewOnClick'");
    target.rl_clean_detail_status = Utils.castView(view, R.id.rl_clean_detail_status, "field 'rl_clean_detail_status'", RelativeLayout.class);
    statusView = view;
    // The debouncing listener ignores a second click while one is pending. The clicked view's id
    // picks the branch in ViewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClick(clicked);
      }
    });
    // These text views are display-only: bound to fields, with no listener.
    target.tv_clean_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_clean_detail_status, "field 'tv_clean_detail_status'", TextView.class);
    target.tv_clean_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_clean_detail_address, "field 'tv_clean_detail_address'", TextView.class);
    target.tv_clean_detail_project_type = Utils.findRequiredViewAsType(source, R.id.tv_clean_detail_project_type, "field 'tv_clean_detail_project_type'", TextView.class);
    target.tv_clean_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_clean_detail_time, "field 'tv_clean_detail_time'", TextView.class);
    target.tv_clean_detail_note = Utils.findRequiredViewAsType(source, R.id.tv_clean_detail_note, "field 'tv_clean_detail_note'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_detail_close, "field 'tv_clean_detail_close' and method 'ViewOnClick'");
    // The close button's field lets showAppointmentDetail and showCancelDialog change its text,
    // background and clickability.
    target.tv_clean_detail_close = Utils.castView(view, R.id.tv_clean_detail_close, "field 'tv_clean_detail_close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentCleanDetailActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_clean_detail_status = null;
    target.tv_clean_detail_status = null;
    target.tv_clean_detail_address = null;
    target.tv_clean_detail_project_type = null;
    target.tv_clean_detail_time = null;
    target.tv_clean_detail_note = null;
    target.tv_clean_detail_close = null;

    // Clearing the listeners breaks the views' path, through the anonymous classes, back to the
    // activity.
    statusView.setOnClickListener(null);
    statusView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
