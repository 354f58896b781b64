/*
 * Connects ComplaintDetailActivity to its layout. Four views are stored in the activity's fields,
 * and the withdraw button and the detail row both get click listeners forwarding to ViewOnClick(),
 * which tells them apart by id. Both clickable views are kept here so unbind() can detach their
 * listeners.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  private ComplaintDetailActivity target;

  private View viewCancelComplaint;

  private View viewDetail;

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailActivity_ViewBinding(final ComplaintDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_img_recy, "field 'mRecycleView'", RecyclerView.class);
    target.complaintTypeTv = Utils.findRequiredViewAsType(source, R.id.complaint_type_content, "field 'complaintTypeTv'", TextView.class);
    target.complaintDesc = Utils.findRequiredViewAsType(source, R.id.complaint_description, "field 'complaintDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_complaint, "field 'mCancelComplaint' and method 'ViewOnClick'");
    target.mCancelComplaint = Utils.castView(view, R.id.tv_upload_complaint, "field 'mCancelComplaint'", TextView.class);
    viewCancelComplaint = view;
    // The debouncing wrapper collapses rapid repeat taps into one ViewOnClick() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewOnClick(v);
      }
    });
    // The detail row has no field in the activity. It is found only to receive the click listener,
    // and viewDetail is its only reference.
    view = Utils.findRequiredView(source, R.id.complaint_detail_ll, "method 'ViewOnClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    // Clearing twice throws. The target is dropped first, then the fields, then the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.complaintTypeTv = null;
    target.complaintDesc = null;
    target.mCancelComplaint = null;

    viewCancelComplaint.setOnClickListener(null);
    viewCancelComplaint = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
