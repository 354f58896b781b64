/*
 * Fills the prompt TextView and the contract list field by looking up their ids in the activity's
 * view tree, and each lookup fails if the view is missing or has another type. unbind clears both
 * fields and throws IllegalStateException on a second call.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // The window's decor view is the root, so both lookups cover the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.tv_contract_top_show = Utils.findRequiredViewAsType(source, R.id.tv_contract_top_show, "field 'tv_contract_top_show'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contract_top_show = null;
    target.mRecycleView = null;
  }
}
