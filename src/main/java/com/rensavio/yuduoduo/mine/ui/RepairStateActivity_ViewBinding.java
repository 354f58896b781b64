/*
 * Looks up the RecyclerView that RepairStateActivity annotates, assigns it to the activity's
 * field, and clears it again on unbind.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class RepairStateActivity_ViewBinding implements Unbinder {
  private RepairStateActivity target;

  @UiThread
  public RepairStateActivity_ViewBinding(RepairStateActivity target) {
    // The decor view is the root, so the id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairStateActivity_ViewBinding(RepairStateActivity target, View source) {
    this.target = target;

    // Throws if complaint_img_recy is missing or is not a RecyclerView, naming mRecycleView in the
    // message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_img_recy, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairStateActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
