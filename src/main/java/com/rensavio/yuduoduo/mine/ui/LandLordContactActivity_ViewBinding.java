/*
 * Binds LandLordContactActivity's header text and recycler view fields to views looked up by id,
 * and nulls them again on unbind, which may run only once.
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

/**
 * 房东合同
 */
public class LandLordContactActivity_ViewBinding implements Unbinder {
  private LandLordContactActivity target;

  @UiThread
  public LandLordContactActivity_ViewBinding(LandLordContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing under source or the view has the wrong type, and the
   * quoted description names the field in that error.
   */
  @UiThread
  public LandLordContactActivity_ViewBinding(LandLordContactActivity target, View source) {
    this.target = target;

    target.tv_contract_top_show = Utils.findRequiredViewAsType(source, R.id.tv_contract_top_show, "field 'tv_contract_top_show'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandLordContactActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contract_top_show = null;
    target.mRecycleView = null;
  }
}
