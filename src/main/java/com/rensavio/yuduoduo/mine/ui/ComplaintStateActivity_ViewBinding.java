/*
 * Fills the activity's mRecycleView from the view with id complaint_img_recy, which must exist and
 * be a RecyclerView. unbind clears that field and throws IllegalStateException if it is called a
 * second time.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class ComplaintStateActivity_ViewBinding implements Unbinder {
  private ComplaintStateActivity target;

  @UiThread
  public ComplaintStateActivity_ViewBinding(ComplaintStateActivity target) {
    // Searches from the window's decor view, so the whole layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintStateActivity_ViewBinding(ComplaintStateActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_img_recy, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
