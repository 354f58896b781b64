/*
 * Binds the views of ApplyToCleaningActivity's layout into the activity's fields and sends clicks
 * on the project row, the time row and the submit button to the activity's ViewOnClick. The
 * constructor looks up each view by id under a root view and keeps the three clickable views.
 * unbind later removes their listeners and clears every bound field. unbind works once; a second
 * call throws.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class ApplyToCleaningActivity_ViewBinding implements Unbinder {
  private ApplyToCleaningActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners set on them.
   */
  private View submitView;

  private View projectView;

  private View timeView;

  @UiThread
  public ApplyToCleaningActivity_ViewBinding(ApplyToCleaningActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyToCleaningActivity_ViewBinding(final ApplyToCleaningActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field or method when the id is missing or
    // the view has the wrong type, so no field is left null.
    target.tv_apply_to_clean_address = Utils.findRequiredViewAsType(source, R.id.tv_apply_to_clean_address, "field 'tv_apply_to_clean_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_to_clean_project, "field 'rl_apply_to_clean_project' and method 'ViewOnClick'");
    target.rl_apply_to_clean_project = Utils.castView(view, R.id.rl_apply_to_clean_project, "field 'rl_apply_to_clean_project'", RelativeLayout.class);
    projectView = view;
    // The debouncing listener drops a click while an earlier one is still pending, so a double tap
    // reaches ViewOnClick once. The clicked view is passed on so the handler can tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClick(clicked);
      }
    });
    target.tv_apply_to_clean_project_select = Utils.findRequiredViewAsType(source, R.id.tv_apply_to_clean_project_select, "field 'tv_apply_to_clean_project_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_to_clean_time, "field 'rl_apply_to_clean_time' and method 'ViewOnClick'");
    target.rl_apply_to_clean_time = Utils.castView(view, R.id.rl_apply_to_clean_time, "field 'rl_apply_to_clean_time'", RelativeLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClick(clicked);
      }
    });
    target.tv_apply_to_clean_time_select = Utils.findRequiredViewAsType(source, R.id.tv_apply_to_clean_time_select, "field 'tv_apply_to_clean_time_select'", TextView.class);
    target.et_apply_to_clean_remark = Utils.findRequiredViewAsType(source, R.id.et_apply_to_clean_remark, "field 'et_apply_to_clean_remark'", EditText.class);
    // The submit button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_apply_to_clean_submit, "method 'ViewOnClick'");
    submitView = view;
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
    ApplyToCleaningActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_apply_to_clean_address = null;
    target.rl_apply_to_clean_project = null;
    target.tv_apply_to_clean_project_select = null;
    target.rl_apply_to_clean_time = null;
    target.tv_apply_to_clean_time_select = null;
    target.et_apply_to_clean_remark = null;

    // Removing the listeners drops the views' reference, through the anonymous classes, to the
    // activity.
    projectView.setOnClickListener(null);
    projectView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
